/*
 * Models a RegisteredFilesResult element of the Scr namespace with a required HotFolder attribute
 * and an optional CandidateFilesList, both kept as plain strings. parse reads them and returns
 * isValid. build checks isValid and then appends a prefixed element carrying HotFolder and, when
 * non-null, CandidateFilesList.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * <h3><code>ScrRegisteredFilesResult</code>要素の配置クラス。</h3>
 * 
 */
public class ScrRegisteredFilesResult extends PartElement {
    /*************************** 定数 *************************/
    /** エレメント名 */
    private static final String ELEMENT_NAME  = "RegisteredFilesResult";

    /** 属性名：HotFolder */
    private static final String ATTRIBUTE_HOTFOLDER
                                              = "HotFolder";
    /** 属性名：CandidateFilesList */
    private static final String ATTRIBUTE_CANDIDATEFILESLIST
                                              = "CandidateFilesList";

    /*************************** 変数 *************************/
    /** 属性値：HotFolder */
    private String              mHotFolder;
    /** 属性値：CandidateFilesList */
    private String              mCandidateFilesList;

    /*************************** メソッド **********************/
    /**
     * 要素名の取得。
     * 
     * @return 要素名
     */
    public static String getElementName() {
        return ELEMENT_NAME;
    }

    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }

    /**
     * 各属性値のアクセサ。
     * 
     * @return 属性値
     */
    public String getHotFolder() {
        return this.mHotFolder;
    }

    public void setHotFolder(String pHotFolder) {
        this.mHotFolder = pHotFolder;
    }

    public String getCandidateFilesList() {
        return this.mCandidateFilesList;
    }

    public void setCandidateFilesList(String pCandidateFilesList) {
        this.mCandidateFilesList = pCandidateFilesList;
    }

    /**
     * CandidateFilesList is read only when present, so a value set earlier with
     * setCandidateFilesList survives parsing an element without it. HotFolder is always read and
     * overwritten.
     */
    public boolean parse(KElement pElem) {
        this.mHotFolder = pElem.GetAttribute(ATTRIBUTE_HOTFOLDER);
        if (pElem.HasAttribute(ATTRIBUTE_CANDIDATEFILESLIST)) {
            this.mCandidateFilesList = pElem
                    .GetAttribute(ATTRIBUTE_CANDIDATEFILESLIST);
        }
        return isValid();
    }

    /**
     * When HotFolder is null, nothing is appended and false is returned; otherwise the result is
     * always true.
     */
    public boolean build(KElement pElem) {
        if (!isValid()) {
            return false;
        }
        String vElemName = JMFUtility.getScrNamespacePrefix() + ":"
                + ELEMENT_NAME;
        KElement vOutputParamEle = pElem.AppendElement(vElemName, JMFUtility
                .getScrNamespaceURI());
        vOutputParamEle.AppendAttribute(ATTRIBUTE_HOTFOLDER, this.mHotFolder);
        // Skipping a null CandidateFilesList matches parse, which treats the attribute as
        // optional.
        if (null != this.mCandidateFilesList) {
            vOutputParamEle.AppendAttribute(ATTRIBUTE_CANDIDATEFILESLIST,
                    this.mCandidateFilesList);
        }
        return true;
    }

    /**
     * Only HotFolder is checked, and only against null.
     */
    public boolean isValid() {
        if (null == this.mHotFolder) { return false; }
        return true;
    }

}
