/*
 * Wraps a ColorantAlias element, which has SeparationSpec children plus the attributes
 * ReplacementColorantName and scr:CVC2CV. It can return either all SeparationSpec children or just
 * the first one. The setters share one rule: a null value is ignored, a missing attribute is
 * appended, and an existing one is overwritten.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.Vector;

public class EccColorantAlias extends TicketResource {

	public EccColorantAlias(KElement e){
		super(e) ;
	}

	/**
	 * ColorantAlias　のインスタンスを生成します。
	 * @return　ColorantAlias　のインスタンス
	 */
	public static EccColorantAlias createColorantAlias(){
		KElement ele = new JDFDoc(0).CreateElement("ColorantAlias") ;
		EccColorantAlias colorantAlias = new EccColorantAlias(ele);
		return colorantAlias ;
	}

	/**
 	 * 全ての分解色定義 (子要素 :  SeparationSpec) を取得します。
	 * @return 分解色定義を格納したべクター
	 */
	public Vector getSeparationSpecs(){
		Vector list = new Vector();
		EccSeparationSpec seps = null ;
		KElement ek = null ;
		// Children are looked up by SeparationSpec index up to the total child count, and the loop
		// stops at the first missing index. The Vector holds new EccSeparationSpec wrappers in
		// document order.
		for(int j = 0 ; j < jdfElement.NumChildElements() ; j++){
			ek = jdfElement.GetElement("SeparationSpec", "", j) ;
			if (null != ek){
				seps = new EccSeparationSpec(ek);
				list.addElement(seps) ;
			}else{
				break ;
			}
		}
		return list ;
	}

	/**
	 * 分解色定義 (子要素 :  SeparationSpec) を取得します。
	 * @return 分解色定義 (子要素 :  SeparationSpec)
	 */
	public EccSeparationSpec getSeparationSpec(){
		// Returns the first SeparationSpec child, or null when there is none. GetElement is called
		// twice, once to test and once to wrap.
		if (null == jdfElement.GetElement("SeparationSpec")){
			return null ;
		}
		return new EccSeparationSpec(jdfElement.GetElement("SeparationSpec")) ;
	}

	/**
	 * ReplacementColorantName 属性を取得します。
	 * @return ReplacementColorantName 属性
	 */
	public String getReplacementColorantName(){
		return jdfElement.GetAttribute("ReplacementColorantName") ;
	}

	/**
	 * ReplacementColorantName 属性を設定します。
	 * @param replacementColorantName ReplacementColorantName 属性
	 */
	public void setReplacementColorantName(String replacementColorantName){
		if (replacementColorantName == null){
			return ;
		}
		// EccColorantControl.getColorantAlias matches aliases on this attribute.
		if(!jdfElement.HasAttribute("ReplacementColorantName")){
			jdfElement.AppendAttribute("ReplacementColorantName", replacementColorantName) ;
		}else{
			jdfElement.SetAttribute("ReplacementColorantName", replacementColorantName) ;
		}
	}

	/**
	 * scr:CVC2CV 属性を取得します。
	 * @return scr:CVC2CV 属性
	 */
	public String getCVC2CV(){
		return jdfElement.GetAttribute("scr:CVC2CV") ;
	}

	/**
	 * scr:CVC2CV 属性を設定します。
	 * @param cvc2cv scr:CVC2CV 属性
	 */
	public void setCVC2CV(String cvc2cv){
		if (cvc2cv == null){
			return ;
		}
		if(!jdfElement.HasAttribute("scr:CVC2CV")){
			jdfElement.AppendAttribute("scr:CVC2CV", cvc2cv) ;
		}else{
			jdfElement.SetAttribute("scr:CVC2CV", cvc2cv) ;
		}
	}
}
