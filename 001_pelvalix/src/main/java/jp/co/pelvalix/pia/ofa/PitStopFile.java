/*
 * Wraps a PitStopParser for one folder and passes its name, path, comment and preflight-map
 * lookups straight through. The same class serves action-file folders and preflight-profile
 * folders; the folder path decides which error code a load failure carries.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;
import java.util.Map;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.pitstop.PitStopParser;
import jp.co.pelvalix.pia.util.OptionalFileException;
import jp.co.pelvalix.pia.util.PitStopFileList;

public class PitStopFile implements PitStopFileList {
  /**
   * Substring searched for in the folder path to choose the error code.
   */
  private static final String ACTION_FOLDER_NAME = "ActionFiles";
  private PitStopParser mPitStopParser;
  /**
   * Kept only so load can choose the error code.
   */
  private File mPath;

  public PitStopFile(File path) {
    mPitStopParser = new PitStopParser(path);
    mPath = path;
  }

  public void load() throws OptionalFileException {
    try {
      mPitStopParser.load();
    } catch (OfaException e) {
      // Matches anywhere in the path, so a path such as base/ActionFiles/x gives code 8, while
      // base/PreflightProfiles, or any path without ActionFiles, gives code 9.
      if (mPath.getPath().indexOf(ACTION_FOLDER_NAME) != -1) {
        // ActionFiles
        throw new OptionalFileException(e, 8);
      } else {
        // PreflightProfiles
        throw new OptionalFileException(e, 9);
      }
    }

  }

  /**
   * ピットストップアクションファイル名リストを取得
   * 
   * @return 機能処理ファイル名リスト
   */
  public String[] getPitStopNameList() {
    return mPitStopParser.getPitStopNameList();
  }

  /**
   * ピットストップアクションファイルフルパスリストを取得
   * 
   * @return 機能処理ファイルフルパスリスト
   */
  public String[] getPitStopPathList() {
    return mPitStopParser.getPitStopPathList();
  }

  /**
   * ピットストップアクションファイルコメントリストを取得
   */
  public String[] getPitStopCommentList() {
    return mPitStopParser.getPitStopCommentList();
  }

  /**
   * PreflightProfileMapを取得
   * 
   * @return PreflightProfileMap
   */
  public Map getPreflightProfileMap() {
    return mPitStopParser.getPreflightProfileMap();
  }

  /**
   * ピットストップファイルの名前を元にファイルのパスを取得
   * 
   * @param fileName ピットストップファイル名
   * @return ピットストップファイルのパス
   */
  public String getPitStopPath(String fileName) {
    return mPitStopParser.getPitStopPath(fileName);
  }

  /**
   * Looks up the comment for one file by name, as getPitStopPath does for its path.
   */
  public String getPitStopComment(String fileName) {
    return mPitStopParser.getPitStopComment(fileName);
  }

}
