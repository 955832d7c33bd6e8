/*
 * Holds a RecordingOutputLog element of the Scr namespace: From and To time stamps kept as
 * strings, a required Amount, an optional IsStoppedCollecting flag and a list of
 * ScrDeviceOutputLog children. parse fills these from a KElement and then returns isValid. build
 * runs isValid first and, if it passes, appends a prefixed element under the parent with the
 * attributes and each child. Boxed Integer and Boolean fields let the code tell an unset value
 * from zero or false.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFDateTime;
import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * <h3><code>ScrRecordingOutputLog</code>要素の配置クラス。</h3>
 * 
 */
public class ScrRecordingOutputLog extends PartElement {
    /* ************************** 定数 ************************** */
    /** 要素名 */
    private static final String ELEMENT_NAME            = "RecordingOutputLog";

    /** 属性名：From */
    private static final String ATTRIBUTE_FROM          = "From";
    /** 属性名：To */
    private static final String ATTRIBUTE_TO            = "To";
    /** 属性名：Amount */
    private static final String ATTRIBUTE_AMOUNT        = "Amount";
    /** 属性名：IsStoppedCollecting */
    private static final String ATTRIBUTE_ISSTOPPEDCOLLECTING
                                                        = "IsStoppedCollecting";

    /* ************************** 変数 ************************** */
    /** 属性値：From */
    private String              mFrom;
    /** 属性値：To */
    private String              mTo;
    /** 属性値：Amount */
    private Integer             mAmount;
    /** 属性値：IsStoppedCollecting */
    private Boolean	            mIsStoppedCollecting;
    /** 子要素：ScrDeviceOutputLog の List */
    private List                mScrDeviceOutputLogList;

    /* ************************** メソッド ************************* */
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
    public String getFrom() {
        return this.mFrom;
    }

    public void setFrom(String pFrom) {
        this.mFrom = pFrom;
    }

    /**
     * Converts the stored string with JMFDateTime.stringToDate on each call without caching, so a
     * later setFrom changes what this returns.
     */
    public Date getFromByDate() {
        return JMFDateTime.stringToDate(this.mFrom);
    }

    /**
     * Stores the string produced by JMFDateTime.dateToString, so getFrom afterwards returns that
     * text.
     */
    public void setFromByDate(Date pFrom) {
        this.mFrom = JMFDateTime.dateToString(pFrom);
    }

    public String getTo() {
        return this.mTo;
    }

    public void setTo(String pTo) {
        this.mTo = pTo;
    }

    public Date getToByDate() {
        return JMFDateTime.stringToDate(this.mTo);
    }

    public void setToByDate(Date pTo) {
        this.mTo = JMFDateTime.dateToString(pTo);
    }

    /**
     * Returns 0 when Amount was never set, which cannot be told apart from a stored 0. isValid
     * still fails in the unset case.
     */
    public int getAmount() {
        return (null == this.mAmount) ? 0 : this.mAmount.intValue();
    }

    public void setAmount(int pAmount) {
        this.mAmount = new Integer(pAmount);
    }

    /**
     * An unset flag reads as false; isSetIsStoppedCollecting tells unset apart from an explicit
     * false.
     */
    public boolean isStoppedCollecting() {
        return (null == this.mIsStoppedCollecting) ? false
                                                   : this.mIsStoppedCollecting.booleanValue();
    }

    public boolean isSetIsStoppedCollecting() {
        return (null == this.mIsStoppedCollecting) ? false : true;
    }

    public void setIsStoppedCollecting(boolean pStopped) {
        this.mIsStoppedCollecting = new Boolean(pStopped);
    }

    /**
     * Returns a new array on each call, or null (not an empty array) when no child was ever added.
     */
    public ScrDeviceOutputLog[] getScrDeviceOutputLog() {
        return (null == this.mScrDeviceOutputLogList) ? null
                                                      : (ScrDeviceOutputLog[])this.mScrDeviceOutputLogList.toArray(new ScrDeviceOutputLog[0]);
    }

    public void addScrDeviceOutputLog(ScrDeviceOutputLog pChild) {
        if (null == this.mScrDeviceOutputLogList) {
            this.mScrDeviceOutputLogList = new ArrayList();
        }
        this.mScrDeviceOutputLogList.add(pChild);
    }

    /**
     * From and To are read without a presence check and judged only by isValid.
     */
    public boolean parse(KElement pElem) {
        this.mFrom = pElem.GetAttribute(ATTRIBUTE_FROM);
        this.mTo = pElem.GetAttribute(ATTRIBUTE_TO);
        if (pElem.HasAttribute(ATTRIBUTE_ISSTOPPEDCOLLECTING)) {
            // Boolean.parseBoolean gives true only for "true" in any letter case; any other text,
            // including an empty value, becomes false rather than an error.
            this.setIsStoppedCollecting(Boolean.parseBoolean(pElem.GetAttribute(ATTRIBUTE_ISSTOPPEDCOLLECTING)));
        }
        if (pElem.HasAttribute(ATTRIBUTE_AMOUNT)) {
            // Integer.parseInt throws NumberFormatException for a non-numeric Amount, so parse
            // ends by exception instead of a false return. An absent Amount leaves mAmount null,
            // and isValid then returns false.
            this.setAmount(Integer.parseInt(pElem.GetAttribute(ATTRIBUTE_AMOUNT)));
        }
        // Children are selected by both the ScrDeviceOutputLog element name and the Scr namespace
        // URI.
        vElement vTmp = pElem.GetChildElementVector(ScrDeviceOutputLog.getElementName(), ScrDeviceOutputLog.getNamespaceURI());
        int vSize = (null == vTmp) ? 0 : vTmp.size();
        for (int vCnt = 0; vCnt < vSize; vCnt++) {
            ScrDeviceOutputLog vChild = new ScrDeviceOutputLog();
            // A failing child ends parse with false, and the children added before it stay in the
            // list. The list is not cleared between calls.
            if (!vChild.parse(new KElement(vTmp.Item(vCnt)))) {
                return false;
            }
            this.addScrDeviceOutputLog(vChild);
        }
        return isValid();
    }

    public boolean build(KElement pElem) {
        if (!isValid()) {
            return false;
        }
        String vEleName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        KElement vRecordingOutputEle = pElem.AppendElement(vEleName, JMFUtility.getScrNamespaceURI());
        vRecordingOutputEle.AppendAttribute(ATTRIBUTE_FROM, this.mFrom);
        vRecordingOutputEle.AppendAttribute(ATTRIBUTE_TO, this.mTo);
        // mAmount cannot be null here because isValid has just passed, so Amount is always
        // written.
        vRecordingOutputEle.AppendAttribute(ATTRIBUTE_AMOUNT, this.mAmount.toString());
        // The flag is written as "true" or "false" only when it was set.
        if (null != this.mIsStoppedCollecting) {
            vRecordingOutputEle.AppendAttribute(ATTRIBUTE_ISSTOPPEDCOLLECTING, this.mIsStoppedCollecting.toString());
        }
        int vSize = (null == this.mScrDeviceOutputLogList) ? 0 : this.mScrDeviceOutputLogList.size();
        for (int vCnt = 0; vCnt < vSize; vCnt++) {
            // Children are built under the new element in list order. A failure returns false with
            // the element already attached to pElem.
            if (!((ScrDeviceOutputLog)this.mScrDeviceOutputLogList.get(vCnt)).build(vRecordingOutputEle)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Requires From, To and Amount, and both time strings must convert to a non-null Date through
     * JMFDateTime.stringToDate. For example, an object with From set but To never set fails on the
     * first check, before any conversion.
     */
    public boolean isValid() {
        if ((null == this.mFrom) || (null == this.mTo) || (null == this.mAmount)) {
            return false;
        }
        if ((null == JMFDateTime.stringToDate(this.mFrom)) || (null == JMFDateTime.stringToDate(this.mTo))) {
            return false;
        }
        return true;
    }

}
