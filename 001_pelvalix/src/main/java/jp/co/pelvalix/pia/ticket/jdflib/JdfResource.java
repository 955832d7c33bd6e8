/*
 * Wraps one JDF KElement as a ticket resource and hands subclasses the shared jdfElement that they
 * read and write. Sheet ID, resource type and part links are held only in Java fields. Status and
 * the scr:TplVersion child live in the element itself, so only those show up in the XML from
 * toString. The TplVersion setter checks the argument type before it touches the tree, so a
 * rejected argument leaves the element unchanged.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.TicketResource;
import jp.co.pelvalix.pia.ticket.impif.TplVersion;

/**
 * JDFリソースのベースクラス.<br>
 */
public class JdfResource extends TicketResource{

	/** jdfのエレメント */
	protected KElement jdfElement;

	/** リソースへのリンク情報 */
	private List mPartAtt[] = new ArrayList[2];

	/** リソースタイプ. */
	private String mResourceType;

	/** シートID */
	private String mSheetID;

	/**
	 * JdfElementをjdfで生成.<br>
	 *
	 * @param jdf JDFエレメント
	 */
	public JdfResource(KElement jdf){
		super(jdf);
		jdfElement = jdf;
		// Both lists are created here so that setPartLink can append without null checks. Index i
		// of list 0 and index i of list 1 together form one key/ID pair.
		mPartAtt[0] = new ArrayList();
		mPartAtt[1] = new ArrayList();
	}

	/** シートID を取得.<br> */
	public String getSheetID() {
		return mSheetID;
	}

	/** シートID を設定.<br> */
	public void setSheetID(String sheetID) {
		mSheetID = sheetID;
	}

    /** 
     * JdfElementを取得.
     * 
     * @return JdfElement
     */
    public KElement getJdfElement(){
        return jdfElement;
    }
  
    /**
     * リソースへのリンク情報をListのArrayで返す
     *
     * @return List
     *		[0] PartIDKeyの名前リスト
     *		[1] リソースIDリスト
     */
    public List[] getPartLinkList(){
    		// The caller gets the internal array itself, so adding to its lists changes this
    		// resource's links.
    		return mPartAtt;
    }

	/**
	 * リソースへのリンク情報をセット.<br>
	 * 
	 * @param key   PartIDKey
	 * @param value リソースID
	 */
	public void setPartLink(String key, String value){

		// Both lists grow together, which keeps each pair aligned. A repeated key is kept as a new
		// entry; for example, two calls with the same key give size 2 in each list.
		mPartAtt[0].add(key);
		mPartAtt[1].add(value);
	}
    
    /**
     * リソースタイプを取得.<br>
     * 
     * @return リソースタイプ
     */
    public String getResourceType(){
    	return mResourceType;
    }

	/** リソースタイプをセット.<br> */
	public void setResourceType(String type){
		mResourceType = type;
	}

    /** 
     * 文字列
     * @return 文字列 
     */
    public String toString(){
        return jdfElement.toXML();
    }

	public String getStatus(){
		return (jdfElement.HasAttribute("Status") ? jdfElement.GetAttribute("Status") : null);
	}

	public void setStatus(String status){
		if (!jdfElement.HasAttribute("Status"))
			jdfElement.AppendAttribute("Status", status);
		else
			jdfElement.SetAttribute("Status", status);
	}

	/**
	 * @see jp.co.pelvalix.pia.ticket.impif.TicketResource#getTplVersion()
	 */
	public TplVersion getTplVersion() {
		// Each call builds a new JdfTplVersion around the existing child. Null means there is no
		// such child.
		return (jdfElement.HasChildElement("scr:TplVersion") ? new JdfTplVersion(jdfElement.GetElement("scr:TplVersion")) : null);
	}

	/**
	 * @see jp.co.pelvalix.pia.ticket.impif.TicketResource#setTplVersion(jp.co.pelvalix.pia.ticket.impif.TplVersion)
	 */
	public void setTplVersion(TplVersion tpl) {
		if( tpl == null ){
			jdfElement.RemoveChild("scr:TplVersion");
			return;
		}
		if( !(tpl instanceof JdfTplVersion) ){
			throw new IllegalArgumentException();
		}
		JdfTplVersion jdfTPL = (JdfTplVersion)tpl;
		// The old child is removed first, so the copied one replaces it instead of sitting beside
		// it.
		jdfElement.RemoveChild("scr:TplVersion");
		jdfElement.CopyElement(jdfTPL.getJdfElement());
	}
}
