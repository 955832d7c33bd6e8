/*
 * Holds one resource entry: its resource condition, one input process, a list of output processes,
 * and a numeric ID. TicketResourceInfoRoot assigns the ID when the entry is added and searches
 * input processes to collect output processes.
 */
package jp.co.pelvalix.pia.ticket;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 1件の入力及び出力リソース情報を保持する。 
 */
public class TicketResourceInfo {
	/** 入力リソースのID */
	private int mId;
	
	/** 入力リソース条件 */
	private ResourceCondition mResourceCondition;
	
	/** 入力プロセス */
	private TicketProcess mInputProcess;
	
	/** 出力プロセス */
	private List mOutputProcess;

	/** コンストラクタ */
	public TicketResourceInfo() {
		mId = 0;
		mResourceCondition = null;
		mInputProcess = null;
		// The list is created up front so setOutputProcess can always append and toString can
		// always iterate.
		mOutputProcess = new ArrayList();
	}

	/**
	 * リソース条件を取得する。
	 * @return
	 */
	public ResourceCondition getResourceCondition() {
		return mResourceCondition;
	}

	/**
	 * リソース条件を保持する。
	 * @param resourceCondition
	 */
	public void setResourceCondition(ResourceCondition resourceCondition) {
		this.mResourceCondition = resourceCondition;
	}

	/**
	 * 入力プロセスを取得する。
	 * @return
	 */
	public TicketProcess getInputProcess() {
		return mInputProcess;
	}

	/**
	 * 入力プロセスを保持する。
	 * @param inputProcess
	 */
	public void setInputProcess(TicketProcess inputProcess) {
		this.mInputProcess = inputProcess;
	}


	/**
	 * 出力プロセスのリストを取得する。
	 * @return mOutputProcess   
	 */
	public List getOutputProcess() {
		return mOutputProcess;
	}

	/**
	 * 出力プロセスを保持する。
	 * @param outputProcess
	 */
	public void setOutputProcess(TicketProcess outputProcess) {
		// Appends rather than replaces; two calls leave two processes in the list, duplicates
		// included.
		mOutputProcess.add(outputProcess);
	}

	/**
	 * IDを取得する。
	 * @return
	 */
	public int getId() {
		return mId;
	}

	/**
	 * IDを保持する。
	 * @param id
	 */
	public void setId(int id) {
		// TicketResourceInfoRoot.addTicketResourceInfo overwrites this ID whenever the entry has a
		// resource condition.
		this.mId = id;
	}

	/**
	 * 本クラスの文字列出力を行う。
	 */
	public String toString() {
		try {
			String newLine = System.getProperty("line.separator");

			StringBuffer result = new StringBuffer();
			// Produces lines such as "ID=0" and "InputProcess=..." with the platform line
			// separator; a null input process or condition prints as "null".
			result.append("ID=").append(mId).append(newLine);
			result.append("InputProcess=").append(mInputProcess).append(newLine);
			result.append("OutputProcess").append(newLine);
			Iterator iterator = mOutputProcess.iterator();
			for (; iterator.hasNext();) {
				result.append(iterator.next()).append(newLine);
			}
			result.append(newLine);
			
			result.append("ResourceCondition").append(newLine);
			result.append(mResourceCondition);

			return result.toString();
		} catch (Exception e) {
			// Any exception raised while building the text, including one from an element's own
			// toString, falls back to Object's default text.
			return super.toString();
		}
	}
}
