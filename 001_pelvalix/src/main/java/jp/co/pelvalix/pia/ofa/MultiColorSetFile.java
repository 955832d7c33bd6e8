package jp.co.pelvalix.pia.ofa;

import java.io.File;
import java.util.Properties;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.multicolor.MultiColorParser;
import jp.co.pelvalix.pia.util.MultiColorSetFileList;
import jp.co.pelvalix.pia.util.OptionalFileException;

/**
 * マルチカラー設定ファイル
 * 
 */
public class MultiColorSetFile implements MultiColorSetFileList {

  private MultiColorParser mMultiColorParser;

  /**
   * コンストラクタ
   * 
   * @param path マルチカラー設定ファイルのフルパス
   */
  public MultiColorSetFile(File path) {
    mMultiColorParser = new MultiColorParser(path);
  }

  /**
   * 各設定ファイルのロード及びチェック
   * 
   * @exception OptionalFileException パラメータエラー
   */
  public void load() throws OptionalFileException {
    try {
      mMultiColorParser.load();
    } catch (OfaException e) {
      // Parser failures surface only as OptionalFileException with code 13.
      throw new OptionalFileException(e, 13);
    }
  }

  /**
   * マルチカラー設定ファイル名の取得
   * 
   * @return マルチカラー設定リスト
   */
  public String[] getMultiColorSetNameList() {
    return mMultiColorParser.getMultiColorSetNameList();
  }

  /**
   * マルチカラー設定パスの取得
   * 
   * @return マルチカラー設定パスリスト
   */
  public String[] getMultiColorSetFileNameList() {
    return mMultiColorParser.getMultiColorSetFileNameList();
  }

  /**
   * プリント名から、マルチカラー設定ファイル名の取得
   * 
   * @param printName プリント名
   * @return マルチカラー設定ファイル名
   */
  public String getMultiColorSetFileName(String printName) {
    // Every per-print lookup below takes printName as its key and passes it to the parser
    // unchanged.
    return mMultiColorParser.getMultiColorSetFileName(printName);
  }

  /**
   * マルチカラー設定プロパティの取得
   * 
   * @return マルチカラー設定プロパティ
   */
  public Properties getMultiColorSetFileNameProp() {
    // Returns the Properties object the parser hands back; this class keeps no copy of its own.
    return mMultiColorParser.getMultiColorSetFileNameProp();
  }

  /**
   * プリント名に対応するICCプロファイル名の取得
   * 
   * @param printName プリント名
   * @return ICCプロファイルのファイル名
   */
  public String getICCProfileName(String printName) {
    return mMultiColorParser.getICCProfileName(printName);
  }

  /**
   * プリント名に対応するICCプロファイルパスの取得
   * 
   * @param printName プリント名
   * @return ICCプロファイルのフルパス
   */
  public String getICCProfilePath(String printName) {
    return mMultiColorParser.getICCProfilePath(printName);
  }

  /**
   * プリント名に対応するスクリーン設定をリストで取得
   * 
   * @param printName プリント名
   * @return 網点印刷後にプリント名で指定したスクリーン設定のリスト
   */
  public String[] getPrintList(String printName) {
    return mMultiColorParser.getPrintList(printName);
  }

  /**
   * RGB値テーブルを呼び出す
   * 
   * @param printName プリント名
   * @param category カテゴリ
   * @return RGB値の配列
   */
  public String[] getRGBValues(String printName, String category) {
    // The RGB and CMYK tables are queried with the same printName and category pair, both passed
    // through unchanged.
    return mMultiColorParser.getRGBValues(printName, category);
  }

  /**
   * CMYK値テーブルを呼び出す
   * 
   * @param printName プリント名
   * @param category カテゴリ
   * @return CMYK値の配列
   */
  public String[] getCMYKValues(String printName, String category) {
    return mMultiColorParser.getCMYKValues(printName, category);
  }
}
