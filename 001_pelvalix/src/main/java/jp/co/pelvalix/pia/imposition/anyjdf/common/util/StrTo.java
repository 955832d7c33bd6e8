/*
 * Converts JDF attribute strings to arrays, points, rectangles and calendars, and calendars back
 * to strings. Numeric parsers tokenize through StrToStringArray and then parse each token. A null
 * input, any bad token or too few values gives null instead of an exception. DateToStr writes
 * seconds and an offset, a form StrToDate can parse back.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.common.util;

import java.awt.Point;
import java.awt.geom.Point2D;
import java.awt.geom.Rectangle2D;
import java.time.OffsetDateTime;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/**
 * JDFの属性値文字列と値の変換。変換できない場合はnullを返す。
 */
public class StrTo {

	/** JDFの日時書式 */
	private static final DateTimeFormatter DATE_FORMAT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");

	/**
	 * 空白区切りの文字列を配列にする
	 * @param str 文字列
	 * @return 配列（空白のみの場合は要素0）
	 */
	public static String[] StrToStringArray(String str) {
		if (str == null) {
			return null;
		}
		String trimmed = str.trim();
		if (trimmed.length() == 0) {
			return new String[0];
		}
		// After trimming, splitting on whitespace runs gives no empty tokens: " 1 0  2 " gives [1,
		// 0, 2].
		return trimmed.split("\\s+");
	}

	/**
	 * 空白区切りの数値列をdouble配列にする
	 * @param str 文字列（"1 0 0 1 0 0"）
	 * @return 配列
	 */
	public static double[] StrToDoubleArray(String str) {
		String[] tokens = StrToStringArray(str);
		if (tokens == null) {
			return null;
		}
		try {
			double[] values = new double[tokens.length];
			for (int i = 0; i < tokens.length; i++) {
				// One bad token discards the whole array: "1 x 3" gives null, not a partial
				// result.
				values[i] = Double.parseDouble(tokens[i]);
			}
			return values;
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/**
	 * 整数の範囲リストをint配列にする（"0 ~ 3 5" → {0,1,2,3,5}）
	 * @param str 文字列
	 * @return 配列
	 */
	public static int[] StrToIntArray(String str) {
		if (str == null) {
			return null;
		}
		// Padding "~" with spaces makes "0~3" and "0 ~ 3" both tokenize as 0, ~, 3.
		String[] tokens = StrToStringArray(str.replace("~", " ~ "));
		List list = new ArrayList();
		try {
			for (int i = 0; i < tokens.length; i++) {
				if (tokens[i].equals("~")) {
					// A range extends the last value added. A leading "~" leaves the list empty,
					// so get(-1) throws. A trailing "~" runs past the last token. Both cases end
					// as null through the catch.
					int from = ((Integer)list.get(list.size() - 1)).intValue();
					int to = Integer.parseInt(tokens[++i]);
					// Trace "0 ~ 3 5": 0 is added, then 1, 2 and 3 from the range, then 5. "5 ~ 3"
					// adds 4 and 3 after the 5. "3 ~ 3" adds nothing after the 3.
					int step = from <= to ? 1 : -1;
					for (int n = from + step; n != to + step; n += step) {
						list.add(Integer.valueOf(n));
					}
				} else {
					list.add(Integer.valueOf(tokens[i]));
				}
			}
		} catch (RuntimeException e) {
			return null;
		}
		int[] values = new int[list.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = ((Integer)list.get(i)).intValue();
		}
		return values;
	}

	/**
	 * "x y" をPointにする
	 * @param str 文字列
	 * @return Point
	 */
	public static Point StrToPoint(String str) {
		double[] values = StrToDoubleArray(str);
		if (values == null || values.length < 2) {
			return null;
		}
		// Casting truncates toward zero and extra values are ignored: "1.9 -2.7 5" gives (1, -2).
		return new Point((int)values[0], (int)values[1]);
	}

	/**
	 * "x y" をPoint2D.Doubleにする
	 * @param str 文字列
	 * @return Point2D.Double
	 */
	public static Point2D.Double StrToPoint2DDouble(String str) {
		double[] values = StrToDoubleArray(str);
		if (values == null || values.length < 2) {
			return null;
		}
		return new Point2D.Double(values[0], values[1]);
	}

	/**
	 * 4つの数値をそのままx, y, width, heightに格納する（JDFの"llx lly urx ury"は書かれた順に戻る）
	 * @param str 文字列
	 * @return Rectangle2D.Double
	 */
	public static Rectangle2D.Double StrToRectangle2DDouble(String str) {
		double[] values = StrToDoubleArray(str);
		if (values == null || values.length < 4) {
			return null;
		}
		return new Rectangle2D.Double(values[0], values[1], values[2], values[3]);
	}

	/**
	 * JDFの日時文字列（"2004-04-01T10:20:30+09:00"）をCalendarにする
	 * @param str 文字列
	 * @return Calendar
	 */
	public static Calendar StrToDate(String str) {
		if (str == null) {
			return null;
		}
		try {
			// OffsetDateTime.parse needs an offset or Z, so "2004-04-01T10:20:30" gives null; the
			// calendar takes the parsed offset as its zone.
			return GregorianCalendar.from(OffsetDateTime.parse(str.trim()).toZonedDateTime());
		} catch (RuntimeException e) {
			return null;
		}
	}

	/**
	 * CalendarをJDFの日時文字列にする
	 * @param date Calendar
	 * @return 文字列
	 */
	public static String DateToStr(Calendar date) {
		// The date must be non-null. Its own time zone sets the written offset, and the XXX
		// pattern writes a zero offset as Z.
		ZonedDateTime time = ZonedDateTime.ofInstant(date.toInstant(), date.getTimeZone().toZoneId());
		return time.format(DATE_FORMAT);
	}
}
