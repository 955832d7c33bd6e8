package jp.co.pelvalix.egl.ofa;

/**
 * オプショナルファイル(リストファイル)の解析エラー.
 */
public class OfaException extends Exception {
	/**
	 * @param message エラーメッセージ
	 */
	public OfaException(String message) {
		super(message);
	}

	/**
	 * @param message エラーメッセージ
	 * @param cause エラーの元
	 */
	public OfaException(String message, Throwable cause) {
		super(message, cause);
	}
}
