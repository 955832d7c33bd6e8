/*
 * Relative paths to the resource file and font file of each window or area, grouped in RES and
 * FONT pairs; the exception entry has no font file.
 */
package jp.co.pelvalix.pia.util.reslib;

/** UI関連のFileを定義
 * 
 * 各リソースファイルの相対path
 */
public class UiDef {
	
	//Startup
	public static final String STARTUP_RES = "system/resource/startupwindow/startupwindow.res";
	/**
	 * These paths are relative, so when passed to BaseStorage.getProperties they resolve against
	 * the JVM working directory.
	 */
	public static final String STARTUP_FONT = "system/resource/startupwindow/font.res";
	
	//MainWindow
	public static final String MAIN_RES = "system/resource/mainwindow/MainWindow.res";
	public static final String MAIN_FONT = "system/resource/mainwindow/font.res";
	
	//HfHcmanager
	public static final String HFHC_RES = "system/resource/hfhcmanager/HfHcmanager.res";
	public static final String HFHC_FONT = "system/resource/hfhcmanager/font.res";
	
	//ProgressWindow
	public static final String PROGRESS_RES = "system/resource/progresswindow/ProgressWindow.res";
	public static final String PROGRESS_FONT = "system/resource/progresswindow/font.res";
	
	//Common
	public static final String COMMON_RES = "system/resource/common/common.res";
	/**
	 * Each FONT file sits in the same folder as its RES file.
	 */
	public static final String COMMON_FONT = "system/resource/common/font.res";
    
	//Parts
	public static final String PARTS_RES = "system/resource/parts/parts.res";
	public static final String PARTS_FONT = "system/resource/parts/font.res";
	
	//Exception
	public static final String EXCEPTION_RES = "system/resource/exception/exception.res";


}
