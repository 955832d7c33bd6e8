package jp.co.pelvalix.pia.imposition.anyjdf.common.xml;

/**
 * ImpJDF変換時の例外。エラーコード（10000番台）と詳細を保持する。
 */
public class ToImpJDFException extends Exception {

	/** エラーコード */
	private int mErrorCode;

	/** エラー詳細 */
	private String mErrorDetail;

	/**
	 * コンストラクタ
	 * @param errorCode エラーコード
	 */
	public ToImpJDFException(int errorCode) {
		this(errorCode, null);
	}

	/**
	 * コンストラクタ
	 * @param errorCode エラーコード
	 * @param errorDetail エラー詳細
	 */
	public ToImpJDFException(int errorCode, String errorDetail) {
		super(errorCode + (errorDetail == null ? "" : ":" + errorDetail));
		mErrorCode = errorCode;
		mErrorDetail = errorDetail;
	}

	/**
	 * エラーコードを取得する
	 * @return エラーコード
	 */
	public int getErrorCode() {
		return mErrorCode;
	}

	/**
	 * エラー詳細を取得する
	 * @return エラー詳細（未設定の場合null）
	 */
	public String getErrorDetail() {
		return mErrorDetail;
	}
}
