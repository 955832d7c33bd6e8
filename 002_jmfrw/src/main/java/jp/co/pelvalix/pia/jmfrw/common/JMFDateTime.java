/*
 * Converts between Date and the JMF timestamp text, whose zone offset has a colon such as +09:00,
 * by adding or removing that colon around SimpleDateFormat's colonless Z offset.
 */
package jp.co.pelvalix.pia.jmfrw.common;

import java.text.FieldPosition;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * JMFメッセージの時刻に関するユーティリティを定義するクラス
 *
 */
public class JMFDateTime {

	/**
	 * JMFメッセージ時刻フォーマット
	 */
	private static final String FORMAT_DATETIME = "yyyy-MM-dd'T'HH:mm:ssZ";

	/**
	 * 日付オブジェクトを文字列に変換
	 * @param date
	 * @return 日付文字列
	 */
	public static String dateToString(Date date) {

		if (null == date)return null;

		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATETIME);
		StringBuffer stBuff = sdf.format(date, new StringBuffer(), new FieldPosition(0));
		// Z gives an offset like +0900, and inserting a colon before the last two characters gives
		// +09:00. Formatting uses the JVM default time zone.
		return stBuff.insert(stBuff.length() - 2, ':').toString();
	}

	/**
	 * 日付文字列をDateにパースする
	 * @param strDate
	 * @return Date
	 */
	public static Date stringToDate(String strDate) {

		if (null == strDate)return null;

		int tzIndex = strDate.lastIndexOf(':');

		if (-1 == tzIndex)return null;

		// まずは"xxx+00:00"形式で試みる
		SimpleDateFormat sdf = new SimpleDateFormat(FORMAT_DATETIME);
		Date date = null;
		try {
			date = sdf.parse(strDate);
		} catch (ParseException ignore) {
		}

		// 失敗したら"xxx+0000"形式で試みる
		if (null == date && tzIndex == strDate.length() - 3) {
			// Runs only if the as-is parse failed and the last colon is third from the end, as in
			// +09:00. Removing it gives +0900 for the retry.
			try {
				StringBuffer stBuff = new StringBuffer(strDate);
				strDate = stBuff.deleteCharAt(tzIndex).toString();

				date = sdf.parse(strDate);
			} catch (ParseException ignore) {
			}
		}

		return date;
	}
}
