package jp.co.pelvalix.pia.imposition;

/**
 * Imposition(InGUI)のIJOBFileの中身を取得するためのインターフェースです
 */

public interface ImpTopPartner {


    /**
     * Operate Access Foler
     * @return true:成功 false:失敗
     */
    public boolean opeAccessFolder(String dirUrl);


    /**
     * Wait Accessory
     * opeAccessFolderにて
     * Folder指定URL先のコンテント変換が
     * 正常に終了しているかを返す。
     * @return 結果 true:成功 false:失敗
     */
    public boolean waitAccessory();
}
