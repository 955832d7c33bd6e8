/*
 * Reads the job data-schema number once, from a properties resource next to the class, when the
 * class loads, and uses it to stamp and check version records. initialize stores an application
 * name in a static field, and the no-argument constructor and getInstance copy it, so initialize
 * should run before instances are made. Each instance keeps its own name and schema, and passes
 * the current time to ImpJDFVerUtil to build or update records. isValid compares a record's schema
 * with the instance's schema.
 */
package jp.co.pelvalix.pia.imposition;

import java.io.InputStream;
import java.net.URL;
import java.util.Calendar;
import java.util.Properties;

import jp.co.pelvalix.egl.stuff.log.LogMessage;
import jp.co.pelvalix.egl.stuff.log.LoggerHolder;
import jp.co.pelvalix.pia.ticket.impif.TplVersion;

/**
 * ImpositionのIJOBのデータスキーマのバージョン管理
 *
 */
public class ImpJDFVerMan implements JdfVerManager {
	/** JdfVerManager#DATA_SCHEMA を読み込むプロパティのキー。 */
	private static final String KEY_DATASCHEMA = "DataSchema";
	/** JdfVerManager#DATA_SCHEMA を決めるプロパティ・ファイルの名前。 */
	private static final String IMP_JDF_VER_PROP = "ImpJDFVersion.properties";

	/**
	 * IJOBのデータスキーマを規定する定数です。
	 * (バージョンアップ時には変更に注意が必要です。
	 * (クラスローダで内容を確保します。
	 */
	public static final Integer DATA_SCHEMA;

    static{
		{
			String schemaStr = null;
			try {
				// getResource resolves the bare file name against this class's package; if the
				// resource is absent, url is null and openStream throws, which lands in the catch
				// below.
				URL url = ImpJDFVerMan.class.getResource(IMP_JDF_VER_PROP);
				Properties props = new Properties();
				InputStream in = url.openStream();
				try {
					props.load(in);
				} finally {
					in.close();
				}
				schemaStr = String.valueOf(Integer.parseInt(props.getProperty(KEY_DATASCHEMA)));
			} catch (Exception e) {
				// プロパティの読み込みに失敗した場合はデフォルトをセット
				LoggerHolder
						.getLogger()
						.warning(new LogMessage("Failed to initialize JdfVerManager#DATA_SCHEMA."));
				LoggerHolder
						.getLogger()
						.warning(new LogMessage("Set 0 to DATA_SCHEMA."));
				// A missing resource, an I/O error and a bad value all give schema 0, so isValid
				// then accepts only records whose schema is null, 0 or lower.
				schemaStr = "0";
			}
			// The value is parsed inside the try. A file that lacks the DataSchema key, or holds
			// a non-numeric value, falls back to 0.
			DATA_SCHEMA = Integer.valueOf(schemaStr);
		}
    }
    
    public static void main(String[] args){
    	boolean aFlag = false;
    	
    	while(!aFlag){
        	JdfVerManager aVM = ImpJDFVerMan.getInstance();
        	TplVersion tv = aVM.createVersionInfo();
        	System.out.println(tv.toString());
    	}
    	
    }
    
    
    /*****************************************************************
     * 
     * IJOBのデータスキーマを返します。   
     * 
     * @return IJOBのデータスキーマ
     */
    public static Integer getDataSchema(){
    	return DATA_SCHEMA;
    }
    
    /*****************************************************************
    * ImpJDFVerMan の 初期化を行います。
	*
	* @param name アプリケーション名
	*/
    public static synchronized void initialize(String name) {
    	// Overwrites the shared static name; instances already built keep the name they copied at
    	// construction.
    	sApplicationName = name;
		String logMsg = "init ImpJDFVerMan : Name=" + name +
						", DataSchema=" + ImpJDFVerMan.DATA_SCHEMA.toString();
		LoggerHolder.getLogger().notice(new LogMessage(logMsg));
	}

    /*****************************************************************
	* ImpJDFVerMan の アプリケーション名で使用し、バージョン作成時のクリエイター名・モディファイア名に使用します。
	*
	* @return アプリケーション名
	*/
    public static synchronized String getApplicationName(){
    	return sApplicationName;
    }
    
    /*****************************************************************
	* ImpJDFVerMan のインスタンスを返す。
	*
	* @return インスタンス
	*/
    public static JdfVerManager getInstance(){
		// Builds a new object on every call, which takes whatever application name is current at
		// that moment.
		return new ImpJDFVerMan();
	}
    
    
	
	/** アプリケーション名。デフォルトにより与えられるアプリケーション名を保持する。 */
	private static String sApplicationName = null;

	/** アプリケーション名。作る対象のアプリケーション名を保持する。 */
	private String mAplName;
	
	/** Imposition のデータスキーマを保持する */
	private Integer mDataSchema;
	

	

	/*****************************************************************
	* ImpJDFVerMan のコンストラクタ。デフォルトのアプリケーション名で ImpJDFVerMan を使用するための操作を行う。
	*/
	public ImpJDFVerMan() {
		// Copies the static name, which is null until initialize has run, together with the schema
		// loaded at class load.
		this(sApplicationName, DATA_SCHEMA);
	}
  
	/*****************************************************************
	* ImpJDFVerMan のコンストラクタ。バージョンを構成するアプリケーション名・データスキーマを設定して ImpJDFVerMan を使用するための操作を行う。
	*
	* @param aplName アプリケーション名
	* @param dataSchema データスキーマ(null の場合は 0)
	*/
	public ImpJDFVerMan(String aplName, Integer dataSchema) {
		mAplName = aplName;
		// A null schema becomes 0, so mDataSchema always holds a value for the intValue call in
		// isValid.
		mDataSchema = (dataSchema == null) ? new Integer(0) : dataSchema; 
	}
	
	/*****************************************************************
     * Versionを生成して返す
     *    
     */
    public TplVersion createVersionInfo(){
    	TplVersion tv = null;
    	
        // Creator and modifier both get this instance's name, and the created and modified dates
        // both come from this one current time.
        tv = ImpJDFVerUtil.createVersionInfo(
            	Calendar.getInstance().getTime(), mAplName, mDataSchema);
        return tv;
    }
    
	/*****************************************************************
     * Versionを変更して返す
     *    
     */
    public TplVersion modify(TplVersion aTv){
    	TplVersion tv = null;
        // Keeps the creator and creation date of aTv, and replaces the modifier, the modified date
        // and the schema with this instance's values.
        tv = ImpJDFVerUtil.modify(aTv, Calendar.getInstance().getTime(), mAplName, mDataSchema);
        return tv;
    }
    
	/*****************************************************************
     * IJOBデータが前方互換可能かどうかを判定する
     *    
     */
    public boolean isValid(TplVersion aTv){
        
    	/* 持っているかだけを判定するようにする */
        if(aTv == null){
        	LoggerHolder.getLogger().debug(new LogMessage("inVerInfo=null"));
            // A missing record counts as valid; only a schema that is present and greater than
            // this instance's schema is rejected.
            return true; // 編集時チェックは持つかでのみ判定するようにする
        }else{
            return isValid(aTv.getDataSchema());
        }
    }
    
    public boolean isValid(Integer dataSchema){
    	/* 持っているかだけを判定するようにする */
        if(dataSchema == null){
        	LoggerHolder.getLogger().debug(new LogMessage("inVerInfo=null"));
            return true; // 編集時チェックは持つかでのみ判定するようにする
        }else{
            // Equal or older schemas pass: with mDataSchema 3, a record at 2 or 3 passes and one
            // at 4 fails.
            return dataSchema.intValue() <= mDataSchema.intValue();
        }
    }
	 
}
