/*
 * Plain holder of a job ID and resource XML strings. The array is stored and returned as given.
 */
package jp.co.pelvalix.pia.jmfrw;

/**
 * Resurceコマンドの ResourceCmdParams 要素の値を保持するクラス。<br>
 * リソースは要素ごとのXML文字列で保持する。
 */
public class ResourceCmdParams {
	private String mJobID;
	private String[] mResourceList;

	public String getJobID() {
		return mJobID;
	}
	public void setJobID(String jobID) {
		mJobID = jobID;
	}
	public String[] getResourceList() {
		return mResourceList;
	}
	public void setResourceList(String[] resourceList) {
		mResourceList = resourceList;
	}
}
