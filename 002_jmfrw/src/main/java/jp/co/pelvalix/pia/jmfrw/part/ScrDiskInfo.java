package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 *<pre>
 *<!ELEMENT DiskInfo ANY>
 *<!ATTLIST DiskInfo
 *  Type (System | Work | Local) #REQUIRED
 *  DriveName CDATA #REQUIRED
 *  Total %IntegerPercentage; #REQUIRED
 *  Free %IntegerPercentage; #REQUIRED
 *  Used %IntegerPercentage; #REQUIRED
 *>
 *<!--
 *                              Attributes from ResourcePool
 *-->
 *<!--
 *Type of Disk.
**--》
 *<!--
 *The drive Name of the Disk.
 *-->
 *<!ATTLIST Total %IntegerPercentage; #REQUIRED
 *<!--
 *The total Capacity of the Disk.
 *-->
 *<!ATTLIST Free %IntegerPercentage; #REQUIRED
 *<!--
 *The free Capacity of the Disk.
 *-->
 *<!ATTLIST Used %IntegerPercentage; #REQUIRED
 *<!--
 *The used Capacity of the Disk.
 *-->
 *</pre>
 */
public class ScrDiskInfo extends PartElement
{
    private static final String ELEMENT_NAME = "DiskInfo";
    
    public static final String TYPE_SYSTEM = "System";
    public static final String TYPE_WORK = "Work";
    public static final String TYPE_LOCAL = "Local";

    private static final String ATTRIBUTE_TYPE = "Type";
    private static final String ATTRIBUTE_DRIVENAME = "DriveName";
    private static final String ATTRIBUTE_TOTAL = "Total";
    private static final String ATTRIBUTE_FREE = "Free";
    private static final String ATTRIBUTE_USED = "Used";

    private String mType;
    private String mDriveName;
    /**
     * Null means the attribute was never read or set. The int getters report that as -1.
     */
    private Integer mTotal;
    private Integer mFree;
    private Integer mUsed;

    public ScrDiskInfo()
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
     * @return Returns the Type.
     */
    public String getType()
    {
        return mType;
    }

    /**
     * @param type The Type to set.
     */
    public void setType(String type)
    {
        mType = type;
    }

    /**
     * @return Returns the DriveName.
     */
    public String getDriveName()
    {
        return mDriveName;
    }

    /**
     * @param driveName The DriveName to set.
     */
    public void setDriveName(String driveName)
    {
        mDriveName = driveName;
    }

    /**
     * @return Returns the Total.
     */
    public int getTotal()
    {
        // -1 stands for "not set", so it cannot be told apart from a stored value of -1.
        return null == mTotal? -1:mTotal.intValue();
    }
    
    /**
     * @param total The Total to set.
     */
    public void setTotal(int total)
    {
        mTotal = new Integer(total);
    }

    /**
     * @return Returns the Free.
     */
    public int getFree()
    {
        return null == mFree? -1:mFree.intValue();
    }

    /**
     * @param free The Free to set.
     */
    public void setFree(int free)
    {
        mFree = new Integer(free);
    }

    /**
     * @return Returns the Used.
     */
    public int getUsed()
    {
        return null == mUsed? -1:mUsed.intValue();
    }

    /**
     * @param used The Used to set.
     */
    public void setUsed(int used)
    {
        mUsed = new Integer(used);
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean parse(KElement element)
    {
        // Type is stored as read and is not checked against TYPE_SYSTEM, TYPE_WORK or TYPE_LOCAL.
        mType = element.GetAttribute(ATTRIBUTE_TYPE);
        mDriveName = element.GetAttribute(ATTRIBUTE_DRIVENAME);

        // Each numeric attribute is converted only when present. Text such as "12%" that
        // new Integer cannot convert makes parse return false. A missing
        // attribute leaves the field as it was, which on a fresh object is null and makes isValid
        // fail.
        try
        {
            if (element.HasAttribute(ATTRIBUTE_TOTAL))
            {
                mTotal = new Integer(element.GetAttribute(ATTRIBUTE_TOTAL));
            }
            
            if (element.HasAttribute(ATTRIBUTE_FREE))
            {
                mFree = new Integer(element.GetAttribute(ATTRIBUTE_FREE));
            }
            
            if (element.HasAttribute(ATTRIBUTE_USED))
            {
                mUsed = new Integer(element.GetAttribute(ATTRIBUTE_USED));
            }
        }
        catch (NumberFormatException e)
        {
            return false;
        }
        
        return isValid();
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean build(KElement element)
    {
        // Passing this check means the three Integer fields are non-null, so the toString calls
        // below cannot throw.
        if (!isValid() )
            return false;
        
        KElement diskInfoElement = element.AppendElement(
                JMFUtility.getScrNamespacePrefix() + ":" + getElementName(),
                getNamespaceURI());
       
        diskInfoElement.AppendAttribute(ATTRIBUTE_TYPE, mType);
        diskInfoElement.AppendAttribute(ATTRIBUTE_DRIVENAME, mDriveName);
        diskInfoElement.AppendAttribute(ATTRIBUTE_TOTAL, mTotal.toString());
        diskInfoElement.AppendAttribute(ATTRIBUTE_FREE, mFree.toString());
        diskInfoElement.AppendAttribute(ATTRIBUTE_USED, mUsed.toString());

        return true;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    public boolean isValid()
    {
        // All five attributes are required. A single null field makes parse return false and keeps
        // build from writing anything.
        return (null!=mType)&&(null!=mDriveName)&&(null!=mTotal)&&(null!=mFree)&&(null!=mUsed);
    }
}
