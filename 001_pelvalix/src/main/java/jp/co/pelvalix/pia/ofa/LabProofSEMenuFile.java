/*
 * Wraps a LabProofSEMenuParser built on a settings file path and a multiOption string. load()
 * parses the file and reports failures as OptionalFileException code 15; the getters return the
 * parsed menu entries and the error-folder entry.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.labproofsemenu.LabProofSEMenuInfo;
import jp.co.pelvalix.egl.ofa.labproofsemenu.LabProofSEMenuParser;
import jp.co.pelvalix.pia.util.LabProofSEMenuFileList;
import jp.co.pelvalix.pia.util.OptionalFileException;

public class LabProofSEMenuFile implements LabProofSEMenuFileList {
  private LabProofSEMenuParser mLabProofSEMenuParser;

  /**
   * コンストラクタ
   * 
   * @param path 設定ファイルのパス
   */
  public LabProofSEMenuFile(File path, String multiOption) {
    // multiOption is only handed to the parser and is not kept in this class.
    mLabProofSEMenuParser = new LabProofSEMenuParser(path, multiOption);
  }

  /**
   * 設定ファイルデータの読み込み
   * 
   * @exception OptionalFileException 設定ファイルのエラー
   */
  public void load() throws OptionalFileException {
    try {
      mLabProofSEMenuParser.load();
    } catch (OfaException e) {
      // Code 15 identifies failures of this settings file.
      throw new OptionalFileException(e, 15);
    }
  }

  /**
   * LabProofSEMenuInfoList を返す
   * 
   * @return LabProofSEMenuInfoList
   */
  public LabProofSEMenuInfo[] getLabProofSEMenuInfoList() {
    return mLabProofSEMenuParser.getLabProofSEMenuInfoList();
  }

  /**
   * labproofse_errorpath情報を取得
   * 
   * @return LabProofSEMenuInfo
   */
  public LabProofSEMenuInfo getLabProofSEErrorfolder() {
    return mLabProofSEMenuParser.getLabProofSEErrorfolder();
  }

}
