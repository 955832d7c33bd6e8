/*
 * Wraps a ContentObject element, extending EccPlacedObject. The factories create the element in a
 * fresh JDFDoc and set CTM, ClipBox and optionally Ord through the inherited and local setters.
 * Typed getters and setters then cover Ord and several scr: attributes. Each getter returns null
 * when its attribute is absent, so callers can tell "absent" apart from 0 or false. Each setter
 * ignores null and otherwise appends or overwrites.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccContentObject extends EccPlacedObject {
	public EccContentObject(KElement e){
		super(e) ;
	}

	/**
	 * ContentObject のインスタンスを生成します。
	 * @param ctm CTM属性
	 * @param clipBox ClipBox属性
	 * @return ContentObject のインスタンス
	 */
	public static EccContentObject createContentObject(double ctm[], double clipBox[]){
		KElement ele = new JDFDoc(0).CreateElement("ContentObject") ;
		EccContentObject contentObject = new EccContentObject(ele);
		// setCTM and setClipBox come from EccPlacedObject; this factory sets both before
		// returning.
		contentObject.setCTM(ctm);
		contentObject.setClipBox(clipBox);
		return contentObject ;
	}

	/**
	 * ContentObject のインスタンスを生成します。
	 * @param ctm CTM属性
	 * @param clipBox ClipBox属性
	 * @param ord Ord属性
	 * @return ContentObject のインスタンス
	 */
	public static EccContentObject createContentObject(double ctm[], double clipBox[], int ord){
		KElement ele = new JDFDoc(0).CreateElement("ContentObject") ;
		EccContentObject contentObject = new EccContentObject(ele);
		contentObject.setCTM(ctm);
		contentObject.setClipBox(clipBox);
		// The int is boxed here because setOrd takes an Integer and ignores null.
		contentObject.setOrd(new Integer(ord));
		return contentObject ;
	}

	/**
	 * Ord属性を取得します。
	 * @return Ord属性
	 */
	public Integer getOrd(){
		// Integer.valueOf throws NumberFormatException when the stored text is not an integer.
		if (!(jdfElement.HasAttribute("Ord"))){
			return null ;
		}
		return Integer.valueOf(jdfElement.GetAttribute("Ord"));
	}

	/**
	 * Ord属性を設定します。
	 * @param ord Ord属性
	 */
	public void setOrd(Integer ord){
		if (ord == null){
			return ;
		}
		if(!jdfElement.HasAttribute("Ord")){
			jdfElement.AppendAttribute("Ord", String.valueOf(ord)) ;
		}else{
			jdfElement.SetAttribute("Ord", String.valueOf(ord)) ;
		}
	}

	/**
	 * scr:PageLocation属性を取得します。
	 * @return scr:PageLocation属性
	 */
	public int[] getPageLocation(){
		if (!(jdfElement.HasAttribute("scr:PageLocation"))){
			return null ;
		}
		String s = jdfElement.GetAttribute("scr:PageLocation");
		int i[] = new int[2];
		int cp1 = 0 ;
		// The value is split at the first space into two integers: "3 7" gives {3, 7}. With no
		// space, the array is returned as {0, 0}.
		for(int l = 0 ; l < s.length() ; l++){
			if (' ' == s.charAt(l) && cp1 == 0){
				i[cp1] = Integer.parseInt(s.substring(0, l)) ;
				cp1 = 1 ;
				// Everything after the first space is parsed as one integer, so a value with more
				// than two fields, such as "3 7 9", throws NumberFormatException.
				i[cp1] = Integer.parseInt(s.substring(l + 1)) ;
			}
		}

		return i ;
	}

	/**
	 * scr:PageLocation属性を設定します。
	 * @param i scr:PageLocation属性
	 */
	public void setPageLocation(int i[]){
		if (i == null){
			return ;
		}
		String s[] = new String[2];
		// Only i[0] and i[1] are written, as "x y"; the array needs at least two entries.
		for(int l = 0 ; l < 2 ; l++){
			s[l] = String.valueOf(i[l]);
		}
		String str = s[0].concat(" ").concat(s[1]);
		if(!jdfElement.HasAttribute("scr:PageLocation")){
			jdfElement.AppendAttribute("scr:PageLocation", str) ;
		}else{
			jdfElement.SetAttribute("scr:PageLocation", str) ;
		}
	}

	/**
	 * scr:SpreadIndex属性を取得します。
	 * @return scr:SpreadIndex属性
	 */
	public Integer getScrSpreadIndex(){
		if (!(jdfElement.HasAttribute("scr:SpreadIndex"))){
			return null;
		}
		return Integer.valueOf(jdfElement.GetAttribute("scr:SpreadIndex"));
	}

	/**
	 * scr:SpreadIndex属性を設定します。
	 * @param b scr:SpreadIndex属性
	 */
	public void setScrSpreadIndex(Integer b){
		if (b == null){
			return ;
		}
		if(!jdfElement.HasAttribute("scr:SpreadIndex")){
			jdfElement.AppendAttribute("scr:SpreadIndex", String.valueOf(b)) ;
		}else{
			jdfElement.SetAttribute("scr:SpreadIndex", String.valueOf(b)) ;
		}
	}

	/**
	 * scr:IsSpread属性を取得します。
	 * @return scr:IsSpread属性
	 */
	public Boolean getScrIsSpread(){
		if (!(jdfElement.HasAttribute("scr:IsSpread"))){
			return null;
		}
		// Boolean.valueOf returns true only for "true" in any letter case; any other stored text
		// gives false.
		return Boolean.valueOf(jdfElement.GetAttribute("scr:IsSpread"));
	}

	/**
	 * scr:IsSpread属性を設定します。
	 * @param b scr:IsSpread属性
	 */
	public void setScrIsSpread(Boolean b){
		if (b == null){
			return ;
		}
		if(!jdfElement.HasAttribute("scr:IsSpread")){
			jdfElement.AppendAttribute("scr:IsSpread", String.valueOf(b)) ;
		}else{
			jdfElement.SetAttribute("scr:IsSpread", String.valueOf(b)) ;
		}
	}

	/**
	 * scr:PageOrd属性を取得します。
	 * @return scr:PageOrd属性
	 */
	public Integer getScrPageOrd(){
		if (!(jdfElement.HasAttribute("scr:PageOrd"))){
			return null ;
		}
		// Like Ord and SpreadIndex, this attribute must hold an integer, or Integer.valueOf throws
		// NumberFormatException.
		return Integer.valueOf(jdfElement.GetAttribute("scr:PageOrd"));
	}

	/**
	 * scr:PageOrd属性を設定します。
	 * @param i PageOrd属性
	 */
	public void setScrPageOrd(Integer i){
		if (i == null){
			return ;
		}
		if(!jdfElement.HasAttribute("scr:PageOrd")){
			jdfElement.AppendAttribute("scr:PageOrd", String.valueOf(i)) ;
		}else{
			jdfElement.SetAttribute("scr:PageOrd", String.valueOf(i)) ;
		}
	}
}
