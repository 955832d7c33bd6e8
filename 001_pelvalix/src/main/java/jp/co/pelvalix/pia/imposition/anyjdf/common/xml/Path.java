package jp.co.pelvalix.pia.imposition.anyjdf.common.xml;

import java.io.File;

/**
 * 読み込んだJDFファイルのパス。各エンティティは相対URLの基点としてこれを参照する。
 */
public class Path {

	/** JDFファイルのパス */
	private String mPath = null;

	/**
	 * コンストラクタ
	 * @param path JDFファイルのパス
	 */
	public Path(String path) {
		mPath = path;
	}

	/**
	 * コピーコンストラクタ
	 * @param path 複写元（nullの場合パス未設定）
	 */
	public Path(Path path) {
		if (path != null) {
			mPath = path.mPath;
		}
	}

	/**
	 * JDFファイルの絶対パスを取得する
	 * @return 絶対パス（パス未設定の場合null）
	 */
	public String getAbsoluteUNCPath() {
		if (mPath == null) {
			return null;
		}
		return new File(mPath).getAbsolutePath();
	}
}
