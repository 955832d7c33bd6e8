/*
 * Holds the output log for one device in a screen-namespace DeviceOutputLog element: DeviceID,
 * Amount and Rate attributes, plus any number of ScrMediaOutputLog children. parse reads the
 * attributes, parses each matching child into a list created on first use, and returns isValid.
 * build writes the attributes and then each child inside the new element, in list order. Amount
 * and Rate are boxed so that isValid can detect their absence, while the getters report 0 when
 * they are unset.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * スクリーン拡張DeviceOutputLog要素のデータを保持するクラスです。
 * 
 * 
 */
public class ScrDeviceOutputLog extends PartElement {
    private static final String ELEMENT_NAME = "DeviceOutputLog"; // 要素名
    
    private static final String ATTRIBUTE_DEVICEID = "DeviceID"; // DeviceIDを表す属性名
    private static final String ATTRIBUTE_AMOUNT = "Amount"; // Amountを表す属性名
    private static final String ATTRIBUTE_RATE = "Rate"; // Rateを表す属性名

    private String mDeviceID; // DeviceID
    private Integer mAmount; // Amount
    private Float mRate; // Rate

    /**
     * Raw list of ScrMediaOutputLog objects, null until the first add. Unlike in ScrControlList, a
     * null list does not make this element invalid.
     */
    private List mScrMediaOutputLogList; // ScrMediaOutputLogのリスト
    
    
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
     * DeviceIDを設定します。
     * 
     * @param deviceID
     *            デバイス属性ID
     */
    public void setDeviceID(String deviceID) {
        mDeviceID = deviceID;
    }
    
    
    /**
     * DeviceIDを取得します。
     * 
     * @return デバイス属性ID
     */
    public String getDeviceID() {
        return mDeviceID;
    }
    
    
    /**
     * Amountを設定します。
     * 
     * @param amount Amount
     */
    public void setAmount(int amount) {
        mAmount = new Integer(amount);
    }
    
    
    /**
     * Amountを取得します。
     * 
     * @return Amount
     */
    public int getAmount() {
        // Returns 0 when unset, which is indistinguishable from Amount="0"; use isValid to check
        // presence. getRate behaves the same way.
        return null == mAmount ? 0 : mAmount.intValue();
    }
    
    
    /**
     * Rateを設定します。
     * 
     * @param rate Rate
     */
    public void setRate(float rate) {
        mRate = new Float(rate);
    }
    
    
    /**
     * Rateを取得します。
     * 
     * @return Rate
     */
    public float getRate() {
        return null == mRate ? 0 : mRate.floatValue();
    }


    /**
     * 出力メディアごとのログ一覧を取得します。
     * 
     * @return 出力メディアごとのログ一覧
     */
    public ScrMediaOutputLog[] getScrMediaOutputLog() {
        if (null == mScrMediaOutputLogList) {
            return null;
        }
        // Returns null rather than an empty array when no media log has been added.
        return (ScrMediaOutputLog[]) mScrMediaOutputLogList.toArray(new ScrMediaOutputLog[0]);
    }


    /**
     * ScrMediaOutputLogを追加します。
     * 
     * @param mediaOutputLog ScrMediaOutputLog
     */
    public void addScrMediaOutputLog(ScrMediaOutputLog mediaOutputLog) {
        if (null == mScrMediaOutputLogList) {
            mScrMediaOutputLogList = new ArrayList();
        }
        mScrMediaOutputLogList.add(mediaOutputLog);
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean parse(KElement element) {
        setDeviceID(element.GetAttribute(ATTRIBUTE_DEVICEID));
        // An absent attribute leaves the field as it was, so a fresh instance then fails isValid.
        // Integer.parseInt throws NumberFormatException for text such as "10.5" or "abc", and
        // parse does not catch it.
        if (element.HasAttribute(ATTRIBUTE_AMOUNT)) {
            setAmount(Integer.parseInt(element.GetAttribute(ATTRIBUTE_AMOUNT)));
        }
        if (element.HasAttribute(ATTRIBUTE_RATE)) {
            // Float.parseFloat accepts forms such as "0.5" or "1e2", and throws
            // NumberFormatException for text it cannot read.
            setRate(Float.parseFloat(element.GetAttribute(ATTRIBUTE_RATE)));            
        }

        // Unlike the Control lookup in ScrControlList, children here are matched by both name and
        // namespace.
        vElement v = element.GetChildElementVector(ScrMediaOutputLog.getElementName(),
                ScrMediaOutputLog.getNamespaceURI());
        int num = null == v ? 0 : v.size();
        for (int i = 0; i < num; i++) {
            ScrMediaOutputLog scrMediaOutputLog = new ScrMediaOutputLog();
            // The first child that fails stops parse with false, and the children added before it
            // remain in the list.
            if (!scrMediaOutputLog.parse(new KElement(v.Item(i)))) {
                return false;
            }
            addScrMediaOutputLog(scrMediaOutputLog);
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
        e.AppendAttribute(ATTRIBUTE_DEVICEID, mDeviceID);
        e.AppendAttribute(ATTRIBUTE_AMOUNT, mAmount.toString());
        // Float.toString can change the text form: 0.5f gives "0.5" and 100f gives "100.0", so a
        // parsed Rate="100" is written back as "100.0".
        e.AppendAttribute(ATTRIBUTE_RATE, mRate.toString());
        
        int num = null == mScrMediaOutputLogList ? 0 : mScrMediaOutputLogList.size();
        for (int i = 0; i < num; i++) {
            // If a child fails, false is returned, but e stays appended with its attributes and
            // any earlier children.
            if (!((ScrMediaOutputLog) mScrMediaOutputLogList.get(i)).build(e)) {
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
        // Only the three attributes are required; zero media logs is valid.
        return null != mDeviceID && null != mAmount && null != mRate;
    }

}
