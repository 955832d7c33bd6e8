/*
 * Wraps a ColorPool element that holds Color children. addColor adds children, and the getters
 * wrap them again on each call as new EccColor objects, in document order. Filtering by the
 * imported flag and looking up by name both start from that scan. The ID accessors work on the
 * pool's own ID attribute.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

public class EccColorPool extends TicketResource {
	public EccColorPool(KElement e){
		super(e) ;
	}

	/**
	 * ColorPool　のインスタンスを生成します。
	 * @return　ColorPool　のインスタンス
	 */
	public static EccColorPool createColorPool(){
		KElement ele = new JDFDoc(0).CreateElement("ColorPool") ;
		EccColorPool colorPool = new EccColorPool(ele);
		return colorPool ;
	}

	/**
 	 * 色情報を追加します。 (子要素 :  Color)
	 * @param color 色情報
	 */
	public void addColor(EccColor color){
		// The color's underlying element is passed to CopyElement on the pool element. The
		// EccColor wrapper itself is not stored by the pool.
		jdfElement.CopyElement(color.getJdfElement()) ;
	}

	/**
	 * 全ての色情報 (Color)を取得します。
	 * @return 色情報を格納したベクター
	 */
	public Vector getColors(){
		Vector list = new Vector();
		EccColor color = null ;
		KElement ek = null ;
		// Children are fetched by Color index up to the total child count, and the scan stops at
		// the first index that has no Color. Each call builds new wrapper objects.
		for(int j = 0 ; j < jdfElement.NumChildElements() ; j++){
			ek = jdfElement.GetElement("Color", "", j) ;
			if (null != ek){
				color = new EccColor(ek);
				list.addElement(color) ;
			}else{
				break ;
			}
		}
		return list ;
	}

	/**
	 * すべての EccColor を取得します。
	 * @return EccColor 配列
	 */
	public EccColor[] getEccColors(){
		Vector colors = getColors();
		EccColor eccColors[] = new EccColor[0];
		// toArray with a zero-length array returns a new EccColor array of the right size; an
		// empty pool gives length 0.
		return (EccColor[]) colors.toArray(eccColors);
	}

	/**
	 * 取込み版だけのカラー情報を取得
	 * @return 取り込み版のEccColor[]
	 */
	public EccColor[] getImportedEccColors() {
		List listColors = new ArrayList();
		// 全てのEccColorを取得
		EccColor[] colors = getEccColors();
		// 取込み版のみを抽出
		for (int nCntColor = 0; nCntColor < colors.length; nCntColor++) {
		    // The original order is kept, and only colors whose scr:IsImported reads as true are
		    // included.
		    if (colors[nCntColor].isImported()) {
		        listColors.add(colors[nCntColor]);
		    }//end if
		}//end for	
		EccColor eccColors[] = new EccColor[0];
		return (EccColor[]) listColors.toArray(eccColors);
	}

	/**
	 * 色情報を取得します。
	 * @param name '色名'
	 * @return 色情報
	 */
	public EccColor getColor(String name){
		Vector list = new Vector();
		EccColor color = null ;
		KElement ek = null ;
		for(int j = 0 ; j < jdfElement.NumChildElements() ; j++){
			ek = jdfElement.GetElement("Color", "", j) ;
			if (null != ek){
				color = new EccColor(ek);
				list.addElement(color) ;
			}else{
				break ;
			}
		}
		for(int l = 0 ; l < list.size() ; l++){
			EccColor e = (EccColor)list.elementAt(l) ;
			// The match is exact and case-sensitive. The first Color with that name wins when
			// names repeat.
			if (e.getName().equals(name)){
				color = e;
				return color ;
			}
		}
		// When no name matches, a message is printed to standard output and null is returned.
		System.out.println("EccColorPool # getColor(String) # Name NG") ;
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
