package jp.co.pelvalix.pia.util;

import jp.co.pelvalix.egl.ofa.labproofsemenu.LabProofSEMenuInfo;

/**
 * ラボプルーフSE用メニューファイルリスト用インターフェイス
 */
public interface LabProofSEMenuFileList {

	/**
	 * ラボプルーフSE用メニュー情報リストを取得
	 * @return ラボプルーフSE用メニュー情報リスト
	 */
	public LabProofSEMenuInfo[] getLabProofSEMenuInfoList();
	
	/**
	 * エラーフォルダ情報を取得
	 * @return エラーフォルダ情報
	 */
	public LabProofSEMenuInfo getLabProofSEErrorfolder();
}
