package jp.co.pelvalix.pia.util;

import java.util.Vector;

/**
 * Class used exclusively for Vector which consists mainly of a character string.<br>
 * Since a character string datatype is specified as being a dedicated class, 
 * elementAt doesn't correspond and is replaced with getString.<br>
 **/
public class StringVector extends Vector {
    /**
     * The constant that indicates whether it is a debugging mode.
     */
    protected static final boolean DEBUGMODE = false;

    /**
     * <P>
     * Get the character strings in the specified position in this array.<br>
     * elementAt and always use in order to treat element string.<br>
     * </P>
     *
     * @param	index_ Index which asks for the element string
     * @return	String class Element
     */
    public String getString(int index_) {
        // The element is cast; a non-String added through inherited Vector methods makes this
        // throw ClassCastException.
        return (String) super.elementAt(index_);
    }

    /**
     * <P>
     * Add an object to the end of the this.<br>
     * add and always use in order to add a string.<br>
     * </P>
     *
     * @param	sgl The object to add gets added to this Vector.
     */
    public void add(String sgl) {
        // This overloads Vector.add(Object) rather than overriding it, so the inherited add still
        // accepts any type.
        super.addElement(sgl);
    }

}
