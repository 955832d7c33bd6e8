/*
 * Reads the Name and CMYK of each Color in the Preps JDF's ColorPool into two parallel lists and
 * stores them in the shared ColorTicketMerge, where InputColor, DeviceColor and OutputColor read
 * them.
 */
package jp.co.pelvalix.pia.merge;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.util.ArrayList;

/**
 *
 * カラー情報を比較し、マージするクラスです。
 *
 */
public class ImpJdfColor extends Color {

	protected void getColorInfo() {
		// ResourcePool情報を取得
		JDFResourcePool resourcePool = getPrepsJDFRoot().GetResourcePool();
		
		// Color情報を保持するためのリスト
		// １次元目はColorの各属性
		// ２次元目は属性単位のリスト
		ArrayList[] list = new ArrayList[2];
		
		// リストの初期化
		list[0] = new ArrayList();	// ColorのName属性
		list[1] = new ArrayList();	// ColorのCMYK属性
		
		// ColorPool部分のElementを取得
		KElement colorPool = resourcePool.GetElement("ColorPool");
		
		// With no ColorPool both lists stay empty, so isImpJdf is false and ColorTicketMerge runs
		// no later step.
		if (colorPool != null) {
			// 各Color情報を捕捉
			KElement color;
			for (int i = 0; colorPool.NumChildElements() > i &&
			     colorPool.GetElement("Color", "", i) != null; i++) {
				
				color = colorPool.GetElement("Color", "", i);
				if (color != null) {
					list[0].add(color.GetAttribute("Name"));
					list[1].add(color.GetAttribute("CMYK"));
				}
			}
		}
		
		setImpJdfLists(list);
	}

	// ImpJdfColorはそのまま取得したカラー情報を使用するため処理なし。
	protected void executeColor() { }
	
	// ImpJdfColorのJDFへのマージは行わない為、処理なし。
	protected void executeJdfMerge() { }
}
