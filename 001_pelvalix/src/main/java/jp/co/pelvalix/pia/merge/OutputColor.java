/*
 * Does the same merge as DeviceColor, but over every JDF node returned by the HotFolder root's
 * GetvJDFNode rather than over the root pool alone. For each node that has a resource pool, only
 * the first ColorantControl with a DeviceColorantOrder is read and later rewritten. Each such node
 * therefore contributes at most one List[4] of Name, scr:AngleMap, scr:OutputMode and scr:Spm.
 */
package jp.co.pelvalix.pia.merge;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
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
public class OutputColor extends Color {

	protected void getColorInfo() {
		List outputLists = new ArrayList();
		
		JDFResourcePool resourcePool;
		
		// 各出力ごとのカラー情報を捕捉し、先頭の出力情報を保持する。
		for (Iterator i = getHfJDFRoot().GetvJDFNode().iterator(); i.hasNext();) {
			resourcePool = ((JDFNode)i.next()).GetResourcePool();
			
			// A node without a pool, or without such a control, adds nothing, and executeJdfMerge
			// skips it the same way, which keeps nodes and lists in step.
			if (resourcePool != null) {
				Iterator it = resourcePool.GetChildElementVector("ColorantControl").iterator();
				while (it.hasNext()) {
					// DeviceColor情報を保持するためのリスト
					ArrayList[] list = new ArrayList[4];
					
					// リストの初期化
					list[0] = new ArrayList();	// SpeParationSpecのName属性
					list[1] = new ArrayList();	// AdobeCMMのAngleMap属性
					list[2] = new ArrayList();	// AdobeCMMのOutputMode属性
					list[3] = new ArrayList();	// AdobeCMMのSpm属性
					
					// DeviceColorantOrder部分の参照が取得できない場合は処理を飛ばす。
					JDFColorantControl colorantControl = new JDFColorantControl((KElement) it.next());
					KElement deviceColorantOrder = colorantControl.GetElement("DeviceColorantOrder");
					if (deviceColorantOrder != null) {
										
						// DeviceColor情報を取得
						for (int counter = 0;
							deviceColorantOrder.NumChildElements() > counter &&
							deviceColorantOrder.GetElement("SeparationSpec", "", counter) != null;
							counter++) {
						
							// SeparationSpec部分の参照が取得できない場合は処理を飛ばす。
							KElement separationSpec = deviceColorantOrder.GetElement("SeparationSpec", "", counter);
							if (separationSpec != null) {
								list[0].add(separationSpec.GetAttribute("Name"));
								list[1].add(separationSpec.GetAttribute("scr:AngleMap"));
								list[2].add(separationSpec.GetAttribute("scr:OutputMode"));
								
								// A missing scr:Spm is kept as an empty string so that the four
								// lists stay the same length.
								if (separationSpec.GetAttribute("scr:Spm") == null) {
									list[3].add("");
								}
								else {
									list[3].add(separationSpec.GetAttribute("scr:Spm"));
								}
							
							}
						}
						outputLists.add(list);
						
						// 一番最初に取得できたカラー情報のみ対象なのでループを抜ける。
						break;
					}
				}
			}
		}

		setOutputLists(outputLists);
	}
	
	/**
	 * After super.executeColor, the output lists hold the merged entries, with OutputMode "Ignore"
	 * on process colours and on "*" entries that the ImpJdf names lack.
	 */
	protected void executeColor() {
		
		// マージ処理対象を設定
		setBeforeMergeList(getOutputLists());
		
		// カラー情報からマージ処理を実施する
		super.executeColor();
		
		// マージ処理の結果をセット
		setOutputLists(getAfterMergeList());
	}
	
	protected void executeJdfMerge() {
		List[] beforeList;

		Iterator afterIt = getOutputLists().iterator();

		// 各出力ごとのカラー情報を捕捉する。
		JDFResourcePool resourcePool;
		Iterator before = getHfJDFRoot().GetvJDFNode().iterator();
		// Each node with a matching control consumes one merged list, and the loop ends when
		// either nodes or lists run out.
		while (before.hasNext() && afterIt.hasNext()) {
			resourcePool = ((JDFNode)before.next()).GetResourcePool();
			
			if (resourcePool != null) {
				Iterator it = resourcePool.GetChildElementVector("ColorantControl").iterator();
				while (it.hasNext()) {
					// DeviceColorantOrder部分の参照が取得できない場合は処理を飛ばす。
					JDFColorantControl colorantControl = new JDFColorantControl((KElement) it.next());
					KElement deviceColorantOrder = colorantControl.GetElement("DeviceColorantOrder");
					if (deviceColorantOrder != null) {
						// Existing SeparationSpec children are cleared before the merged ones are
						// appended, so dropped colours disappear from the JDF.
						deviceColorantOrder.RemoveChildren("SeparationSpec");
						beforeList = (List[]) afterIt.next();
						// 全て削除しマージした結果を設定する
						for (int i = 0; i < beforeList[0].size(); i++) {
							KElement separationSpec = deviceColorantOrder.AppendElement("SeparationSpec");
							if (separationSpec != null) {
								separationSpec.SetAttribute("Name", (String)beforeList[0].get(i));
								separationSpec.SetAttribute("scr:AngleMap", (String)beforeList[1].get(i));
								separationSpec.SetAttribute("scr:OutputMode", (String)beforeList[2].get(i));
								
								// scr:Spm is set only for a non-empty value, matching the empty
								// string stored when it was absent.
								if (beforeList[3].get(i) != null && !beforeList[3].get(i).equals("")) {
									separationSpec.SetAttribute("scr:Spm", (String)beforeList[3].get(i));
								}
								
								
							}
						}
						
						// 一番最初に取得できたカラー情報を更新したらループを抜ける。
						break;
					}
				}
			}
		}
	}
}
