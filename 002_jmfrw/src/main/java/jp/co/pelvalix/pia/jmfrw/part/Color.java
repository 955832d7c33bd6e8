/*
 * Reads and writes a color element carrying Name and CMYK attributes, using the library's
 * JDFColor. parse fills the two strings from an existing element, and build appends a new Color
 * child under a given parent. Both report the result of isValid, which needs both strings to be
 * non-null.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.resource.process.JDFColor;

/**
 * Invalid
 * <pre>
 * a）name,CMYK
 * </pre>
 */
public class Color
extends PartElement
{
	private static final String ELEMENT_NAME = "Color";
	private static final String ATTRIBUTE_NAME = "Name";
	private static final String ATTRIBUTE_CMYK = "CMYK";

	private String mName;
	private String mCMYK;

	/**
	 * Set only by parse. It stays null for an instance filled through the setters, and build never
	 * updates it.
	 */
	private JDFColor mJDFColor;

	public static String getElementName() {
		return ELEMENT_NAME;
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

	public String getCMYK() {
		return mCMYK;
	}

	public void setCMYK(String cmyk) {
		this.mCMYK = cmyk;
	}

	public JDFColor getJDFColor() {
		return mJDFColor;
	}


    @Override
    public boolean parse(KElement e)
    {
    	mJDFColor = new JDFColor(e);
    	mName = mJDFColor.GetAttribute(ATTRIBUTE_NAME);
    	mCMYK = mJDFColor.GetAttribute(ATTRIBUTE_CMYK);

        return isValid();
    }

    @Override
    public boolean build(KElement e)
    {
        // An invalid color appends nothing, so the parent is left untouched.
        if(!isValid()) {
        	return false;
        }

        JDFColor c = new JDFColor(e.AppendElement(ELEMENT_NAME));
        c.init();
        c.AppendAttribute(ATTRIBUTE_NAME, mName);
        c.AppendAttribute(ATTRIBUTE_CMYK, mCMYK);

        return true;
    }

    @Override
    public boolean isValid()
    {
        return !(null == mName || null == mCMYK);
    }
}
