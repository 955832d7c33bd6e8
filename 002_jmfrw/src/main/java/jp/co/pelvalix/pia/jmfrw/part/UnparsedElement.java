/*
 * Holds an element as raw XML text. parse serializes the element with toXML, and build parses that
 * text back into a document and copies its root under the given element, so the content passes
 * through without being interpreted.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.XMLDoc;

public class UnparsedElement extends PartElement
{
    private String mXMLString;

    public String getXMLString()
    {
        return mXMLString;
    }

    public void setXMLString( String xmlString )
    {
        mXMLString = xmlString;
    }

    public boolean parse( KElement element )
    {
        mXMLString = element.toXML();

        return true;
    }

    public boolean build( KElement element )
    {
        XMLDoc xmlDoc = new XMLDoc();
        // Needs mXMLString set by parse or setXMLString beforehand, because build does not consult
        // isValid.
        xmlDoc.StringParse( mXMLString, false );

        element.CopyElement( xmlDoc.GetRoot() );

        return true;
    }

    public boolean isValid()
    {
        if ( mXMLString != null )
        {
            return true;
        }

        return false;
    }
}
