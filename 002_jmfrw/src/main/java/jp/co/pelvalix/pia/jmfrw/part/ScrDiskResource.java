/*
 * Holds a DiskResource element as a list of ScrDiskInfo children and converts it to and from a
 * KElement tree. parse reads every DiskInfo child in the scr namespace and hands each one to
 * ScrDiskInfo.parse. build appends a prefixed DiskResource element and asks each stored
 * ScrDiskInfo to build itself under it. The list is created on the first add, so an object with no
 * children keeps a null list.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 *<pre>
 *<!ELEMENT DiskResource (DiskInfo&)>
 *<!--
 *                              Attributes from Resource
 *-->
 *</pre>
 */
public class ScrDiskResource extends PartElement
{
    private static final String ELEMENT_NAME = "DiskResource";
    
    // Child Element
    private List mScrDiskInfoList;

    public ScrDiskResource()
    {
        super();
    }
	
    /**
     *  @return Returns the ELEMENT_NAME.
     */
    static public String getElementName()
    {
        return ELEMENT_NAME;
    }

    /**
     *  @return Returns the Namespace URI.
     */
    static public String getNamespaceURI()
    {
        return JMFUtility.getScrNamespaceURI();
    }

    /**
     * @return Returns the DiskInfo List.
     */
    public ScrDiskInfo[] getScrDiskInfo()
    {
        // Returns null rather than an empty array when nothing has been added, so callers must
        // check for null before reading a length.
        return (null==mScrDiskInfoList)? null: (ScrDiskInfo[])mScrDiskInfoList.toArray(new ScrDiskInfo[0]);
    }

    /**
     * @param diskInfo The DiskInfo to set.
     */
    public void addScrDiskInfo(ScrDiskInfo diskInfo)
    {
        if (null == mScrDiskInfoList)
            mScrDiskInfoList = new ArrayList();
        mScrDiskInfoList.add(diskInfo);
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean parse(KElement element)
    {
        // ChildElement Parse
        vElement diskInfos = element.GetChildElementVector(ScrDiskInfo.getElementName(),
                ScrDiskInfo.getNamespaceURI());
        // A missing child vector counts as zero children, so a DiskResource with no DiskInfo
        // parses as true with the list left null.
        int countDiskInfo = (null == diskInfos)? 0: diskInfos.size();
        for (int i=0; i<countDiskInfo; i++)
        {
            ScrDiskInfo newElem = new ScrDiskInfo();
            // Parsing stops at the first DiskInfo that fails, such as one without a DriveName.
            // Entries parsed before it stay in the list, and new entries are added after any that
            // were already there.
            if (!newElem.parse(new KElement(diskInfos.Item(i)) ))
                return false;
            addScrDiskInfo(newElem);
        }

        return true;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean build(KElement element)
    {
        // The element is appended before the children are checked. If a DiskInfo fails its own
        // isValid, false is returned, but the DiskResource element and any earlier DiskInfo
        // elements stay in the output tree.
        KElement diskResourceElem = element.AppendElement(
                JMFUtility.getScrNamespacePrefix() + ":" + getElementName(),
                getNamespaceURI());

        // ChildElement build
        int countDiskInfo = (null==mScrDiskInfoList)? 0: mScrDiskInfoList.size();
        for (int i=0; i<countDiskInfo; i++)
        {
            if (!((ScrDiskInfo)mScrDiskInfoList.get(i)).build(diskResourceElem) )
                return false;
        }

        return true;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    public boolean isValid()
    {
        return true;
    }
}
