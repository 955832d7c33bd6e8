package jp.co.pelvalix.egl.cam;

/**
 * CAMに関する例外.
 */
public class CamException extends Exception {
	/** ユーザーID未存在エラー */
	public static final int USER_ID_NOT_EXIST_ERROR = 1;
	/** ユーザのパスワード未存在エラー */
	public static final int USER_PASSWORD_NOT_EXIST_ERROR = 2;
	/** ユーザ存在エラー */
	public static final int USER_EXIST_ERROR = 3;
	/** ユーザ未存在エラー */
	public static final int USER_NOT_EXIST_ERROR = 4;
	/** ユーザのグループ未存在エラー */
	public static final int USER_GROUP_NOT_EXIST_ERROR = 5;
	/** グループ存在エラー */
	public static final int GROUP_EXIST_ERROR = 6;
	/** グループ未存在エラー */
	public static final int GROUP_NOT_EXIST_ERROR = 7;
	/** グループ内ユーザ存在エラー */
	public static final int GROUP_USER_EXIST_ERROR = 8;
	/** NAS設定情報取得エラー */
	public static final int LOAD_ERROR = 9;
	/** NAS設定更新エラー */
	public static final int UPDATE_XML_ERROR = 10;

	/**
	 * This stays 0 for constructors that take no code. None of the constants above use 0, so 0
	 * means no code was given.
	 */
	private int errCode_ = 0;

	/**
	 * @param message
	 *            エラーメッセージ
	 */
	public CamException(String message) {
		super(message);
	}

	/**
	 * @param code エラーコード
	 */
	public CamException(int code) {
		// No message is passed, so getMessage returns null for an exception built this way.
		errCode_ = code;
	}

	/**
	 * @param message
	 *            エラーメッセージ
	 * @param code エラーコード
	 */
	public CamException(String message, int code) {
		// Chains to the message constructor first and then sets the code, since a constructor can
		// call only one other constructor.
		this(message);
		errCode_ = code;
	}

	/**
	 * @param message
	 *            エラーメッセージ
	 * @param cause
	 *            エラーの元を指定する。
	 */
	public CamException(String message, Throwable cause) {
		// The constructors that take a Throwable leave the error code at 0.
		super(message, cause);
	}

	/**
	 * @param cause
	 *            エラーの元を指定する。
	 */
	public CamException(Throwable cause) {
		super(cause);
	}

	/**
	 * エラーコードを返す
	 * @return エラーコード
	 */
	public int getErrCode() {
	    return errCode_;
	}
	
	
}
