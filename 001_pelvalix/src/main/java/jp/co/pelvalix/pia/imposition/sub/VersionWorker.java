package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.imposition.ImpJDFVerMan;
import jp.co.pelvalix.pia.imposition.JdfVerManager;
import jp.co.pelvalix.pia.imposition.VersionInfo;
import jp.co.pelvalix.pia.ticket.impif.LCPSheet;
import jp.co.pelvalix.pia.ticket.impif.TplVersion;
import jp.co.pelvalix.pia.ticket.jdflib.JdfResource;

/**
 *バージョン操作するクラス<br><br>
 *
 *ImpJDFVerManを代理して、バージョン情報を操作する。
 *@see ImpJDFVerMan
 */
public class VersionWorker {

	/**
	 *管理クラス
	 */
	private static JdfVerManager sManager = null;
	
	/**
	 *編集対象バージョン。
	 */
	private static TplVersion sVersion = null;
	
	/**
	 *新規バージョン作成フラグ。
	 */
	private static boolean sVerNewFg = false;

	
	/**
	 *管理クラスからバージョン情報を取得する
	 * @return TplVersion
	 */
	public static TplVersion getTplVerInSystem() {
		// The manager is created on first use. initManager drops it so the next use is built after
		// initialization.
		if (sManager == null) {
			sManager = new ImpJDFVerMan();
		}
		// The manager is asked each time; nothing is cached here.
		return sManager.createVersionInfo();
	}
	
	/**
	 *管理クラスを初期化する
	 * @param creType String
	 */
	public static void initManager(String creType) {
		// Initialization comes before clearing, so the next manager is created under the new
		// creator type.
		ImpJDFVerMan.initialize(creType);
		sManager = null;
	}
	
	/**
	 *管理クラスからバージョン情報を取得して、
	 *setTplVersion()を呼び出す。
	 * @param jdf JdfResource
	 */
	public static void setVersionInJdf(JdfResource jdf) {
		jdf.setTplVersion(getTplVerInSystem());
	}
	
	/**
	 *管理クラスからバージョン情報を取得して、
	 *setTplVersion()を呼び出す。
	 * @param resource KElement
	 */
	public static void setVersionInJdf(KElement resource) {
		JdfResource jdf = new JdfResource(resource);
		jdf.setTplVersion(getTplVerInSystem());
	}

	/**
	 *管理クラスからイメポジのスキーマデータを取得する
	 * @return Integer
	 */
	public static Integer getDataSchemaInSystem() {
		return getTplVerInSystem().getDataSchema();
	}	
	
	/**
	 *管理クラスからクリエータータイプを取得する
	 * @return String
	 */
	public static String getCreatorInSystem() {
		return getTplVerInSystem().getCreator();
	}

	//****************modify予告メソッド****************	
	
	/**
	 *変更前の編集対象を外部から決定する。
	 *@param version TplVersion
	 */
	public static void setOldTplVersion(TplVersion version) {
		sVersion = version;
		// Choosing an existing version cancels any pending new-version request.
		sVerNewFg = false;
	}
	
	/**
	 *次のmodify()で新規バージョンを作成するよう設定する。
	 */
	public static void setNewTplVersion() {
		// The flag stays set until setOldTplVersion. Every modify() in between creates a new
		// version.
		sVerNewFg = true;
	}
	
	//****************modifyメソッド****************	
	
	/**
	 *編集対象バージョンを更新する。
	 */
	public static void modify() {
		if (sManager == null) {
			sManager = new ImpJDFVerMan();
		}
		if (sVerNewFg) {
			sVersion = sManager.createVersionInfo();
		} else {
			// This modifies the last version set or produced. That is null if neither
			// setOldTplVersion nor modify has run.
			sVersion = sManager.modify(sVersion);
		}
	}

	/**
	 *変更内容を監視先JDFに反映させてあげる。
	 * @param jdf JdfResource
	 */
	public static void renewVersionInJdf(JdfResource jdf) {
		// This writes the shared version left by the last modify() or setOldTplVersion(), which
		// may be null.
		jdf.setTplVersion(sVersion);
	}
	
	/**
	 *変更内容を監視先JDFに反映させてあげる。
	 * @param resource KElement
	 */
	public static void renewVersionInJdf(KElement resource) {
		JdfResource jdf = new JdfResource(resource);
		jdf.setTplVersion(sVersion);
	}
		
	//****************バージョン表記のクラスを作成するメソッド****************	
	
	/**
	 *VersionInfoクラスを生成し、返す。
	 * @param version TplVersion
	 * @return VersionInfo
	 */
	public static VersionInfo makeVersionInfo(TplVersion version) {
		return new Version(version);
	}
	
	/**
	 *LCPSheetのバージョン情報を更新する。
	 *@param sheet LCPSheet
	 */
	public static void setSigVersion(LCPSheet sheet) {
		if (sManager == null) {
			sManager = new ImpJDFVerMan();
		}
		// The sheet's version is replaced by the modified one.
		sheet.setTplVersion(sManager.modify(sheet.getTplVersion()));
	}
	
	/**
	 *JDFバージョン情報の正当性を確認する
	 * 
	 * @param version TplVersion
	 * @return true JDFバージョン情報が有効な場合
	 * @return false JDFバージョン情報が無効な場合
	 */
	public static boolean isVaidVersion(TplVersion version) {
		if (sManager == null) {
			sManager = new ImpJDFVerMan();
		}
		return sManager.isValid(version);
	}
}
