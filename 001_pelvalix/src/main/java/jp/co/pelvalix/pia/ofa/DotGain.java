package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.dotgain.DotGainParser;
import jp.co.pelvalix.pia.util.DotGainList;
import jp.co.pelvalix.pia.util.OptionalFileException;

/**
 * Wrapper over DotGainParser; every getter returns the parser's result unchanged.
 */
public class DotGain implements DotGainList {
  private DotGainParser mDotGain;

  /**
   * コンストラクタ
   * 
   * @param path フォルダのパス
   */
  public DotGain(File path) {
    mDotGain = new DotGainParser(path);
  }

  /**
   * 各頁情報ファイルの読み込み
   * 
   * @exception OptionalFileException 各頁情報パラメータのエラー
   */
  public void load() throws OptionalFileException {
    try {
      mDotGain.load();
    } catch (OfaException e) {
      // Parser failures surface only as OptionalFileException with code 1.
      throw new OptionalFileException(e, 1);
    }
  }

  /**
   * 標準ドットゲイン名称を取得
   * 
   * @return 標準ドットゲイン名称
   */
  public String[] getStdDotGainList() {
    return mDotGain.getStdDotGainList();
  }

  /**
   * マルチドットゲイン名称を取得
   * 
   * @return マルチドットゲイン
   */
  public String[] getMultiDotGainList() {
    return mDotGain.getMultiDotGainList();
  }

  /**
   * カテゴリ情報取得
   * 
   * @return カテゴリ名
   */
  public String[] getCategories() {
    return mDotGain.getCategories();
  }

  /**
   * 選択されたドットゲイン名称に該当するカテゴリ情報を取得
   * 
   * @param dgName ドットゲイン名称
   * @return カテゴリ名
   */
  public String getCategory(String dgName) {
    // getCategory maps a dot gain name to its category, and getDotGains maps the other way.
    return mDotGain.getCategory(dgName);
  }

  /**
   * カテゴリ選択に該当するドットゲイン名称を取得
   * 
   * @param category カテゴリ名
   * @return ドットゲイン名称
   */
  public String[] getDotGains(String category) {
    return mDotGain.getDotGains(category);
  }
}
