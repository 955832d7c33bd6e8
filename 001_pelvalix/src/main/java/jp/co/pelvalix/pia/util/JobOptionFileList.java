package jp.co.pelvalix.pia.util;

/**
 * ジョブオプションリストファイルリスト用インターフェイス
 */
public interface JobOptionFileList {

	/**
	 * 第一イメージングオプションリストファイル名を取得
	 * @return 第一イメージングオプションリストファイル名
	 */
	public String[] getJobOptionFileNameList();
	
	/**
	 * 第一イメージングオプションリストパス名を取得
	 * @return 第一イメージングオプションリストパス名
	 */
	public String[] getJobOptionPathList();
}
