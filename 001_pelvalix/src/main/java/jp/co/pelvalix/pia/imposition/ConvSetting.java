package jp.co.pelvalix.pia.imposition;

import java.io.File;

/**
 * 変換時の設定情報を返します。
 * 各設定を問い合わせ、状態を返します。
 *
 */
public interface ConvSetting {

	/**
	 * Values returned by the canAccept methods. They rise in order ERROR 0, WARNING 1, OK 2, so a
	 * numeric comparison ranks them.
	 */
	public static final int ERROR = 0;
	public static final int WARNING = 1;
	public static final int OK = 2;

	/**
	 * AConverterがTicketを検索する出力ディレクトリを返却します。
	 * @return PJTFプールのルートディレクトリ
	 */
	public File getPJTFPoolRoot();

	/**
	 * ARIP使用可否状態を返却します。
	 * @return 状態(ERROR,WARNING,OK)
	 */
	public int canAcceptARIP();

	/**
	 * KRIP使用可否状態を返却します。
	 * @return 状態(ERROR,WARNING,OK)
	 */
	public int canAcceptKRIP();

	/**
	 * KRIP、ARIP混在可否状態を返却します。
	 * @return 状態(ERROR,WARNING,OK)
	 */
	public int canAcceptMixed();

	/**
	 * knockout処理可否状態を返却します。
	 * @return 状態可否 true:可能 false:不可能
	 */
	public boolean enableKnockout();


	/**
	 * プレート差し替え可否状態を返却します。
	 * @return 状態可否 true:差し替え可能 false:差し替え不可
	 */
	public boolean canReplacePlate();

}
