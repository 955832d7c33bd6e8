package jp.co.pelvalix.pia.merge;

import com.heidelberg.JDFLib.node.JDFRoot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * カラー情報を比較し、マージするクラスです。
 *
 */
public class ColorTicketMerge {

	/** PrepsJDFコンテンツ情報 */
	private JDFRoot mPrepsJDFRoot = null;
	
	/** HotFolderJDFコンテンツ情報 */
	private JDFRoot mHfJDFRoot = null;
	
	/** ImpJdfカラー情報　・・・　ColorPoolのColor。【参照】ImpJdf 【実装】HF */
	private List[] mImpJdfLists = new ArrayList[2];
	
	
	/**
	 * コンストラクタ
	 * 
	 * @param prepsJDFRoot JDFRoot 入力コンテンツを指定します。
	 * @param hfJDFRoot JDFRoot 入力コンテンツを指定します。
	 */
	public ColorTicketMerge(JDFRoot prepsJDFRoot, JDFRoot hfJDFRoot) {

		// Neither root is checked for null. The Preps root is read only by ImpJdfColor; the HF
		// root is read and rewritten by the other steps.
		mPrepsJDFRoot = prepsJDFRoot;
		mHfJDFRoot = hfJDFRoot;
	}
	
	
	/**
	 * カラー相互のマージ処理を行う。
	 * 
	 * @return なし
	 */
	public void executeColorMerge() {

		// 各カラーに関する処理クラスのリスト
		List colors = new ArrayList();
		// The order matters. ImpJdfColor must run first because it fills the ImpJdf lists that the
		// later steps check and merge against.
		colors.add(new ImpJdfColor());
		colors.add(new InputColor());
		colors.add(new DeviceColor());
		colors.add(new OutputColor());
		
		// カラー情報を引き継ぐ為のクラス
		ColorTicketMerge colorTicketMerge = this;
		
		// 取得カラー順のカラー情報を処理する
		for (Iterator i = colors.iterator(); i.hasNext();) {
			
			Color color = (Color) i.next();
			
			// カラークラスに当該クラス自身を設定
			color.setColorTicketMerge(colorTicketMerge);

			// レシピに付属しているJDFのカラー情報がある場合のみ各カラー情報を処理していく。
			if (color instanceof ImpJdfColor ||	color.isImpJdf()) {
				// 当該カラーから情報を取得する
				color.getColorInfo();

				// 取得したカラー情報と共にマージ処理を実施する
				color.executeColor();
				
				// JDFにマージした情報を反映させる
				color.executeJdfMerge();
			}
			else {
				break;
			}
		}
	}
	
	
	/**
	 * PrepsJDFコンテンツ情報を取得します。<br/>
	 * @return JDFRoot
	 */
	protected JDFRoot getPrepsJDFRoot() {
		return mPrepsJDFRoot;
	}
	
	
	/**
	 * HotFolderJDFコンテンツ情報を取得します。<br/>
	 * @return JDFRoot
	 */
	protected JDFRoot getHfJDFRoot() {
		return mHfJDFRoot;
	}
	
	
	/**
	 * JDFColor情報を設定します。<br/>
	 * @param impJdfLists
	 * @return なし
	 */
	protected void setImpJdfLists(List[] impJdfLists) {
		mImpJdfLists = impJdfLists;
	}
	
	
	/**
	 * JDFColor情報を取得します。<br/>
	 * @return List[]
	 */
	protected List[] getImpJdfLists() {
		return mImpJdfLists;
	}

    
}
