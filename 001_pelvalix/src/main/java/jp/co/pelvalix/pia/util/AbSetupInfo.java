package jp.co.pelvalix.pia.util;

import java.io.File;
import java.util.Properties;

/** PRODUCE構成情報読み込み抽象クラスです.
 */
public abstract class AbSetupInfo {

	/** URL. */
	public final static String SETUP_URL = "parts/system/setup";

	/** プロパティファイル本体. */
	protected Properties mSetupProp;

	/** 項目チェック用. */
	protected String [] checkKeys;

	/** 構成プロパティ読み込み.<br>
	 * サブクラスではこのメソッドで読み込みrootURLなどを設定。
	 * @param rootURL ルートURL
	 */
	public abstract void load(File rootURL);

	/** 構成プロパティ取得.
	 * サブクラスでオーバーライドしkeyに対応するハッシュ値を返す.
	 * @param key キー
	 * @return 項目キーのハッシュ値
	 */
	public abstract String get(String key);

	/** 構成情報存在チェック.
	 * @param key 構成key値
	 * @return 指定キーが有るか無いか
	 */
	protected boolean checkKey(String key) {
		// Returns false before load has set mSetupProp, instead of failing. A key whose value is
		// empty still counts as present. A null key throws NullPointerException from Properties.
		if (mSetupProp == null) return false;
		return mSetupProp.containsKey(key);
	}

}
