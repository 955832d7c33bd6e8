package jp.co.pelvalix.pia.util;

import java.util.Map;

/**ログレイアウトクラスです.(AbLogLayout)
 */
public abstract class AbLogLayout {

	/** 是非ログに出力時刻を表示する. yyyy/mm/dd hh:mm:ss:zzz "デフォルト 1:true" */
	protected int mTimeOutput = 1;

	/** 時刻の行. "デフォルト 0:その行の先頭" */
	protected int mCurrentTimeNewLine = 0;

	/**
	 * 出力時刻を表示するかどうかを指定.
	 * @param val (1:true, 0:false)
	 */
	public void setTimeOutput(int val) {
		// Stored as is, and values other than 1 and 0 are not rejected.
		mTimeOutput = val;
	}

	/**
	 * 現在時刻の表示行を指定
	 * @param line 行数(0:その行の先頭)
	 */
	public void setCurrntTimeNewLine(int line) {
		mCurrentTimeNewLine = line;
	}

	/**
	 * フォーマットをかける.<br>
	 * フォーマット形式は "行の先頭"/クラス名/スレッド名 "メッセージ" となる。
	 * 現在時刻の表示は setTimeOutput(1) の時に表示される。
	 * @param messageAttribute ログメッセージ属性
	 * @return フォーマット結果
	 */
	public abstract String format(Map messageAttribute);

	/**
	 * full-classname => classname
	 *
	 * @param classname クラス名
	 * @return 成形後のクラス名
	 */
	protected String getClassName(String classname) {

		String retClassName;
		int lastDot;
		// A null name gives "". For example, "jp.co.Foo" gives "Foo", and a name with no dot is
		// returned whole.
		if (classname == null)
			retClassName = "";
		else {

			lastDot = classname.lastIndexOf(".");
			// A name ending in a dot, such as "a.b.", is returned unchanged rather than as "".
			if (lastDot == -1 || lastDot +1 == classname.getBytes().length)
				retClassName = classname;
			else
				retClassName = classname.substring(lastDot+1);
		}

		return retClassName;
	}

	/**
	 * 文字列を指定バイト数に成形して返します.<BR>
	 * サイズオーバーの場合は切り捨て、そうでない場合はそのまま返されます.<BR>
	 * あと、nullが来た場合は空文字を返します.
	 * @param form 指定文字列
	 * @param size 成形バイト数
	 * @return 成形後の文字列
	 */
	protected String getFormatValue(String form, int size) {
		return getFormatValue(form, size, false);
	}

	/**
	 * 文字列を指定バイト数に成形して返します.<BR>
	 * サイズオーバーの場合は切り捨て、そうでない場合はそのまま返されます.<BR>
	 * あと、 null が来た場合は、空白パディング (flag = true)
	 * @param form 指定文字列
	 * @param size 成形バイト数
	 * @param flag 空白のパディングをかける
	 * @return 成形後の文字列
	 */
	protected String getFormatValue(String form, int size, boolean flag) {
		int length;
		String retStr;
		retStr = new String();
		// Sizes are bytes in the platform default charset, not characters. For example, "abc" with
		// size 5 and flag true gives "abc  ", and null with flag true gives five spaces.
		if (form == null) {
			if (flag) retStr = getRepeatValue(' ', size);
			else retStr = "";
		} else {
			length = form.getBytes().length;
			if (length > size) retStr = getSizeCutValue(form, size);
			else if (flag) retStr = form + getRepeatValue(' ' ,size - length);
			else retStr = form;
		}
		return retStr;
	}

	/**
	 * 文字列を指定バイト数に成形して""（ダブルクォーテーション）で挟んで返します.<BR>
	 * サイズオーバーの場合は切り捨て、そうでない場合はそのまま返されます.<BR>
	 * あと"(ダブルクォーテーション)を結合します.
	 * @param form 指定文字列
	 * @param size 成形バイト数
	 * @return 成形後の文字列
	 */
	protected String getCsvFormatValue(String form, int size) {
		// Quotes are added after the cut, so the result can be up to size + 2 bytes.
		return getPackValue(getFormatValue(form, size), "\"");
	}

	/**
	 * 文字列を""（ダブルクォーテーション）で挟んで返します.<BR>
	 * あと"(ダブルクォーテーション)を結合します.
	 * @param form 指定文字列
	 * @return 成形後の文字列
	 */
	protected String getCsvFormatValue(String form) {
		// Null becomes "\"\"".
		return getPackValue(form, "\"");
	}

	/**
	 * 文字列を指定バイト数に成形して返します.
	 * @param line 指定文字列
	 * @param size 成形サイズ
	 * @return 成形後の文字列
	 */
	protected String getSizeCutValue(String line, int size) {
		StringBuffer buff;
		int i;
		buff = new StringBuffer(line);
		for (i = 0; i < buff.length(); i++) buff.setCharAt(i, buff.charAt(i));
		return sepalateString(buff.toString(), size);
	}

	/**
	 * 文字列を指定バイト数に成形して返します.
	 * <br />空文字の場合は " " を返します.
	 *
	 * @param sep 指定文字列
	 * @param size 成形数
	 * @return 成形後文字列
	 */
	private String sepalateString(String sep, int size) {
		int i;
		int bytes;
		int totalBytes;
		int l;
		String retStr;
		i = 0;
		bytes = 0;
		totalBytes = 0;
		retStr = new String();
		// Empty input returns a single space, not "". Input that fits in size is returned whole.
		l = sep.getBytes().length;
		if (l == 0) retStr = " ";
		else if (l <= size) retStr = sep;

		// The cut falls before the first character whose bytes would overflow, so a multi-byte
		// character is never split. For example, "abcdef" with size 4 gives "abcd", and size 0
		// with non-empty input gives "".
		while (i < sep.length()) {
			// ひと文字のバイナリ数
			l = sep.substring(i, i + 1).getBytes().length;
			// 今のバイナリ数
			bytes += l;
			if (bytes > size) {
				// はみ出たら、その文字前までを返す
				retStr = sep.substring(0, i);
				break;
			}
			i++;
		}
		return retStr;
	}

	/**
	 * 指定文字列を、指定左右文字列で挟み込む.<br>
	 * 指定文字列が空の場合でも、繋がすことは可能（""で囲われる）.
	 * @param str 指定文字列
	 * @param pack 左右指定文字列
	 * @return 成形後文字列
	 */
	private String getPackValue(String str, String pack) {
		if (str == null) str = "";
		return pack + str + pack;
	}

	/**
	 * 指定文字を指定数分繰り返す<br>
	 *
	 * @param line 対象ライン
	 * @param size 繰り返し回数
	 * @return ラインを繰り返したあとの文字列
	 */
	protected String getRepeatValue(char line, int size) {
		int i;
		StringBuffer retStr;
		retStr = new StringBuffer();
		// A size of zero or less gives "".
		for (i = 0; i < size; i++) {
			retStr.append(line);
		}
		return retStr.toString();
	}

}
