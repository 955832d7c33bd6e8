/*
 * Collects TicketResourceInfo entries in insertion order and numbers them per resource type as
 * they are added. mIdMap remembers the last ID given to each resource type, and clear resets the
 * list and the numbering together. getOutputProcess gathers the output processes of every entry
 * whose input process is the same instance as the one passed in.
 */
package jp.co.pelvalix.pia.ticket;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * 入力及び出力リソース情報を保持する。
 */
public class TicketResourceInfoRoot {
	/** 入力及び出力リソース情報リスト */
	private List mTicketResourceInfoList;

	/** リソースIDを保持する。*/
	private Map mIdMap;

	/** コンストラクタ */
	public TicketResourceInfoRoot() {
		mTicketResourceInfoList = new ArrayList();
		mIdMap = new HashMap();
	}

	/**
	 * 入力及び出力リソース情報を追加する。
	 * @param ticketResourceInfo
	 */
	public void addTicketResourceInfo(TicketResourceInfo ticketResourceInfo) {

		// The ID is assigned before the entry enters the list, so an entry is never visible
		// unnumbered. A null entry gets no ID but is still appended.
		setID(ticketResourceInfo);

		mTicketResourceInfoList.add(ticketResourceInfo);
	}
	
	/**
	 * リソースのIDを保持する。
	 * @param ticketResourceInfo
	 */
	private void setID(TicketResourceInfo ticketResourceInfo) {
		
		if (ticketResourceInfo == null) {
			return;
		}
		
		ResourceCondition resourceCondition = ticketResourceInfo.getResourceCondition();
		
		// An entry without a condition keeps its existing ID, 0 by default, and leaves the
		// counters unchanged.
		if (resourceCondition != null) {
			String resourceType = resourceCondition.getResourceType();
			boolean equalIORefID = resourceCondition.getEqualIORefID();
			
			// 前回と比較しリソースIDを採番する。
			int id = 0;
			// Example for one type: the first entry gets 0, the next with equalIORefID false gets
			// 1, one with equalIORefID true gets 0 again, and the following false one gets 1.
			if (mIdMap.containsKey(resourceType) && (equalIORefID == false)) {
				Integer tempId = (Integer) mIdMap.get(resourceType);
				id = tempId.intValue() + 1;
			}
			
			ticketResourceInfo.setId(id);
			
			// Storing the assigned ID, even a reset 0, makes the next entry of this type continue
			// from it; a null resource type is a valid HashMap key, so all such entries share one
			// counter.
			mIdMap.put(resourceType, new Integer(id));
		}
	}

	/**
	 * 入力及び出力リソース情報リストを取得する。
	 * @return 入力及び出力リソース情報リスト
	 */
	public List getTicketResourceInfoList() {
		// Returns the live list; entries added to it directly skip numbering.
		return mTicketResourceInfoList;
	}
	
	/**
	 * 保持している入力及び出力リソース情報をクリアする。
	 */
	public void clear() {
		mTicketResourceInfoList.clear();
		
		// Clearing the map restarts every type's numbering at 0.
		mIdMap.clear();
	}
	
	/**
	 * 保持している入力及び出力リソース情報の数を返す。
	 * @return 入力及び出力リソース情報の数
	 */
	public int size() {
		return mTicketResourceInfoList.size();
	}
	
	/**
	 * 指定されたインデックス位置の入力及び出力リソース情報を返す。
	 * @param index インデックス
	 * @return 入力及び出力リソース情報
	 */
	public TicketResourceInfo get(int index) {
		// List.get throws IndexOutOfBoundsException for an index outside 0 to size()-1.
		return (TicketResourceInfo)mTicketResourceInfoList.get(index);
	}
	
	/**
	 * 入力及び出力リソース情報を返すイテレータ
	 * @return Iterator 入力及び出力リソース情報イテレータ
	 */
	public Iterator iterator() {
		return mTicketResourceInfoList.iterator();
	}
	
	
	/**
	 * 指定された入力プロセスに対する出力プロセスを返す
	 * @return TicketProcess[]
	 */
	public TicketProcess[] getOutputProcess(TicketProcess inputProcess) {
        List list = new ArrayList();
        List ioList = getTicketResourceInfoList();
        for (TicketResourceInfo tri : (List<TicketResourceInfo>)ioList) {
            // Compares by reference, so an equal but distinct process object does not match.
            if (tri.getInputProcess() == inputProcess)
                list.addAll(tri.getOutputProcess());
        }
        // Returns a new array, empty when no entry matches the given input process.
        return (TicketProcess[])list.toArray(new TicketProcess[0]);
	}
	
}
