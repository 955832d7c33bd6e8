/*
 * Wraps an scr:NormalAccessory element, exposing a FileSpec child, optional scr:MarkLocation and
 * scr:CollationLocation children, and the ClipBox, RotateDeg and AccessoryType attributes. Each
 * child setter accepts only the matching Jdf wrapper type and throws IllegalArgumentException
 * otherwise. It removes the old child of that name before copying in the element the wrapper
 * holds. Attributes are read through HasAttribute so that absence gives null.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.CollationLocation;
import jp.co.pelvalix.pia.ticket.impif.FileSpec;
import jp.co.pelvalix.pia.ticket.impif.MarkLocation;
import jp.co.pelvalix.pia.ticket.impif.NormalAccessory;

/**
 * NormalAccessory オブジェクト用のjdflibインタフェース 実装
 *
 *
 */
public class JdfNormalAccessory extends JdfAccessory implements NormalAccessory
{

    /**
     * コンストラクタ
     *
     * @param kel NormalAccessoryのKElement
     */
    public JdfNormalAccessory (KElement kel)
    {
        super(kel);
    }

    public static NormalAccessory create()
    {
    	// The element comes from a new JDFDoc of its own, separate from any existing ticket
    	// document.
    	KElement newNormalAccessory = new JDFDoc(0).CreateElement("scr:NormalAccessory");
    	return new JdfNormalAccessory(newNormalAccessory);
    }

    /**
     * @return FileSpec要素 無い場合null
     */
    public FileSpec getFileSpec()
    {
        return (jdfElement.HasChildElement("FileSpec")) ? new JdfFileSpec(jdfElement.GetElement("FileSpec")) : null;
    }

    /**
     * @param val FileSpec要素 ｎｕｌｌ不可
     */
    public void setFileSpec(FileSpec val)
    {
        // null also fails instanceof, so setFileSpec(null) throws instead of clearing, unlike the
        // MarkLocation and CollationLocation setters.
        if(!(val instanceof JdfFileSpec))
        {
            throw new IllegalArgumentException();
        }
        // The removal comes after the type check, so a rejected argument leaves the current
        // FileSpec in place.
        jdfElement.RemoveChild("FileSpec");
        JdfFileSpec fs = (JdfFileSpec)val;
        jdfElement.CopyElement(fs.getJdfElement());
    }

    /**
     * @return MarkLocation 要素 無い場合null
     */
    public MarkLocation getMarkLocation()
    {
        return (jdfElement.HasChildElement("scr:MarkLocation")) ? new JdfMarkLocation(jdfElement.GetElement("scr:MarkLocation")) : null;
    }

    /**
     * @param val MarkLocation 要素 ｎｕｌｌ可
     */
    public void setMarkLocation(MarkLocation val)
    {
        if(val == null)
        {
            // null means clear: the existing MarkLocation is removed and nothing is added.
            jdfElement.RemoveChild("scr:MarkLocation");
            return;
        }

        if(!(val instanceof JdfMarkLocation))
        {
            throw new IllegalArgumentException();
        }
        jdfElement.RemoveChild("scr:MarkLocation");
        JdfMarkLocation ml = (JdfMarkLocation)val;
        jdfElement.CopyElement(ml.getJdfElement());
    }
    
    /**
     * @return CollationLocation 要素 無い場合null
     */
    public CollationLocation getCollationLocation()
    {
        return (jdfElement.HasChildElement("scr:CollationLocation")) ? new JdfCollationLocation(jdfElement.GetElement("scr:CollationLocation")) : null;
    }

    /**
     * @param val CollationLocation 要素 ｎｕｌｌ可
     */
    public void setCollationLocation(CollationLocation val)
    {
        if(val == null)
        {
            // null means clear: the existing CollationLocation is removed and nothing is added.
            jdfElement.RemoveChild("scr:CollationLocation");
            return;
        }

        if(!(val instanceof JdfCollationLocation))
        {
            throw new IllegalArgumentException();
        }
        jdfElement.RemoveChild("scr:CollationLocation");
        JdfCollationLocation cl = (JdfCollationLocation)val;
        jdfElement.CopyElement(cl.getJdfElement());
    }

    /**
     * @return ClipBox 属性の値 {x, y, w, h} 無い場合null
     */
    public double[] getClipBox()
    {
        // getDouble4 reads the four numbers {x, y, w, h}, unlike the two-value helpers used for
        // offsets.
        return JdfLibUtil.getDouble4("scr:ClipBox", jdfElement);
    }

    /**
     * @param val ClipBox 属性の値 {x, y, w, h} ｎｕｌｌ可
     */
    public void setClipBox(double[] val)
    {
        JdfLibUtil.setDouble4("scr:ClipBox", jdfElement, val);
    }

    /**
     * @return RotateDeg 属性の値 無い場合null
     */
    public Double getRotateDeg()
    {
        // new Double parses the attribute text; text that is not a number throws
        // NumberFormatException.
        return (jdfElement.HasAttribute("scr:RotateDeg")) ? new Double(jdfElement.GetAttribute("scr:RotateDeg")) : null;
    }

    /**
     * @param val RotateDeg 属性の値 ｎｕｌｌ可
     */
    public void setRotateDeg(Double val)
    {
        if(val == null)
        {
            jdfElement.RemoveAttribute("scr:RotateDeg");
        }
        else if(!jdfElement.HasAttribute("scr:RotateDeg"))
        {
            jdfElement.AppendAttribute("scr:RotateDeg", String.valueOf(val));
        }
        else
        {
            jdfElement.SetAttribute("scr:RotateDeg", String.valueOf(val));
        }
    }

    /**
     * @return AccessoryType 属性の値 無い場合null
     */
	public String getAccessoryType()
	{
		return (jdfElement.HasAttribute("scr:AccessoryType")) ? jdfElement.GetAttribute("scr:AccessoryType"):null;
	}

    /**
     * @param val AccessoryType 属性の値
     */
	public void setAccessoryType(String val)
	{
		// Unlike RotateDeg, this setter has no null branch; the value goes to AppendAttribute or
		// SetAttribute as given.
		if(!jdfElement.HasAttribute("scr:AccessoryType"))
        {
            jdfElement.AppendAttribute("scr:AccessoryType", val);
        }
        else
        {
            jdfElement.SetAttribute("scr:AccessoryType", val);
        }
	}
}
