/*
 * Wraps a ColorantOrder element as an ordered list of SeparationSpec children. addSeparationSpec
 * appends to the list, and getSeparationSpecs reads it back in document order as new wrappers.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.Vector;

public class EccColorantOrder extends TicketResource {
	public EccColorantOrder(KElement e){
		super(e) ;
	}

	/**
	 * ColorantOrder　のインスタンスを生成します。
	 * @return　ColorantOrder　のインスタンス
	 */
	public static EccColorantOrder createColorantOrder(){
		KElement ele = new JDFDoc(0).CreateElement("ColorantOrder") ;
		EccColorantOrder colorantOrder = new EccColorantOrder(ele);
		return colorantOrder ;
	}

	/**
	 * 色情報を追加します。 (子要素 : SeparationSpec)
	 * @param se 分解色定義
	 */
	public void addSeparationSpec(EccSeparationSpec se){
		// The spec's underlying element is passed to CopyElement; the EccSeparationSpec wrapper
		// itself is not kept.
		jdfElement.CopyElement(se.getJdfElement()) ;
	}

	/**
	 * すべての色順序 (子要素 : SeparationSpec)を取得します。
	 * @return 色順序を格納したべクター
	 */
	public Vector getSeparationSpecs(){
		Vector list = new Vector();
		EccSeparationSpec colorantOrder = null ;
		KElement ek = null ;
		// The scan stops at the first index with no SeparationSpec, and the bound is the total
		// child count.
		for(int j = 0 ; j < jdfElement.NumChildElements() ; j++){
			ek = jdfElement.GetElement("SeparationSpec", "", j) ;
			if (null != ek){
				colorantOrder = new EccSeparationSpec(ek);
				list.addElement(colorantOrder) ;
			}else{
				break ;
			}
		}
		return list ;
	}
}
