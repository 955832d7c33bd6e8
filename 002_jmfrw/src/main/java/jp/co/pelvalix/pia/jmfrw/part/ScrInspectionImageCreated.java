/*
 * Holds the data of an InspectionImageCreated element in the Scr namespace. That data is nine
 * string attributes covering queue entry, process, task, output and file naming, plus the boolean
 * IsProof and IsTarget flags. parse copies every attribute from an existing element, and build
 * writes all eleven back under a parent node. isValid demands every field, so an object built
 * through setters needs all eleven set. If any field is missing, build returns false and leaves
 * docNode untouched.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * InspectionImageCreated要素を定義です。
 * 
 *
 */
public class ScrInspectionImageCreated extends PartElement {
	private static final String ELEMENT_NAME			= "InspectionImageCreated";
	
	private static final String ATTRIBUTE_QUEUEENTRYID	= "QueueEntryID";	// attribute
	private static final String ATTRIBUTE_PROCESSID		= "ProcessID";		// attribute
	private static final String ATTRIBUTE_TASKID		= "TaskID";			// attribute
	private static final String ATTRIBUTE_TASKTICKET	= "TaskTicket";		// attribute
	private static final String ATTRIBUTE_OUTPUTDIR		= "OutputDir";		// attribute
	private static final String ATTRIBUTE_ISPROOF		= "IsProof";		// attribute
	private static final String ATTRIBUTE_PROOFTYPE		= "ProofType";		// attribute
	private static final String ATTRIBUTE_ISTARGET		= "IsTarget";		// attribute
	private static final String ATTRIBUTE_ORDS			= "Ords";			// attribute
	private static final String ATTRIBUTE_PAGES			= "Pages";			// attribute
	private static final String ATTRIBUTE_FILEBASENAME	= "FileBaseName";	// attribute

	private String 		mQueueEntryID	= null;
	private String 		mProcessID		= null;
	private String 		mTaskID			= null;
	private String 		mTaskTicket		= null;
	private String 		mOutputDir		= null;
	/**
	 * Boxed flags: null marks an absent or unset value and makes isValid fail, while getIsProof
	 * and getIsTarget report null as false.
	 */
	private Boolean		mIsProof		= null;
	private String 		mProofType		= null;
	private Boolean 	mIsTarget		= null;
	private String 		mOrds			= null;
	private String 		mPages			= null;
	private String 		mFileBaseName	= null;

	/**
	 * <b>InspectionImageCreated</b> 要素名を返します。
	 * @return
	 */
	public static String getElementName() {
		return ELEMENT_NAME;
	}
	/**
	 * <b>InspectionImageCreated</b> 要素の名前空間URIを返します。
	 * @return
	 */
	public static String getNamespaceURI() {
		return JMFUtility.getScrNamespaceURI();
	}

	public String getQueueEntryID() {
		return mQueueEntryID;
	}
	public void setQueueEntryID(String id) {
		mQueueEntryID = id;
	}
	public String getProcessID() {
		return mProcessID;
	}
	public void setProcessID(String id) {
		mProcessID = id;
	}
	public String getTaskID() {
		return mTaskID;
	}
	public void setTaskID(String id) {
		mTaskID = id;
	}
	public String getTaskTicket() {
		return mTaskTicket;
	}
	public void setTaskTicket(String ticket) {
		mTaskTicket = ticket;
	}
	public String getOutputDir() {
		return mOutputDir;
	}
	public void setOutputDir(String dir) {
		mOutputDir = dir;
	}
	public boolean getIsProof() {
		return (null == mIsProof) ? false : mIsProof.booleanValue();
	}
	public void setIsProof(boolean isProof) {
		mIsProof = new Boolean(isProof);
	}
	public String getProofType() {
		return mProofType;
	}
	public void setProofType(String type) {
		mProofType = type;
	}
	public boolean getIsTarget() {
		return (null == mIsTarget) ? false : mIsTarget.booleanValue();
	}
	public void setIsTarget(boolean isTarget) {
		mIsTarget = new Boolean(isTarget);
	}
	public String getOrds() {
		return mOrds;
	}
	public void setOrds(String ords) {
		mOrds = ords;
	}
	public String getPages() {
		return mPages;
	}
	public void setPages(String pages) {
		mPages = pages;
	}
	public String getFileBaseName() {
		return mFileBaseName;
	}
	public void setFileBaseName(String name) {
		mFileBaseName = name;
	}

	/** 
	 * 要素を解析してこのオブジェクトにセットします。
	 */
	public boolean parse(KElement parm) {
		// attribute
		String isProofBool	= parm.GetAttribute(ATTRIBUTE_ISPROOF);
		String isTargetBool	= parm.GetAttribute(ATTRIBUTE_ISTARGET);
		// Each string field is overwritten by whatever GetAttribute returns, so a value set
		// earlier through a setter does not survive parse.
		mQueueEntryID	= parm.GetAttribute(ATTRIBUTE_QUEUEENTRYID);
		mProcessID		= parm.GetAttribute(ATTRIBUTE_PROCESSID);
		mTaskID			= parm.GetAttribute(ATTRIBUTE_TASKID);
		mTaskTicket		= parm.GetAttribute(ATTRIBUTE_TASKTICKET);
		mOutputDir		= parm.GetAttribute(ATTRIBUTE_OUTPUTDIR);
		mProofType		= parm.GetAttribute(ATTRIBUTE_PROOFTYPE);
		mOrds			= parm.GetAttribute(ATTRIBUTE_ORDS);
		mPages			= parm.GetAttribute(ATTRIBUTE_PAGES);
		mFileBaseName	= parm.GetAttribute(ATTRIBUTE_FILEBASENAME);
		// The flags are assigned only when the attribute exists, so an absent IsProof or IsTarget
		// keeps any value set earlier. new Boolean yields true only for "true" in any letter case:
		// IsProof="TRUE" gives true and IsProof="1" gives false.
		if (parm.HasAttribute(ATTRIBUTE_ISPROOF)) {
			mIsProof		= new Boolean(parm.GetAttribute(ATTRIBUTE_ISPROOF));
		}
		if (parm.HasAttribute(ATTRIBUTE_ISTARGET)) {
			mIsTarget		= new Boolean(parm.GetAttribute(ATTRIBUTE_ISTARGET));
		}
			
		// Returns false when any field came back null, but the values already read stay on this
		// object.
		return isValid();
	}

	/**
	 * DOMにこの要素のデータをセットします。
	 */
	public boolean build(KElement docNode) {
		// Past this check all eleven fields are non-null, which is what lets the toString calls on
		// mIsProof and mIsTarget below go without a null check.
		if (!this.isValid()) return false;

		// InspectionImageCreated
		KElement element = docNode.AppendElement(JMFUtility.getScrNamespacePrefix()+":"+ELEMENT_NAME, JMFUtility.getScrNamespaceURI());
		// attribute
		element.AppendAttribute(ATTRIBUTE_QUEUEENTRYID,	mQueueEntryID);
		element.AppendAttribute(ATTRIBUTE_PROCESSID,	mProcessID);
		element.AppendAttribute(ATTRIBUTE_TASKID,		mTaskID);
		element.AppendAttribute(ATTRIBUTE_TASKTICKET,	mTaskTicket);
		element.AppendAttribute(ATTRIBUTE_OUTPUTDIR,	mOutputDir);
		// Flags are written through Boolean.toString as "true" or "false", so a parsed "TRUE"
		// comes back out as "true".
		element.AppendAttribute(ATTRIBUTE_ISPROOF,		mIsProof.toString());
		element.AppendAttribute(ATTRIBUTE_PROOFTYPE,	mProofType);
		element.AppendAttribute(ATTRIBUTE_ISTARGET,		mIsTarget.toString());
		element.AppendAttribute(ATTRIBUTE_ORDS,			mOrds);
		element.AppendAttribute(ATTRIBUTE_PAGES,		mPages);
		element.AppendAttribute(ATTRIBUTE_FILEBASENAME,	mFileBaseName);

		return true;
	}

	/**
	 * このオブジェクトの必須パラメータが設定されているかチェックします。
	 */
	public boolean isValid() {
		// Every one of the eleven fields must be non-null; empty strings are accepted.
		return !( 	null == mQueueEntryID	||
					null == mProcessID		||
					null == mTaskID			||
					null == mTaskTicket		||
					null == mOutputDir		||
					null == mIsProof		||
					null == mProofType		||
					null == mIsTarget		||
					null == mOrds			||
					null == mPages			||
					null == mFileBaseName );			
	}

}
