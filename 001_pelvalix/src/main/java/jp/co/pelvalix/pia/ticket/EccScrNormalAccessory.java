/*
 * Wraps an scr:NormalAccessory element: a FileSpec child plus a rotation, a four-number clip box
 * and an accessory type. setScrClipBox writes the clip box as one space-separated string.
 * getScrClipBox parses it back by walking the characters with a small state counter.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccScrNormalAccessory extends EccScrAccessory
{
    public EccScrNormalAccessory(KElement e)
    {
        super(e);
    }

    public static EccScrNormalAccessory createScrNormalAccessory()
    {
        return new EccScrNormalAccessory(new JDFDoc(0).CreateElement("scr:NormalAccessory"));
    }
    
    public EccFileSpec getFileSpec()
    {
        if(!jdfElement.HasChildElement("FileSpec"))
            return null;
        else
            return new EccFileSpec(jdfElement.GetElement("FileSpec"));
    }

    /**
     * Adds the passed FileSpec element without removing one already present. getFileSpec reads
     * back only the one GetElement("FileSpec") returns.
     */
    public void setFileSpec(EccFileSpec fileSpec)
    {
        jdfElement.CopyElement(fileSpec.getJdfElement());
    }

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
     * Parses the space separated four values of scr:ClipBox.
     */
    public double[] getScrClipBox()
    {
        String clipBox = jdfElement.GetAttribute("scr:ClipBox");
        double singleClipBoxFour[] = new double[4];
        // start marks where the current number begins. startForFour is both the slot to fill next
        // and the parser state.
        int start = 0;
        int startForFour = 0;
        for(int i = 0; i < clipBox.length(); i++)
        {
            // For "0 0 100 50", the spaces at positions 1, 3 and 7 fill slots 0, 1 and 2. The
            // third space also parses the rest, "50", into slot 3. Once the state is 3, later
            // spaces are ignored.
            if(' ' == clipBox.charAt(i) && startForFour == 0)
            {
                singleClipBoxFour[startForFour] = Double.parseDouble(clipBox.substring(start, i));
                start = i + 1;
                startForFour = 1;
            }
            else
            if(' ' == clipBox.charAt(i) && startForFour == 1)
            {
                singleClipBoxFour[startForFour] = Double.parseDouble(clipBox.substring(start, i));
                start = i + 1;
                startForFour = 2;
            } else
            if(' ' == clipBox.charAt(i) && startForFour == 2)
            {
                singleClipBoxFour[startForFour] = Double.parseDouble(clipBox.substring(start, i));
                start = i + 1;
                startForFour = 3;
                // Everything after the third space goes to slot 3, so a fifth value makes this
                // parse throw. With fewer than three spaces the unfilled slots stay 0.0, so "1 2"
                // gives {1, 0, 0, 0}.
                singleClipBoxFour[startForFour] = Double.parseDouble(clipBox.substring(start));
                continue;
            }
        }
        return singleClipBoxFour;
    }

    public void setScrClipBox(double[] clipBox)
    {
        if(clipBox == null)
            return;
        // Only the first four entries are used. Fewer than four throws
        // ArrayIndexOutOfBoundsException.
        String singleClipBoxFour[] = new String[4];
        for(int i = 0; i < 4; i++)
        {
            singleClipBoxFour[i] = Double.toString(clipBox[i]);
        }

        // Creates the attribute empty when it is missing, so the single SetAttribute below writes
        // the value in both cases.
        if(!jdfElement.HasAttribute("scr:ClipBox"))
            jdfElement.AppendAttribute("scr:ClipBox", "");
        // Double.toString adds a decimal point, so {0, 0, 100, 50} is stored as "0.0 0.0 100.0
        // 50.0".
        String clipBoxString = singleClipBoxFour[0].concat(" ").concat(singleClipBoxFour[1]).concat(" ").concat(singleClipBoxFour[2]).concat(" ").concat(singleClipBoxFour[3]);
        jdfElement.SetAttribute("scr:ClipBox", clipBoxString);
    }

    public String getScrAccessoryType()
    {
        return jdfElement.GetAttribute("scr:AccessoryType");
    }

    public void setScrAccessoryType(String accessoryType)
    {
        // Null leaves the type as it is.
        if(accessoryType == null)
            return;
        if(!jdfElement.HasAttribute("scr:AccessoryType"))
            jdfElement.AppendAttribute("scr:AccessoryType", accessoryType);
        else
            jdfElement.SetAttribute("scr:AccessoryType", accessoryType);
    }
}
