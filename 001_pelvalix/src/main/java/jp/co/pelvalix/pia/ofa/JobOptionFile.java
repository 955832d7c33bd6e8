/*
 * Wraps a JobOptionParser built on a folder. load() parses it and reports failures as
 * OptionalFileException code 12; the two getters return the parser's file-name list and path list
 * unchanged.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.joboption.JobOptionParser;
import jp.co.pelvalix.pia.util.JobOptionFileList;
import jp.co.pelvalix.pia.util.OptionalFileException;

public class JobOptionFile implements JobOptionFileList {
  private JobOptionParser mJobOptionParser;

  /**
   * コンストラクタ
   * 
   * @param path フォルダパス
   */
  public JobOptionFile(File path) {
    mJobOptionParser = new JobOptionParser(path);
  }

  /**
   * ジョブオプションファイル情報のロード及びチェック
   * 
   * @exception OptionalFileException ジョブオプションファイル情報のエラー
   */
  public void load() throws OptionalFileException {
    try {
      mJobOptionParser.load();
    } catch (OfaException e) {
      // Code 12 identifies job option file failures.
      throw new OptionalFileException(e, 12);
    }
  }

  /**
   * ジョブオプションリストを取得
   * 
   * @return ジョブオプションファイルリスト
   */
  public String[] getJobOptionFileNameList() {
    return mJobOptionParser.getJobOptionFileNameList();
  }

  /**
   * ジョブオプションパスリストを取得
   * 
   * @return ジョブオプションパスリスト
   */
  public String[] getJobOptionPathList() {
    return mJobOptionParser.getJobOptionPathList();
  }
}
