/*
 * Wraps a JDF MarkObject node on top of EccPlacedObject. It adds factories that build one in a
 * fresh JDFDoc and fill its CTM and ClipBox, and optionally its Ord, plus accessors for the Ord
 * and LayoutElement attributes. Ord is stored as a decimal string and read back as an Integer,
 * with null standing for an absent attribute.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccMarkObject extends EccPlacedObject {
	
	public EccMarkObject(KElement el) {
		super(el);
	}

	/**
	 * 引数で設定した配置情報で、MarkObjectオブジェクトを生成します。<br>
	 * 
	 * @param CTMArray
	 * @param ClipBoxArray
	 * @return 配置対象を新規生成したMarkObjectオブジェクト
	 */
	public static EccMarkObject createMarkObject(double[] CTMArray,
			double[] ClipBoxArray) {

		// The placement arrays are handed straight to the inherited setCTM and setClipBox.
		EccMarkObject eccMarkObject = new EccMarkObject(
				new JDFDoc(0).CreateElement("MarkObject"));

		eccMarkObject.setCTM(CTMArray);
		eccMarkObject.setClipBox(ClipBoxArray);

		return eccMarkObject;
	}

	/**
	 * 引数で設定した配置情報で、MarkObjectを生成します。<br>
	 * 
	 * @param CTMArray
	 * @param ClipBoxArray
	 * @param ord
	 * @return 配置対象を新規生成したMarkObjectオブジェクト
	 */
	public static EccMarkObject createMarkObject(double[] CTMArray,
			double[] ClipBoxArray, int ord) {

		EccMarkObject eccMarkObject = new EccMarkObject(
				new JDFDoc(0).CreateElement("MarkObject"));

		eccMarkObject.setCTM(CTMArray);
		eccMarkObject.setClipBox(ClipBoxArray);
		// Delegates to setOrd, which writes the int as its decimal string.
		eccMarkObject.setOrd(new Integer(ord));

		return eccMarkObject;
	}
	
	/** ORD属性を取得します。<br>
	 * 
	 * @return ORD属性値<br>
	 * Ord属性が未定義の場合：null
	 */
	public Integer getOrd()
	{
		if (!jdfElement.HasAttribute("Ord")) {
			return null;
		} else {
			// Throws NumberFormatException if the stored Ord is not a plain decimal integer.
			return Integer.valueOf(jdfElement.GetAttribute("Ord"));
		}
	}
	
	/**
	 * ORD属性を設定します。<br>
	 * @param ord : ORD属性値
	 * <code>null</code>の場合は無視されます。
	 */
	public void setOrd(Integer ord){
		// Null is ignored, so an existing Ord cannot be removed through this setter.
		if(ord == null){
			return;
		}
		if(!jdfElement.HasAttribute("Ord")){
			jdfElement.AppendAttribute("Ord", String.valueOf(ord));
		}else{
			jdfElement.SetAttribute("Ord", String.valueOf(ord));
		}
	}
	
	/**
	 * LayoutElementの取得を行います。<br>
	 * 
	 * @return String 
	 */
	public String getLayoutElement() {
		return this.jdfElement.GetAttribute("LayoutElement");
	}
	
	/**
	 * LayoutElementの設定を行います。 <br>
	 * 
	 * @param layoutElement
	 */
	public void setLayoutElement(String layoutElement) {
		// Null is ignored and keeps any existing LayoutElement attribute.
		if(layoutElement == null){
			return;
		}
		if(!jdfElement.HasAttribute("LayoutElement")){
			jdfElement.AppendAttribute("LayoutElement", layoutElement);
		}else{
			jdfElement.SetAttribute("LayoutElement", layoutElement);
		}
	}
}
