package jp.co.pelvalix.pia.util;

/**
 * DOT_DCS=DOT_Prn #2リストを保持するインターフェースです。<br>
 */
public interface DotDcsOutList {
    /**
     * 対応機種名/ポートNo一覧を取得する。
     * 
     * @return 対応機種名/ポートNo一覧
     */
    public String[] getDotDcsOutList();
    
    /**
     * 指定名に対応したDotDcsOutInfoインスタンスを取得する。
     * 
     * @param dropName DROPリソースストリングキー
     * @return DotDcsOutInfoインスタンス
     * @throws OptionalFileException
     */
    public DotDcsOutInfo getDotDcsOutInfo(String dropName) throws OptionalFileException;
}
