/*
 * Merges the device colorant order of each ColorantControl in the HotFolder JDF's root resource
 * pool against the ImpJdf colour names, using the shared logic in Color. getColorInfo turns each
 * ColorantControl that has a DeviceColorantOrder into one List[4] of Name, scr:AngleMap,
 * scr:OutputMode and scr:Spm. executeColor merges these lists, and executeJdfMerge rewrites the
 * same elements in the same order.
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
public class DeviceColor extends Color {

	protected void getColorInfo() {
		// ResourcePool情報を取得
		JDFResourcePool resourcePool = getHfJDFRoot().GetResourcePool();
		List outputLists = new ArrayList();
		
		// 各出力情報を捕捉
		for (Iterator i = resourcePool.GetChildElementVector("ColorantControl").iterator(); i.hasNext();) {
			// DeviceColor情報を保持するためのリスト
			ArrayList[] list = new ArrayList[4];
			
			// リストの初期化
			list[0] = new ArrayList();	// SpeParationSpecのName属性
			list[1] = new ArrayList();	// AdobeCMMのAngleMap属性
			list[2] = new ArrayList();	// AdobeCMMのOutputMode属性
			list[3] = new ArrayList();	// AdobeCMMのSpm属性
			
			// DeviceColorantOrder部分の参照が取得できない場合は処理を飛ばす。
			JDFColorantControl colorantControl = new JDFColorantControl((KElement) i.next());
			KElement deviceColorantOrder = colorantControl.GetElement("DeviceColorantOrder");
			// A control without a DeviceColorantOrder adds no list, so the lists stay aligned with
			// the controls that executeJdfMerge rewrites.
			if (deviceColorantOrder != null) {			
				// DeviceColor情報を取得
				for (int counter = 0;
					deviceColorantOrder.NumChildElements() > counter &&
					deviceColorantOrder.GetElement("SeparationSpec", "", counter) != null;
					counter++) {
				
					// SeparationSpec部分の参照が取得できない場合は処理を飛ばす。
					KElement separationSpec = deviceColorantOrder.GetElement("SeparationSpec", "", counter);
					if (separationSpec != null) {
						// Reading stops at the first index that has no SeparationSpec or at the
						// child count, and each spec adds one value to each of the four lists.
						list[0].add(separationSpec.GetAttribute("Name"));
						list[1].add(separationSpec.GetAttribute("scr:AngleMap"));
						list[2].add(separationSpec.GetAttribute("scr:OutputMode"));
						
						// A missing scr:Spm is stored as an empty string, which executeJdfMerge
						// treats as no attribute.
						if (separationSpec.GetAttribute("scr:Spm") == null) {
							list[3].add("");
						}
						else {
							list[3].add(separationSpec.GetAttribute("scr:Spm"));
						}
						
					}
				}
				
				// マージ処理用のリストに設定
				outputLists.add(list);
			}
		}

		setDeviceLists(outputLists);
	}
	
	/**
	 * The device lists are replaced by the merged result, so executeJdfMerge writes the merged
	 * entries rather than the ones that were read.
	 */
	protected void executeColor() {
		
		// マージ処理対象を設定
		setBeforeMergeList(getDeviceLists());
		
		// カラー情報からマージ処理を実施する
		super.executeColor();
		
		// マージ処理の結果をセット
		setDeviceLists(getAfterMergeList());
	}
	
	protected void executeJdfMerge() {
		super.executeJdfMerge();
		
		List[] beforeList;

		// ResourcePool情報を取得
		JDFResourcePool resourcePool = getHfJDFRoot().GetResourcePool();
		
		Iterator afterIt = getDeviceLists().iterator();

		Iterator beforeIt =	resourcePool.GetChildElementVector("ColorantControl").iterator();
		
		// Controls and merged lists are walked together. A list is taken only for a control with a
		// DeviceColorantOrder, matching how getColorInfo built the lists, and the loop ends when
		// either runs out.
		while (beforeIt.hasNext() && afterIt.hasNext()) {
			JDFColorantControl colorantControl = new JDFColorantControl((KElement) beforeIt.next());
			
			// DeviceColor部分のElementを取得
			KElement deviceColorantOrder = colorantControl.GetElement("DeviceColorantOrder");
			
			// 取得できた場合は設定処理へ入る。
			if (deviceColorantOrder != null) {
				// SeparationSpec部分を一旦クリア
				deviceColorantOrder.RemoveChildren("SeparationSpec");
				beforeList = (List[]) afterIt.next();
				
				// 全て削除しマージした結果を設定する
				for (int i = 0; i < beforeList[0].size(); i++) {
					KElement separationSpec = deviceColorantOrder.AppendElement("SeparationSpec");
					if (separationSpec != null) {
						separationSpec.SetAttribute("Name", (String)beforeList[0].get(i));
						separationSpec.SetAttribute("scr:AngleMap", (String)beforeList[1].get(i));
						separationSpec.SetAttribute("scr:OutputMode", (String)beforeList[2].get(i));
						
						// Spm is written only when it is non-empty, so an entry read without
						// scr:Spm is written back without it.
						if (beforeList[3].get(i) != null && !beforeList[3].get(i).equals("")) {
							separationSpec.SetAttribute("scr:Spm", (String)beforeList[3].get(i));
						}
					}
				}
			}
		}
	}

}
