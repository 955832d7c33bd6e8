/*
 * Reads and writes a comment element identified by its Name attribute and holding free text. The
 * static getters expose the element name, the Name key and four Name values, so a caller can pick
 * comments by role. parse reads Name and text from an element, and build appends a new Comment
 * under the given parent. Only Name is required for validity, so a comment with no text still
 * parses and builds.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.JDFComment;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.resource.JDFNotification;

/**
 * Invalid
 * <pre>
 * a）name
 * </pre>
 */
public class Comment
extends PartElement
{
	private static final String ELEMENT_NAME = "Comment";
	private static final String ATTRIBUTE_NAME = "Name";

	private static final String NAME_TITLE = "Title";
	private static final String NAME_ADDITIONAL = "Additional";
	private static final String NAME_DESCRIPTION = "Description";
	private static final String NAME_REPORT = "Report";

	/**
	 * Holds the role value, such as the Title or Additional constant, that a parent uses to find
	 * this comment.
	 */
	private String mName;
	private String mText;

	public static String getElementName() {
		return ELEMENT_NAME;
	}

	public static String getNameKey() {
		return ATTRIBUTE_NAME;
	}

	public static String getNameValueTitle() {
		return NAME_TITLE;
	}

	public static String getNameValueAdditional() {
		return NAME_ADDITIONAL;
	}

	public static String getNameValueDescription() {
		return NAME_DESCRIPTION;
	}

	public static String getNameValueReport() {
		return NAME_REPORT;
	}


    /**
     * get Name.
     * @return name - Name.
     */
    public String getName() {
        return mName;
    }

    /**
     * set Name.
     * @param name - Name.
     */
    public void setName(String name) {
        this.mName = name;
    }

    /**
     * get Text.
     * @return text - Text.
     */
    public String getText() {
        return mText;
    }

    /**
     * set Text.
     * @param text - Text.
     */
    public void setText(String text) {
        this.mText = text;
    }


    @Override
    public boolean parse(KElement e)
    {
    	JDFComment c = new JDFComment(e);

        mName = c.GetAttribute(ATTRIBUTE_NAME);
        mText = c.GetText();

        return isValid();
    }

    @Override
    public boolean build(KElement e)
    {
        // An invalid comment appends nothing and returns false.
        if(!isValid()) {
        	return false;
        }

        // The parent e is wrapped as a notification, and the Comment child is appended under it.
        JDFNotification notwrapper = new JDFNotification(e);
        JDFComment c = new JDFComment(notwrapper.AppendElement(ELEMENT_NAME));
        c.init();
        c.AppendAttribute(ATTRIBUTE_NAME, mName);
        c.AppendText(mText);

        return true;
    }

    @Override
    public boolean isValid()
    {
        return !(null == mName);
    }
}
