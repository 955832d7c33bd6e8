/*
 * Reads and writes an Error element identified by ErrorID. parse takes the ID through the
 * library's JDFError view. build appends a new Error under the parent, viewed as a notification,
 * only when the ID is non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.resource.JDFError;
import com.heidelberg.JDFLib.resource.JDFNotification;

/**
 * Invalid
 * <pre>
 * a）ErrorID
 * </pre>
 */
public class Error
extends PartElement
{
	private static final String ELEMENT_NAME = "Error";
	private static final String ATTRIBUTE_ERRORID = "ErrorID";

	private String mErrorID;

	public static String getElementName() {
		return ELEMENT_NAME;
	}

	/**
	 * get Error.
	 * @return ErrorID - Error.
	 */
	public String getErrorID() {
		return mErrorID;
	}

	/**
	 * set Error.
	 * @param errorID - Error.
	 */
	public void setErrorID(String errorID) {
		this.mErrorID = errorID;
	}

    @Override
    public boolean parse(KElement e)
    {
    	JDFError me = new JDFError(e);
    	mErrorID = me.GetErrorID();

        return isValid();
    }

    @Override
    public boolean build(KElement e)
    {
        if(!isValid()) {
        	return false;
        }

        // Notification's build passes its newly appended Notification element as e, so the Error
        // lands inside it.
        JDFError me = new JDFError(new JDFNotification(e).AppendElement(ELEMENT_NAME));
        me.init();
        me.SetErrorID(mErrorID);

        return true;
    }

    @Override
    public boolean isValid()
    {
    	return !(null == mErrorID);
    }
}
