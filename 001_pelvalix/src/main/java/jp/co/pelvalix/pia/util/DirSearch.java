package jp.co.pelvalix.pia.util;

import java.io.File;
import java.util.Vector;

/** 
 * プロパティファイルがあるディレクトリを
 * 再帰的に取得するクラスです。
 */
public class DirSearch {

    /** 検索するファイルのプレフィクス */
    public static String SEARCHFILE_PREFIX = null;

    /** 検索するファイルのサフィックス */
    public static String SEARCHFILE_SUFFIX = null;

    /** 指定された基準となるディレクトリパス */
    protected String mDirPath = null;
    
    /** 検索されたディレクトリを格納するリスト */
    protected static Vector sDirList = new Vector();
    
    /** パス区切り文字スラッシュ '/' */
    private static final String PATH_SEPARATOR = "/";
    
    /** 処理対象カレントフォルダ */
    private File mCurrentDir = null;
    
    /** 処理対象カレントフォルダの子ファイル */
    private File[] mFiles    = null;

    /** 
     * コンストラクタ。
     * ここで入力値をメンバ変数に格納するだけ。
     * @param currentDir 読み込み処理が行われるディレクトリ (nullok)
     */
    public DirSearch(File currentDir) {
        //初期化
        try { 
            // With a null directory, mDirPath and mFiles stay null, and addPath and searchSubDirs
            // then do nothing.
            mCurrentDir = currentDir;
            
            if ( currentDir == null )
                return;
            
            //このインスタンスが指定するディレクトリパスを作成する (システム依存のFile.separatorを使用)
            mDirPath = new StringBuffer().append(currentDir.getPath()).append(File.separator).toString();

            //このクラスが処理するファイル名を確保する。
            mFiles   = currentDir.listFiles();
            
        } catch (Exception e) {
            // The failure is swallowed. mFiles also stays null when listFiles returns null, as it
            // does for a non-directory.
            System.err.println("DirSearch : Failed to create Instance");
        }
    }// コンストラクタ
    
    /**
     * 読み込んだファイルがDirSearch.SEARCHFILE_PREFIX及びDirSearch.SEARCHFILE_SUFFIXに一致すれば
     * ディレクトリリストに追加するメソッド
     */
    public void addPath() {
         
        //読み込んだディレクトリ内のファイルがなければなにもしない
        if ( mFiles == null ){
            return;
        }
        String file_name   = null;
        // とりあえず全部のファイルをなめる             
        for (int i = 0; i < mFiles.length ; i++ ){
            //ファイル名確保
            file_name = mFiles[i].getName(); 
            // sDirList is static, so results from every instance pile up until clearDirList is
            // called. A directory is added at most once per call, on its first matching entry.
            if( file_name != null ){
                // 読み込むファイル名が DirSearch.SEARCHFILE_PREFIX及びDirSearch.SEARCHFILE_SUFFIXに
                // 一致するかチェック
                if( this.checkPrefixAndSuffix(file_name) ){ 
                        //ディレクトリリストに追加(C:\\test\\test1）
                        sDirList.add(mDirPath);
                        break;
                }//if
            }// if  
        }//for
    }//addPath
     
    /**
     * 与えられたディレクトリの下の全てのサブディレクトリを
     * 再帰的に走査するメソッド
     */
    public void searchSubDirs() {
        
        //読み込んだディレクトリ内のファイルがなければなにもしない
        if(mFiles == null){
            return;
        }
        // ルートから下をなめる             
        for (int i = 0 ; i < mFiles.length ; i++ ){ 
            //ディレクトリならば
            if( mFiles[i].isDirectory() ){
                // Only subdirectories are visited here. The caller must call addPath on the root
                // itself for the root to be listed.
                try{
                    // 下層ディレクトリ走査インスタンス生成
                    DirSearch dirSearch = new DirSearch( mFiles[i]);
                    // Calling addPath before recursing lists each parent directory before its
                    // subdirectories.
                    dirSearch.addPath();
                    //再帰的にディレクトリを読み込む
                    dirSearch.searchSubDirs();
                }catch(Exception e){
                    System.out.println("DirSearch : searchSubDirs failed ");
                }
            }
        }
    }// searchSubDirs()
    
    /**
     * 検索されたディレクトリをLIST形式で返すメソッド
     * @return　検索されたディレクトリリスト
     */
    public Vector getDirList() {
        //検索されたディレクトリリストを返す
        return sDirList;
    }
    
    /** ディレクトリリストをクリアするメソッド */
    public void clearDirList() {
        //ディレクトリリストをクリアする
        sDirList.clear();
    }
    
    /**
     * ・システム依存の区切り文字を'/'に変換する。
     */
    protected String replacePath(String temp_path) {
        
        String path_sep = null;
        
        // nullならば何もしない
        if( temp_path == null ){
            return null;
        }
        // システム依存のパスセパレータ取得
        path_sep = File.separator;
        // File.separator is a single character, which replace() needs. For example, "C:\a\b"
        // becomes "C:/a/b".
        char char_nt = path_sep.toCharArray()[0];
        char char_rel = PATH_SEPARATOR.toCharArray()[0];
        // システム依存のパスセパレータが含まれていれば
        // パスセパレータ'/'に置き替える。
        if ( temp_path.indexOf(path_sep) > -1 ){
            temp_path = temp_path.replace(char_nt,char_rel);
        }
        return temp_path;
    }// replacePath()

    /**
     * DirSearch.SEARCHFILE_PREFIX及びDirSearch.SEARCHFILE_SUFFIX
     * との一致を判定をするメソッド
     * @param file_name ファイル名(ファイル名部分のみ)（nullok）
     * @return boolean true=DirSearch.SEARCHFILE_PREFIX及びDirSearch.SEARCHFILE_SUFFIXに
     * 一致する、またはファイル名かサフィックスがnull false=一致しない
     */
    protected boolean checkPrefixAndSuffix(String file_name) {
        
        // A null suffix matches every name, even if a prefix is set. The prefix is checked only
        // together with a suffix.
        if ( file_name == null || 
             // サフィックス未指定ならすべてを対象とする
             SEARCHFILE_SUFFIX == null ){
            return true;  
        } 
        boolean b_temp = false; 
        
        if(SEARCHFILE_PREFIX == null){
            b_temp = file_name.endsWith(SEARCHFILE_SUFFIX);
        }else{
            // PREFIX 及び SUFFIX にマッチする
            b_temp = file_name.startsWith(SEARCHFILE_PREFIX) && file_name.endsWith(SEARCHFILE_SUFFIX);
        }
        return b_temp;
    }// checkPrefixAndSuffix()
}
