/*
 * Holds a device Type together with the Waiting and Running QueueEntry counts of a
 * screen-namespace DeviceGroupSummary element. The counts are Integer objects, so null marks an
 * absent value. parse fills a count only when its attribute exists, and isValid requires all three
 * values before build will write them.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * スクリーン拡張DeviceGroupSummary要素のデータを保持するクラスです。
 * 
 * 
 */
public class ScrDeviceGroupSummary extends PartElement {
    private static final String ELEMENT_NAME = "DeviceGroupSummary"; // 要素名

    private static final String ATTRIBUTE_TYPE = "Type"; // デバイスの分類を表す属性名
    private static final String ATTRIBUTE_WAITING = "Waiting"; // Waiting状態のQueueEntry数を表す属性名
    private static final String ATTRIBUTE_RUNNING = "Running"; // Running状態のQueueEntry数を表す属性名
    
    private String mType; // Type
    private Integer mWaiting; // Waiting
    private Integer mRunning; // Running
    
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
     * Typeを設定します。
     * 
     * @param type
     *            Type
     */
    public void setType(String type) {
        mType = type;
    }
    
    
    /**
     * Typeを取得します。
     * 
     * @return Type
     */
    public String getType() {
        return mType;
    }
    
    
    /**
     * Waitingを設定します。
     * 
     * @param waiting
     *            Waiting
     */
    public void setWaiting(int waiting) {
        mWaiting = new Integer(waiting);
    }
    
    
    /**
     * Waitingを取得します。
     * 
     * @return Waiting
     */
    public int getWaiting() {
        // An unset count reads as -1, so it can be told apart from a real count of 0. getRunning
        // works the same way.
        return null == mWaiting ? -1 : mWaiting.intValue();
    }
    
    
    /**
     * Runningを設定します。
     * 
     * @param running
     *            Running
     */
    public void setRunning(int running) {
        mRunning = new Integer(running);
    }
    
    
    /**
     * Runningを取得します。
     * 
     * @return Running
     */
    public int getRunning() {
        return null == mRunning ? -1 : mRunning.intValue();
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean parse(KElement element) {
        mType = element.GetAttribute(ATTRIBUTE_TYPE);
        // HasAttribute guards each count. When the attribute is absent the field is left
        // unchanged: on a fresh instance it stays null and isValid fails, while a reused instance
        // keeps its earlier count.
        if (element.HasAttribute(ATTRIBUTE_WAITING)) {
            // new Integer(String) turns "12" into 12 but throws NumberFormatException for text
            // such as "two", and parse does not catch it.
            mWaiting = new Integer(element.GetAttribute(ATTRIBUTE_WAITING));
        }
        if (element.HasAttribute(ATTRIBUTE_RUNNING)) {
            mRunning = new Integer(element.GetAttribute(ATTRIBUTE_RUNNING));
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

        e.AppendAttribute(ATTRIBUTE_TYPE, mType);
        // isValid guarantees both counts are non-null. They are written in decimal, for example 12
        // becomes "12".
        e.AppendAttribute(ATTRIBUTE_WAITING, mWaiting.toString());
        e.AppendAttribute(ATTRIBUTE_RUNNING, mRunning.toString());

        return true;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    @Override
    public boolean isValid() {
        // Type may be empty and the counts are not range-checked, so negative values pass.
        return null != mType && null != mWaiting && null != mRunning;
    }

}
