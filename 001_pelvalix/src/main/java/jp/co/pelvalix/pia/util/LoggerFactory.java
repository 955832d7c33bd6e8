/*
 * Builds LoggerImpl instances from a properties configuration named Log, read through PropertyMng
 * from the current directory. It falls back to built-in defaults when that read throws. Each
 * getLogger call first stores the configuration in the static sLogProp, which the private helpers
 * then read, so that assignment must come before them. The layout and facility classes are created
 * by reflection from configured class names, and the mode value decides whether debug lines are
 * written.
 */
package jp.co.pelvalix.pia.util;

import java.util.Properties;

public class LoggerFactory {

	/** ログのレイアウトクラス */
	public static final String CONF_LAYOUT_CLASS = "layout";

	/** ログの出力クラス */
	public static final String CONF_FACILITY_CLASS = "facility";

	/** ログパス */
	public static final String CONF_PATH_KEY = "path-name";

	/** デバッグモード */
	public static final String CONF_MODE = "mode";

	/** 現在時刻出力 */
	public static final String CONF_CURRENTTIME_OUTPUT = "timeoutput";

	/** 現在時刻改行 */
	public static final String CONF_CURRENTTIME_NEWLINE = "timestumpnewline";

	/** ログ使用ディレクトリ */
	private static final String DEF_INI_DIRECTORY = "./";

	/** ログ設定ファイル名 */
	private static final String DEF_INI_FILENAME = "Log";

	/** 既定のデバッグモード */
	private static final int DEF_MODE = 1;

	/** 既定の現在時刻出力 */
	private static final int DEF_TIMEOUTPUT = 1;

	/** 既定の現在時刻改行 */
	private static final int DEF_CURRENTTIMENEWLINE = 0;

	/** 既定ログレイアウトクラス */
	private static final String DEF_LAYOUT
			= "jp.co.pelvalix.pia.util.DebugLayout";

	/** 既定ログ出力クラス */
	private static final String DEF_FACILITY
			= "jp.co.pelvalix.pia.util.ConsoleLogFacility";

	/**
	 * Configuration from the most recent getLogger call; shared by all helpers and replaced on
	 * every call.
	 */
	private static Properties sLogProp = null;

	private LoggerFactory() {
	}

	/**
	 * 指定されたログインスタンスの取得を行います。
	 * @param prInstanceName 取得するログインスタセンス名(クラス名)
	 * @throws EccIrregularException ログ出力に必要なデータ取得失敗時
	 * @return Logger インスタンス
	 */
	public static Logger getLogger(String prInstanceName)
	throws EccIrregularException {
		Logger ret = null;
		try {
			sLogProp = _getConfigurationProperties(prInstanceName);
			ret = new LoggerImpl();
			/* 現在時刻の出力 */
			((LoggerImpl) ret).setLayout(_getLayout(prInstanceName));
			/* ログパスファイル名の設定 */
			AbLogFacility abFacility = _getFacility(prInstanceName);
			// check runs before the facility is attached, so a facility that fails it never
			// reaches a logger; any EccIrregularException is passed to the caller unchanged.
			abFacility.check();
			((LoggerImpl) ret).setLogFacility(abFacility);
			/* ログモードの設定 */
			int mode = _getConfigrationInt(DEF_MODE, CONF_MODE);
			ret.setMode(mode);
		} catch (EccIrregularException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * 指定されたログインスタンスの取得を行います。
	 * @param prInstanceName 取得するログインスタセンス名(クラス名)
	 * @param prFileName ファイル名
	 * @throws EccIrregularException ログ出力に必要なデータ取得失敗時
	 * @return Logger インスタンス
	 */
	public static Logger getLogger(String prInstanceName, String prFileName)
	throws EccIrregularException {
		Logger ret = null;
		try {
			sLogProp = _getConfigurationProperties(prInstanceName);
			ret = new LoggerImpl();
			/* 現在時刻の出力 */
			((LoggerImpl) ret).setLayout(_getLayout(prInstanceName));
			/* ログパスファイル名の設定 */
			AbLogFacility abFacility = _getFacility(prInstanceName, prFileName);
			abFacility.check();
			((LoggerImpl) ret).setLogFacility(abFacility);
			/* ログモードの設定 */
			int mode = _getConfigrationInt(DEF_MODE, CONF_MODE);
			ret.setMode(mode);
		} catch (EccIrregularException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * ログレイアウトクラスを初期化します。
	 * @param prInstanceName 取得するログインスタセンス名(クラス名)
	 * @throws EccIrregularException ログ出力に必要なデータ取得失敗時
	 * @return AbLogLayout インスタンス
	 */
	private static AbLogLayout _getLayout(String prInstanceName)
	throws EccIrregularException {
		String className = null;
		AbLogLayout ret = null;
		try {
			className = sLogProp.getProperty(CONF_LAYOUT_CLASS);
			// The class needs a public no-argument constructor and must extend AbLogLayout. A
			// missing layout key, an unknown class or a wrong type all end in an
			// EccIrregularException naming the class.
			ret = (AbLogLayout) Class.forName(className).newInstance();
			/* 現在時刻の出力 */
			ret.setTimeOutput(
				_getConfigrationInt(DEF_TIMEOUTPUT, CONF_CURRENTTIME_OUTPUT));
			/* 現在時刻出力後の改行 */
			ret.setCurrntTimeNewLine(
				_getConfigrationInt(DEF_CURRENTTIMENEWLINE,
					CONF_CURRENTTIME_NEWLINE));
		} catch (Exception e) {
			throw new EccIrregularException(
				"レイアウトクラス生成失敗[" + className + "]");
		}
		return ret;
	}

	/**
	 * ログ出力先クラスを初期化します。
	 * @param prInstanceName 取得するログインスタセンス名(クラス名)
	 * @throws EccIrregularException ログ出力に必要なデータ取得失敗時
	 * @return AbLogFacility インスタンス
	 */
	private static AbLogFacility _getFacility(String prInstanceName)
	throws EccIrregularException {
		String className = null;
		AbLogFacility ret = null;
		try {
			className = sLogProp.getProperty(CONF_FACILITY_CLASS);
			// Created by the same reflection as the layout; the facility is returned without a
			// path or file name, which only the two-argument overload sets.
			ret = (AbLogFacility) Class.forName(className).newInstance();
		} catch (Exception e) {
			throw new EccIrregularException(
				"ログ出力委譲オブジェクト生成失敗["
					+ className + "]");
		}
		return ret;
	}

	/**
	 * ログ出力先クラスを初期化します。
	 * @param prInstanceName 取得するログインスタセンス名(クラス名)
	 * @param prFileName ファイル名
	 * @throws EccIrregularException ログ出力に必要なデータ取得失敗時
	 * @return AbLogFacility インスタンス
	 */
	private static AbLogFacility _getFacility(
		String prInstanceName,
		String prFileName
		) throws EccIrregularException {
		AbLogFacility ret = null;
		try {
			/*
			 * 前処理と共通化
			 */
			ret = _getFacility(prInstanceName);
			/*
			 * ログパスの設定
			 */
			ret.setPathName(sLogProp.getProperty(CONF_PATH_KEY));
			/*
			 * ログファイル名設定
			 */
			ret.setFileName(prFileName);
		} catch (EccIrregularException e) {
			throw e;
		}
		return ret;
	}

	/**
	 * ログの設定を取得します。
	 * @param prInstanceName 取得するログインスタセンス名(クラス名)
	 * @throws EccIrregularException ログ出力に必要なデータ取得失敗時
	 * @return Properties ログの設定
	 */
	private static Properties _getConfigurationProperties(String prInstanceName)
	throws EccIrregularException {
		PropertyMng pm = null;
		Properties ret = null;
		try {
			pm = PropertyMng.getInstance(DEF_INI_DIRECTORY);
			// Any exception from PropertyMng selects _getDefProperties instead.
			ret = pm.get(DEF_INI_FILENAME);
		} catch (Exception e) {
			ret = _getDefProperties();
		}
		return ret;
	}
	
	/**
	 * 整数値の設定データを取得します。
	 * @param defaultValue 設定が無かった時の既定値
	 * @param prInstanceName 設定キー
	 * @return int 設定値
	 */
	private static int _getConfigrationInt(
		int defaultValue,
		String prInstanceName) {
		int ret = defaultValue;
		if (sLogProp == null) {
			return ret;
		}
		try {
			// A missing key gives parseInt(null), which throws, so absent and malformed values
			// both fall back. Example: mode=abc or no mode line yields DEF_MODE 1.
			ret = Integer.parseInt(sLogProp.getProperty(prInstanceName));
		} catch (Exception e) {
			// 例外キャッチは何もしない<= デフォルトの値を設定
			ret = defaultValue;
		}
		return ret;
	}

	/**
	 * 既定のログ設定を返します。
	 * @return Properties 既定ログ設定
	 */
	private static Properties _getDefProperties() {
		// Defaults are DebugLayout, ConsoleLogFacility, mode 1, time output 1 and no newline after
		// the time; there is no path-name entry.
		Properties ret = new Properties();
		ret.put(CONF_LAYOUT_CLASS, DEF_LAYOUT);
		ret.put(CONF_FACILITY_CLASS, DEF_FACILITY);
		ret.put(CONF_MODE, String.valueOf(DEF_MODE));
		ret.put(CONF_CURRENTTIME_OUTPUT, String.valueOf(DEF_TIMEOUTPUT));
		ret.put(
			CONF_CURRENTTIME_NEWLINE,
			String.valueOf(DEF_CURRENTTIMENEWLINE));
		return ret;
	}
}
