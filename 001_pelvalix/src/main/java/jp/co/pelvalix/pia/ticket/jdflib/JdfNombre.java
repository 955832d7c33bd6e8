package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.FileSpec;
import jp.co.pelvalix.pia.ticket.impif.Nombre;

/**
 * Nombre オブジェクト用のjdflibインタフェース 実装
 *
 *
 */
public class JdfNombre extends JdfAccessory implements Nombre
{
    /**
     * コンストラクタ
     *
     * @param kel NombreのKElement
     */
    public JdfNombre (KElement kel)
    {
        super(kel);
    }

    /**
     * Builds a standalone scr:Nombre element in a new document of its own.
     */
    public static Nombre create()
    {
    	KElement newNombre = new JDFDoc(0).CreateElement("scr:Nombre");
    	return new JdfNombre(newNombre);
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
        // Null also fails this check, so FileSpec cannot be cleared through this setter.
        if(!(val instanceof JdfFileSpec))
        {
            throw new IllegalArgumentException();
        }
        // The old FileSpec is removed only after the type check. A rejected value leaves it in
        // place, and at most one FileSpec remains afterwards.
        jdfElement.RemoveChild("FileSpec");
        JdfFileSpec fs = (JdfFileSpec)val;
        jdfElement.CopyElement(fs.getJdfElement());        
    }

    /**
     * @return ClipSize 属性の値 {w, h} 無い場合null
     */
    public double[] getClipSize()
    {
        return JdfLibUtil.getDouble2("scr:ClipSize", jdfElement);
    }

    /**
     * @param val ClipSize 属性の値 {w, h} ｎｕｌｌ可
     */
    public void setClipSize(double[] val)
    {
        JdfLibUtil.setDouble2("scr:ClipSize", jdfElement, val);
    }

    /**
     * @return Offset 属性の値 {x, y} 無い場合null
     */
    public double[] getOffset()
    {
        return JdfLibUtil.getDouble2("scr:Offset", jdfElement);
    }

    /**
     * @param val Offset 属性の値 {x, y} ｎｕｌｌ可
     */
    public void setOffset(double[] val)
    {
        JdfLibUtil.setDouble2("scr:Offset", jdfElement, val);
    }

    /**
     * @return PageLocation 属性の値 {x,y}または{row,column}
     */
    public int[] getPageLocation()
    {
        // Two ints, meaning either {x, y} or {row, column}. The element does not record which one.
        return JdfLibUtil.getInt2("scr:PageLocation", jdfElement);
    }

    /**
     * @param val PageLocation 属性の値 {x,y}または{row,column} ｎｕｌｌ可
     */
    public void setPageLocation(int[] val)
    {
        JdfLibUtil.setInt2("scr:PageLocation", jdfElement, val);
    }

    /**
     * @return RotateDeg 属性の値 無い場合null
     */
    public Double getRotateDeg()
    {
        // Non-numeric text throws NumberFormatException here.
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
	* PositionX属性を取得
 	* @return PositionX属性の値
 	*/
	public String getPositionX()
	{
		//PositionX属性を取得
		String ret = null;
		// Kept as text and not parsed, so whatever string was stored comes back unchanged.
		ret = (jdfElement.HasAttribute("scr:PositionX")) ? jdfElement.GetAttribute("scr:PositionX") : null;
		return ret;
	}

	/**
	* PositionX属性をセット
 	* @param val 設定値
 	*/
	public void setPositionX(String val)
	{
		if(!jdfElement.HasAttribute("scr:PositionX"))
        {
            jdfElement.AppendAttribute("scr:PositionX", val);
        }
        else
        {
            jdfElement.SetAttribute("scr:PositionX", val);
        }
	}


	/**
	* PositionY属性を取得
 	* @return PositionY属性の値
 	*/
	public String getPositionY()
	{
		//PositionY属性を取得
		String ret = null;
		ret = (jdfElement.HasAttribute("scr:PositionY")) ? jdfElement.GetAttribute("scr:PositionY") : null;
		return ret;
	}


	/**
	* PositionY属性をセット
 	* @param val 設定値
 	*/
	public void setPositionY(String val)
	{
		if(!jdfElement.HasAttribute("scr:PositionY"))
        {
            jdfElement.AppendAttribute("scr:PositionY", val);
        }
        else
        {
            jdfElement.SetAttribute("scr:PositionY", val);
        }
	}
}
