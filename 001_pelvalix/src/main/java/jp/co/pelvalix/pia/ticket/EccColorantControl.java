/*
 * Wraps a ColorantControl element whose children include ColorantAlias and ColorantOrder elements.
 * Each getter scans the children of its own kind by index and returns new wrappers in document
 * order. getColorantAlias does the same scan, then picks the first alias whose
 * ReplacementColorantName matches the given name.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.Vector;

public class EccColorantControl extends TicketResource {
	public EccColorantControl(KElement e){
		super(e) ;
	}

	/**
	 * ColorantControl　のインスタンスを生成します。
	 * @return　ColorantControl　のインスタンス
	 */
	public static EccColorantControl createColorantControl(){
		KElement ele = new JDFDoc(0).CreateElement("ColorantControl") ;
		EccColorantControl colorantControl = new EccColorantControl(ele);
		return colorantControl ;
	}

	/**
	 * すべての色の置き換え定義 (子要素 : ColorantAlias)を取得します。
	 * @return 色の置き換え定義を格納したべクター
	 */
	public Vector getColorantAliases(){
		Vector list = new Vector();
		EccColorantAlias colorantAlias = null ;
		KElement ek = null ;
		// The index counts only ColorantAlias elements, while the bound is the total child count.
		// The scan ends at the first missing index, so mixing in ColorantOrder children does not
		// skip any aliases.
		for(int j = 0 ; j < jdfElement.NumChildElements() ; j++){
			ek = jdfElement.GetElement("ColorantAlias", "", j) ;
			if (null != ek){
				colorantAlias = new EccColorantAlias(ek);
				list.addElement(colorantAlias) ;
			}else{
				break ;
			}
		}
		return list ;
	}

	/**
	 * すべての 色順序 (子要素 : ColorantOrder)を取得します。
	 * @return 色順序を格納したべクター
	 */
	public Vector getColorantOrders(){
		Vector list = new Vector();
		EccColorantOrder colorantOrder = null ;
		KElement ek = null ;
		for(int j = 0 ; j < jdfElement.NumChildElements() ; j++){
			// Same scan as for aliases, but over ColorantOrder children, each wrapped as an
			// EccColorantOrder.
			ek = jdfElement.GetElement("ColorantOrder", "", j) ;
			if (null != ek){
				colorantOrder = new EccColorantOrder(ek);
				list.addElement(colorantOrder) ;
			}else{
				break ;
			}
		}
		return list ;
	}

	/**
	 * 色の置き換え定義 (子要素 : ColorantAlias)を取得します。
	 * @param replacementColorantName '置き換え後の色名'
	 * @return 色の置き換え定義
	 */
	public EccColorantAlias getColorantAlias(String replacementColorantName){
		Vector list = new Vector();
		EccColorantAlias ca = null ;
		KElement ek = null ;
		for(int j = 0 ; j < jdfElement.NumChildElements() ; j++){
			ek = jdfElement.GetElement("ColorantAlias", "", j) ;
			if (null != ek){
				ca = new EccColorantAlias(ek);
				list.addElement(ca) ;
			}else{
				break ;
			}
		}
		for(int l = 0 ; l < list.size() ; l++){
			EccColorantAlias elem = (EccColorantAlias)list.elementAt(l) ;
			// The comparison ignores case, so "Cyan" matches "CYAN". The first alias in document
			// order wins.
			if (elem.getReplacementColorantName().equalsIgnoreCase(replacementColorantName)){
				ca = elem;
				return ca ;
			}
		}
		// When nothing matches, a message is printed to standard output and null is returned.
		System.out.println("EccColorantControl # getColorantAlias(String) # ReplacementColorantName NG") ;
		return null ;
	}

	/**
	 * ID属性を取得します。
	 * @return ID属性
	 */
	public String getID(){
		return jdfElement.GetAttribute("ID") ;
	}

	/**
	 * ID属性を設定します。
	 * @param id ID属性
	 */
	public void setID(String id){
		if (id == null){
			return ;
		}
		if(!jdfElement.HasAttribute("ID")){
			jdfElement.AppendAttribute("ID", id) ;
		}else{
			jdfElement.SetAttribute("ID", id) ;
		}
	}
}
