/*
 * Reads and writes the Scr-namespace SubmitRegisteredFilesEntry element. HotFolder and
 * CandidateFilesList are kept as strings, Priority as an Integer that must parse as a number, and
 * FileTransferMode as an optional string. parse reads the attributes and ends with isValid. build
 * checks isValid first, appends the prefixed element and writes the three required attributes,
 * followed by FileTransferMode only when it is set. The Copy and Move constants name values for
 * FileTransferMode, but neither parse nor the setter checks the value against them.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
* ScreenJMF RWライブラリ - SubmitRegisteredFilesEntry要素部分
*/
public class ScrSubmitRegisteredFilesEntry extends PartElement {

	/** 要素名 */
	private static final String ELEMENT_NAME = "SubmitRegisteredFilesEntry";
	/** 要素名取得 */
	public static String getElementName(){
		return ELEMENT_NAME;
	}

	/** 名前空間URI取得 */
	public static String getNamespaceURI(){
		return JMFUtility.getScrNamespaceURI();
	}

	/** アトリビュート: HotFolder */
	private static final String ATTRIBUTE_HOTFOLDER = "HotFolder";
	/** アトリビュート: CandidateFilesList */
	private static final String ATTRIBUTE_CANDIDATEFILESLIST = "CandidateFilesList";
	/** アトリビュート: Priority */
	private static final String ATTRIBUTE_PRIORITY = "Priority";
	/** アトリビュート: FileTransferMode */
	private static final String ATTRIBUTE_FILETRANSFERMODE = "FileTransferMode";

	/** アトリビュートフィールド: HotFolder */
	private String mHotFolder;
	/** アトリビュートフィールド: CandidateFilesList */
	private String mCandidateFilesList;
	/** アトリビュートフィールド: Priority */
	private Integer mPriority;
	/** アトリビュートフィールド: FileTransferMode */
	private String mFileTransferMode;

	/** 【GET】HotFolder */
	public String getHotFolder() {
		return mHotFolder;
	}
	/** 【SET】HotFolder */
	public void setHotFolder(final String hotFolder) {
		mHotFolder = hotFolder;
	}
	/** 【GET】CandidateFilesList */
	public String getCandidateFilesList() {
		return mCandidateFilesList;
	}
	/** 【SET】CandidateFilesList */
	public void setCandidateFilesList(final String candidateFilesList) {
		mCandidateFilesList = candidateFilesList;
	}
	/** 【GET】Priority */
	public int getPriority() {
		// An unset Priority reads as 0, the same as a stored 0.
		return null==mPriority? 0: mPriority.intValue();
	}
	/** 【SET】Priority */
	public void setPriority(final int priority) {
		// The setter always stores a non-null Integer, so after a call Priority no longer fails
		// isValid.
		mPriority = new Integer(priority);
	}
	/** 【GET】FileTransferMode */
	public String getFileTransferMode() {
		return mFileTransferMode;
	}
	/** 【SET】FileTransferMode */
	public void setFileTransferMode(final String fileTransferMode) {
		mFileTransferMode = fileTransferMode;
	}

	/** 【定数】FileTransferMode: Copy */
	public static final String TRANSFER_MODE_COPY = "Copy";
	/** 【定数】FileTransferMode: Move */
	public static final String TRANSFER_MODE_MOVE = "Move";

	/** パース */
	public boolean parse(final KElement e){
		mHotFolder = e.GetAttribute(ATTRIBUTE_HOTFOLDER);
		mCandidateFilesList = e.GetAttribute(ATTRIBUTE_CANDIDATEFILESLIST);
		// Priority is required by isValid, so an element without it parses as false, as does a
		// non-numeric value.
		try {
			if( e.HasAttribute(ATTRIBUTE_PRIORITY) ) mPriority = new Integer(e.GetAttribute(ATTRIBUTE_PRIORITY));
		} catch (NumberFormatException ex) {
			// Returning here skips reading FileTransferMode and the validity check; HotFolder and
			// CandidateFilesList stay set from this call.
			return false;
		}
		// The field is left unchanged, not cleared, when the attribute is absent, so a value from
		// an earlier set or parse survives.
		if( e.HasAttribute(ATTRIBUTE_FILETRANSFERMODE) ) mFileTransferMode = e.GetAttribute(ATTRIBUTE_FILETRANSFERMODE);
		return isValid();
	}

	/** ビルド */
	public boolean build(final KElement e){
		if( false == isValid() ) return false;

		// 自身の要素を構築
		final KElement item = e.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME
			,JMFUtility.getScrNamespaceURI());

		// アトリビュート構築
		item.AppendAttribute(ATTRIBUTE_HOTFOLDER, mHotFolder);
		item.AppendAttribute(ATTRIBUTE_CANDIDATEFILESLIST, mCandidateFilesList);
		// mPriority is non-null here because isValid passed; for example, 5 is written as "5".
		item.AppendAttribute(ATTRIBUTE_PRIORITY, mPriority.toString());
		// An unset FileTransferMode produces no attribute at all.
		if( null != mFileTransferMode ) item.AppendAttribute(ATTRIBUTE_FILETRANSFERMODE, mFileTransferMode);
		return true;
	}

	/** 妥当性チェック */
	public boolean isValid(){
		return null != mHotFolder
			&& null != mCandidateFilesList
			&& null != mPriority;
	}
}
