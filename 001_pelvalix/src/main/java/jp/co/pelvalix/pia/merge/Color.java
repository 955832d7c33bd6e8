/*
 * Base of the colour merge steps that ColorTicketMerge runs one after another: each subclass reads
 * colour entries from a JDF tree in getColorInfo, merges them against the ImpJdf colour names in
 * executeColor, and writes the result back in executeJdfMerge. The JDF roots and the ImpJdf lists
 * are reached through the ColorTicketMerge given to setColorTicketMerge, so that call must come
 * first; every other list belongs to this instance. The shared executeColor works on entries of
 * four parallel lists: Name, AngleMap, OutputMode and Spm.
 */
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
public class Color {
	
	/** 各カラー参照クラス */
	private ColorTicketMerge mColorTicketMerge = null;
	
	/** カラー情報(Input)　・・・　【実装】PrePs、【参照】HF */
	private List[] mInputLists = new ArrayList[2];
	
	/** BIJカラー順情報(ColorOrderList)　・・・　【参照】HF */
	private List mColorOrderList = new ArrayList();
	
	/** カラー情報(Device)　・・・　【参照】HF */
	private List mDeivceLists = new ArrayList();
	
	/** カラー情報(Output)　・・・　【参照】HF */
	private List mOutputLists = new ArrayList();
	
	/** マージ前カラー情報　・・・　Input、Device、Output */
	private List mBeforeMergeList = new ArrayList();
	
	/** マージ後カラー情報　・・・　Input、Device、Output */
	private List mAfterMergeList = new ArrayList();
	
	/** プロセスカラー一覧 */
	private static String[] PROCESS_COLOR_NAMES = {"Cyan", "Magenta", "Yellow", "Black"};
	
	
	protected void setColorTicketMerge(ColorTicketMerge colorTicketMerge) {
		mColorTicketMerge = colorTicketMerge;
	}

	protected JDFRoot getPrepsJDFRoot() {
		return mColorTicketMerge.getPrepsJDFRoot();
	}
	
	protected JDFRoot getHfJDFRoot() {
		return mColorTicketMerge.getHfJDFRoot();
	}
	
	/**
	 * Stores the lists in the shared ColorTicketMerge, so what ImpJdfColor sets here is what later
	 * Color instances read back through getImpJdfLists.
	 */
	protected void setImpJdfLists(List[] impJdfColor) {
		mColorTicketMerge.setImpJdfLists(impJdfColor);
	}
	
	protected void setInputLists(List[] lists) {
		mInputLists = lists;
	}
	
	protected void setColorOrderList(List list) {
		mColorOrderList = list;
	}
	
	protected void setDeviceLists(List lists) {
		mDeivceLists = lists;
	}
	
	protected void setOutputLists(List lists) {
		mOutputLists = lists;
	}
	
	protected List[] getImpJdfLists() {
		return	mColorTicketMerge.getImpJdfLists();
	}
	
	protected List[] getInputLists() {
		return mInputLists;
	}
	
	protected List getColorOrderList() {
		return mColorOrderList;
	}
	
	protected List getDeviceLists() {
		return mDeivceLists;
	}
	
	protected List getOutputLists() {
		return mOutputLists;
	}
	
	protected void setBeforeMergeList(List lists) {
		mBeforeMergeList = lists;
	}
	
	protected List getAfterMergeList() {
		return mAfterMergeList;
	}

	protected void getColorInfo() {	}
	
	/**
	 * Each List[4] in mBeforeMergeList is changed in place by the first pass, and a new filtered
	 * List[4] is appended to mAfterMergeList, which is only ever added to.
	 */
	protected void executeColor() {
		
		List[] impJdfLists = getImpJdfLists();
		List[] beforeList;
		ArrayList[] afterList;
		
		for (Iterator i = mBeforeMergeList.iterator(); i.hasNext();) {
			
			// マージ前カラー情報を捕捉
			beforeList = (List[]) i.next();
			
			// ImpJdfから取得したカラー情報をマージする。
			for (int j = 0; j < impJdfLists[0].size(); j++) {
				String impColorName = (String)impJdfLists[0].get(j);
				String impAngleMap = null;
				String impOutputMode = null;
				String impSpm = null;
				int replaceIndex = 0; 
				
				// An ImpJdf name that is already present is left alone; otherwise it takes the
				// first "?" slot, and it is appended after a "*" entry only when no "?" is left.
				if(!beforeList[0].contains(impColorName)) {
					if (beforeList[0].contains("?")) {
						// The new colour copies the first "?" entry's AngleMap, OutputMode and
						// Spm; getReplaceIndex finds that same "?", so successive missing names
						// fill successive "?" slots.
						impAngleMap = getAngleMap(beforeList, "?");
						impOutputMode = getOutputMode(beforeList, "?");
						impSpm = getSpm(beforeList, "?");
						
						replaceIndex = getReplaceIndex(beforeList[0]);
						
						beforeList[0].set(replaceIndex, impColorName);
						beforeList[1].set(replaceIndex, impAngleMap);
						beforeList[2].set(replaceIndex, impOutputMode);
						beforeList[3].set(replaceIndex, impSpm);
					}
					else if (beforeList[0].contains("*")) {
						impAngleMap = getAngleMap(beforeList, "*");
						impOutputMode = getOutputMode(beforeList, "*");
						impSpm = getSpm(beforeList, "*");
						
						// Example: names [Black, *] with ImpJdf names [Spot1] become [Black, *,
						// Spot1], and Spot1 takes the three attributes of the "*" entry.
						beforeList[0].add(impColorName);
						beforeList[1].add(impAngleMap);
						beforeList[2].add(impOutputMode);
						beforeList[3].add(impSpm);
					}
				}
			}
			
			// マージ後情報を初期化する
			afterList = new ArrayList[4];
			afterList[0] = new ArrayList();	// Name
			afterList[1] = new ArrayList();	// AngleMap
			afterList[2] = new ArrayList();	// OutputMode
			afterList[3] = new ArrayList();	// Spm
			
			for (int k = 0; k < beforeList[0].size(); k++) {
				String colorName = (String)beforeList[0].get(k);
				String angleMap = (String)beforeList[1].get(k);
				String outputMode = (String)beforeList[2].get(k);
				String spm = (String)beforeList[3].get(k);
				
				// Process colours and "*" that are absent from the ImpJdf names are kept with
				// OutputMode "Ignore". Any entry named in the ImpJdf list keeps its own
				// OutputMode. The rest, such as unfilled "?" slots, is dropped; in the example,
				// Black and * become Ignore and Spot1 is kept.
				if ((isProcessColor(colorName) && !impJdfLists[0].contains(colorName)) ||
					(colorName.equalsIgnoreCase("*") && !impJdfLists[0].contains(colorName))) {
					
					afterList[0].add(colorName);
					afterList[1].add(angleMap);
					afterList[2].add("Ignore");
					afterList[3].add(spm);
				}
				else if (isProcessColor(colorName) || colorName.equalsIgnoreCase("*") ||
						 impJdfLists[0].contains(colorName)) {
					
					afterList[0].add(colorName);
					afterList[1].add(angleMap);
					afterList[2].add(outputMode);
					afterList[3].add(spm);
				}
			}
			
			// マージ後情報をセット
			mAfterMergeList.add(afterList);
		}
	}
	
	protected void executeJdfMerge() { }
	
	/**
	 * プロセスカラーのチェックを行う。
	 * 
	 * @return true:プロセスカラーである、false:プロセスカラーではない
	 */
	protected boolean isProcessColor(String colorName) {

		
		// The match is case-insensitive, so "black" also counts as a process colour.
		for (int i = 0; i < PROCESS_COLOR_NAMES.length; i++) {
			if (PROCESS_COLOR_NAMES[i].equalsIgnoreCase(colorName)) {
				
				return true;
			}
		}
		
		return false;
	}
	
	// "?"の位置を返す。見つからない場合はリストのサイズを返す。
	protected int getReplaceIndex(List inputList) {
		
		// executeColor calls this only after contains("?") has succeeded, so the size is never
		// returned there.
		int index = 0;
		
		for (; index < inputList.size(); index++) {
			String	value = (String)inputList.get(index);
			if (value.equalsIgnoreCase("?")) {
				
				break;
			}
		}
		
		return index;
	}
	
	protected boolean isImpJdf() {
		List[] impColor = getImpJdfLists();
		
		// False for null lists or an empty name list, which makes ColorTicketMerge stop before any
		// later step.
		if (impColor != null && impColor[0] != null && impColor[0].size() > 0) {
			
			return true;
		}
		
		return false;
	}
	
	// AngleMap取得
	private String getAngleMap(List[] inputLists, String colorName) {
		// Takes the first case-insensitive match. Callers pass a name they have just found with
		// contains, because with no match the index equals the size and get throws.
		int i = 0;
		for (; i < inputLists[0].size(); i++) {
			String	value = (String)inputLists[0].get(i);
			if (value.equalsIgnoreCase(colorName)) {
				
				break;
			}
		}
		return (String)inputLists[1].get(i);
	}
	
	// OutputMode取得
	private String getOutputMode(List[] inputLists, String colorName) {
		int i = 0;
		for (; i < inputLists[0].size(); i++) {
			String	value = (String)inputLists[0].get(i);
			if (value.equalsIgnoreCase(colorName)) {
				
				break;
			}
		}
		return (String)inputLists[2].get(i);
	}
	
	// Spm取得
	private String getSpm(List[] inputLists, String colorName) {
		int i = 0;
		boolean exists = false;
		
		for (; i < inputLists[0].size(); i++) {
			String value = (String)inputLists[0].get(i);
			if (value.equalsIgnoreCase(colorName)) {
				exists = true;
				break;
			}
		}
		
		// Unlike the two lookups above, a missing name gives an empty string instead of an index
		// past the end.
		return exists ? (String)inputLists[3].get(i) : "";
	}
}
