/*
 * Wraps an scr:NombreMacro resource element, exposing its FixedField, PageIndexOffset, Prefix and
 * Surfix attributes and its ordered scr:PageNombreField children. The readers build new
 * JdfPageNombreField wrappers from GetChildElementVector on each call. setPageNombreField replaces
 * the whole set of fields and addPageNombreField appends one. Both accept only JdfPageNombreField
 * instances and otherwise throw IllegalArgumentException.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.NombreMacro;
import jp.co.pelvalix.pia.ticket.impif.PageNombreField;

/**
 * NombreマクロResource オブジェクト用のjdflibインタフェース 実装
 *
 *
 */
public class JdfNombreMacro extends JdfResource implements NombreMacro
{
    /**
     * コンストラクタ
     *
     * @param kel NombreMacroのKElement
     */
    public JdfNombreMacro (KElement kel)
    {
        super(kel);
    }

    /**
     * The element comes from a new JDFDoc of its own, separate from any existing ticket document.
     */
    public static NombreMacro create()
    {
    	KElement newNombreMacro = new JDFDoc(0).CreateElement("scr:NombreMacro");
    	return new JdfNombreMacro(newNombreMacro);
    }
    
    /**
     * @return PageNombreField 要素の配列
     */
    public PageNombreField[] getPageNombreField()
    {
        List list = jdfElement.GetChildElementVector("scr:PageNombreField");
        if(list.size() == 0)
        {
            // With no fields the result is an empty array, never null, so callers can loop without
            // a null check.
            return new PageNombreField[0];
        }
        
        JdfPageNombreField[] field = new JdfPageNombreField[list.size()];
        for(int i = 0; i < field.length; i++)
        {
            field[i] = new JdfPageNombreField((KElement)list.get(i));
        }
        return field;
    }

    /**
     * @return PageNombreField 要素数
     */
    public int getPageNombreFieldNum()
    {
        return jdfElement.GetChildElementVector("scr:PageNombreField").size();
    }

    /**
     * @param idx PageNombreField インデックス
     * @return PageNombreField 要素
     * @throws IndexOutOfBoundsException インデックス超過
     */
    public PageNombreField getPageNombreField(int idx) throws IndexOutOfBoundsException
    {
        List list = jdfElement.GetChildElementVector("scr:PageNombreField");
        // An idx below 0 or at or past the field count makes List.get throw the declared
        // IndexOutOfBoundsException.
        return new JdfPageNombreField((KElement)list.get(idx));
    }

    /**
     * @param value PageNombreField 要素の配列 （ｎｕｌｌ可）
     */
    public void setPageNombreField(PageNombreField[] value) throws IndexOutOfBoundsException
    {
        // Existing fields are removed before any element is checked. A null array leaves no fields
        // at all. For [a, x, b] where x is not a JdfPageNombreField, only a is present afterwards
        // and IllegalArgumentException is thrown.
        jdfElement.RemoveChildren("scr:PageNombreField");
        if(value == null)
        {
            return;
        }
        
        for(int i = 0; i < value.length; i++)
        {
            if(!(value[i] instanceof JdfPageNombreField))
            {
                throw new IllegalArgumentException();
            }
            JdfPageNombreField pnf = (JdfPageNombreField)value[i];
            jdfElement.CopyElement(pnf.getJdfElement());
        }
    }

    /**
     * The field is added after the existing ones, with no check for duplicates.
     */
    public void addPageNombreField(PageNombreField add)
    {
        if(!(add instanceof JdfPageNombreField))
        {
            throw new IllegalArgumentException();
        }
        JdfPageNombreField pnf = (JdfPageNombreField)add;
        jdfElement.CopyElement(pnf.getJdfElement());
    }

    /**
     * @return FixedField 属性の値
     */
    public String getFixedField()
    {
        return (jdfElement.HasAttribute("scr:FixedField")) ? jdfElement.GetAttribute("scr:FixedField") : null;
    }

    /**
     * @param val FixedField 属性の値 ｎｕｌｌ可
     */
    public void setFixedField(String val)
    {
        // A null value removes FixedField; otherwise it is appended when absent and overwritten
        // when present.
        if(val == null)
        {
            jdfElement.RemoveAttribute("scr:FixedField");
        }
        else if(!jdfElement.HasAttribute("scr:FixedField"))
        {
            jdfElement.AppendAttribute("scr:FixedField", val);
        }
        else
        {
            jdfElement.SetAttribute("scr:FixedField", val);
        }    
    }

    /**
     * @return PageIndexOffset 属性の値
     */
    public Integer getPageIndexOffset()
    {
        // new Integer parses the attribute text; text that is not an integer throws
        // NumberFormatException.
        return (jdfElement.HasAttribute("scr:PageIndexOffset")) ? new Integer(jdfElement.GetAttribute("scr:PageIndexOffset")):null;
    }

    /**
     * @param val PageIndexOffset 属性の値 ｎｕｌｌ可
     */
    public void setPageIndexOffset(Integer val)
    {
        if(val == null)
        {
            jdfElement.RemoveAttribute("scr:PageIndexOffset");
        }
        else if(!jdfElement.HasAttribute("scr:PageIndexOffset"))
        {
            // String.valueOf writes the decimal form, for example 3 becomes "3".
            jdfElement.AppendAttribute("scr:PageIndexOffset", String.valueOf(val));
        }
        else
        {
            jdfElement.SetAttribute("scr:PageIndexOffset", String.valueOf(val));
        }
    }

    /**
     * @return Prefix 属性の値
     */
    public String getPrefix()
    {
        return (jdfElement.HasAttribute("scr:Prefix")) ? jdfElement.GetAttribute("scr:Prefix") : null;
    }

    /**
     * @param val Prefix 属性の値 ｎｕｌｌ可
     */
    public void setPrefix(String val)
    {
        if(val == null)
        {
            jdfElement.RemoveAttribute("scr:Prefix");
        }
        else if(!jdfElement.HasAttribute("scr:Prefix"))
        {
            jdfElement.AppendAttribute("scr:Prefix", val);
        }
        else
        {
            jdfElement.SetAttribute("scr:Prefix", val);
        }    
    }

    /**
     * @return Surfix 属性の値
     */
    public String getSurfix()
    {
        return (jdfElement.HasAttribute("scr:Surfix")) ? jdfElement.GetAttribute("scr:Surfix") : null;
    }

    /**
     * @param val Surfix 属性の値 ｎｕｌｌ可
     */
    public void setSurfix(String val)
    {
        // The attribute name is spelled Surfix, exactly as it is written and read here.
        if(val == null)
        {
            jdfElement.RemoveAttribute("scr:Surfix");
        }
        else if(!jdfElement.HasAttribute("scr:Surfix"))
        {
            jdfElement.AppendAttribute("scr:Surfix", val);
        }
        else
        {
            jdfElement.SetAttribute("scr:Surfix", val);
        }    
    }
}
