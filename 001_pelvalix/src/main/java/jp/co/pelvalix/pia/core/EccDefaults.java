/*
 * Supplies a fixed table of default settings as a Properties object: relative paths, folder and
 * file names, suffixes, network values, process type names and default ticket files. The
 * constructor fills props_ once through init, and getDefault reads from that table.
 * getDefaultProperties builds a new table on every call, so each caller that uses it directly gets
 * its own instance and edits to it never reach props_.
 */
package jp.co.pelvalix.pia.core;

import java.io.File;
import java.util.Properties;

/**
 * ECCデフォルト値設定クラス
 */
public class EccDefaults {
	/**
	 * Only init assigns this, and the constructor always calls init, so getDefault does not see it
	 * null.
	 */
	private Properties props_ = null;

	/**
	 * Shared key names for the host, port and directory settings, so callers look up the same
	 * strings that the table stores.
	 */
	public static final String PROP_KEY_JDFHOST = "JDFHost";
	public static final String PROP_KEY_JDFPORT = "JDFPort";
	public static final String PROP_KEY_JDFDIR = "JDFDIR";
	public static final String PROP_KEY_JMFHOST = "JMFHost";
	public static final String PROP_KEY_JMFPORT = "JMFPort";
	public static final String PROP_KEY_JMFDIR = "JMFDIR";
	/**
	 * デフォルトパス設定
	 */
	public EccDefaults() {
		init();
	}

	private void init() {
		props_ = getDefaultProperties();
	}

	/**
	 * デフォルト値を取得します。
	 * 
	 * @param 	key
	 * @return デフルト値
	 */
	String getDefault(
		String		key) {
		// Returns null for a key that is not in the table; every value is a String, so getProperty
		// finds it even though it was stored with put.
		return props_.getProperty(key);
	}

	/**
	 * デフォルト値一覧を生成します。
	 * 
	 * @return デフォルト値一覧
	 */
	public Properties getDefaultProperties() {
		// A later put with the same key replaces the earlier one, as happens with PATH_SEPARATOR,
		// which is put twice with the same value.
		final Properties properties = new Properties();
		properties.put("SIGNATURE",
			"/signature/");

		properties.put("PARTS_SIG",
			"parts/templates/signature/");

		properties.put("PARTS_IMP",
			"parts/templates/imposition/");

		properties.put("PORT_IMP",
			":6282/");

		properties.put("IMPOSITION_URL",
			"./parts/template/imposition/");

		properties.put("LAYOUT_JDF",
			"/layout.jdf");

		properties.put("PROHIBITED_RES_PATH",
			"./system/resource/common/prohibitedcharacter.res");

		// ICC_CACHEDIR is this directory plus ICC_URL plus a slash, but each cache directory below
		// is stored as its own full string, so changing this value does not move any of them.
		properties.put("CACHE_DIRECTORY",
			"./work/cache/");

		// Folder and list-file names come in URL and NAME pairs, e.g. ICC_URL with ICC_NAME;
		// SPM_URL and RECORDER_URL hold the same folder, and ICON_URL lies inside it.
		properties.put("ICC_URL",
			"parts/system/color");

		properties.put("DEVICELINKPROFILE_URL",
			"parts/system/dlcolor");

		properties.put("DOTGAIN_URL",
			"parts/system/dotgain");

		properties.put("CHARACTERIZATION_URL",
			"parts/system/clz");

		properties.put("SPM_URL",
			"parts/system/recorder");

		properties.put("RECORDER_URL",
			"parts/system/recorder");

		properties.put("ICON_URL",
			"parts/system/recorder/icon");

		properties.put("ICC_NAME",
			"ICCList.xml");

		properties.put("DEVICELINKPROFILE_NAME",
			"DlcolorList.xml");

		properties.put("DOTGAIN_NAME",
			"DotgainList.xml");

		properties.put("CHARACTERIZATION_NAME",
			"ClzList.xml");

		properties.put("SPM_NAME",
			"SpmList.xml");

		properties.put("RECORDER_NAME",
			"RecorderAllList.xml");

		properties.put("ICC_CACHEDIR",
			"./work/cache/parts/system/color/");

		properties.put("DEVICELINKPROFILE_CACHEDIR",
			"./work/cache/parts/dlcolor/");

		properties.put("DOTGAIN_CACHEDIR",
			"./work/cache/parts/dotgain/");

		properties.put("CHARACTERIZATION_CACHEDIR",
			"./work/cache/parts/clz/");

		properties.put("SPM_CACHEDIR",
			"./work/cache/recinfo/");

		properties.put("RECORDER_CACHEDIR",
			"./work/cache/recinfo/");

		properties.put("JSGJDF_INI",
			"./jsgjdf.ini");

		properties.put("ROOT_FOLDER_SIGNATURE",
			"parts/templates/signature");

		properties.put("SIGNATURE_FILE",
			"signature.jdf");

		properties.put("MARKDATA_FOLDER",
			"mark");

		properties.put("LAYOUTPARTS_FOLDER",
			"1");

		properties.put("THUMBNAIL_FOLDER",
			"thumbnail");
			
		// Suffix values include their leading dot, so they can be appended directly to a base
		// name.
		properties.put("INFOMATION_SUFFIX",
			".JIN");

		properties.put("TOMBO_SUFFIX",
			".RGM");

		properties.put("SMD_SUFFIX",
			".SMD");

		properties.put("ACCESSORIES_SUFFIX",
			".eps");

		properties.put("COLOR_TABLE",
			"./system/resource/default/DefaultColorTable.jdf");

		properties.put(PROP_KEY_JDFHOST, 
			"172.30.31.68");

		properties.put(PROP_KEY_JDFPORT, 
			"6282");

		properties.put(PROP_KEY_JDFDIR, 
			"");

		properties.put(PROP_KEY_JMFHOST, 
		"172.30.31.68");

		properties.put(PROP_KEY_JMFPORT, 
			"6282");

		properties.put(PROP_KEY_JMFDIR,
			"jmf");

		properties.put("InPort",
			"2000");

		properties.put("OutPort",
			"6282");

		properties.put("HTTP_SCHEME",
			"http://");

		properties.put("PATH_SEPARATOR",
			"/");

		properties.put("ROOT_FOLDER",
			"hf");

		properties.put("PROGRESS_FOLDER",
			"progress");

		properties.put("NET_PROPERTIES",
			"EglNetwork.properties");

		// This and the next entries hold key names, not values: looking up SERVER_PORT_IN gives
		// "InPort", and looking up "InPort" gives "2000".
		properties.put("SERVER_PORT_IN",
			"InPort");

		properties.put("SERVER_PORT_OUT",
			"OutPort");

		// The same indirection applies here: SERVER_BROADCAST_ADR gives "BroadcastAdr", and
		// TIME_TO_LIVE gives "TTL", whose value is "4000".
		properties.put("SERVER_BROADCAST_ADR",
			"BroadcastAdr");

		properties.put("TIME_TO_LIVE",
			"TTL");

		properties.put("PROPERTY_FILE",
			".property");

		properties.put("DEF_TICKET_FILE",
			".template");

		properties.put("TICKET_FILE",
			".template");

		properties.put("NAME",
			"Displayname");

		properties.put("TYPE",
			"type");

		properties.put("ACTIVATION",
			"Activation");

		properties.put("BroadcastAdr",
			"203.0.113.255");

		properties.put("TTL",
			"4000");

		// The values of TYPE_HF and PROPERTIES_HOTFOLDER are the same string, "HotFolder".
		properties.put("TYPE_HF",
			"HotFolder");

		properties.put("TYPE_HC",
			"Container");

		properties.put("TYPE_FOLDER",
			"Collection");

		// Stored as the string "false", not a boolean, so any reader has to parse it.
		properties.put("CACHE",
			"false");

		properties.put("HC_ENTRY",
			"Etry");

		properties.put("HC_ISSUE",
			"Issue");

		properties.put("HC_UNISSUE",
			"Unissue");

		// Each JDF_ key maps a short process name to a process type string; the numbered PRO keys
		// below refer to these entries by key name.
		properties.put("JDF_INPUT",
			"scr:TrpInterpreting");

		properties.put("JDF_TRP",
			"scr:TrpTrapping");

		properties.put("JDF_TIFF",
			"scr:RipFileOutput");

		properties.put("JDF_DOT",
			"scr:DotTiffOutput");

		properties.put("JDF_CIP3",
			"scr:Cip3Output");

		properties.put("JDF_CON",
			"Approval");

		properties.put("JDF_EMAIL",
			"Delivery");

		properties.put("JDF_REMOVE",
			"scr:JobRemove");

		properties.put("JDF_ARCHIVE",
			"scr:JobArchive");

		properties.put("JDF_COPY",
			"scr:JobExporting");

		properties.put("JDF_IMPOSI",
			"Imposition");

		properties.put("JDF_LAYCRE",
			"scr:LayoutCreation");

		properties.put("JDF_RECORD",
			"scr:DotTiffRecording");

		properties.put("JDF_PORTABLEJOB",
			"scr:PortableJobOutput");

		properties.put("JDF_POLISHEDINPUT",
			"scr:PolishedInput");

		properties.put("JDF_TP344",
			"scr:TP344");

		properties.put("JDF_OUTLINEPDF",
			"scr:FileOutput");

		// Matches the numbered entries 0PRO to 16PRO, which are seventeen in all; for example,
		// 0PRO gives "JDF_INPUT", which in turn gives "scr:TrpInterpreting".
		properties.put("NUMBER_PRO",
			"17");

		properties.put("0PRO",
			"JDF_INPUT");

		properties.put("1PRO",
			"JDF_TRP");

		properties.put("2PRO",
			"JDF_TIFF");

		properties.put("3PRO",
			"JDF_DOT");

		properties.put("4PRO",
			"JDF_CIP3");

		properties.put("5PRO",
			"JDF_CON");

		properties.put("6PRO",
			"JDF_EMAIL");

		properties.put("7PRO",
			"JDF_REMOVE");

		properties.put("8PRO",
			"JDF_ARCHIVE");

		properties.put("9PRO",
			"JDF_COPY");

		properties.put("10PRO",
			"JDF_IMPOSI");

		properties.put("11PRO",
			"JDF_LAYCRE");

		properties.put("12PRO",
			"JDF_RECORD");

		properties.put("13PRO",
			"JDF_PORTABLEJOB");

		properties.put("14PRO",
			"JDF_POLISHEDINPUT");

		properties.put("15PRO",
			"JDF_TP344");

		properties.put("16PRO",
			"JDF_OUTLINEPDF");

		// Default ticket keys are a process type string from a JDF_ value in upper case, an
		// underscore, and either "null" or a subtype text; for example, "scr:TrpInterpreting"
		// becomes "SCR:TRPINTERPRETING_null". Approval and Delivery have only a subtype entry and
		// no _null entry.
		properties.put("SCR:TRPINTERPRETING_null",
			"./system/resource/default/DefaultInput.jdf");

		properties.put("SCR:TRPTRAPPING_null",
			"./system/resource/default/DefaultTrap.jdf");

		properties.put("SCR:RIPFILEOUTPUT_null",
			"./system/resource/default/DefaultTiff.jdf");

		properties.put("SCR:DOTTIFFOUTPUT_null",
			"./system/resource/default/DefaultDottiff.jdf");

		properties.put("SCR:CIP3OUTPUT_null",
			"./system/resource/default/DefaultCip3.jdf");

		properties.put("APPROVAL_<scr:SubType>Approval Action",
			"./system/resource/default/DefaultConfirm.jdf");

		properties.put("DELIVERY_<scr:SubType>Delivery Action",
			"./system/resource/default/DefaultEmail.jdf");

		properties.put("SCR:JOBREMOVE_null",
			"./system/resource/default/DefaultJobRemove.jdf");

		properties.put("SCR:JOBARCHIVE_null",
			"./system/resource/default/DefaultJobArchive.jdf");

		properties.put("SCR:JOBEXPORTING_null",
			"./system/resource/default/DefaultJobCopy.jdf");

		properties.put("IMPOSITION_null",
			"./system/resource/default/DefaultImposition.jdf");

		properties.put("SCR:LAYOUTCREATION_null",
			"./system/resource/default/DefaultLayoutImposition.jdf");

		// LAYOUTCREATION and DOTTIFFOUTPUT each have both a _null entry and a subtype entry that
		// point to different files, told apart only by the text after the underscore.
		properties.put("SCR:LAYOUTCREATION_<scr:SubType>scr:FitContentPage",
			"./system/resource/default/DefaultLayoutCreation.jdf");

		properties.put("SCR:DOTTIFFRECORDING_null",
			"./system/resource/default/DefaultDotTiffRecording.jdf");

		properties.put("SCR:DOTTIFFOUTPUT_<scr:SubType>scr:RipforRecorder",
			"./system/resource/default/DefaultRipForRecorder.jdf");

		// Unlike the subtype keys above, this suffix has no "<scr:SubType>" prefix; Properties
		// lookups match the whole key string exactly, so the suffix must be reproduced as written.
		properties.put("SCR:RIPFILEOUTPUT_scr:PageRIP",
			"./system/resource/default/DefaultPageRip.jdf");

		properties.put("SCR:PORTABLEJOBOUTPUT_null",
			"./system/resource/default/DefaultPortableJob.jdf");

		properties.put("SCR:POLISHEDINPUT_null",
			"./system/resource/default/DefaultPolishedInput.jdf");

		properties.put("SCR:TP344_null",
			"./system/resource/default/DefaultTP344.jdf");

		properties.put("SCR:FILEOUTPUT_scr:OutlinePDF",
			"./system/resource/default/DefaultOutlinePDF.jdf");

		// Each default ticket key above has a USER: counterpart with the same suffix, which points
		// to a UserDefault file under ./work instead of a Default file under
		// ./system/resource/default.
		properties.put("USER:SCR:TRPINTERPRETING_null",
			"./work/UserDefaultInput.jdf");

		properties.put("USER:SCR:TRPTRAPPING_null",
			"./work/UserDefaultTrap.jdf");

		properties.put("USER:SCR:RIPFILEOUTPUT_null",
			"./work/UserDefaultTiff.jdf");

		properties.put("USER:SCR:DOTTIFFOUTPUT_null",
			"./work/UserDefaultDottiff.jdf");

		properties.put("USER:SCR:CIP3OUTPUT_null",
			"./work/UserDefaultCip3.jdf");

		properties.put("USER:APPROVAL_<scr:SubType>Approval Action",
			"./work/UserDefaultConfirm.jdf");

		properties.put("USER:DELIVERY_<scr:SubType>Delivery Action",
			"./work/UserDefaultEmail.jdf");

		properties.put("USER:SCR:JOBREMOVE_null",
			"./work/UserDefaultJobRemove.jdf");

		properties.put("USER:SCR:JOBARCHIVE_null",
			"./work/UserDefaultJobArchive.jdf");

		properties.put("USER:SCR:JOBEXPORTING_null",
			"./work/UserDefaultJobCopy.jdf");

		properties.put("USER:IMPOSITION_null",
			"./work/UserDefaultImposition.jdf");

		properties.put("USER:SCR:LAYOUTCREATION_null",
			"./work/UserDefaultLayoutImposition.jdf");

		properties.put("USER:SCR:LAYOUTCREATION_<scr:SubType>scr:FitContentPage",
			"./work/UserDefaultLayoutCreation.jdf");

		properties.put("USER:SCR:DOTTIFFRECORDING_null",
			"./work/UserDefaultDotTiffRecording.jdf");

		properties.put("USER:SCR:DOTTIFFOUTPUT_<scr:SubType>scr:RipforRecorder",
			"./work/UserDefaultRipForRecorder.jdf");

		properties.put("USER:SCR:RIPFILEOUTPUT_scr:PageRIP",
			"./work/UserDefaultPageRip.jdf");

		properties.put("USER:SCR:PORTABLEJOBOUTPUT_null",
			"./work/UserDefaultPortableJob.jdf");

		properties.put("USER:SCR:POLISHEDINPUT_null",
			"./work/UserDefaultPolishedInput.jdf");

		properties.put("USER:SCR:TP344_null",
			"./work/UserDefaultTP344.jdf");

		properties.put("USER:SCR:FILEOUTPUT_scr:OutlinePDF",
			"./work/UserDefaultOutlinePDF.jdf");

		properties.put("PLUGIN_PATH",
			"");

		properties.put("ERROR_MESSAGE_PATH",
			"");

		properties.put("DEFAULT_PARAM_PATH",
			"");

		properties.put("DEBUG_LOG_PATH",
			"");

		properties.put("WORK_PATH",
			"");

		properties.put("RUBBER_CACHEDIR",
			"./work/cache/parts/templates/sig_1x1/");

		properties.put("HFL_SLEEPTIME",
			"3000");

		properties.put("LOCKFILE_SUFFIX",
			".lock");

		properties.put("INPUTPLUGIN_PATH",
			"./system/plugin");

		properties.put("PLUGIN_INTERFACENAME",
			"TicketProcess");

		properties.put("PROCESSPLUGIN_PREFIX",
			"ecc");

		properties.put("PROCESSPLUGIN_SUFFIX",
			".jar");

		// SEPARATOR_PATH takes the running platform's File.separator, so its value depends on the
		// operating system, while PATH_SEPARATOR stays "/" everywhere.
		properties.put("SEPARATOR_PATH",
			File.separator);

		properties.put("PATH_SEPARATOR",
			"/");

		// These three temporary directories are stored as separate entries with the same value, so
		// changing one does not move the others.
		properties.put("HFPROP_TMPDIR",
			"./work/cashe/hf/");

		properties.put("HFTICKET_TMPDIR",
			"./work/cashe/hf/");

		properties.put("LOCKFILE_TMPDIR",
			"./work/cashe/hf/");

		properties.put("HFDEFTICKET_DIR",
			"./system/resource/hf/");

		properties.put("HFHCROOT_CACHEDIR",
			"./work/cache/HF_HCRoot/");

		// These keys give attribute names; PROPERTIES_NAME and PROPERTIES_DISPLAYNAME both give
		// "Displayname", the same value as NAME, and PROPERTIES_TYPE matches TYPE.
		properties.put("PROPERTIES_ACTIVATION",
			"Activation");

		properties.put("PROPERTIES_COMMENT",
			"Comment");

		properties.put("PROPERTIES_CONTENT",
			"Contents");

		properties.put("PROPERTIES_CREATED",
			"Created");

		properties.put("PROPERTIES_DATE",
			"Date");

		properties.put("PROPERTIES_DISPLAYNAME",
			"Displayname");

		properties.put("PROPERTIES_HC_MODE",
			"HcMode");

		properties.put("PROPERTIES_HOTFOLDER",
			"HotFolder");

		properties.put("PROPERTIES_ICONNAME",
			"Iconname");

		properties.put("PROPERTIES_LASTMODIFIED",
			"LastModified");

		properties.put("PROPERTIES_NAME",
			"Displayname");

		properties.put("PROPERTIES_THUMBNAILPATH",
			"ThumbnailPath");
			
		properties.put("PROPERTIES_RENEW_DATE",
			"ReNewDate");

		properties.put("PROPERTIES_RUNLIST",
			"RunList");

		properties.put("PROPERTIES_NPAGE",
			"NPage");

		properties.put("PROPERTIES_STATUS",
			"Status");

		properties.put("PROPERTIES_TYPE",
			"type");
			
		properties.put("PROPERTIES_NUMBERUP",
			"NumberUp");
		
		properties.put("PROPERTIES_SIDES",
			"Sides");

		properties.put("PROPERTIES_PATTERNFORMAT",
			"PatternFormat");

		properties.put("PROPERTIES_BINDINGDIRECTION",
			"BindingDirection");

		// The value is "user.name", the same string as the standard Java system property key for
		// the current user's name.
		properties.put("PROPERTIES_USERNAME",
			"user.name");

		properties.put("PROPERTIES_COVERSPREADING",
			"CoverSpreading");
		
		properties.put("PROPERTIES_FILETYPE",
			"FileType");
		
		// The caller owns the returned table; when it is called from init, props_ is the only
		// reference kept.
		return properties;
	}


}
