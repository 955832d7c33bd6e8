/*
 * Wraps an scr:Nombre accessory element and converts its attributes between text and typed values.
 * It handles a rotation angle, X and Y positions kept as strings, and three number pairs (offset,
 * clip size, page location), each stored as one space-separated string. Each setter ignores null,
 * and the rotation and pair getters return null when their attribute is missing. The pair getters
 * split at the first space, which matches the "a b" format the setters write.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccScrNombre extends EccScrAccessory 
{
    public EccScrNombre(KElement e)
    {
        super(e);
    }

    public static EccScrNombre createScrNombre()
    {
        return new EccScrNombre(new JDFDoc(0).CreateElement("scr:Nombre"));
    }

    /**
     * Gives a wrapper over the FileSpec child found by GetElement, or null when there is none.
     */
    public EccFileSpec getFileSpec()
    {
        if(!jdfElement.HasChildElement("FileSpec"))
            return null;
        else
            return new EccFileSpec(jdfElement.GetElement("FileSpec"));
    }

    /**
     * Returns null when the attribute is absent. Text that is not a number throws
     * NumberFormatException.
     */
    public Double getScrRotateDeg()
    {
        if(!jdfElement.HasAttribute("scr:RotateDeg"))
            return null;
        else
            return Double.valueOf(jdfElement.GetAttribute("scr:RotateDeg"));
    }

    public void setScrRotateDeg(Double rotateDeg)
    {
        if(rotateDeg == null)
            return;
        if(!jdfElement.HasAttribute("scr:RotateDeg"))
            jdfElement.AppendAttribute("scr:RotateDeg", String.valueOf(rotateDeg));
        else
            jdfElement.SetAttribute("scr:RotateDeg", String.valueOf(rotateDeg));
    }

    /**
     * The position strings pass through unparsed in both directions.
     */
    public String getScrPositionX()
    {
        return jdfElement.GetAttribute("scr:PositionX");
    }

    public void setScrPositionX(String positionX)
    {
        if(positionX == null)
            return;
        if(!jdfElement.HasAttribute("scr:PositionX"))
            jdfElement.AppendAttribute("scr:PositionX", positionX);
        else
            jdfElement.SetAttribute("scr:PositionX", positionX);
    }

    public String getScrPositionY()
    {
        return jdfElement.GetAttribute("scr:PositionY");
    }

    public void setScrPositionY(String positionY)
    {
    	if(positionY == null)
            return;
        if(!jdfElement.HasAttribute("scr:PositionY"))
            jdfElement.AppendAttribute("scr:PositionY", positionY);
        else
            jdfElement.SetAttribute("scr:PositionY", positionY);
    }

    /**
     * Splits at the first space, so "1.5 -2.0" gives 1.5 and -2.0. With no space, indexOf is -1
     * and substring throws StringIndexOutOfBoundsException. With three numbers, the second part is
     * "2 3" and Double.valueOf throws.
     */
    public Double[] getScrOffset()
    {
    	if(!jdfElement.HasAttribute("scr:Offset"))
            return null;
	    String offsets = jdfElement.GetAttribute("scr:Offset");
	    Double singleOffset[] = new Double[2];
	    singleOffset[0] = Double.valueOf(offsets.substring(0, offsets.indexOf(" ")));
	    singleOffset[1] = Double.valueOf(offsets.substring(offsets.indexOf(" ") + 1));
	    return singleOffset;
    }

    /**
     * Writes only the first two entries as "x y", so {1.5, 2.0} becomes "1.5 2.0". A shorter array
     * throws ArrayIndexOutOfBoundsException, and a null entry is written as the text null.
     */
    public void setScrOffset(Double offset[])
    {
    	if(offset == null)
            return;
        if(!jdfElement.HasAttribute("scr:Offset"))
            jdfElement.AppendAttribute("scr:Offset", String.valueOf(offset[0]) + " " + String.valueOf(offset[1]));
        else
            jdfElement.SetAttribute("scr:Offset", String.valueOf(offset[0]) + " " + String.valueOf(offset[1]));
    }

    /**
     * Returns primitives, not Double objects as getScrOffset does. For example, "210 297" gives
     * 210.0 and 297.0.
     */
    public double[] getScrClipSize()
    {
    	if(!jdfElement.HasAttribute("scr:ClipSize"))
            return null;
    	// The stored value must contain a space or parsing throws.
    	String clipSizes = jdfElement.GetAttribute("scr:ClipSize");
    	double singleClipSize[] = new double[2];
    	singleClipSize[0] = Double.parseDouble(clipSizes.substring(0, clipSizes.indexOf(" ")));
    	singleClipSize[1] = Double.parseDouble(clipSizes.substring(clipSizes.indexOf(" ") + 1));
    	return singleClipSize;
    }

    public void setScrClipSize(double clipSize[])
    {
        if(clipSize == null)
            return;
        if(!jdfElement.HasAttribute("scr:ClipSize"))
            jdfElement.AppendAttribute("scr:ClipSize", String.valueOf(clipSize[0]) + " " + String.valueOf(clipSize[1]));
        else
            jdfElement.SetAttribute("scr:ClipSize", String.valueOf(clipSize[0]) + " " + String.valueOf(clipSize[1]));
    }

    /**
     * Integer.valueOf accepts only whole numbers, so "3 4" yields 3 and 4, while "3.0 4" throws
     * NumberFormatException.
     */
    public Integer[] getScrPageLocation()
    {
        if(!jdfElement.HasAttribute("scr:PageLocation"))
            return null;
        String pageLocations = jdfElement.GetAttribute("scr:PageLocation");
        Integer singlePageLocation[] = new Integer[2];
        singlePageLocation[0] = Integer.valueOf(pageLocations.substring(0, pageLocations.indexOf(" ")));
        singlePageLocation[1] = Integer.valueOf(pageLocations.substring(pageLocations.indexOf(" ") + 1));
        return singlePageLocation;
    }

    /**
     * {3, 4} is stored as "3 4", which getScrPageLocation parses back unchanged.
     */
    public void setScrPageLocation(Integer pageLocation[])
    {
        if(pageLocation == null)
            return;
        if(!jdfElement.HasAttribute("scr:PageLocation"))
            jdfElement.AppendAttribute("scr:PageLocation", String.valueOf(pageLocation[0]) + " " + String.valueOf(pageLocation[1]));
        else
            jdfElement.SetAttribute("scr:PageLocation", String.valueOf(pageLocation[0]) + " " + String.valueOf(pageLocation[1]));
    }
}
