package jp.co.pelvalix.pia.util;

/**
 * 版/色の処理を行うインターフェース
 * 
 *
 */
public interface PlateUtil
{
    //--------------------------------------------------------------------
    /**
     * ColorResourceUtilで読み込まれたデータでデータリストを更新します。
     * 
     * @param colres リソース
     */
    //--------------------------------------------------------------------
    public void initialize(ColorResourceUtil colres);

    //--------------------------------------------------------------------
    /**
     * 版名を保存用に変換します。
     * 主に、GUIが保持した版名をリソースの版名IDへ変換する場合に使用します。
     * 例) Cyan → C
     * 
     * @param plate_name 版名 (String)
     * @return 保存用版名 (String)※見つからない場合はそのまま返す
     */
    //--------------------------------------------------------------------
    public String convertPlateName(String plate_name);

    //--------------------------------------------------------------------
    /**
     * 版名を表示用に変換します。
     * 保存用とは逆の動作記述にリファクタリングしたメソッド。<br>
     * 例) C → Cyan
     * 
     * @param refactored_name リファクタリング版名
     * @return 表示用の版名
     */
    //--------------------------------------------------------------------
    public String reversePlateName(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 角度表記をリソースIDに変換します。
     * 
     * @param screen_angle 角度表記 (String)
     * @return 版名変換後の角度表記
     */
    //--------------------------------------------------------------------
    public String convertScreenAngle(String screen_angle);

    //--------------------------------------------------------------------
    /**
     * リファクタリングメソッドです。<br>
     * リソースIDを表示用表記に返還します。
     * 
     * @param refactored_angle 版IDに版名を付記した表現
     * @return リソースIDを表示用表記にした文字列
     */
    //--------------------------------------------------------------------
    public String reverseScreenAngle(String refactored_angle);

    //--------------------------------------------------------------------
    /**
     * 印刷インク色が着色色か否かの判定を行います。<br>
     * 引数が
     * <ul>
     * <li>"Cyan" or "C"</li>
     * <li>"Magenta" or "M"</li>
     * <li>"Yellow" or "Y"</li>
     * <li>"Black" or "K"</li>
     * </ul>のいずれかの場合にtrueを返します。
     * 
     * @param refactored_name 版名ID(英字単体1文字)または版名表示名(英文)
     * @return true＝着色色
     */
    //--------------------------------------------------------------------
    public boolean isProcessColor(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * CyanがCyanか否かの判定を行います。<br>
     * 文字列"Cyan"または"C"が渡された場合にTrueを返します。
     * @param refactored_name 版名ID(英字単体1文字)または版名表示名(英文)
     * @return true＝引数=Cyan
     */
    //--------------------------------------------------------------------
    public boolean isCyan(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * MagentaがMagentaか否かの判定を行います。<br>
     * 文字列"Magenta"または"M"が渡された場合にTrueを返します。
     * @param refactored_name 版名ID(英字単体1文字)または版名表示名(英文)
     * @return true＝引数=Magenta
     */
    //--------------------------------------------------------------------
    public boolean isMagenta(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * YellowがYellowか否かの判定を行います。<br>
     * 文字列"Yellow"または"Y"が渡された場合にTrueを返します。
     * @param refactored_name 版名ID(英字単体1文字)または版名表示名(英文)
     * @return true＝引数=Yellow
     */
    //--------------------------------------------------------------------
    public boolean isYellow(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * BlackがBlackか否かの判定を行います。<br>
     * 文字列"Black"または"K"が渡された場合にTrueを返します。
     * @param refactored_name 版名ID(英字単体1文字)または版名表示名(英文)
     * @return true＝引数=Black
     */
    //--------------------------------------------------------------------
    public boolean isBlack(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 引数がCMYKの色名英語表記のいずれかであればtrue
     * @param refactored_name 版名表示名(英文)
     * @return true＝引数=CMYKのどれか
     */
    //--------------------------------------------------------------------
    public boolean isCMYK(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * その版が特色であるか否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true=引数版が特色である場合
     */
    //--------------------------------------------------------------------
    public boolean isSpotColor(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 特殊用途メソッド：<br>
     * static final C M Y K　に変換します。<br>
     * <br>
     * 指定引数はCyan,Magenta,Yellow,Black以外対象外。<br>
     * 他版を指定した場合戻り値は空文字列
     *
     * @param refactored_name 版名表示名(英文)
     * @return 版文字記号
     */
    //--------------------------------------------------------------------
    public String getConvertCMYK(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * その版が"*"版か否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true=引数が"*"版である場合
     */
    //--------------------------------------------------------------------
    public boolean isAllPlates(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * その版が"?"版か否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true=引数が"?"版である場合
     */
    //--------------------------------------------------------------------
    public boolean isArbitrary(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 半角スペース区切りの文字列を分割します。<br>
     *
     * @param refactored_name 分割対象の文字列
     * @return 分割結果
     */
    //--------------------------------------------------------------------
    public String[] splitName(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * スクリーン角度を取得します。
     * 
     *
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return 対象版のスクリーン角度
     */
    //--------------------------------------------------------------------
    public String getAngle(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 指定された版が複合着色色か否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true＝複合着色色
     */
    //--------------------------------------------------------------------
    public boolean isMultiProcessColor(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 指定された版が複合Cyanか否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true＝複合Cyan
     */
    //--------------------------------------------------------------------
    public boolean isMultiCyan(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 指定された版が複合Magentaか否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true＝複合Magenta
     */
    //--------------------------------------------------------------------
    public boolean isMultiMagenta(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 指定された版が複合Yellowか否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true＝複合Yellow
     */
    //--------------------------------------------------------------------
    public boolean isMultiYellow(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 指定された版が複合Blackか否かの判定を行います。<br>
     * 
     * @param refactored_name 版名表現（ID版名・表示版名いずれも可）
     * @return true＝複合Black
     */
    //--------------------------------------------------------------------
    public boolean isMultiBlack(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 全版または任意版の版名を保存用に変換します。<br>
     * convertPlateName(String)と違い、"?"、"*"以外のIDでは<br>
     * 処理しません。<br>
     * 
     * @param refactored_name 版名 (String)
     * @return 保存用版名 (String)※見つからない場合はそのまま返す
     */
    //--------------------------------------------------------------------
    public String convertAllArbitraryPlateName(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 全版または任意版の版名を表示用に変換します。
     * reversePlateName(String)と違い、"C"、"M"、"Y"、"K"<br>
     * の変換処理は行いません。
     * @param refactored_name 変換対象版名
     * @return 表示用版名
     */
    //--------------------------------------------------------------------
    public String reverseAllArbitraryPlateName(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * 印刷インク色が着色色か否かの判定を行います。<br>
     * 引数が
     * <ul>
     * <li>"Cyan"</li>
     * <li>"Magenta"</li>
     * <li>"Yellow"</li>
     * <li>"Black"</li>
     * </ul>のいずれかの場合にtrueを返します。
     * 
     * @param refactored_name 版名表示名(英文)
     * @return true＝着色色
     */
    //--------------------------------------------------------------------
    public boolean isAppeProcessColor(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * CyanがCyanか否かの判定を行います。<br>
     * 文字列"Cyan"が渡された場合にTrueを返します。
     * @param refactored_name 版名表示名(英文)
     * @return true＝引数=Cyan
     */
    //--------------------------------------------------------------------
   public boolean isAppeCyan(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * MagentaがMagentaか否かの判定を行います。<br>
     * 文字列が"Magenta"が渡された場合にTrueを返します。
     * @param refactored_name 版名表示名(英文)
     * @return true＝引数=Magenta
     */
    //--------------------------------------------------------------------
   public boolean isAppeMagenta(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * YellowがYellowか否かの判定を行います。<br>
     * 文字列"Yellow"が渡された場合にTrueを返します。
     * @param refactored_name 版名表示名(英文)
     * @return true＝引数=Yellow
     */
    //--------------------------------------------------------------------
   public boolean isAppeYellow(String refactored_name);

    //--------------------------------------------------------------------
    /**
     * BlackがBlackか否かの判定を行います。<br>
     * 文字列"Black"が渡された場合にTrueを返します。
     * @param refactored_name 版名表示名(英文)
     * @return true＝引数=Black
     */
    //--------------------------------------------------------------------
   public boolean isAppeBlack(String refactored_name);

}
