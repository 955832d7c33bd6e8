/*
 * Holds the search conditions of a screen-namespace ConditionParams element: SenderIP, RootURL and
 * a SearchSubfolder flag, plus optional ScrBaseConditionParams and ScrExtensionConditionParams
 * children. parse reads the attributes, then parses each child element that is present, and
 * returns false at the first child that fails; otherwise it returns isValid. build writes the
 * attributes onto a new prefixed element and then has each non-null child build itself inside that
 * element, base before extension. isValid checks only this element's own attributes; each child is
 * checked by its own parse and build.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * スクリーン拡張ConditionParams要素のデータを保持するクラスです。
 * 
 * 
 */
public class ScrConditionParams extends PartElement {
    private static final String ELEMENT_NAME = "ConditionParams"; // 要素名

    private static final String ATTRIBUTE_SENDERIP = "SenderIP"; // SenderIPを表す属性名
    private static final String ATTRIBUTE_ROOTURL = "RootURL"; // RootURLを表す属性名
    private static final String ATTRIBUTE_SEARCHSUBFOLDER = "SearchSubfolder"; // SearchSubfolderを表す属性名
    
    private String mSenderIP = null; 
    private String mRootURL = null; 
    /**
     * null means not set, which makes isValid fail until the setter or parse assigns a value.
     */
    private Boolean mSearchSubfolder = null;
    private ScrBaseConditionParams mScrBaseConditionParams = null;
    private ScrExtensionConditionParams mScrExtensionConditionParams = null;
    
    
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
        return JMFUtility.getScrNamespaceURI();
    }
    
    
    /**
     * SenderIPを設定します。
     * 
     * @param senderIP
     *            SenderIP
     */
    public void setSenderIP(String senderIP) {
        mSenderIP = senderIP;
    }
    
    
    /**
     * SenderIPを取得します。
     * 
     * @return SenderIP
     */
    public String getSenderIP() {
        return mSenderIP;
    }
    
    
    /**
     * RootURLを設定します。
     * 
     * @param rootURL
     *            RootURL
     */
    public void setRootURL(String rootURL) {
        mRootURL = rootURL;
    }
    
    
    /**
     * RootURLを取得します。
     * 
     * @return RootURL
     */
    public String getRootURL() {
        return mRootURL;
    }
    
    
    /**
     * SearchSubfolderを設定します。
     * 
     * @param searchSubfolder
     *            SearchSubfolder
     */
    public void setSearchSubfolder(boolean searchSubfolder) {
        mSearchSubfolder = new Boolean(searchSubfolder);
    }
    
    
    /**
     * SearchSubfolderを取得します。
     * 
     * @return SearchSubfolder
     */
    public Boolean getSearchSubfolder() {
        return mSearchSubfolder;
    }
    
    
    /**
     * ScrBaseConditionParamsを設定します。
     * 
     * @param scrBaseConditionParams
     *            ScrBaseConditionParams
     */
    public void setScrBaseConditionParams(ScrBaseConditionParams scrBaseConditionParams) {
        mScrBaseConditionParams = scrBaseConditionParams;
    }
    
    
    /**
     * ScrBaseConditionParamsを取得します。
     * 
     * @return ScrBaseConditionParams
     */
    public ScrBaseConditionParams getScrBaseConditionParams() {
        return mScrBaseConditionParams;
    }
    
    
    /**
     * ScrExtensionConditionParamsを設定します。
     * 
     * @param scrExtensionConditionParams
     *            ScrExtensionConditionParams
     */
    public void setScrExtensionConditionParams(ScrExtensionConditionParams scrExtensionConditionParams) {
        mScrExtensionConditionParams = scrExtensionConditionParams;
    }
    
    
    /**
     * ScrExtensionConditionParamsを取得します。
     * 
     * @return ScrExtensionConditionParams
     */
    public ScrExtensionConditionParams getScrExtensionConditionParams() {
        return mScrExtensionConditionParams;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean parse(KElement element) {
        mSenderIP = element.getAttribute(ATTRIBUTE_SENDERIP);
        mRootURL = element.getAttribute(ATTRIBUTE_ROOTURL);
        // Boolean.valueOf never returns null: a missing or unrecognised value becomes false. After
        // parse, the null check in isValid therefore cannot fail for this field. "True" gives
        // true, and "yes" gives false.
        mSearchSubfolder = Boolean.valueOf(element.getAttribute(ATTRIBUTE_SEARCHSUBFOLDER));

        KElement baseParam = element.GetElement(ScrBaseConditionParams.getElementName(),
                ScrBaseConditionParams.getNamespaceURI());
        
        // A missing child is not an error. The field then keeps whatever it held before this call,
        // so a reused instance can carry an old child over.
        if (null != baseParam) {
            mScrBaseConditionParams = new ScrBaseConditionParams();
            // A failing child ends parse with false before the attributes are validated, and the
            // fields assigned so far keep their new values.
            if (!mScrBaseConditionParams.parse(baseParam)) {
                return false;
            }
        }
        
        KElement expandParam = element.GetElement(ScrExtensionConditionParams.getElementName(),
                ScrExtensionConditionParams.getNamespaceURI());
        
        if (null != expandParam) {
            mScrExtensionConditionParams = new ScrExtensionConditionParams();
            if (!mScrExtensionConditionParams.parse(expandParam)) {
                return false;
            }
        }
        
        return isValid();
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean build(KElement element) {
        // データのチェック
        if (!isValid()) {
            return false;
        }
        
        KElement e = element.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME,
                                                                JMFUtility.getScrNamespaceURI());
        e.AppendAttribute(ATTRIBUTE_SENDERIP, mSenderIP);
        e.AppendAttribute(ATTRIBUTE_ROOTURL, mRootURL);
        // isValid has made mSearchSubfolder non-null, so toString gives "true" or "false".
        e.AppendAttribute(ATTRIBUTE_SEARCHSUBFOLDER, mSearchSubfolder.toString());

        // Children are appended after the attributes, so the base child precedes the extension
        // child. If a child's build fails, false is returned but e stays appended to element.
        if (null != mScrBaseConditionParams) {
            if (!mScrBaseConditionParams.build(e)) {
                return false;
            }
        }
        if (null != mScrExtensionConditionParams) {
            if (!mScrExtensionConditionParams.build(e)) {
                return false;
            }
        }
        return true;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    @Override
    public boolean isValid() {
        // SenderIP and RootURL must be non-empty, and the child objects are not consulted here.
        if (null == mSenderIP  || "".equals(mSenderIP)){
            return false;
        }
        if (null == mRootURL || "".equals(mRootURL)){
            return false;
        }
        if (null == mSearchSubfolder){
            return false;
        }
        return true;
    }

}
