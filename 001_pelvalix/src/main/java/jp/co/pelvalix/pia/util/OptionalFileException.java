package jp.co.pelvalix.pia.util;

/**
 * オプショナルファイルの読み込みエラー.
 * The code tells which list failed (the pia/ofa adapters set it: 1 dot gain, 2 characterization,
 * 3 ICC, 4 device link, 5 recorder list, 8/9 PitStop, 10 device-link colour, 11 recipe,
 * 12 job option, 13 multicolor, 14 PDF print menu, 15 LabProof menu, 16 POD ICC).
 */
public class OptionalFileException extends Exception {
	private int errCode_ = 0;

	/**
	 * @param cause エラーの元
	 * @param code エラーコード
	 */
	public OptionalFileException(Exception cause, int code) {
		super(cause);
		errCode_ = code;
	}

	/**
	 * エラーコードを返す
	 * @return エラーコード
	 */
	public int getErrCode() {
		return errCode_;
	}
}
