/*
 * Merges the HotFolder JDF's ColorPool, and the ColorantOrder of its first ColorantControl, with
 * the ImpJdf colours. getColorInfo reads the Color Name/CMYK pairs and the ColorantOrder names.
 * executeColor fills "?" slots or appends after "*" with ImpJdf colours, filters the result and
 * makes it the new colour order. executeJdfMerge rewrites the ColorPool and the ColorantOrder from
 * these lists.
 */
package jp.co.pelvalix.pia.merge;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.pool.JDFResourcePool;
import com.heidelberg.JDFLib.resource.process.JDFColorantControl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 *
 * カラー情報を比較し、マージするクラスです。
 *
 */
public class InputColor extends Color {

	protected void getColorInfo() {
		// ResourcePool情報を取得
		JDFResourcePool resourcePool = getHfJDFRoot().GetResourcePool();
		
		// Color情報を保持するためのリスト
		// １次元目はColorの各属性
		// ２次元目は属性単位のリスト
		ArrayList[] list = new ArrayList[2];
		
		// リストの初期化
		list[0] = new ArrayList();	// ColorのName属性
		list[1] = new ArrayList();	// ColorのCMYK属性
		
		// ColorPool部分のElementを取得
		KElement colorPool = resourcePool.GetElement("ColorPool");
		
		// Without a ColorPool the input lists are empty, so executeColor adds no ImpJdf colour
		// because neither "?" nor "*" is present.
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
		
		// 取得したカラー情報を保持する
		setInputLists(list);
		
		// カラーオーダー情報を保持するためのリスト
		List orderList = new ArrayList();
		
		// 先頭のColorantControlからカラーオーダー情報を保持する。
		Iterator it = resourcePool.GetChildElementVector("ColorantControl").iterator();
		// Only the first ColorantControl is read, and the order gathered here is replaced in
		// executeColor by the merged names.
		if (it.hasNext()) {
			// ColorantOrder部分の参照が取得できない場合は処理を飛ばす。
			JDFColorantControl colorantControl = new JDFColorantControl((KElement) it.next());
			KElement colorantOrder = colorantControl.GetElement("ColorantOrder");
			if (colorantOrder != null) {
				// ColorantOrder情報を取得
				for (int counter = 0;
					colorantOrder.NumChildElements() > counter &&
					colorantOrder.GetElement("SeparationSpec", "", counter) != null;
					counter++) {
				
					// SeparationSpec部分の参照が取得できない場合は処理を飛ばす。
					KElement separationSpec = colorantOrder.GetElement("SeparationSpec", "", counter);
					if (separationSpec != null) {
						orderList.add(separationSpec.GetAttribute("Name"));
					}
				}
			}
		}
		
		setColorOrderList(orderList);
	}
	
	// 指定されたカラーオーダーに対して取得したカラー情報をマージする。
	protected void executeColor() {
		
		// Input lists here are Name and CMYK pairs, not the four lists that Color.executeColor
		// expects, so the merge is repeated in this shape.
		ArrayList[] beforeList = new ArrayList[2];
		beforeList[0] = new ArrayList();
		beforeList[1] = new ArrayList();
		List[] impColor = getImpJdfLists();
		List[] inputColor = getInputLists();
		
		// ImpJdfから取得したカラー情報をマージする。
		for (int i = 0; i < impColor[0].size(); i++) {
			String impColorName = (String)impColor[0].get(i);
			String impCmyk = (String)impColor[1].get(i);
			int replaceIndex = 0; 
			
			if(!inputColor[0].contains(impColorName)) {
				// Unlike the device merge, a filled "?" slot or an appended entry takes its CMYK
				// from the ImpJdf colour itself. Example: names [Cyan, ?] with ImpJdf [Spot1]
				// become [Cyan, Spot1], with Spot1's CMYK.
				if (inputColor[0].contains("?")) {
					replaceIndex = getReplaceIndex(inputColor[0]);

					inputColor[0].set(replaceIndex, impColorName);
					inputColor[1].set(replaceIndex, impCmyk);
				}
				else if (inputColor[0].contains("*")) {
					inputColor[0].add(impColorName);
					inputColor[1].add(impCmyk);
				}
			}
		}
		
		// カラーオーダーマージ後の情報は下記となる。
		// プロセスカラーまたは"*"はそのまま残す。
		// プロセス以外の個別カラーはImpJdfに存在する場合は残す。
		// "?"は除外する。
		for (int i = 0; i < inputColor[0].size(); i++) {
			String colorName = (String)inputColor[0].get(i);
			String cmyk = (String)inputColor[1].get(i);
			
			// Nothing is marked "Ignore" here: process colours, "*" and ImpJdf names stay, while
			// any leftover "?" or other spot colour is removed.
			if (isProcessColor(colorName) || colorName.equalsIgnoreCase("*") ||
				impColor[0].contains(colorName)) {
				
				beforeList[0].add(colorName);
				beforeList[1].add(cmyk);
			}
		}
		
		// ColorOrderもマージする。
		setColorOrderList(beforeList[0]);
		
		// マージ結果を保持
		setInputLists(beforeList);
	}
	
	// ColorPool、ColorantOrderの更新
	protected void executeJdfMerge() {
		// ResourcePool情報を取得
		JDFResourcePool resourcePool = getHfJDFRoot().GetResourcePool();
		
		// マージ対象のカラー情報を取得
		List[] targetColor;
		
		// ColorPool部分のElementを取得
		KElement colorPool = resourcePool.GetElement("ColorPool");
		// 取得できた場合は設定処理へ入る。
		if (colorPool != null) {
			// Color部分を一旦クリア
			colorPool.RemoveChildren("Color");
			// Every Color child is removed first and one is appended for each merged entry with
			// Class Parameter, so the pool ends up holding exactly the merged list.
			targetColor = getInputLists();
			
			// 全て削除しマージした結果を設定する
			for (int i = 0; i < targetColor[0].size(); i++) {
				KElement color = colorPool.AppendElement("Color");
				if (color != null) {
					color.SetAttribute("Name", (String)targetColor[0].get(i));
					color.SetAttribute("Class", "Parameter");
					color.SetAttribute("CMYK", (String)targetColor[1].get(i));
				}
			}
		}
		
		List colorOrder = new ArrayList();
		
		// 先頭のColorantControlのカラーオーダー情報を更新する。
		Iterator it = resourcePool.GetChildElementVector("ColorantControl").iterator();
		if (it.hasNext()) {
			// ColorantOrder部分の参照が取得できない場合は処理を飛ばす。
			JDFColorantControl colorantControl = new JDFColorantControl((KElement) it.next());
			KElement colorantOrder = colorantControl.GetElement("ColorantOrder");
			// The first ColorantControl's ColorantOrder is rebuilt from the colour order list.
			// executeColor set that list to the merged pool's own name list, so both show the same
			// names in the same order.
			if (colorantOrder != null) {
				// SeparationSpec部分を一旦クリア
				colorantOrder.RemoveChildren("SeparationSpec");
				
				// 指定された情報でColorantOrder情報を更新
				colorOrder = getColorOrderList();
					
				// 全て削除しマージした結果を設定する
				for (int i = 0; i < colorOrder.size(); i++) {
					KElement separationSpec = colorantOrder.AppendElement("SeparationSpec");
					if (separationSpec != null) {
						separationSpec.SetAttribute("Name", (String)colorOrder.get(i));
						separationSpec.SetAttribute("Class", "Parameter");
					}
				}
			}
		}
	}

}
