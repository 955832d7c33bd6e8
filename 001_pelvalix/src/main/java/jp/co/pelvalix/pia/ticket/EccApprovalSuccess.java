/*
 * Wraps an ApprovalSuccess element. createApprovalSuccess makes the element in a fresh JDFDoc and
 * wraps it, and the ID accessors read and write the ID attribute.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccApprovalSuccess extends TicketResource {
	public EccApprovalSuccess(KElement e){
		super(e) ;
	}

	/**
	 * ApprovalSuccess　のインスタンスを生成します。
	 * @return　ApprovalSuccess　のインスタンス
	 */
	public static EccApprovalSuccess createApprovalSuccess(){
		KElement ele = new JDFDoc(0).CreateElement("ApprovalSuccess") ;
		EccApprovalSuccess time = new EccApprovalSuccess(ele);
		return time ;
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
		// A null id is ignored, so the ID cannot be cleared through this method. A missing
		// attribute is appended; an existing one is overwritten.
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
