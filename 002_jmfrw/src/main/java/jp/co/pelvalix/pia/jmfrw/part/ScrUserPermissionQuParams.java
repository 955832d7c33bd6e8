/*
 * Maps a UserPermissionQuParams element holding ID and Password attributes. parse fills both
 * fields from an element and checks isValid, and build refuses to append the prefixed element
 * unless both values are present.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrUserPermissionQuParams extends PartElement
{
    private static final String ELEMENT_NAME = "UserPermissionQuParams";
    private static final String ATTRIBUTE_ID = "ID";
    private static final String ATTRIBUTE_PASSWORD = "Password";

    private String mID;
    private String mPassword;

    public static String getElementName()
    {
        return ELEMENT_NAME;
    }

    public String getID()
    {
        return mID;
    }

    public void setID( String id )
    {
        mID = id;
    }

    public String getPassword()
    {
        return mPassword;
    }

    public void setPassword( String password )
    {
        // A null password is stored as an empty string, so a password set through this method is
        // never null when isValid checks it.
        if ( password == null )
        {
            mPassword = "";
        }
        else
        {
            mPassword = password;
        }
    }

    public boolean parse( KElement element )
    {
        boolean retVal = false;

        mID = element.GetAttribute( ATTRIBUTE_ID );
        // Values are kept as the library returns them, with none of the null-to-empty substitution
        // that setPassword applies.
        mPassword = element.GetAttribute( ATTRIBUTE_PASSWORD );
        
        retVal = isValid();
        
        return retVal;
    }

    public boolean build( KElement element )
    {
        if ( !isValid() )
        {
            return false;
        }

        KElement newElement = element.AppendElement( JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME, JMFUtility.getScrNamespaceURI() );
        newElement.AppendAttribute ( ATTRIBUTE_ID, mID );
        // Both attributes are written unconditionally because isValid has ruled out null for each.
        newElement.AppendAttribute ( ATTRIBUTE_PASSWORD, mPassword );

        return true;
    }

    public boolean isValid()
    {
        if ( mID == null ||
             mPassword == null )
        {
            return false;
        }
        
        return true;
    }
}
