/*
 * Holds a device's DeviceID and DeviceName plus an optional ScrDiskResource child for a
 * screen-namespace DeviceResource element. parse reads the two attributes, parses a disk resource
 * child when one is found by name and namespace, and returns isValid. build appends the prefixed
 * element with both attributes and then, if a disk resource is set, has it build inside that
 * element. isValid looks only at the two strings, so a missing disk resource is allowed.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * スクリーン拡張DeviceResource要素のデータを保持するクラスです。
 * 
 * 
 */
public class ScrDeviceResource extends PartElement {
    private static final String ELEMENT_NAME = "DeviceResource"; // 要素名
    
    private static final String ATTRIBUTE_DEVICEID = "DeviceID"; // DeviceIDを表す属性名
    private static final String ATTRIBUTE_DEVICENAME = "DeviceName"; // DeviceNameを表す属性名

    private String mDeviceID; // DeviceID
    private String mDeviceName; // DeviceName
    /**
     * Optional child object; it stays null when no DiskResource element is parsed or set.
     */
    private ScrDiskResource mScrDiskResource;
    
    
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
     * DeviceNameを設定します。
     * 
     * @param deviceName
     *            デバイス名(自由記述枠)
     */
    public void setDeviceName(String deviceName) {
        mDeviceName = deviceName;
    }
    
    
    /**
     * DeviceNameを取得します。
     * 
     * @return デバイス名
     */
    public String getDeviceName() {
        return mDeviceName;
    }
    
    
    /**
     * ScrDiskResourceを設定します。
     * 
     * @param diskResource
     *            ScrDiskResource
     */
    public void setScrDiskResource(ScrDiskResource diskResource) {
        mScrDiskResource = diskResource;
    }
    
    
    /**
     * ScrDiskResourceを取得します。
     * 
     * @return ScrDiskResource
     */
    public ScrDiskResource getScrDiskResource() {
        return mScrDiskResource;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean parse(KElement element) {
        mDeviceID = element.GetAttribute(ATTRIBUTE_DEVICEID);
        mDeviceName = element.GetAttribute(ATTRIBUTE_DEVICENAME);

        KElement diskResourceElement = element.GetElement(ScrDiskResource.getElementName(),
                                                                    ScrDiskResource.getNamespaceURI());
        // An absent child leaves the field unchanged, so a reused instance keeps an earlier disk
        // resource.
        if (null != diskResourceElement) {
            mScrDiskResource = new ScrDiskResource();
            // A failing child returns false before the two attributes are validated.
            if (!mScrDiskResource.parse(diskResourceElement)) {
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
        e.AppendAttribute(ATTRIBUTE_DEVICEID, mDeviceID);
        e.AppendAttribute(ATTRIBUTE_DEVICENAME, mDeviceName);

        if (null != mScrDiskResource) {
            // If the disk resource fails to build, false is returned, but e has already been
            // appended to element with both attributes.
            if (!mScrDiskResource.build(e)) {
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
        // Only null fails; empty DeviceID or DeviceName strings pass.
        return null != mDeviceID && null != mDeviceName;
    }

}
