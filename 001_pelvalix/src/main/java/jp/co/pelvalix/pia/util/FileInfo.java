package jp.co.pelvalix.pia.util;

import java.io.File;
import java.util.List;

/**
 *　ファイル情報のインタフェース
 */
public interface FileInfo {

    /**
     * ファイル・フォルダのパスを返す
     *
     * @return ファイル・フォルダのパス
     */
    public String getPath();

    /**
     * ファイル・フォルダの名を返す
     *
     * @return ファイル・フォルダの名
     */
    public String getName();

    /**
     * ファイル・フォルダの長さを返す
     *
     * @return ファイル・フォルダの長さ
     *          取得できない場合は-1L
     */
    public long length();

    /**
     * ファイル・フォルダの最終更新日時を返す
     *
     * @return ファイル・フォルダの最終更新日時
     */
    public long lastModified();

    /**
     * ファイルかどうかを返す
     *
     * @return trueファイル・falseではない
     */
    public boolean isFile();

    /**
     * フォルダかどうかを返す
     *
     * @return trueフォルダ・falseではない
     */
    public boolean isDirectory();

    /**
     * 所有しているファイル、フォルダを一覧で返す
     * @param filters
     *            フィルタ
     * @return 属しているファイル、ディレクトリFileInfo
     * @return ファイル、フォルダがなければ0
     *          アクセスできないときはnull
     */
    public FileInfo[] list(List filters);

    /**
     * ファイル情報、下層ディレクトリの一覧を所有しているファイル、フォルダがある場合は、その一覧、ない場合は、nullを返す
     *
     * @return ファイル、ディレクトリFileInfo一覧
     */
    public FileInfo[] getSubFolders();

    /**
     *　親ディレクトリを返す。
     *  親を持っていないタイミングはnullを返す
     * @return 親ディレクトリパス
     */
    public String getParent();

    /**
     *　親ディレクトリ操作クラスを返す、親を持っていない場合はnull。
     *
     * @return FileInfo型の親ディレクトリクラス
     */
    public FileInfo getParentFileInfo();

    /**
     *　親ディレクトリ操作クラス一覧を返す、親を持っていない場合はnull。
     *
     * @return FileInfo型の親ディレクトリクラス
     */
    public FileInfo[] getParentFileInfos();

    /**
     * 生成したURLエンコード済みのFileインスタンスを返す<br>
     * 取得失敗の場合はnull
     *
     * @return File
     */
    public File getEncodeThisFile();

    /**
     * 生成したデコード済みのFileインスタンスを返す<br>
     * 取得失敗の場合はnull
     *
     * @return File
     */
    public File getDecodeThisFile();

    /**
     * ローカルの利用を考慮して生成したFileインスタンスを返す<br>
     * リプレースなし<br>
     * 取得失敗の場合はnull
     *
     * @return File
     */
    public File getThisFile();

    /**
     * ルート一覧を返す
     * @return　ルート一覧
     *            ない場合はnull
     */
    public FileInfo[] getListRoots();
}
