/*
 * Counts how many callers are using each file, keyed by canonical path, and hands every caller of
 * one path the same File object while the count is above zero. startUsingFile registers a path or
 * raises its count, and endUsingFile lowers it and forgets the path at the last release. Each
 * start therefore needs a matching end. Both methods synchronize on the single shared instance.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;
import java.io.IOException;
import java.util.Hashtable;

/**
 * 
 * ファイル単位でＩＯ処理をはさんだ
 * リードライト排他をとるためのクラス
 *
 */
public class FileManager {
    static private FileManager m_Instance = new FileManager();
    /**
     * 使用中のファイルを保持しておくテーブル
     * ファイル名、ファイルオブジェクト
     */
    private Hashtable m_UsingFileTable;
    /**
     * 使用中のファイルのカウントを持つテーブル
     * ファイル名、使用カウント
     */
    private Hashtable m_UsingFileCount;
    
    /**
     * ログクラス
     */
    private Logger m_DebugLog = null;
    
    /**
     * ログ出力
     * @param sMethod
     * @param sMsg
     */
    public void debugWrite(String sMethod ,String sMsg ){
        m_DebugLog.debugWrite("FileManager",sMethod, sMsg);
    }
    
    /**
     * インスタンスを返すメソッド
     * @return FileManager
     */
    static public FileManager getInstance(){
        return m_Instance;
    }
    
    /**
     * コンストラクタ
     * 隠蔽
     */
    FileManager(){
        m_DebugLog = DebugLog.getInstance();
        m_UsingFileTable = new Hashtable();
        m_UsingFileCount = new Hashtable();
    }
    
    /**
     * 使用するファイルを開始することを指示する
     * @param sFileName ファイル名
     * @return フルパスに変換したファイルオブジェクト
     */
    synchronized public File startUsingFile(String sFileName)
    throws IOException{
        File rslt = null;
        
        // ファイルオブジェクト生成
        // まだ存在しなくてもエラーにはならない
        File file = new File(sFileName);
        
        // フルパスを取得
        String fullPath = file.getCanonicalPath();
        
        // テーブルにキーがあるかチェック
        boolean containsKey = m_UsingFileTable.containsKey(fullPath);
        if(containsKey){
            // カウント取得
            int count = ((Integer)m_UsingFileCount.get(fullPath)).intValue();
            debugWrite("startUsingFile", fullPath + " Count:" + count);
            
            // カウントをインクリメント
            m_UsingFileCount.put(fullPath,new Integer(++count));
            
            // とってあったファイルオブジェクトを返す
            rslt = (File)m_UsingFileTable.get(fullPath);
            
        }else{
            // カウントを１にセット
            m_UsingFileCount.put(fullPath,new Integer(1));
            // テーブルに登録
            m_UsingFileTable.put(fullPath,file);
            rslt = file;
        }
            
        return rslt;
    }
    
    /**
     * 使用し終わったことを伝える
     * @param file 使い終わったファイルオブジェクト
     */
    synchronized public void endUsingFile(File file)
    throws IOException{
        
        // フルパスを取得
        String fullPath = file.getCanonicalPath();
        
        // 使用カウント取得
        int count = ((Integer)m_UsingFileCount.get(fullPath)).intValue();
        debugWrite("endUsingFine", "file:"  + file.getName() +  " Count:" + count);
        
        // Two starts give a count of 2; the first end lowers it to 1 and the second removes both
        // entries.
        if(count == 1){
            m_UsingFileCount.remove(fullPath);
            m_UsingFileTable.remove(fullPath);
        }else{
            m_UsingFileCount.put(fullPath,new Integer(--count));
        }

    }
}
