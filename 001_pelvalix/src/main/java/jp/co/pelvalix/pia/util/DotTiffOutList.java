package jp.co.pelvalix.pia.util;

/**
 * DOT_TIFFOUTリストを保持するインターフェースです。<br>
 */
public interface DotTiffOutList {

    /**
     * 対応機種名/ポートNo一覧を取得する。
     * 
     * @return 対応機種名/ポートNo一覧
     */
    public String[] getDotTiffOutList();

    /**
     * 指定DOT_TIFFポートIDに対応したDotTiffOutInfoインスタンスを取得する。
     * 
     * @param id
     *            DOT_TIFFOUT ID
     * @return DotTiffOutInfoインスタンス
     * @throws OptionalFileException
     */
    public DotTiffOutInfo getDotTiffOutInfo(String id)
            throws OptionalFileException;

}
