package jp.co.pelvalix.pia.imposition;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.LCPLayout;
import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheet;

/**
 * 現状のIJOBがFlexTicketで作成されたものかを処理させるためのインターフェース
 *
 */
public interface FlexManager extends ImpTopPartner {

	/**
	 * Sigに対するCopyのリストを返す
	 * @return CopyList
	 */
	public List getCopyList();

	/**
	 * VersionInfoを返す
	 * @return VersionInfo
	 */
	public VersionInfo getVersionInfo();

	/**
	 * VersionInfoが無いか、あっても使用可能かを返す
	 * @return 使用可能かどうか
	 */
	public boolean isVaidVersion();


	/**
	 * アクセサリを収集するかどうかを返す。
	 * @return 収集する場合true
	 */
	public boolean isAccessoryGathering();

	/**
	 * アクセサリの収集方法を返す。
	 * @return 収集方法
	 */
	public int getAccessoryGathering();


	/**
	 * IJOBのURLを返す
	 * @return　URL String
	 */
	public String getURL();

	/**
	 * URLの設定
	 * @param url
	 */
	public void setURL(String url);

	/**
	 * LCPLayoutを返す
	 * @return LCPLayout
	 */
	public LCPLayout getLCPLayout();

	/**
	 * LCPSheetを返す
	 * @return JdfLCPSheet
	 */
	public JdfLCPSheet getSheet();

	/**
	 * LCPSheetのリストを返す
	 * @return LCPSheetのリスト
	 */
	public List getLCPSheetList();

	/**
	 * LCPSheetRefのリストを返す
	 * @return LCPSheetRefのリスト
	 */
	public List getLCPSheetRefList();

	/**
	 * 名前を返す
	 * @return 名前
	 */
	public String getName();


	// ---- 個々により作成させる方法 ---------------------------------------------------------

	/**
	 * JDFファイル取得のためにコンテンツフォルダに対しての
	 * 操作を行う場合のコールバック
	 * @param path パス
	 * @return true:成功 false:失敗
	 */
	public boolean opeAccessFolder(String path);


	/**
	 * コンテンツフォルダ内のアクセサリの収集の正常終了を知るコールバック
	 * @return 結果　true:成功 false:失敗
	 */
	public boolean waitAccessory();

	/**
	 * IJOBの実ファイルアクセス時に失敗したかを返す。
	 * @return　true:失敗 false:失敗しない
	 */
	public boolean isFailedReadJdf();

    /**
     * BleedTop
     * @return BleedTop
     */
    public double getBleedTop();

    /**
     * BleedBottom
     * @return BleedBottom
     */
    public double getBleedBottom();

    /**
     * BleedLeft
     * @return BleedLeft
     */
    public double getBleedLeft();

    /**
     * BleedRight
     * @return BleedRight
     */
    public double getBleedRight();

    /**
     * FilmTop
     * @return FilmTop
     */
    public double getFilmTop();

    /**
     * FilmBottom
     * @return FilmBottom
     */
    public double getFilmBottom();

    /**
     * FilmLeft
     * @return FilmLeft
     */
    public double getFilmLeft();

    /**
     * FilmRight
     * @return FilmRight
     */
    public double getFilmRight();

    /**
     * プレート用紙サイズ
     * @return プレート用紙サイズ
     */
    public double[] getPlateSize();

    /**
     * 作成用紙サイズ
     * @return 作成用紙サイズ
     */
    public double[] getPaperSize();


    /**
     * 下位互換が可能かどうか
     * 上位バージョンのJDFが下位バージョンで表示可能か判定します。
     * @return 互換可能な場合true
     */
    public boolean getCompatible();

}
