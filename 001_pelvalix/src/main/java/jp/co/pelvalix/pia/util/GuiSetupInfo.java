package jp.co.pelvalix.pia.util;

import java.io.File;
import java.io.FileInputStream;
import java.util.Enumeration;
import java.util.Properties;

/**
 * PIAに設定されているGUI_SetUp.txtの情報を読み込むためのクラス。
 */
public class GuiSetupInfo extends AbSetupInfo {

    /** ファイル名 */
	final public static String FILE_NAME = "GUI_SetUp.txt";

	/** GUI 言語情報*/
	final public static String KEY_LANGUAGE = "Language";
	/** GUI 単位情報*/
	final public static String KEY_UNIT = "Unit";
	/** GUI ミニアイコン PPIパラメータ*/
	final public static String KEY_POINTPERINCH = "PointPerInch";
	/** GUI SQLサーバーメモリサイズ*/
	final public static String KEY_SQLMAXMEMORY = "SQLMaxMemory";
	/** GUI 入力プロジェクト引く成功管理*/
	final public static String KEY_NEWPJTFIN = "NewPJTFIN";
	/** GUI HTTPサーバポート*/
	final public static String KEY_HTTPPORT = "HttpPort";
	/** GUI ジョブアーカイブフラグ*/
	final public static String KEY_JOBARCHIVEFLAG = "JOBArchiveFlag";
	/** PSI ハーフトーンポリシー*/
	final public static String KEY_PSI_HLFTONEPOLICY = "PSI_HalftonePolicy";
	/** GUI 出力モード*/
	final public static String KEY_PLATEOUTMODE = "PlateOutMode";
	/** PSI TIFF日時ファイルタイプ*/
	final public static String KEY_TIFF_FILETYPEMODE = "TIFF_FileTypeMode";
	/** GUI IDC 印刷設定側カラー変換モード*/
	final public static String KEY_IDCMODE = "IDCMode";
	/** GUI IDC 印刷設定側出力ページモード*/
	final public static String KEY_IDCPAGEMODE = "IDCPageMode";
	/** GUI IDC 元画像側参照*/
	final public static String KEY_IDCREFMODE = "IDCRefMode";
	/** GUI サポートサイトアップデートチェックを行うかどうか*/
	final public static String KEY_SUPPORTSITE_CHECK_ENABLE = "SupportSiteCheckEnable";
	/** GUI サポートサイトアップデートチェックを行う期間*/
	final public static String KEY_SUPPORTSITE_CHECK_INTERVAL = "SupportSiteCheckInterval";
	/** GUI サポートサイトアップデートチェックのURL*/
	final public static String KEY_SUPPORTSITE_URL = "SupportSiteURL";
	/** GUI サポートサイトアップデートチェックのサーバアカウント*/
	final public static String KEY_SUPPORTSITE_SERVERACCOUNT = "SupportSiteServerAccount";
	/** GUI サポートサイトアップデートチェックのサーバパスワード*/
	final public static String KEY_SUPPORTSITE_SERVERPASSWD	= "SupportSiteServerPasswd";
	/** GUI サポートサイトアップデートチェックのユーザアカウント*/
	final public static String KEY_SUPPORTSITE_USERACCOUNT = "SupportSiteUserAccount";
	/** GUI サポートサイトアップデートチェックのユーザパスワード*/
	final public static String KEY_SUPPORTSITE_USERPASSWD	= "SupportSiteUserPasswd";
	/** GUI HTTPSプロキシホスト名*/
    final public static String KEY_HTTPS_PROXYHOST = "HttpsProxyHost";
    /** GUI HTTPSプロキシポート*/
    final public static String KEY_HTTPS_PROXYPORT = "HttpsProxyPort";
	/** GUI LPSのメニュー表示可否*/
	final public static String KEY_LPS_SHOW = "LpsShow";
	/** GUI PDF印刷のメニュー表示可否*/
	final public static String KEY_PDFPRINT_SHOW = "PDFPrintShow";
	/** PSI Proof PDF作成自動スポット変換指定キー*/
	final public static String KEY_PROOFPDF_SPOT_OUTPUT_MODE = "ProofPDFSpotOutMode";

	/**
	* コンストラクタ。<br>
	*	 基底クラスの初期化を行います。<br>
	*/
	public GuiSetupInfo(){
		super();
	}

	/**
	* キーに対応する値を返します。<br>
	*  値がまだセットされていない場合、もしくはキーが無効な場合null<br>
	*
	* @param key キー
	*
	*/
	public String get(String key){
		// A key rejected by checkKey gives null even when the file contains it.
		if(!checkKey(key)){
			return null;
		}

		if(mSetupProp == null){
			return null;
		}

		return mSetupProp.getProperty(key);
	}

	/**
	 * PIAのSetup情報を読み込みます<br>
	 * このメソッドでファイルが読み込まれます。<br>
	 * @param file セットアップファイル名(FullPath)<br>
	 */
	public void load(File file) {
		// mSetupProp is replaced first, so a null file leaves an empty set and no values from an
		// earlier load remain.
		mSetupProp = new Properties();

		// 引数チェック
		if(file == null)
		{
			return;
		}

		Properties prop = new Properties();
		FileInputStream input = null;
		try {
			// プロパティをロードする。
			input = new FileInputStream(file);
		    // If the file cannot be opened or parsed, the trace is printed and mSetupProp stays
		    // empty.
		    prop.load(input);

			// キーの先頭2文字を取り除いて格納する
			Enumeration enu = prop.keys();
			String key = null;
			String proc = null;
		    for(;enu.hasMoreElements();){
				key = (String)enu.nextElement();
				proc = prop.getProperty(key);
				// プロポティの左右にダブルクォートがついている場合は取り除いておく
				try{
				    // An empty value is stored as it is. Only one quote is
				    // removed at each end, so a value of "ja" in quotes is stored as ja.
				    if(proc.startsWith("\"")){
				        proc = proc.substring(1);
				    }
				    int len = proc.length();
				    // A value that is a lone quote is empty at this point and is stored as an
				    // empty value.
				    if(proc.endsWith("\"")){
				        proc = proc.substring(0, len - 1);
				    }
					// Keys shorter than two characters are skipped, and "XXLanguage" is stored as
					// "Language". Properties has no fixed enumeration order, so if two keys differ
					// only in their first two characters, which value survives is not fixed.
					String tmpKey = key.substring(2);
					mSetupProp.put(tmpKey, proc);
				}
				catch(Exception e){}
			}

		} catch (Exception e) {
			// 例外が発生した場合はスタックトレースを出力して処理を続ける
			e.printStackTrace();
		} finally {
			try {
				if ( input != null ) {
					input.close();
				}
			} catch ( Exception e ) {
			}
		}

		return;

	}
}
