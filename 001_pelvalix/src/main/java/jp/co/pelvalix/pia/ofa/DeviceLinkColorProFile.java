/*
 * Wraps a DeviceLinkColorParser built on a folder. load() parses it and reports parser failures as
 * OptionalFileException code 10. The two getters pass a print name and collection name to the
 * parser and return its name list or folder list unchanged.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.devlink.DeviceLinkColorParser;
import jp.co.pelvalix.pia.util.DeviceLinkColorProFileList;
import jp.co.pelvalix.pia.util.OptionalFileException;

public class DeviceLinkColorProFile implements DeviceLinkColorProFileList {
  private DeviceLinkColorParser mDeviceLinkColorParser;

  /**
   * コンストラクタ
   * 
   * @param path フォルダパス
   */
  public DeviceLinkColorProFile(File path) {
    mDeviceLinkColorParser = new DeviceLinkColorParser(path);
  }

  /**
   * 各頁情報ファイルのロード及びチェック
   * 
   * @exception OptionalFileException 各頁情報パラメータのエラー
   */
  public void load() throws OptionalFileException {
    try {
      mDeviceLinkColorParser.load();
    } catch (OfaException e) {
      // The parser's OfaException is handed to OptionalFileException together with code 10, which
      // identifies this file kind.
      throw new OptionalFileException(e, 10);
    }
  }

  /**
   * 選択中のプリント名に該当する、選択中のCollectionNameのDevicelink情報名リストを取得
   * 
   * @param printName プリント名
   * @param collectionName CollectionName
   * @return DevicelinkColorReplaceの情報名リスト
   */
  public String[] getDlColorNameList(String printName, String collectionName) {
    // Both arguments are forwarded as given, with no null or empty check here.
    return mDeviceLinkColorParser.getDlColorNameList(printName, collectionName);
  }

  /**
   * 選択中のプリント名に該当する、選択中のCollectionNameのDevicelinkフォルダリストを取得
   * 
   * @param printName プリント名
   * @param collectionName CollectionName
   * @return DevicelinkColorReplaceのフォルダリスト
   */
  public String[] getDlColorPathList(String printName, String collectionName) {
    return mDeviceLinkColorParser.getDlColorPathList(printName, collectionName);
  }
}
