/*
 * Collects the resource link children of a pool element and writes the pool as an XML fragment in
 * one of two forms. setChildNode asks EntityFactory for an entity by element name, initializes it,
 * points it back at this pool and appends it to one list. getRunListLink searches that list in
 * order. makeTextDocument writes every stored link inside the pool tags, unless toImpJDF or
 * toJDFTemplate has set the flag that switches it to makeImpJDFDocument. In that form a fixed set
 * of generated links is written, followed only by the stored RunListLink entries.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;
import jp.co.pelvalix.pia.imposition.anyjdf.entity.screen.MacroExpansionParamsLink;

import org.w3c.dom.Element;

/**
 * ResourceLinkPoolノード。
 */
public class ResourceLinkPool extends XMLEntity {

	/** ResourceLinkPoolタグ名 */
	public static final String NODE_RESOURCELINKPOOL = "ResourceLinkPool";

	/** XMLEntityが保有するオブジェクト（ResourceLinkタグ）のリスト*/
	private List mNodeList = new ArrayList();

	/** ResourceLinkPoolタグを親に持つJDFタグ*/
	private JDF mParent = null;
		
	/** ImposのJDF向けに出力するかどうか*/
	private boolean mToImpJDF = false;

	// ------------------------------------------------<
	// コンストラクタ
	// ------------------------------------------------>
	/**
	 * コンストラクタ。
	 */
	public ResourceLinkPool() {
		super(NODE_RESOURCELINKPOOL, "");
	}

	// ------------------------------------------------<
	// データクリア
	// ------------------------------------------------>
	/**
	 * このオブジェクトのデータを破棄する。
	 */
	public void clear() {
		// Each child is cleared before the list is emptied, so other holders of those children
		// also see them emptied; the output mode flag is not reset.
		if(mNodeList != null) {
			XMLEntity element = null;
			for (int i=0;i<mNodeList.size();i++) {
				element = (XMLEntity)mNodeList.get(i);
				element.clear();
			}
			mNodeList.clear();
		}
		mParent = null;
	}

	// ------------------------------------------------<
	// 属性取得メソッド群
	// ------------------------------------------------>
	/**
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#getAtt()
	 */
	public List getAtt() {
		// Returns the live list, so changes made by callers show up in later output and searches.
		return mNodeList;
	}

	/**
	 * RunListLinkを取得します。
	 * @param kind 取得するRunListLink種別（0:Document、1:Marks）
	 *
	 * @return RunListLinkタグ。該当するものが無い場合null
	 */
	public RunListLink getRunListLink(int kind) {
		// Kind 0 matches Usage "Input" with ProcessUsage "Document", kind 1 matches "Input" with
		// "Marks", and any other kind returns null without searching. The first match in list
		// order wins, and comparing from the literal side keeps null attributes from throwing.
		RunListLink ret = null;
		XMLEntity entity = null;
		
		if(kind == 0) {
			for(int i=0; i<mNodeList.size(); i++) {
				entity = (XMLEntity)mNodeList.get(i);
				if (entity instanceof RunListLink) {
					ret = (RunListLink)entity;
					if ("Input".equals(ret.getAttUsage()) &&
						"Document".equals(ret.getAttProcessUsage())) {
						
						return ret;					
					}
				}
			} 		
		}else if(kind == 1) {
			for(int i=0; i<mNodeList.size(); i++) {
				entity = (XMLEntity)mNodeList.get(i);
				if (entity instanceof RunListLink) {
					ret = (RunListLink)entity;
					if ("Input".equals(ret.getAttUsage()) &&
						"Marks".equals(ret.getAttProcessUsage())) {
						 						
						return ret;					
					}
				}
			}		
		}
		return null;
	}

	// ------------------------------------------------<
	// 属性取得メソッド群　完了
	// ------------------------------------------------<
	
	// ------------------------------------------------<
	// 属性設定メソッド群
	// ------------------------------------------------>
	/**
	 *　このResourceLinkPoolを子ノードに持つJDFタグを設定する。
	 * @param parent このResourceLinkPoolを子ノードに持つJDFタグ
	 */
	public void setParent(JDF parent) {
		mParent = parent;
	}
	// ------------------------------------------------<
	// 属性設定メソッド群　完了
	// ------------------------------------------------<

	// ------------------------------------------------<
	// パーサがこのオブジェクトに属性をセットする際に呼び出すメソッド
	// ------------------------------------------------>
	/**
	 * パーサがこのオブジェクトに属性をセットする際に呼び出すメソッド。属性は扱わない。
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setAttribute(String, String)
	 */
	public void setAttribute(String attribute, String value) {
	}
	// ------------------------------------------------<
	// パーサがこのオブジェクトに属性をセットする際に呼び出すメソッド　完了
	// ------------------------------------------------<

	// ------------------------------------------------<
	// パーサがこのオブジェクトに子ノードを付加する際に呼び出すメソッド
	// ------------------------------------------------>
	/**
	 * パーサがこのオブジェクトに子ノードを付加する際に呼び出すメソッド。
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#setChildNode(Element)
	 */
	public boolean setChildNode(Element node) throws ToImpJDFException {
		// The factory result is cast to ResourceLink, so element names in a pool must map to
		// ResourceLink types; a null result is skipped, yet true is returned for every element.
		ResourceLink entity = (ResourceLink)EntityFactory.createEntity(node.getNodeName());
		if(entity != null) {
			entity.init(node);
			entity.setParent(this);
			mNodeList.add(entity);			
		}
		return true;
	}

	/**
	 * 完成したResourceLinkPoolノードを文字列で取得する。
	 * @see jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity#makeTextDocument()
	 */
	public String makeTextDocument() throws ToImpJDFException {
		// The flag, set only by toImpJDF or toJDFTemplate, decides which of the two output forms
		// is produced.
		if(mToImpJDF) {
			return makeImpJDFDocument();
		}else {
			StringBuffer buf = new StringBuffer();

			//----- ResourceLinkPool TAG START ----->
			buf.append("<")
			.append(NODE_RESOURCELINKPOOL);

			buf.append(">").append("\n");
	
			XMLEntity entity = null;
			for(int i=0; i<mNodeList.size(); i++) {
				entity = (XMLEntity)mNodeList.get(i);
				// Each child gets the shared buffer through the makeTextDocument overload that
				// takes a StringBuffer, so links come out in parse order.
				entity.makeTextDocument(buf);
			}
	
			//----- ResourceLinkPool TAG END ----->
			buf.append("</")
			.append(NODE_RESOURCELINKPOOL).append(">").append("\n");
			return buf.toString();

		}
	}
	/**
	 * ImposのJDF向けに、ResourceLinkPoolノードを文字列で取得する。
	 *
	 */
	public String makeImpJDFDocument() throws ToImpJDFException {
		StringBuffer buf = new StringBuffer();

		//----- ResourceLinkPool TAG START ----->
		buf.append("<")
		.append(NODE_RESOURCELINKPOOL);

		buf.append(">").append("\n");

		XMLEntity entity = null;
		// Four generated layout links share rRef "LAYOUT" and differ only in ProcessUsage
		// (PlateOutput, DividedOutput, BasicOutput, PJobOutput), and are written in that order
		// before everything else.
		LayoutLink layout = new LayoutLink();
		LayoutLink dividedDocLayout = new LayoutLink();
		LayoutLink basicDocLayout = new LayoutLink();		
		LayoutLink placed = new LayoutLink();
		
		layout.setAttUsage("Input");
		dividedDocLayout.setAttUsage("Input");
		basicDocLayout.setAttUsage("Input");		
		placed.setAttUsage("Input");
		
		layout.setAttProcessUsage("PlateOutput");
		dividedDocLayout.setAttProcessUsage("DividedOutput");
		basicDocLayout.setAttProcessUsage("BasicOutput");		
		placed.setAttProcessUsage("PJobOutput");
		
		layout.setAttrRef("LAYOUT");
		dividedDocLayout.setAttrRef("LAYOUT");
		basicDocLayout.setAttrRef("LAYOUT");		
		placed.setAttrRef("LAYOUT");
		
		layout.makeTextDocument(buf);
		dividedDocLayout.makeTextDocument(buf);
		basicDocLayout.makeTextDocument(buf);		
		placed.makeTextDocument(buf);
		
		// These three links have fixed rRef values and no ProcessUsage, so only Usage and rRef are
		// written for them.
		MacroExpansionParamsLink macroexpansion = new MacroExpansionParamsLink();
		ColorPoolLink colorPool = new ColorPoolLink();
		ColorantControlLink colorantControl = new ColorantControlLink();
		macroexpansion.setAttUsage("Input");
		macroexpansion.setAttrRef("MACROEXPANSIONPARAMS");
		colorPool.setAttUsage("Input");
		colorPool.setAttrRef("COLORPOOL-0");
		colorantControl.setAttUsage("Input");
		colorantControl.setAttrRef("COLORANTCONTROL-0");
		
		macroexpansion.makeTextDocument(buf);
		colorPool.makeTextDocument(buf);
		colorantControl.makeTextDocument(buf);
		
		// Of the parsed links, only RunListLink entries are kept in this form; every other stored
		// link is left out.
		for(int i=0; i<mNodeList.size(); i++) {
			entity = (XMLEntity)mNodeList.get(i);
			if(entity instanceof RunListLink) {
				entity.makeTextDocument(buf);
			}
		}

		//----- ResourceLinkPool TAG END ----->
		buf.append("</")
		.append(NODE_RESOURCELINKPOOL).append(">").append("\n");
		return buf.toString();

	}	
	/**
	 * ImposのJDF向けの出力を有効にします。
	 *
	 */
	public void toImpJDF(){
		mToImpJDF = true;
	}
	
	/**
	 * Sets the same flag as toImpJDF, so both give the same output; this one only adds a declared
	 * ToImpJDFException.
	 */
	public void toJDFTemplate() throws ToImpJDFException{
		mToImpJDF = true;
	}
}
