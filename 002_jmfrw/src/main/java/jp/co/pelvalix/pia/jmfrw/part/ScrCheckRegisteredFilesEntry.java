/*
 * Holds the HotFolder and RegisteredFilesList names of a screen-namespace
 * CheckRegisteredFilesEntry element and converts them to and from a JDFLib KElement. parse reads
 * both attributes into the two string fields and reports isValid. build checks isValid first and
 * only then appends a prefixed child element carrying both attributes. The two fields are the only
 * state, and the setters, parse and build all share them.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * スクリーン拡張CheckRegisteredFilesEntry要素のデータを保持するクラスです。
 * 
 * 
 */
public class ScrCheckRegisteredFilesEntry extends PartElement {
    private static final String ELEMENT_NAME = "CheckRegisteredFilesEntry"; // 要素名
    
    private static final String ATTRIBUTE_HOTFOLDER = "HotFolder"; // 問合せ対象のHotFolder名を表す属性名
    private static final String ATTRIBUTE_REGISTEREDFILESLIST = "RegisteredFilesList"; // 問合せ対象のRegisteredFilesList名を表す属性名
    
    private String mHotFolder; // HotFolder
    private String mRegisteredFilesList; // RegisteredFilesList
    
    
    /**
     * 要素名を返します。
     * 
     * @return 要素名
     */
    public static String getElementName() {
        return ELEMENT_NAME;
    }
    
    
    /**
     * 名前空間を返します。
     * 
     * @return 名前空間
     */
    public static String getNamespaceURI() {
        // The URI comes from JMFUtility, the same one build passes when appending, so a lookup by
        // this name and namespace matches what build writes.
        return JMFUtility.getScrNamespaceURI();
    }
    
    
    /**
     * HotFolderを設定します。
     * 
     * @param hotFolder
     *            HotFolder
     */
    public void setHotFolder(String hotFolder) {
        mHotFolder = hotFolder;
    }
    
    
    /**
     * HotFolderを取得します。
     * 
     * @return HotFolder
     */
    public String getHotFolder() {
        return mHotFolder;
    }
    
    
    /**
     * RegisteredFilesListを設定します。
     * 
     * @param registeredFilesList
     *            RegisteredFilesList
     */
    public void setRegisteredFilesList(String registeredFilesList) {
        mRegisteredFilesList = registeredFilesList;
    }
    
    
    /**
     * RegisteredFilesListを取得します。
     * 
     * @return RegisteredFilesList
     */
    public String getRegisteredFilesList() {
        return mRegisteredFilesList;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean parse(KElement element) {
        // Both fields are overwritten on every call. Validity depends only on whether GetAttribute
        // yields null, so an empty attribute value is accepted.
        mHotFolder = element.GetAttribute(ATTRIBUTE_HOTFOLDER);
        mRegisteredFilesList = element.GetAttribute(ATTRIBUTE_REGISTEREDFILESLIST);
        
        return isValid();
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean build(KElement element) {
        // データのチェック
        if (!isValid()) {
            // Returning here leaves element untouched, because nothing has been appended yet.
            return false;
        }
        
        KElement e = element.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME,
                                                                JMFUtility.getScrNamespaceURI());
        e.AppendAttribute(ATTRIBUTE_HOTFOLDER, mHotFolder);
        e.AppendAttribute(ATTRIBUTE_REGISTEREDFILESLIST, mRegisteredFilesList);

        return true;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    @Override
    public boolean isValid() {
        // Only null fails; empty strings pass, for example HotFolder="" with
        // RegisteredFilesList="list".
        return null != mHotFolder && null != mRegisteredFilesList;
    }

}
