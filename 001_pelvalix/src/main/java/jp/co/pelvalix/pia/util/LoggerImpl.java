/*
 * Writes log records by turning each call into a map of date, level, class, method and message. It
 * formats that map with the layout and hands the text to the facility. The factory sets both
 * collaborators; calling a write method before setLayout and setLogFacility ends in a
 * NullPointerException that these methods do not catch. All write methods share the instance lock,
 * so their formatting and output steps run one at a time per instance.
 */
package jp.co.pelvalix.pia.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

public class LoggerImpl implements Logger {
	/** デバッグモード */
	private int mMode = 1;

	/** 出力フォーマッタインスタンス */
	private AbLogLayout mLayouter = null;

	/** 出力委譲インスタンス */
	private AbLogFacility mLogFacility = null;

	/**
	 * @see jp.co.pelvalix.pia.util.Logger#log(java.util.HashMap)
	 */
	public synchronized void log(HashMap logData) throws EccIrregularException {
		// Format and output errors reach the caller here, while the level-specific methods below
		// swallow EccIrregularException.
		mLogFacility.log(mLayouter.format(logData));
	}

	/**
	 * @see jp.co.pelvalix.pia.util.Logger#debugWrite(
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public synchronized void debugWrite(
		String prClassName,
		String prMethodName,
		String prMessage) {
		try {
			// Only debug output depends on the mode; notice, warning, error and fatal records are
			// always passed to log.
			if (mMode == 1) {
				log(
					_createDataMap(
						LoggerImpl.DSP_DEBUG,
						prClassName,
						prMethodName,
						prMessage));
			}
		} catch (EccIrregularException e) {
			/* 例外は無視する */
		}
	}

	/**
	 * @see jp.co.pelvalix.pia.util.Logger#noticeWrite(
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public synchronized void noticeWrite(
		String prClassName,
		String prMethodName,
		String prMessage) {
		try {
			log(
				_createDataMap(
					LoggerImpl.DSP_NOTICE,
					prClassName,
					prMethodName,
					prMessage));
		} catch (EccIrregularException e) {
			/* 例外は無視する */
		}
	}

	/**
	 * @see jp.co.pelvalix.pia.util.Logger#warningWrite(
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public synchronized void warningWrite(
		String prClassName,
		String prMethodName,
		String prMessage) {
		try {
			log(
				_createDataMap(
					LoggerImpl.DSP_WARNING,
					prClassName,
					prMethodName,
					prMessage));
		} catch (EccIrregularException e) {
			/* 例外は無視する */
		}
	}

	/**
	 * @see jp.co.pelvalix.pia.util.Logger#errorWrite(
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public synchronized void errorWrite(
		String prClassName,
		String prMethodName,
		String prMessage) {
		try {
			log(
				_createDataMap(
					LoggerImpl.DSP_ERROR,
					prClassName,
					prMethodName,
					prMessage));
		} catch (EccIrregularException e) {
			/* 例外は無視する */
		}
	}

	/**
	 * @see jp.co.pelvalix.pia.util.Logger#fatalWrite(
	 * java.lang.String, java.lang.String, java.lang.String)
	 */
	public synchronized void fatalWrite(
		String prClassName,
		String prMethodName,
		String prMessage) {
		try {
			log(
				_createDataMap(
					LoggerImpl.DSP_FATAL,
					prClassName,
					prMethodName,
					prMessage));
		} catch (EccIrregularException e) {
			/* 例外は無視する */
		}
	}

	/**
	 * @see jp.co.pelvalix.pia.util.Logger#setMode(int)
	 */
	public void setMode(int piMode) {
		this.mMode = piMode;
	}

	/**
	 * @param layouter 設定する layouter。
	 */
	public void setLayout(AbLogLayout layouter) {
		this.mLayouter = layouter;
	}

	/**
	 * @param logFacility 設定する logFacility。
	 */
	public void setLogFacility(AbLogFacility logFacility) {
		this.mLogFacility = logFacility;
	}
	
	/**
	 * 引数のデータを基にHashMapを生成します。
	 * @return ログデータ
	 */
	private HashMap _createDataMap(
		String prLogLevel,
		String prClassName,
		String prMethodName,
		String prMessage
		) {
		HashMap ret = new HashMap();
		// These fixed key names are what the layout receives; the level is one of the
		// single-letter DSP_ codes F, E, W, N or D.
		ret.put("CURRENTDATE", _getCurrentTime());
		ret.put("ERRORLEVEL", prLogLevel);
		ret.put("CLASSNAME", prClassName);
		ret.put("METHOD", prMethodName);
		ret.put("MESSAGE", prMessage);
		return ret;
	}

	/**
	 * 現在時刻を取得します。
	 * @return 現在時刻
	 */
	private String _getCurrentTime() {
		// A new formatter is made per call, so no SimpleDateFormat instance is shared between
		// threads; the pattern gives a 24-hour year/month/day stamp.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
		return sdf.format(new Date(System.currentTimeMillis()));
	}
}
