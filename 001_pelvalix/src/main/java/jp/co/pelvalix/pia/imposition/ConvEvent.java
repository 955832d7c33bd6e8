package jp.co.pelvalix.pia.imposition;

/**
 *　Imposition情報の変換時イベントを保持するクラスです。
 *　コードとメッセージを持ちます。
 */
public class ConvEvent {

	/**
	 * Both fields are set only in the constructor and no setter exists. A null argument is kept as
	 * null.
	 */
	private String mCode = null;
	private String mMessage = null;


	/**
	 * Imposition Information 変換時イベント格納用。
	 * 変換時に発生したイベント(エラー等)をコードとメッセージにして保持します。
	 * コンストラクタです。
	 * @param code 画面解析用Code
	 * @param message 画面解析用Message
	 */
	public ConvEvent(String code,String message){
		mCode = code;
		mMessage = message;
	}

	/**
	 * Imposition Information 変換時イベント格納用。
	 * 変換時に発生したイベント(エラー等)をコードとして返します。
	 * @return code 画面解析用Code
	 */
	public String getCode() {
		return mCode;
	}

	/**
	 * Imposition Information 変換時イベント格納用。
	 * 変換時に発生したイベント(エラー等)をメッセージとして返します。
	 * @return message 画面解析用Message
	 */
	public String getMessage() {
		return mMessage;
	}

}
