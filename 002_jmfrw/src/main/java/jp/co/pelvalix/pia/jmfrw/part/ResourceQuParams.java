/*
 * Wraps a ResourceQuParams element: a JobID, six scr-prefixed attributes and a list of Part
 * children. parse copies all seven attributes straight from the element and keeps every Part child
 * that parses. build appends a ResourceQuParams element, writes all seven attributes, and then
 * builds each stored Part under it. isValid needs JobID and four of the scr attributes, and both
 * parse and build depend on its answer.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

/**
 * jp.co.pelvalix.pia.jmfrw.part
 * ResourceQuParams Wrapper
 * 
 */
public class ResourceQuParams extends PartElement {


	/**
	 * ELEMNT_NAME
	 * ResourceQuParams
	 * 
	 */
	private static final String ELEMENT_NAME = "ResourceQuParams";

	public static String getElementName () {
		return ELEMENT_NAME;
	}

	/**
	 * JobID
	 * Attribute JobID
	 * 
	 */
	private static final String ATTRIBUTE_JOBID = "JobID";
	private String mJobID;

	/**
	 * DescriptiveName
	 * Attibute SrcDescriptiveName
	 * 
	 */
	private static final String ATTRIBUTE_DESCRIPTIVENAME = "scr:DescriptiveName";
	/**
	 * The scr prefix is fixed inside the attribute name itself, and no namespace URI is passed
	 * when these attributes are written.
	 */
	private String mScrDescriptiveName;

	/**
	 * SymbolicalFileName
	 * Attribute SymbolicalFileName
	 * 
	 */
	private static final String ATTRIBUTE_SYMBOLICALFILENAME = "scr:SymbolicalFileName";
	private String mScrSymbolicalFileName;

	/**
	 * SrcJobName
	 * Attribute SrcJobName
	 * 
	 */
	private static final String ATTRIBUTE_JOBNAME	= "scr:JobName";
	private String mScrJobName;

	/**
	 * ChildElemnet Part
	 * List Part
	 * 
	 */
	private List<Part> mPartList;


	/**
	 * SubmissionMethod
	 * Attibute SrcSubmissionMethod
	 * 
	 */
	private static final String ATTRIBUTE_SUBMISSIONMETHOD = "scr:SubmissionMethod";
	private String mScrSubmissionMethod;

	/**
	 * Attribute SrcJobEntryID
	 * 
	 */
	private static final String ATTRIBUTE_JOB_ENTRYID = "scr:JobEntryID";
	private String mJobEntryId;

	/**
	 * Attribute SrcJobServer
	 * 
	 */
	private static final String ATTRIBUTE_JOB_SERVER= "scr:JobServer";
	private String mJobServer;

	/**
	 * JobIDを取得します
	 * 
	 * @return JobID
	 */
	public String getJobID() {
		return mJobID;
	}

	/**
	 * JobIDを設定します
	 * 
	 * @param jobID JobID
	 */
	public void setJobID(String jobID) {
		this.mJobID = jobID;
	}

	/**
	 * ScrDescriptiveNameを取得します
	 * 
	 * @return ScrDescriptiveName
	 */
	public String getScrDescriptiveName() {
		return mScrDescriptiveName;
	}

	/**
	 * ScrDescriptiveNameを設定します
	 * 
	 * @param descriptiveName ScrDescriptiveName
	 */
	public void setScrDescriptiveName(String descriptiveName) {
		mScrDescriptiveName = descriptiveName;
	}

	/**
	 * ScrSymbolicalFileNameを取得します
	 * 
	 * @return ScrSymbolicalFileName
	 */
	public String getScrSymbolicalFileName() {
		return mScrSymbolicalFileName;
	}

	/**
	 * ScrSymbolicalFileNameを設定します
	 * 
	 * @param scrSymbolicalFileName ScrSymbolicalFileName
	 */
	public void setScrSymbolicalFileName(String scrSymbolicalFileName) {
		this.mScrSymbolicalFileName = scrSymbolicalFileName;
	}

	/**
	 * ScrJobNameを取得します
	 * 
	 * @return ScrJobName
	 */
	public String getScrJobName() {
		return mScrJobName;
	}

	/**
	 * ScrJobNameを設定します
	 * 
	 * @param scrJobName ScrJobName
	 */
	public void setScrJobName(String scrJobName) {
		this.mScrJobName = scrJobName;
	}

	/**
	 * Partを取得します。
	 * 
	 * @return Part
	 */
	public Part[] getParts() {
		// Returns a new array on each call, so changing it does not change the stored list.
		return (null == mPartList) ? null : mPartList.toArray(new Part[0]);
	}

	/**
	 * Partの個数を取得します。
	 * 
	 * @return Partの個数
	 */
	public int getPartsLength() {
		return (null == mPartList) ? 0 : mPartList.size();
	}

	/**
	 * Partを追加します。
	 * 
	 * @param part Part
	 */
	public void addPart(Part part) {
		if (null == mPartList) {
			mPartList = new ArrayList<Part>();
		}
		mPartList.add(part);
	}

	/**
	 * ScrSubmissionMethodを取得します
	 * 
	 * @return ScrSubmissionMethod
	 */
	public String getSubmissionMethod() {
		return mScrSubmissionMethod;
	}

	/**
	 * ScrSubmissionMethodを設定します
	 * 
	 * @param scrSubmissionMethod ScrSubmissionMethod
	 */
	public void setSubmissionMethod(String scrSubmissionMethod) {
		this.mScrSubmissionMethod = scrSubmissionMethod;
	}

	/**
	 * mJobEntryIdを取得します
	 * 
	 * @return mJobEntryId
	 */
	public String getJobEntryId() {
		return mJobEntryId;
	}

	/**
	 * mJobEntryIdを設定します
	 * @param jobEntryId mJobEntryId
	 */
	public void setJobEntryId(String jobEntryId) {
		this.mJobEntryId = jobEntryId;
	}

	/**
	 * JobServerを取得します
	 * @return JobServer
	 */
	public String getJobServer() {
		return mJobServer;
	}

	/**
	 * JobServerを設定します
	 * @param jobServer JobServer
	 */
	public void setJobServer(String jobServer) {
		this.mJobServer = jobServer;
	}

	/**
	 * ResourceQuParamsの解析をします。
	 * @param parent parent Node。
	 * @return false : 解析エラー true : 解析成功
	 */
	@Override
	public boolean parse(KElement parent) {

		// parse overwrites all seven attribute fields on every call, replacing any values set
		// earlier through the setters.
		mJobID = parent.GetAttribute(ATTRIBUTE_JOBID);
		mScrDescriptiveName = parent.GetAttribute(ATTRIBUTE_DESCRIPTIVENAME);
		mScrSymbolicalFileName = parent.GetAttribute(ATTRIBUTE_SYMBOLICALFILENAME);
		mScrJobName = parent.GetAttribute(ATTRIBUTE_JOBNAME);
		mScrSubmissionMethod = parent.GetAttribute(ATTRIBUTE_SUBMISSIONMETHOD);
		mJobEntryId = parent.GetAttribute(ATTRIBUTE_JOB_ENTRYID);
		mJobServer = parent.GetAttribute(ATTRIBUTE_JOB_SERVER);

		vElement embed = parent.GetChildElementVector("Part");
		int embedSize = (null == embed) ? 0 : embed.size();
		for (int index = 0; index < embedSize; ++index) {
			Part part = new Part();
			// Unlike the other wrappers in this package, a Part that fails to parse is skipped,
			// not treated as an error. Parse success therefore depends only on isValid.
			if ((part.parse(new KElement(embed.Item(index))))) {
				addPart(part);
			}
		}
		return isValid();
	}

	/**
	 * ResourceQuParamsを構築をします。
	 * @param parent 設定先の親Node親Node。
	 * @return false : 構築エラー true : 構築成功
	 */
	@Override
	public boolean build(KElement parent) {
		if (!(isValid ())) {
			return false;
		}
		KElement el = parent.AppendElement(ELEMENT_NAME);
		// All seven attributes are written as held. JobEntryID and JobServer are not checked by
		// isValid, so they reach AppendAttribute even when null.
		el.AppendAttribute(ATTRIBUTE_JOBID, mJobID);
		el.AppendAttribute(ATTRIBUTE_DESCRIPTIVENAME, mScrDescriptiveName);
		el.AppendAttribute(ATTRIBUTE_SYMBOLICALFILENAME, mScrSymbolicalFileName);
		el.AppendAttribute(ATTRIBUTE_JOBNAME, mScrJobName);
		el.AppendAttribute(ATTRIBUTE_SUBMISSIONMETHOD, mScrSubmissionMethod);
		el.AppendAttribute(ATTRIBUTE_JOB_ENTRYID, mJobEntryId);
		el.AppendAttribute(ATTRIBUTE_JOB_SERVER, mJobServer);

		int embedSize = getPartsLength();
		for (int index = 0; index < embedSize; ++index) {
			Part part = mPartList.get(index);
			// Parts are built in the order they were added, and the first failure returns false
			// with the earlier Parts already appended.
			if (!(part.build(el))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * ResourceQuParamsの有効性チェックをします。
	 * @return true : 有効 false: 無効
	 */
	@Override
	public boolean isValid() {
		// Five fields are required. JobEntryID, JobServer and the Part list are optional.
		if (null == mJobID || null == mScrDescriptiveName || null == mScrSymbolicalFileName || null == mScrJobName || null == mScrSubmissionMethod) {
			return false;
		}
		return true;
	}

}
