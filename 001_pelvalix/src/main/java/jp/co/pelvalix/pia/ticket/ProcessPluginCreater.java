/*
 * Finds plugin jar directories under a search root and has the shared plugin loader create an
 * instance of each plugin that implements a named interface. The directory root, the interface
 * name and the jar name prefix and suffix come from built-in defaults or from a Properties object.
 * The first getInstance call builds the single instance, and construction runs _loadPlugin at
 * once. That method fills a static array, which getProcessPluginList then returns. Loading runs
 * only once, so later calls get the same plugins.
 */
package jp.co.pelvalix.pia.ticket;

import java.io.File;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Vector;

import jp.co.pelvalix.egl.stuff.plugin.EpPluginLoader;
import jp.co.pelvalix.egl.stuff.plugin.PluginLoaderHolder;
import jp.co.pelvalix.pia.util.DirSearch;

/**
 * プラグインの生成クラス
 */
public class ProcessPluginCreater {
    /** プラグインのインターフェース タグ名 */
    public static String	DEF_PLUGIN_INTERFACENAME = "TicketProcess";
    /** プラグイン格納場所 */
    public static String	DEF_PLUGIN_PATH			 = "./system/plugin";
    /** プラグインの接頭語 */
    public static String	DEF_PROCESSPLUGIN_PREFIX = "ecc";
    /** プラグインの接尾語 */
    public static String	DEF_PROCESSPLUGIN_SUFFIX = ".jar";


	/** インスタンス */
	private static volatile ProcessPluginCreater sProcessPluginCreater = null;
	/** OBJの配列 */
	private static Object [] sPluginOBJList = null;

	/** プラグインロード情報 */
	private Properties sDefaults = null;

	/**
	 * コンストラクタ
	 */
	private ProcessPluginCreater()
	{
		_loadPlugin();
	}
	/**
	 * コンストラクタ
	 */
	private ProcessPluginCreater(Properties defaults)
	{
		// sDefaults must be set before _loadPlugin runs, because that method reads it to choose
		// between properties and the built-in constants.
		sDefaults = defaults;
		_loadPlugin();
	}

	/**
	 * インスタンス取得
	 * @return ProcessPluginCreater(自クラス)
	 */
	public static ProcessPluginCreater getInstance()
	{
		// Double-checked locking on the volatile field builds the instance at most once. The lock
		// is the Class object, which classForName resolves once and caches in
		// processPluginCreaterClass.
		if(sProcessPluginCreater == null)
		{
	        synchronized(processPluginCreaterClass != null ? processPluginCreaterClass : (processPluginCreaterClass = classForName("jp.co.pelvalix.pia.ticket.ProcessPluginCreater")))
	        {
	        	if(sProcessPluginCreater == null)
	        		sProcessPluginCreater = new ProcessPluginCreater();
	        }
		}
		return sProcessPluginCreater;
	}
	/**
	 * インスタンス取得
	 * @param defaults プラグインロード情報
	 * @return ProcessPluginCreater(自クラス)
	 */
	public static ProcessPluginCreater getInstance(Properties defaults)
	{
		// Only the call that creates the instance applies its defaults. Once an instance exists,
		// the argument is ignored and the existing instance is returned.
		if(sProcessPluginCreater == null)
		{
	        synchronized(processPluginCreaterClass != null ? processPluginCreaterClass : (processPluginCreaterClass = classForName("jp.co.pelvalix.pia.ticket.ProcessPluginCreater")))
	        {
	        	if(sProcessPluginCreater == null)
	    	        sProcessPluginCreater = new ProcessPluginCreater(defaults);
	        }
		}
		return sProcessPluginCreater;
	}

	/**
	 * プラグインのロード
	 */
    private void _loadPlugin()
    {
    	String interfaceName = null;     //jarファイル内のインターフェース名
    	String searchPath    = null;     //jarサーチ用のパス情報

        EpPluginLoader loader = null;
        DirSearch ds = null;
        File f = null;
    	Vector path    = null;    //プラグインのjarパス情報
    	Vector dirList = null;

        int dirNum = 0;

		//----- プロパティの値設定
		if(sDefaults == null)
		{
			interfaceName = DEF_PLUGIN_INTERFACENAME;
			searchPath    = DEF_PLUGIN_PATH;

			// SEARCHFILE_PREFIX and SEARCHFILE_SUFFIX are static fields of DirSearch, so they must
			// be set before the search below runs.
			DirSearch.SEARCHFILE_PREFIX = DEF_PROCESSPLUGIN_PREFIX;
			DirSearch.SEARCHFILE_SUFFIX = DEF_PROCESSPLUGIN_SUFFIX;
		}
		else
		{
			// A missing key makes getProperty return null, so a Properties object without these
			// keys gives null settings.
			interfaceName = sDefaults.getProperty("PLUGIN_INTERFACENAME");
			searchPath    = sDefaults.getProperty("INPUTPLUGIN_PATH");

			DirSearch.SEARCHFILE_PREFIX = sDefaults.getProperty("PROCESSPLUGIN_PREFIX");
			DirSearch.SEARCHFILE_SUFFIX = sDefaults.getProperty("PROCESSPLUGIN_SUFFIX");
		}

		f = new File(searchPath);
        // The search list is cleared, the root path is added, and then its subdirectories are
        // added.
        ds = new DirSearch(f);
        ds.clearDirList();
        ds.addPath();
        ds.searchSubDirs(); //サブディレクトリ取得

        dirList = ds.getDirList();
        path = _resumeSamePath(dirList);
        // This is set before the try, so a failure while loading leaves an empty array rather than
        // null or an earlier list.
        sPluginOBJList = new Object[0];

		try{
			//----- プラグインのロード
			loader = PluginLoaderHolder.getPluginLoader();
			dirNum = path.size();
			// Every directory is registered with the shared loader first, so createPluginInstance
			// can search all of them for the interface.
			for (int i = 0; i < dirNum; i++)
	            loader.addPluginPath((String)path.elementAt(i));

	        sPluginOBJList = loader.createPluginInstance(interfaceName);
		}
		catch(Exception e){
			// The failure is only logged and is not rethrown. The instance is still created and
			// keeps the empty plugin list.
			System.out.println("ProcessPluginCreater : faild to load plugin !!");
			e.printStackTrace();
		}
    }

	/**
	 * プラグインのjarファイルがあるパスと
	 * パス名を一致させるためのメソッド
	 * @param dirList プラグインのパスを示すVectorクラス
	 * @return プラグインのパスの一意性を保証したパス一覧
	 */
	private Vector _resumeSamePath(Vector dirList)
	{
		// Each path goes in as a Hashtable key with a dummy value, so duplicates collapse. For
		// example, [a, b, a] comes back as two entries. The order follows the Hashtable's key
		// enumeration, not the input order. The Vector passed in is emptied, refilled and
		// returned.
		Hashtable table = new Hashtable();

		int j = dirList.size();
		String path = "";
		for (int i = 0; i < j; i++){
			path = (String)dirList.elementAt(i);
			table.put(path, "");
		}

		dirList.clear();
		for (Enumeration ee = table.keys();ee.hasMoreElements();){
			dirList.add((String)ee.nextElement());
		}

		return dirList;
	}

	/**
	 * プラグインリストを返す
	 * @return プラグインリスト
	 */
	protected Object[] getProcessPluginList()
	{
		// Returns the shared static array itself, filled during construction.
		return sPluginOBJList;
	}
	/**
	 * クラスファインダ
	 * @param s クラス名
	 * @return Class s
	 */
	static Class classForName(String s)
	{
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            // Rethrows the checked ClassNotFoundException as an Error, so the synchronized
            // expressions need no try block.
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
	}
    static Class processPluginCreaterClass;
}
