/*
 * Hands out one shared Logger per file type, kept in a static Hashtable. Each Logger is created on
 * first request through LoggerFactory with the configuration name "debug-log", and the no-argument
 * getInstance uses the type "eagle-debug". Level names and values, plus the record-map keys read
 * by DebugLayout, are defined here.
 */
package jp.co.pelvalix.pia.util;

import java.util.Hashtable;

/**
 * デバッグログ出力のためのユーティリティクラスです。
 */
public final class DebugLog {
    //ユーザログ
    public static final String FATAL_LOG = "FATAL";
    public static final String ERROR_LOG = "ERROR";
    public static final String WARNING_LOG = "WARNING";
    public static final String NOTICE_LOG = "NOTICE";
    public static final String DEBUG_LOG  = "DEBUG";
    //ログレベル
    public static final int FATAL_LVL     = 64;
    public static final int ERROR_LVL     = 32;
    public static final int WARNING_LVL   = 16;
    public static final int NOTICE_LVL    = 8;
    public static final int DEBUG_LVL     = 2;
    public static final int FATAL         = 5;
    public static final int ERROR         = 4;
    public static final int NOTICE        = 3;
    public static final int WARNING       = 2;
    public static final int DEBUG         = 1;
    
    /**リリース時*/
    public static final int RELEASEPHASE_LVL = NOTICE_LVL + FATAL_LVL + ERROR_LVL + WARNING_LVL;
    /**デバッグ時*/
    public static final int DEBUGPHASE_LVL   = RELEASEPHASE_LVL + DEBUG_LVL;
    
    /**デフォルトロガーの設定ファイル部分名*/
    private static final String DEF_FAILE_NAME ="eagle-debug";
    
    public static final String CURRENTDATE = "CURRENTDATE";
    public static final String CLASSNAME = "CLASSNAME";
    public static final String JOBID = "JOBID";
    public static final String JOBPARTID = "JOBPARTID";
    public static final String FILENAME = "FILENAME";
    public static final String MESSAGE = "MESSAGE";
    public static final String METHOD = "METHOD";
    public static final String ERRORLEVEL = "ERRORLEVEL";
    public static final String CURRENTDATENEWLINE = "CURRENTDATENEWLINE";
    
    private static final String CLASS_NAME = "DebugLog";
    
    /**ロガーインスタンス群*/
    private static Hashtable sLoggerTbl = new Hashtable();
    
    /**
     * コンストラクタ。
     */
    private DebugLog(){
    }
    
    /**
     * 基本的なロガーのインスタンスを返します。
     *  @return ロガー
     */
    public static Logger getInstance() {
    	return getInstance(DEF_FAILE_NAME);
    }
    
    
    /**
     * 指定したファイル種別のロガーのインスタンスを返します。
     * @param fileType  ファイル種別
     * @return ロガー
     */
    public static Logger getInstance(String fileType) {
		try{
		    // Double-checked creation: a quick unlocked check, then a lock on the DebugLog Class
		    // object and a recheck. This way two threads that both miss create only one Logger for
		    // a type.
		    if (!sLoggerTbl.containsKey(fileType)){
		    	// The Class object is looked up once by name and cached in debugLogClass for later
		    	// calls.
		    	Class d = debugLogClass != null ? 
		    			debugLogClass : (debugLogClass = findClass("jp.co.pelvalix.pia.util.DebugLog"));
		        synchronized (d) {
		        	if (!sLoggerTbl.containsKey(fileType)) {
		        		sLoggerTbl.put(fileType,LoggerFactory.getLogger(CONF_DEBUG_LOG,fileType));
		        	}
		        }
			}
		    // Returns the cached Logger. On any exception the error is printed and null is
		    // returned, so callers must handle null.
		    return (Logger)sLoggerTbl.get(fileType);
		}catch(Exception e){
			System.out.println("DebugLog.getInstance() failed ..");
			e.printStackTrace();
		    return null;
		}
    }
 
    
    /**デバグログ名*/
    private static final String CONF_DEBUG_LOG = "debug-log";
    static Class debugLogClass ;
    static Class findClass(String className){
    	try {
    		return Class.forName(className); 
    	}
    	catch (ClassNotFoundException e){
  		    // A missing class is rethrown as an Error rather than a checked exception.
  		    throw new NoClassDefFoundError(e.getMessage());
    	}
    }
}
