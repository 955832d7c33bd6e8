package jp.co.pelvalix.pia.util;

import java.io.File;

/**
 * レコーダ設定
 *
 *
 */
public interface RecorderInfo extends SpmInfo {

    /**
     * 設定画面管理 ベース設定
     */
    int BASE_SETTING = 1;
    /**
     * 設定画面管理 詳細設定
     */
    int DETAIL_SETTING = 2;
    /**
     * 設定画面管理 終了設定
     */
    int FINISH_SETTING = 3;
    /**
     * 設定画面管理 色順設定
     */
    int COLOR_ORDER_SETTING = 4;

    /**
     * 設定画面管理 カラーマッチ選択設定
     */
    int COLOR_MATCH_SETTING = 5;
    /**
     * 設定画面管理 PPF設定
     */
    int PPF_SETTING = 6;

    /**
     * ドットTIFFレコーディング
     */
    int DOT_TIFF_RECORDING = 2;

    /**
     * REC設定ファイル "magazine"
     */
    String REC_BASE_MAGAZINE_TYPE = "A";
    /**
     * REC設定ファイル "baseMedia"
     */
    String REC_BASE_MEDIA_TYPE = "B";

    /**
     * REC設定ファイル "defaultColor"
     */
    String REC_COLOR_ORDER_DEFAULT_TYPE = "A";
    /**
     * REC設定ファイル "noMultiple"
     */
    String REC_COLOR_ORDER_NO_MULTIPUL_TYPE = "B";

    /**
     * REC設定ファイル "fineScreenMode"
     */
    String REC_FINE_SCREEN_MODE_TYPE = "C";

    /**
     * MAGAZINE WIDTH 単位"ミリ"
     */
    int MAGAZINE_UNIT_MM = 0;
    /**
     * MAGAZINE WIDTH 単位"インチ"
     */
    int MAGAZINE_UNIT_INCH = 1;

    /**
     * レコーダ レコードモード指定 シングルレコード
     */
    int RECORD_MODE_SINGLE = 0;
    /**
     * レコーダ レコードモード指定 1/2レコード
     */
    int RECORD_MODE_HALF = 1;
    /**
     * レコーダ レコードモード指定 1/4レコード
     */
    int RECORD_MODE_FOURTH = 2;

    /**
     * RIP設定ファイルinklibta.cnf "scgra"
     */
    String RIP_CM_STD_TYPE = "A";
    /**
     * RIP設定ファイルinklibta.cnf "highsp"
     */
    String RIP_CM_DL_TYPE = "B";
    /**
     * RIP設定ファイルinklibta.cnf "selectRgb"
     */
    String RIP_CM_SELECT_TYPE = "C";

    /**
     * RIP設定ファイルinklibta.cnf "rec"ICCプロファイルを使用しない。
     */
    String RIP_CM_ICC_TYPE = "A";

    /**
     * RIP設定ファイルinklibta.cnf "joyo"
     */
    String RIP_BASE_DS_SPM_TYPE = "A";

    /**
     * RIP設定ファイルewinc2.ini "SPM_PROFILE"
     */
    String RIP_BASE_FUJI_SPM_TYPE = "B";

    /**
     * レコーダ向けRIP
     */
    int RIP_FOR_RECORDER = 1;

    /**
     * フライングSWの状態 ON
     */
    String FLYING_SW_ON = "1";

    /**
     * フライングSWの状態 OFF
     */
    String FLYING_SW_OFF = "0";

    /**
     * マルチプルモード 同時
     */
    String MULTIPLE_MODE_SOME_TIME = "0";
    /**
     * マルチプルモード 個別
     */
    String MULTIPLE_MODE_EACH = "1";
    /**
     * マルチプルモード 自動
     */
    String MULTIPLE_MODE_AUTO = "2";

    /**
     * PPFオプション 無し
     */
    String PPF_OPTION_OFF = "0";
    /**
     * PPFオプション 有り
     */
    String PPF_OPTION_ON = "1";

    /**
     * PPF出力パス自動設定 OFF
     */
    String PPF_OUTPUT_PATH_AUTO_OFF = "0";
    /**
     * PPF出力パス自動設定 ON
     */
    String PPF_OUTPUT_PATH_AUTO_ON = "1";

    /**
     * 使用レコーダ設定で、レコーダ名称を取得する
     *
     * @return レコーダ名称
     */
    public String getRecorderName();

    /**
     * 使用レコーダ設定で、レコーダのニックネームを取得する
     *
     * @return ニックネーム
     */
    public String getNickName();

    /**
     * 使用レコーダ設定で、レコーダ ポート番号を取得する
     *
     * @return ポート番号
     */
    public String getPortNumber();

    /**
     * 使用レコーダ設定で、カード番号を取得する
     *
     * @return カード番号
     */
    public String getCardNumber();

    /**
     * 使用レコーダ設定で、デバイスIDを取得する
     *
     * @return デバイスID
     */
    public String getDeviceIDString();

    /**
     * 使用レコーダ設定で、レコーダタイプを取得する
     *
     * @return レコーダタイプ
     */
    public String getRecorderType();

    /**
     * 使用レコーダ設定で、Flying SW を取得する
     *
     * @return Flying SW
     */
    public String getFlyingSW();

    /**
     * 使用レコーダ設定で、レコーダ設定画面で選択する値の選択リストを取得する
     *
     * @param io I/O設定値
     * @param screenID  設定画面ID
     *            ({@link RecorderInfo#BASE_SETTING BASE_SETTING}(1),
     *             {@link RecorderInfo#DETAIL_SETTING DETAIL_SETTING}(2),
     *             {@link RecorderInfo#FINISH_SETTING FINISH_SETTING}(3),
     *             {@link RecorderInfo#COLOR_ORDER_SETTING COLOR_ORDER_SETTING}(4))
     * @return 選択値リスト
     * @throws OptionalFileException ファイルから値を読み込む際にIO例外が発生した場合
     */
    public String getDisplayType(int io,
                                  int screenID)
        throws OptionalFileException;
    
    /**
     * 使用レコーダ設定のレコードモードを取得する
     * 戻り値は、RecoderInfoの定数に対応する
      {@link RecorderInfo#RECORD_MODE_SINGLE RECORD_MODE_SINGLE}(0),
      {@link RecorderInfo#RECORD_MODE_HALF RECORD_MODE_HALF}(1),
      {@link RecorderInfo#RECORD_MODE_FOURTH RECORD_MODE_FOURTH}(2)
     *
     * @return レコードモード
     */
    public String getRecordMode();

    /**
     * 使用レコーダ設定で、レコードモードの選択リストを取得する
     *
     * @return レコードモードの選択リスト
     */
    public String[] getRecordModeList();

    /**
     * 使用レコーダ設定のレコードモード切替スイッチ使用の有無を取得する
     *
     * @return true... レコードモード切替スイッチが使用できる場合
     *         false... レコードモード切替スイッチが使用できない場合
     */
    public boolean getRecordModeSwitch();

    /**
     * 使用レコーダ設定のレコードモード切替スイッチの使用不可状態の動作有無を取得する
     *
     * @return true... レコードモード切替スイッチが使用できない場合も処理を続ける
     *         false... レコードモード切替スイッチが使用できない場合は処理を止める
     */
    public boolean isPermitTilingOutput();

    /**
     * 使用レコーダ設定で、タイリングの値を取得する
     *
     * @return タイリング
     */
    public String getTiling();

    /**
     * 使用レコーダ設定で、使用可能なレコードモード設定値のリストを取得する
     *
     * @return 選択値リスト
     *  取得される値は、{@link RecorderInfo RecorderInfo}の定数が返される。
     *  <ul>
     *  <li>{@link RecorderInfo#RECORD_MODE_SINGLE RECORD_MODE_SINGLE}:シングルレコード</li>
     *  <li>{@link RecorderInfo#RECORD_MODE_HALF RECORD_MODE_HALF}:1/2レコード</li>
     *  <li>{@link RecorderInfo#RECORD_MODE_FOURTH RECORD_MODE_FOURTH}:1/4レコード</li>
     *  </ul>
     */
    public String[] getTilingList();

    /**
     * 使用レコーダ設定で、フィルムアウトタイプの値を取得する
     *
     * @return フィルムアウトタイプ
     */
    public String getFilmOutType();

    /**
     * 使用レコーダ設定で、フィルムアウトタイプの可変情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableFilmOutType();

    /**
     * 使用レコーダ設定で、レコード濃度情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableDensity();

    /**
     * 使用レコーダ設定で、印刷部数情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableCopyNum();

    /**
     * 使用レコーダ設定で、フィルムアウトタイプの候補リストを取得する
     *
     * @return フィルムアウトタイプの候補リスト
     */
    public String[] getFilmOutTypeList();

    /**
     * 使用レコーダ設定で、スクリーン情報の候補リストを取得する
     *
     * @return スクリーン情報
     */
    public String[] getFineScreenModeList();

    /**
     * 使用レコーダ設定で、スクリーン情報のデフォルト値を取得する
     *
     * @return デフォルトスクリーン情報
     */
    public String getFineScreenMode();

    /**
     * 使用レコーダ設定で、スクリーン情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableFineScreenMode();

    /**
     * 濃度変換テーブルファイルを取得する
     *
     * @return 濃度変換テーブルファイル
     */
    public String getDensityTable();

    /**
     * 濃度変換テーブルファイルのリストを取得する
     *
     * @return 濃度変換テーブルファイルのリスト
     */
    public String[] getDensityTableList();

    /**
     * ファンクションテーブルを取得する
     *
     * @return ファンクションテーブル
     */
    public String getFunctionTable();

    /**
     * ファンクションテーブルのリストを取得する
     *
     * @return ファンクションテーブルのリスト
     */
    public String[] getFunctionTableList();

    /**
     * 濃度変換テーブルファイルの変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableFTBL();

    /**
     * 使用レコーダ設定で、ポジネガの値を取得する
     *
     * @return ポジネガの値
     */
    public String getNegaPosi();

    /**
     * 使用レコーダ設定で、ポジネガの可変情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableNegaPosi();

    /**
     * 使用レコーダ設定で、ポジネガの候補リストを取得する
     *
     * @return ポジネガの候補リスト
     */
    public String[] getNegaPosiList();

    /**
     * 使用レコーダ設定で、抜き／バタフライ指定の値を取得する
     *
     * @return 抜き／バタフライ指定
     */
    public String getPunchType();

    /**
     * 使用レコーダ設定で、抜き／バタフライ指定の変更可能／不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditablePunchType();

    /**
     * 使用レコーダ設定で、画像回転角の値を取得する
     *
     * @return 画像回転角
     */
    public String getRotationType();

    /**
     * 使用レコーダ設定で、回転情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableRotationType();

    /**
     * 使用レコーダ設定で、画像回転角情報の候補リストを取得する
     *
     * @return 画像回転角の候補
     */
    public String[] getRotationTypeList();

    /**
     * 使用レコーダ設定で、センタリング処理の値を取得する
     *
     * @return センタリング処理の値
     */
    public String getRegistFlag();

    /**
     * 使用レコーダ設定で、センタリング処理の可変情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableRegistFlag();

    /**
     * 使用レコーダ設定で、対象レコーダがPloofer付きかどうか返す
     * @return true: Ploofer付きである
     *          false: Ploofer付きではない
     */
    public boolean isPloofer();

    /**
     * 使用レコーダ設定で、対象レコーダのPPFオプション設定有無を返す
     * @return PPF_OPTION_OFF: PPFオプション無し
     *          PPF_OPTION_ON: PPFオプション有り
     */
    public String getPpfOption();

    /**
     * 使用レコーダ設定で、対象レコーダのPPF出力の有効/無効を取得する
     * @return PPF出力の有効/無効
     */
    public String getPpfOnOff();

    /**
     * 使用レコーダ設定で、対象レコーダのPPF出力ファイル名を取得する
     * @return ファイル名
     */
    public String getPpfOutputFileName();

    /**
     * 使用レコーダ設定で、対象レコーダのPPF出力PATHを取得する
     * @return ファイルパス
     */
    public String getPpfOutputPath();

    /**
     * 使用レコーダ設定で、対象レコーダのPPF品質を取得する
     * @return PPF品質
     */
    public String getPpfQuality();

    /**
     * 使用レコーダ設定で、対象レコーダのPPF品質の選択リストを取得する
     * @return PPF品質の選択リスト
     */
    public String[] getPpfQualityList();

    /**
     * 使用レコーダ設定で、対象レコーダのPPF出力パス自動設定の有無を取得する
     * @return  PPF_OUTPUT_PATH_AUTO_ON: 自動設定あり
     *          PPF_OUTPUT_PATH_AUTO_OFF: 自動設定なし
     */
    public String getPpfOutputPathAuto();

    /**
     * 使用レコーダ設定で、対象レコーダのPPF回転指定を取得する
     * @return  PPF回転指定
     */
    public String getPpfRotation();

    /**
     * 使用プロファイル設定で、DeviceLinkプロファイルの値を取得する
     * @return ProfileList格納値
     * @throws OptionalFileException ファイルからの値読み出しに失敗した場合
     */      
    public ProfileList getDeviceLinkProfile() throws OptionalFileException;
    
    /**
     * @return Returns the comment.
     */
    public String getComment();
    /**
     * @return Returns the modifiedRegistFlag.
     */
    public boolean isModifiedRegistFlag();
    /**
     * @return Returns the modifiedFrameOutputMode.
     */
    public boolean isModifiedFrameOutputMode();
    /**
     * @return Returns the modifiedMirrorFlag.
     */
    public boolean isModifiedMirrorFlag();
    /**
     * @return Returns the modifiedRotationType.
     */
    public boolean isModifiedRotationType();
    /**
     * @return Returns the modifiedSplitControl.
     */
    public boolean isModifiedSplitControl();
    /**
     * @return Returns the modifiedNegaPosi.
     */
    public boolean isModifiedNegaPosi();
    /**
     * @return Returns the modifiedSCGRAFlag.
     */
    public boolean isModifiedSCGRAFlag();
    /**
     * @return Returns the modifiedIccFlag.
     */
    public boolean isModifiedIccFlag();
    /**
     * @return Returns the modifiedIccBlack.
     */
    public boolean isModifiedIccBlack();
    /**
     * @return Returns the modifiedIccMode.
     */
    public boolean isModifiedIccMode();
    /**
     * @return Returns the modifiedIccArea.
     */
    public boolean isModifiedIccArea();
    /**
     * @return Returns the modifiedIccPaperColor.
     */
    public boolean isModifiedIccPaperColor();
    /**
     * @return Returns the modifiedRecordMode.
     */
    public boolean isModifiedRecordMode();
    /**
     * @return Returns the modifiedMultipleMode.
     */
    public boolean isModifiedMultipleMode();
    /**
     * @return Returns the modifiedPreload.
     */
    public boolean isModifiedPreload();
    /**
     * @return Returns the modifiedOutputType.
     */
    public boolean isModifiedOutputType();
    /**
     * @return Returns the modifiedOutputScaleX.
     */
    public boolean isModifiedOutputScaleX();
    /**
     * @return Returns the modifiedOutputScaleY.
     */
    public boolean isModifiedOutputScaleY();
    /**
     * @return Returns the modifiedPpfQuality.
     */
    public boolean isModifiedPpfQuality();
    /**
     * @return Returns the modifiedPpfFlag.
     */
    public boolean isModifiedPpfFlag();
    /**
     * @return Returns the unEditableSCGRAFlag.
     */
    public boolean isUnEditableSCGRAFlag();
    /**
     * @return Returns the unEditableFrameOutputMode.
     */
    public boolean isUnEditableFrameOutputMode();
    /**
     * @return Returns the unEditableMirrorFlag.
     */
    public boolean isUnEditableMirrorFlag();
    /**
     * @return Returns the unEditableRecordMode.
     */
    public boolean isUnEditableRecordMode();
    /**
     * @return Returns the unEditableMultipleMode.
     */
    public boolean isUnEditableMultipleMode();
    /**
     * @return Returns the unEditablePreload.
     */
    public boolean isUnEditablePreload();
    /**
     * @return Returns the unEditableOutputScale.
     */
    public boolean isUnEditableOutputScale();
    /**
     * @return Returns the unEditablePpfQuality.
     */
    public boolean isUnEditablePpfQuality();
    /**
     * @return Returns the unEditablePpfFlag.
     */
    public boolean isUnEditablePpfFlag();
    /**
     * @return Returns the outProcColorOnly.
     */
    public boolean isOutProcColorOnly();
    /**
     * @return Returns the needAllProcColorOut.
     */
    public boolean isNeedAllProcColorOut();
    /**
     * 指定マガジンのメディアタイプを取得する
     *
     * @param magazineName マガジン指定文字列
     * @return メディアタイプ
     * @throws OptionalFileException マガジンデータが見つからない場合の例外
     */    
    public String getMediaType(String magazineName)
        throws OptionalFileException;

    /**
     * 最大色数を取得する
     *
     * @return 最大色数
     */
    public String getMaxColorNum();

    /**
     * 使用レコーダ設定情報ファイルから、ICCモードの値を取得する
     * @return ICCモード
     */
    public String getIccMode();

    /**
     * 使用レコーダ設定情報ファイルから、ICCモードの選択リストを取得する
     * @return ICCモードの選択リスト
     */
    public String[] getIccModeList();

    /**
     * 使用レコーダ設定情報ファイルから、ICCモードの可変情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableIccMode();

    /**
     * 使用レコーダ設定情報ファイルから、ICCプロファイル用紙カラーの値を取得する
     * @return プロファイル用紙カラー
     */
    public String getIccPaperColor();

    /**
     * 使用レコーダ設定情報ファイルから、ICCプロファイル用紙カラーの可変情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableIccPaperColor();

    /**
     * 使用レコーダ設定情報ファイルから、ICC黒の値を取得する
     * @return 黒
     */
    public String getIccBlack();
    /**
     * 使用レコーダ設定情報ファイルから、ICC黒の可変情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableIccBlack();

    /**
     * 使用レコーダ設定情報ファイルから、ICCエリアの値を取得する
     * @return ICCエリア
     */
    public String getIccArea();

    /**
     * 使用レコーダ設定情報ファイルから、ICCエリアの選択リストを取得する
     * @return ICCエリアの選択リスト
     */
    public String[] getIccAreaList();

    /**
     * 使用レコーダ設定情報ファイルから、ICCエリアの可変情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableIccArea();

    /**
     * 使用レコーダ設定情報ファイルから、出力モードの値を取得する
     * @return 出力モード
     */
    public String getOutputType();

    /**
     * 使用レコーダ設定情報ファイルから、出力モードの選択リストを取得する
     * @return 出力モードの選択リスト
     */
    public String[] getOutputTypeList();

    /**
     * 使用レコーダ設定情報ファイルから、出力モードの可変情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableOutputType();

    /**
     * 使用レコーダ設定情報ファイルから、出力倍率Xの値を取得する
     * @return 出力倍率X
     */
    public String getOutputScaleX();

    /**
     * 使用レコーダ設定情報ファイルから、出力倍率Yの値を取得する
     * @return 出力倍率Y
     */
    public String getOutputScaleY();

    /**
     * 使用レコーダ設定情報ファイルから、マルチプルモードの値を取得する
     * @return マルチプルモード
     */
    public String getMultipleMode();

    /**
     * 使用レコーダ設定情報ファイルから、マルチプルモードの選択リストを取得する
     * @return マルチプルモードの選択リスト
     */
    public String[] getMultipleModeList();

    /**
     * 使用レコーダ設定情報ファイルから、分割指定（値）の値を取得する
     * @return 分割指定（値）値
     */
    public String getDivisionMode();

    /**
     * 使用レコーダ設定情報ファイルから、分割指定（値）の選択リストを取得する
     * @return 分割指定（値）の選択リスト
     */
    public String[] getDivisionModeList();

    /**
     * 使用レコーダ設定情報ファイルから、分割指定（値）の可変情報の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableSplitControl();

    /**
     * 使用レコーダ設定情報ファイルから、マガジン情報を取得する
     * @param magazneName マガジン指定文字列
     * @return マガジン情報
     * @throws OptionalFileException マガジンデータが見つからない場合の例外
     */
    public String getMagazineHeight(String magazneName)
        throws OptionalFileException;

    /**
     * 使用レコーダ設定情報ファイルから、マガジン情報を取得する
     * @param magazneName マガジン指定文字列
     * @param mode デバイス判別モード
     * @param printWidthMode 印刷幅モード
     * @return マガジンのデバイス対応後の値
     * @throws OptionalFileException マガジンデータが見つからない場合の例外
     */
    public String getMagazineHeight(
            String magazneName,
            int mode,
            int printWidthMode)
        throws OptionalFileException;

    /**
     * 使用レコーダ設定情報ファイルから、マガジン情報を取得する
     * @param magazneName マガジン指定文字列
     * @return マガジン情報
     * @throws OptionalFileException マガジンデータが見つからない場合の例外
     */
    public String getMagazineWidth(String magazneName)
        throws OptionalFileException;

    /**
     * 使用レコーダ設定情報ファイルから、マガジン情報を取得する
     * @param magazineName マガジン指定文字列
     * @param mode デバイス判別モード
     * @param printWidthMode 印刷幅モード
     * @return マガジンのデバイス対応後の値
     * @throws OptionalFileException マガジンデータが見つからない場合の例外
     */
    public String getMagazineWidth(
            String magazineName,
            int mode,
            int printWidthMode)
        throws OptionalFileException;
    
    /**
     * 使用レコーダ設定情報ファイルから、表示に使用するアイコンのパス情報を取得する
     * @return アイコンのパス情報
     */
    public File getEnableIconPath();

    /**
     * 使用レコーダ設定情報ファイルから、表示に使用するアイコンのパス情報を取得する
     * @return アイコンのパス情報
     */
    public File getDisenableIconPath();


    /**
     * 使用レコーダ設定情報ファイルから、マガジンのInch単位の値を取得する
     *
     * @param magazneName マガジン指定文字列
     * @return inchのマガジン情報
     * @throws OptionalFileException マガジンデータが見つからない場合の例外
     */
    public String getMagazineInchHeight(String magazneName)
        throws OptionalFileException;
    
    
    /**
     * 使用レコーダ設定情報ファイルから、マガジンのInch単位の値を取得する
     *
     * @param magazneName マガジン指定文字列
     * @return inchのマガジン情報
     * @throws OptionalFileException マガジンデータが見つからない場合の例外
     */
    public String getMagazineInchWidth(String magazneName)
        throws OptionalFileException;
    
    /**
     * 使用レコーダ設定情報ファイルから、マガジン名リストを取得する
     *
     * @return マガジン名リスト
     * @throws OptionalFileException マガジン情報がない場合の例外
     */
    public String[] getMagazineNameList()
        throws OptionalFileException;


    /**
     * 使用レコーダ設定情報ファイルから、プロセスカラー常時出力の値を取得する
     *
     * @return プロセスカラー常時出力
     */
    public String getProcColorAlwaysOut();

    /**
     * 使用レコーダ設定情報ファイルから、プロセスカラーオーダーのリストを取得する
     *
     * @return オーダーリスト
     */
    public String[] getProcessColorOrder();

    /**
     * 使用レコーダ設定情報ファイルから、プリロードの値を取得する
     *
     * @return プリロード
     */
    public String getPreload();

    /**
     * 使用レコーダ設定情報ファイルから、プリロードの選択リストを取得する
     *
     * @return プリロードの選択リスト
     */    
    public String[] getPreLoadList();    

   /**
     * 使用レコーダ設定データファイルから、SCGRAフラグを取得する
     * @return  SCGRAフラグ
     */
    public String getSCGRAFlag();

    /**
     * 使用レコーダ設定データファイルから、SCGRAフラグの選択リストを取得する
     * @return  SCGRAフラグの選択リスト
     */
    public String[] getSCGRAFlagList();



    /**
     * 使用レコーダ設定情報ファイルから、ICC Flag：Flagを取得する
     *
     * @return ICC Flag
     */
    public String getIccFlag();

    /**
     * 使用レコーダ設定情報ファイルから、ICC 連動指定 の変更可能/不可の状態を返す
     * @return true: 不可
     *          false: 可能
     */
    public boolean isUnEditableIccFlag();


    /**
     * 使用レコーダ設定情報ファイルから、ICC Profile Typeを取得する
     *
     * @return ICC Profile Type
     */
    public String getIccProfileType();

    /**
     * 使用レコーダ設定情報ファイルから、ミラー指定を取得する
     *
     * @return ミラー指定
     */
    public String getMirrorFlag();

    /**
     * 使用レコーダ設定情報ファイルから、向きを取得する
     *
     * @return 向き
     */    
    public String getOrientation();
}
