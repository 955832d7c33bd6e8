package jp.co.pelvalix.pia.util;

/** ログ出力抽象クラスです.
 */
public abstract class AbLogFacility {

	/** デフォルトファイル名. */
	protected String DEF_FILE_NAME = "egl-debug.log";

	/** デフォルトファイルパスへ. */
	protected String DEF_FILE_PATH = "./";

	/** デフォルトファイル拡張子. */
	protected String DEF_FILE_SUFFIX = ".log";

	/** ログファイル名. */
	protected String mFileName = DEF_FILE_NAME;
	/** ログファイルのパス名. */
	protected String mPathName = DEF_FILE_PATH;

	/**
	 * 文字列をログに出力します.
	 * 
	 * @param message メッセージ
	 * @throws EccIrregularException
	 */
	public abstract void log(String message) throws EccIrregularException;

	/**
	 * ログファイルの存在の確認をします.
	 * 
	 * @throws EccIrregularException
	 */
	public abstract void check() throws EccIrregularException;

	/**
	 * 出力ファイル名を設定。
	 * 
	 * @param name ファイル名
	 */
	public void setFileName(String name) {
		// Replaces the value copied from DEF_FILE_NAME at construction, so later changes to
		// DEF_FILE_NAME never reach mFileName. Null is not rejected.
		mFileName = name;
	}

	/**
	 * 出力ファイル名を取得。
	 * 
	 * @return ファイル名
	 */
	public String getFileName() {
		return mFileName;
	}

	/**
	 * 出力パス名を設定。
	 * 
	 * @param name パス名
	 */
	public void setPathName(String name) {
		// Replaces the value copied from DEF_FILE_PATH. Null is not rejected.
		mPathName = name;
	}

	/**
	 * 出力パス名を取得。
	 * 
	 * @return パス名
	 */
	public String getPathName() {
		return mPathName;
	}
}
