/*
 * Maps a Notification element to Class and Type strings, an Error part, and Comment parts sorted
 * by their Name value. The comments are one Title, any number of Additional, and at most one
 * Description and one Report. parse reads the attributes, then each child in that fixed order, and
 * returns false at the first child that fails. build appends a Notification under the parent and
 * rebuilds the children in the same order. The Error and Title parses always run on their lookup
 * result, while Description and Report are parsed only when found.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.resource.JDFNotification;

import java.util.ArrayList;
import java.util.List;

/**
 * Invalid
 * <pre>
 * a）class,type,Error,Comment(title) == null
 * </pre>
 */
public class Notification
extends PartElement
{
	private static final String ELEMENT_NAME = "Notification";
	private static final String ATTRIBUTE_CLASS = "Class";
	private static final String ATTRIBUTE_TYPE = "Type";

	private String mClass;
	private String mType;
	private Error mError;
	private Comment mTitleComment;
	/**
	 * Raw list created lazily by addAdditionalComment. It stays null until the first add, so
	 * getAdditionalComments returns null rather than an empty array when there are none.
	 */
	private List mAdditionalCommentList;
	private Comment mDescriptionComment;
	private Comment mReportComment;

	public static String getElementName() {
		return ELEMENT_NAME;
	}

	/**
	 * get Class.
	 * @return class - Class.
	 */
	public String getClassValue() {
		return mClass;
	}

	/**
	 * set Class.
	 * @param classValue - Class.
	 */
	public void setClassValue(String classValue) {
		this.mClass = classValue;
	}

	/**
	 * get Type.
	 * @return type - Type.
	 */
	public String getType() {
		return mType;
	}

	/**
	 * set Type.
	 * @param type - Type.
	 */
	public void setType(String type) {
		this.mType = type;
	}

	/**
	 * get Error.
	 * @return Error.
	 */
	public Error getError() {
		return mError;
	}

	/**
	 * set Error.
	 * @param mError Error.
	 */
	public void setError(Error mError) {
		this.mError = mError;
	}

	/**
	 * get Comment.
	 * @return title comment.
	 */
	public Comment getTitleComment() {
		return mTitleComment;
	}

	/**
	 * set Comment.
	 * @param mTitleComment title comment.
	 */
	public void setTitleComment(Comment mTitleComment) {
		this.mTitleComment = mTitleComment;
	}

	/**
	 * get Comment.
	 * @return additional comments.
	 */
	public Comment [] getAdditionalComments() {
		return (null == mAdditionalCommentList ? null : ((Comment [])mAdditionalCommentList.toArray(new Comment [0])));
	}

	/**
	 * get Comments number.
	 * @return number of additional comments.
	 */
	public int getAdditionalCommentsLength() {
		return (null == mAdditionalCommentList ? 0 : mAdditionalCommentList.size());
	}

	/**
	 * add Comment.
	 * @param comment additional comment.
	 */
	public void addAdditionalComment(Comment comment) {
		if(null == mAdditionalCommentList) {
			mAdditionalCommentList = new ArrayList();
		}
		mAdditionalCommentList.add(comment);
	}

	/**
	 * get Comment.
	 * @return description comment.
	 */
	public Comment getDescriptionComment() {
		return mDescriptionComment;
	}

	/**
	 * set Comment.
	 * @param mDescriptionComment description comment.
	 */
	public void setDescriptionComment(Comment mDescriptionComment) {
		this.mDescriptionComment = mDescriptionComment;
	}

	/**
	 * get Comment.
	 * @return report comment.
	 */
	public Comment getReportComment() {
		return mReportComment;
	}

	/**
	 * set Comment.
	 * @param mReportComment report comment.
	 */
	public void setReportComment(Comment mReportComment) {
		this.mReportComment = mReportComment;
	}

	@Override
	public boolean parse(KElement e)
	{
		JDFNotification n = new JDFNotification(e);

		// Class is stored as the string form of the library value returned by GetClass.
		mClass = n.GetClass().toString();
		mType = n.GetType();

		// The Error is assigned before it is parsed. On failure, mError holds a partly filled
		// part, and the fields parsed earlier keep their new values.
		mError = new Error();
		if(!mError.parse(n.GetElement(Error.getElementName()))) {
			return false;
		}

		mTitleComment = new Comment();
		// Finds the Comment child whose Name attribute equals the Title value and parses it as the
		// required title.
		if(!mTitleComment.parse(n.GetChildWithAttribute(Comment.getElementName(), Comment.getNameKey(), "", Comment.getNameValueTitle()))) {
			return false;
		}

		vElement vaddctx = n.GetChildrenWithAttribute(Comment.getElementName(), Comment.getNameKey(), "", Comment.getNameValueAdditional());
		// A null vector counts as zero additional comments. Each one is added to the list in
		// document order, so two Additional comments give a list of length 2, which build writes
		// back in the same order.
		int addctxnum = (null == vaddctx ? 0 : vaddctx.size());
		for(int i = 0; i < addctxnum; i++) {
			Comment addctx = new Comment();
			if(!addctx.parse(new KElement(vaddctx.Item(i)))) {
				return false;
			}
			addAdditionalComment(addctx);
		}

		KElement dctx = n.GetChildWithAttribute(Comment.getElementName(), Comment.getNameKey(), "", Comment.getNameValueDescription());
		if(null != dctx) {
			mDescriptionComment = new Comment();
			if(!mDescriptionComment.parse(dctx)) {
				return false;
			}
		}

		KElement rctx = n.GetChildWithAttribute(Comment.getElementName(), Comment.getNameKey(), "", Comment.getNameValueReport());
		if(null != rctx) {
			mReportComment = new Comment();
			if(!mReportComment.parse(rctx)) {
				return false;
			}
		}

		return isValid();
	}

	@Override
	public boolean build(KElement e)
	{
		if(!isValid()) {
			return false;
		}

		// The parent is viewed as a message, and the Notification element is appended to it. Every
		// child below is built into this new element, not into e.
		KElement ne = new JDFMessage(e).AppendElement(ELEMENT_NAME);
		ne.AppendAttribute(ATTRIBUTE_CLASS, mClass);
		ne.AppendAttribute(ATTRIBUTE_TYPE, mType);

		// Error and Title are built without a null check because isValid has already required
		// them.
		if(!mError.build(ne)) {
			return false;
		}

		if(!mTitleComment.build(ne)) {
			return false;
		}

		// Each additional comment is built in list order. A failure returns false, and the
		// children built before it stay appended.
		int l = getAdditionalCommentsLength();
		for(int i = 0; i < l; i++) {
			if(!((Comment)mAdditionalCommentList.get(i)).build(ne)) {
				return false;
			}
		}

		if(null != mDescriptionComment && !mDescriptionComment.build(ne)) {
			return false;
		}

		if(null != mReportComment && !mReportComment.build(ne)) {
			return false;
		}

		return true;
	}

	@Override
	public boolean isValid()
	{
		// Description, Report: option

		return !(null == mClass || null == mType || null == mError || null == mTitleComment);
	}
}
