/*
 * Maps a UserPermissionParams element in the Scr namespace to fields and back. parse reads the
 * IsCertified and IllegalAttribute attributes and an optional nested ScrControlList. build appends
 * a prefixed element carrying the same data under a given parent. Both methods are gated by
 * isValid: parse runs it last and build runs it first, so an object that fails isValid is never
 * written out.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrUserPermissionParams extends PartElement
{
    private static final String ELEMENT_NAME = "UserPermissionParams";
    private static final String ATTRIBUTE_ISCERTIFIED = "IsCertified";
    private static final String ATTRIBUTE_ILLEGALATTRIBUTE = "IllegalAttribute";

    /**
     * Null until parse or setIsCertified runs, and isValid treats null as invalid.
     */
    private Boolean mIsCertified;
    private String mIllegalAttribute;
    private ScrControlList mScrControlList;

    public static String getElementName()
    {
        return ELEMENT_NAME;
    }

    public boolean getIsCertified()
    {
        return mIsCertified;
    }

    public void setIsCertified( boolean isCertified )
    {
        mIsCertified = new Boolean( isCertified );
    }

    public String getIllegalAttribute()
    {
        return mIllegalAttribute;
    }

    public void setIllegalAttribute( String illegalAttribute )
    {
        mIllegalAttribute = illegalAttribute;
    }

    public ScrControlList getScrControlList()
    {
        return mScrControlList;
    }

    public void setScrControlList( ScrControlList scrControlList )
    {
        mScrControlList = scrControlList;
    }

    public boolean parse( KElement element )
    {
        boolean retVal = false;

        // Boolean's String constructor gives true only for "true" in any letter case, so "TRUE"
        // yields true while "1", "yes" or a null string yield false.
        mIsCertified = new Boolean( element.getAttribute( ATTRIBUTE_ISCERTIFIED ) );
        mIllegalAttribute = element.getAttribute( ATTRIBUTE_ILLEGALATTRIBUTE );
        KElement tempElement;
        // The control list is optional, and when it is absent mScrControlList keeps whatever value
        // it held before parse.
        tempElement = element.GetElement( ScrControlList.getElementName(), ScrControlList.getNamespaceURI() );
        if ( tempElement != null )
        {
            mScrControlList = new ScrControlList();
            retVal = mScrControlList.parse( tempElement );
            // A child that fails to parse aborts parse before isValid is checked.
            if ( retVal == false )
            {
                return false;
            }
        }
        
        retVal = isValid();
        
        return retVal;
    }

    public boolean build( KElement element )
    {
        boolean retVal = false;
        if ( !isValid() )
        {
            return false;
        }

        KElement newElement = element.AppendElement( JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME, JMFUtility.getScrNamespaceURI() );
        // mIsCertified is non-null here because isValid passed.
        newElement.AppendAttribute ( ATTRIBUTE_ISCERTIFIED, mIsCertified.toString() );
        if (mIllegalAttribute != null)
        {
            newElement.AppendAttribute( ATTRIBUTE_ILLEGALATTRIBUTE, mIllegalAttribute );
        }
        if ( mScrControlList != null )
        {
            retVal = mScrControlList.build( newElement );
            if ( retVal == false )
            {
                return false;
            }
        }

        return true;
    }

    public boolean isValid()
    {
        if ( mIsCertified == null )
        {
            return false;
        }
        else
        {
            // An uncertified user must carry an IllegalAttribute. IsCertified false with no
            // IllegalAttribute is rejected, while true with none, or false with one, is accepted.
            if ( mIsCertified.booleanValue() == false && mIllegalAttribute == null )
            {
                return false;
            }
        }
        
        return true;
    }
}
