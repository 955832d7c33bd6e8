/*
 * Turns an IMprop description, given directly or read from a UTF-8 file, into a flat
 * java.util.Properties. A single shared instance is created lazily by getInstance, and its
 * constructor runs _setPropKey to settle the key names. convertToProperties(File) parses the file
 * and hands the result to convertToProperties(IMprop). That method always writes the type, folder
 * type, display name, comment and timestamps. Only for the template folder type does it add the
 * thumbnail path and fields from the first Summary, putting default values in for missing ones.
 * Any failure yields null rather than a partial result.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Properties;

import jp.co.pelvalix.pia.rlx.improp.IMprop;
import jp.co.pelvalix.pia.rlx.improp.Summary;

/**
 * ImProperty を java.util.Propertiesへ変換するクラス
 *
 */
public class IMPropConverter {
  
  /**
   * When non-null, supplies replacement key and option names to _setPropKey. When null, every KEY_
   * and option field keeps its DEF_ value.
   */
  private Properties mDefault;
  private Properties mMakeProp;
  
  private static String DEF_ENC = "UTF-8";
  /**
   * Default output key names. The matching KEY_ instance fields start from these, and _setPropKey
   * may replace some of them.
   */
  private static String DEF_KEY_TYPE                    = "type";
  private static String DEF_KEY_FOLDERTYPE              = "FolderType";
  private static String DEF_KEY_VERSIONNO               = "VersionNumber";
  private static String DEF_VERSIONNO                   = "100"; 
  private static String DEF_KEY_DISPLAYNAME             = "Displayname";
  private static String DEF_KEY_THUMBNAILPATH           = "ThumbnailPath";
  private static String DEF_KEY_COMMENT                 = "Comment";
  private static String DEF_KEY_CREATED                 = "Created";
  private static String DEF_KEY_LASTMODIFIED            = "LastModified";
  private static String DEF_KEY_NUMBERUP                = "NumberUp";
  /**
   * Values written when the matching Summary getter returns null, or for some fields an empty
   * string. Each DEF_KEY_ constant is paired with the DEF_ value below it.
   */
  private static String DEF_NUMBERUP                = "1 1";
  private static String DEF_KEY_SIDES                   = "Sides";
  private static String DEF_SIDES                   = "OneSidedFront";
  private static String DEF_KEY_PATTERNFORMAT           = "PatternFormat";
  private static String DEF_PATTERNFORMAT           = "Normal";
  private static String DEF_KEY_BINDINGDIRECTION         = "BindingDirection";
  private static String DEF_BINDINGDIRECTION         = "Top";
  private static String DEF_KEY_PAGEDISTRIBUTIONSCHEME  = "PageDistributionScheme";
  private static String DEF_PAGEDISTRIBUTIONSCHEME  = "Perfect";
  private static String DEF_KEY_EDITABLEMAKEUP          = "EditableMakeup";
  private static String DEF_EDITABLEMAKEUP          = "Editable";
  private static String DEF_KEY_EDITABLEPLATE           = "EditablePlate";
  private static String DEF_EDITABLEPLATE           = "Unknown";
  private static String DEF_KEY_MODIFIEDMAKEUPBASEPOINT = "ModifiedMakeupBasePoint";
  private static String DEF_MODIFIEDMAKEUPBASEPOINT = "false";
  private static String DEF_KEY_ACCESSORYGATHERING      = "AccessoryGathering";
  private static String DEF_ACCESSORYGATHERING      = "None";
  
  /**
   * Used at both thumbnail fallbacks in convertToProperties, when the IMprop gives no path or
   * throws.
   */
  private static String DEF_THUMBNAILPATH = "./defaultThumbnail";
  private static String DEF_COMMENT = "defaultComment";
  
  private static String DEF_PROPERTY_FILE = ".improperty";
  
  private static String DEF_FOLDERTYPE_COLLECTION = "Collection";
  private static String DEF_FOLDERTYPE_TEMPLATE = "Template";

  private static String DEF_TYPE_IMPOSITION = "Imposition";
  private static String DEF_TYPE_SIGNATURE ="Signature";
  private static String DEF_TYPE_RUBBER = "Rubber";
  
  /**
   * Per-instance key names actually used for output. The singleton sets them once in its
   * constructor, and every conversion shares them afterwards.
   */
  private String KEY_TYPE = DEF_KEY_TYPE;
  private String KEY_FOLDERTYPE = DEF_KEY_FOLDERTYPE;
  private String KEY_DISPLAYNAME = DEF_KEY_DISPLAYNAME;
  private String KEY_VERSIONNO = DEF_KEY_VERSIONNO;
  private String KEY_THUMBNAILPATH = DEF_KEY_THUMBNAILPATH;
  private String KEY_COMMENT = DEF_KEY_COMMENT;
  private String KEY_CREATED = DEF_KEY_CREATED;
  private String KEY_LASTMODIFIED = DEF_KEY_LASTMODIFIED;
  private String KEY_NUMBERUP = DEF_KEY_NUMBERUP;
  private String KEY_SIDES = DEF_KEY_SIDES;
  private String KEY_PATTERNFORMAT = DEF_KEY_PATTERNFORMAT;
  private String KEY_BINDINGDIRECTION = DEF_KEY_BINDINGDIRECTION;
  private String KEY_PAGEDISTRIBUTIONSCHEME = DEF_KEY_PAGEDISTRIBUTIONSCHEME;
  private String KEY_EDITABLEMAKEUP = DEF_KEY_EDITABLEMAKEUP;
  private String KEY_EDITABLEPLATE = DEF_KEY_EDITABLEPLATE;
  private String KEY_MODIFIEDMAKEUPBASEPOINT = DEF_KEY_MODIFIEDMAKEUPBASEPOINT;
  private String KEY_ACCESSORYGATHERING = DEF_KEY_ACCESSORYGATHERING;
  private String PROPERTY_FILE = DEF_PROPERTY_FILE;
  private String FOLDERTYPE_COLLECTION = DEF_FOLDERTYPE_COLLECTION;
  private String FOLDERTYPE_TEMPLATE = DEF_FOLDERTYPE_TEMPLATE;
  private String TYPE_IMPOSITION = DEF_TYPE_IMPOSITION;
  private String TYPE_SIGNATURE = DEF_TYPE_SIGNATURE;
  private String TYPE_RUBBER = DEF_TYPE_RUBBER;

  private String THUMBNAILPATH = DEF_THUMBNAILPATH;
  private String COMMENT = DEF_COMMENT;

  private String makePropType = null;

  /**
   * Volatile so that a thread taking the unlocked fast path in getInstance sees a fully
   * constructed instance.
   */
  private static volatile IMPropConverter sIMPropConverter = null;
  /**
   * Method getInstance.
   * @return IMPropConverter
   */
  public static IMPropConverter getInstance(){
    // Double-checked locking: the first check skips the lock once the instance exists, and the
    // second check inside the lock stops two racing threads from each building one.
    if(sIMPropConverter == null){
      
      Class c = null;
      // The lock object is this class's Class, resolved through classForName on first use and
      // cached in mIMPropConverterClass.
      synchronized (c = mIMPropConverterClass == null ? 
          ((mIMPropConverterClass = classForName("jp.co.pelvalix.pia.util.IMPropConverter"))) : mIMPropConverterClass) {
        if(sIMPropConverter == null){
          sIMPropConverter = new IMPropConverter();
        }
      }
    }
    return sIMPropConverter;
  }
  
  /**
   * Private so instances come only from getInstance. The key names are fixed here, once, before
   * any conversion.
   */
  private IMPropConverter(){
    _setPropKey();
  }
  
  /**
   * Method convertToProperties.
   * @param imprplist
   * @return Properties
   */
  public Properties convertToProperties(File imprplist){
    // A null file gives null, the same as a read or parse failure.
    if(imprplist == null)return null;
    IMprop imprp = null;
    InputStreamReader reader = null;
    // Any exception from opening, decoding or parsing is swallowed, so imprp stays null and the
    // delegate call below returns null.
    try{
      reader = new InputStreamReader(new FileInputStream(imprplist),DEF_ENC);
      imprp = new IMprop(reader);
    } catch (Exception e) {
    }finally{
      try{
        if(reader != null)reader.close();
      }catch(Exception e){
        
      }
    }
    // The reader is already closed here, so IMprop must have consumed everything it needs in its
    // constructor.
    return convertToProperties(imprp);
  }
  
  /**
   * Method convertToProperties.
   * @param imprp
   * @return Properties
   */
  public Properties convertToProperties(IMprop imprp){
    Properties prop = new Properties();
    // A null IMprop gives null, not an empty Properties.
    if(imprp == null){
      return null;
    }
    String tmp = null;
    try{
      String foldertype = imprp.getFolderType();
      // A null or empty folder type is treated as the template type, so it also gets the thumbnail
      // and summary fields below.
      if(foldertype == null || foldertype.equals("")){
        foldertype = FOLDERTYPE_TEMPLATE;
      }
      String type = imprp.getType();
      // When this is true, missing Sides, PatternFormat, BindingDirection and
      // PageDistributionScheme become "None" instead of the usual defaults.
      boolean isSCmp = IMPPropUtil.isImportimposition(type);
      
      // Properties is a Hashtable, so a null type, display name or comment throws
      // NullPointerException here. The outer catch then turns the whole result into null.
      prop.put(KEY_TYPE,type);
      prop.put(KEY_FOLDERTYPE,foldertype);
      prop.put(KEY_DISPLAYNAME,imprp.getDisplayname());
      prop.put(KEY_COMMENT, imprp.getComment());
      prop.put(KEY_CREATED,String.valueOf(imprp.getCreated()));
      prop.put(KEY_LASTMODIFIED,String.valueOf(imprp.getLastModified()));
      tmp = "";
      // Collection or other folder types stop after the six common keys.
      if(foldertype.equals(FOLDERTYPE_TEMPLATE)){
        try{
          // Only the thumbnail at index 0 is used. Either a null result or an exception gives
          // "./defaultThumbnail".
          tmp = imprp.getThumbnailPath(0);
          if(tmp == null){
            tmp = DEF_THUMBNAILPATH;
          }
        }catch(Exception e){
          
          tmp = DEF_THUMBNAILPATH;
        }
        prop.put(KEY_THUMBNAILPATH, tmp);
        
        // A null array throws and nulls the whole result. An empty array just leaves out every
        // summary key.
        Summary [] summarylist = imprp.getSummary();
        Summary summary = null;
        if(summarylist.length != 0){
          summary = summarylist[0];
          tmp = summary.getNumberUp();
          if(tmp == null){
            tmp = DEF_NUMBERUP;
          }
          prop.put(KEY_NUMBERUP,tmp);
          
          // Sides, PatternFormat and BindingDirection only treat null as missing, so an empty
          // string is kept. For example, a null Sides with an import-imposition type gives "None",
          // and otherwise gives "OneSidedFront".
          tmp = summary.getSides();
          if(tmp == null){
            if(isSCmp){
              tmp = "None";
            }else{
              tmp = DEF_SIDES;
            }
          }
          prop.put(KEY_SIDES,tmp);
          
          tmp = summary.getPatternFormat();
          if(tmp == null){
            if(isSCmp){
              tmp = "None";
            }else{
              tmp = DEF_PATTERNFORMAT;
            }
          }
          prop.put(KEY_PATTERNFORMAT,tmp);
          tmp = summary.getBindingDirection();
          if(tmp == null){
            if(isSCmp){
              tmp = "None";
            }else{
              tmp = DEF_BINDINGDIRECTION;
            }
          }
          prop.put(KEY_BINDINGDIRECTION,tmp);
          
          // From here on, an empty string is also treated as missing.
          tmp = summary.getPageDistributionScheme();
          if(tmp == null || tmp.equals("")){
            if(isSCmp){
              tmp = "None";
            }else{
              tmp = DEF_PAGEDISTRIBUTIONSCHEME;
            }
          }
          prop.put(KEY_PAGEDISTRIBUTIONSCHEME,tmp);
          
          tmp = summary.getEditableMakeup();
          if(tmp == null || tmp.equals("")){
            tmp = DEF_EDITABLEMAKEUP;
          }
          prop.put(KEY_EDITABLEMAKEUP,tmp);
          
          tmp = summary.getEditablePlate();
          if(tmp == null || tmp.equals("")){
            tmp = DEF_EDITABLEPLATE;
          }
          prop.put(KEY_EDITABLEPLATE,tmp);

          tmp = summary.getModifiedMakeupBasePoint();
          if(tmp == null || tmp.equals("")){
            tmp = DEF_MODIFIEDMAKEUPBASEPOINT;
          }
          prop.put(KEY_MODIFIEDMAKEUPBASEPOINT,tmp);
          // The version number is written as String.valueOf of whatever getVersionNumber returns.
          // "100" is used only if that call throws.
          try{
            tmp = String.valueOf(summary.getVersionNumber());
          }catch(Exception e){
            tmp = DEF_VERSIONNO;
          }
          prop.put(KEY_VERSIONNO,tmp);
          
          // Only null counts as missing here, and the fallback is "None".
          tmp = summary.getAccessoryGathering();
          if(tmp == null){
            tmp = DEF_ACCESSORYGATHERING;
          }
          prop.put(KEY_ACCESSORYGATHERING,tmp);
        }
      }
    }catch(Exception e){
      // A failure anywhere discards the fields already added, so callers get either a full
      // Properties or null.
      e.printStackTrace();
      prop = null;
    }
    return prop;
  }
  
  /**
   * Method _setPropKey.
   */
  private void _setPropKey(){
    // Each name is looked up under a fixed entry, and a missing entry falls back to its DEF_
    // constant. The VersionNumber, EditableMakeup, EditablePlate, ModifiedMakeupBasePoint and
    // AccessoryGathering keys are not read here and keep their defaults.
    if(mDefault != null){
      //prop key
      KEY_TYPE = mDefault.getProperty("TYPE");
      if(KEY_TYPE == null){
        KEY_TYPE = DEF_KEY_TYPE;
      }
      KEY_FOLDERTYPE = mDefault.getProperty("PROPERTIES_FOLDERTYPE");
      if(KEY_FOLDERTYPE == null){
        KEY_FOLDERTYPE = DEF_KEY_FOLDERTYPE;
      }
      KEY_DISPLAYNAME = mDefault.getProperty("PROPERTIES_DISPLAYNAME");
      if(KEY_DISPLAYNAME == null){
        KEY_DISPLAYNAME = DEF_KEY_DISPLAYNAME;
      }
      KEY_THUMBNAILPATH = mDefault.getProperty("PROPERTIES_THUMBNAILPATH");
      if(KEY_THUMBNAILPATH == null){
        KEY_THUMBNAILPATH = DEF_KEY_THUMBNAILPATH;
      }
      KEY_COMMENT = mDefault.getProperty("PROPERTIES_COMMENT");
      if(KEY_COMMENT == null){
        KEY_COMMENT = DEF_KEY_COMMENT;
      }
      KEY_CREATED = mDefault.getProperty("PROPERTIES_CREATED");
      if(KEY_CREATED == null){
        KEY_CREATED = DEF_KEY_CREATED;
      }
      KEY_LASTMODIFIED = mDefault.getProperty("PROPERTIES_LASTMODIFIED");
      if(KEY_LASTMODIFIED == null){
        KEY_LASTMODIFIED = DEF_KEY_LASTMODIFIED;
      }
      KEY_NUMBERUP = mDefault.getProperty("PROPERTIES_NUMBERUP");
      if(KEY_NUMBERUP == null){
        KEY_NUMBERUP = DEF_KEY_NUMBERUP;
      }
      KEY_SIDES = mDefault.getProperty("PROPERTIES_SIDES");
      if(KEY_SIDES == null){
        KEY_SIDES = DEF_KEY_SIDES;
      }
      KEY_PATTERNFORMAT = mDefault.getProperty("PROPERTIES_PATTERNFORMAT");
      if(KEY_PATTERNFORMAT == null){
        KEY_PATTERNFORMAT = DEF_KEY_PATTERNFORMAT;
      }
      KEY_BINDINGDIRECTION = mDefault.getProperty("PROPERTIES_BINDINGDIRECTION");
      if(KEY_BINDINGDIRECTION == null){
        KEY_BINDINGDIRECTION = DEF_KEY_BINDINGDIRECTION;
      }
      KEY_PAGEDISTRIBUTIONSCHEME = mDefault.getProperty("PROPERTIES_PAGEDISTRIBUTIONSCHEME");
      if(KEY_PAGEDISTRIBUTIONSCHEME == null){
        KEY_PAGEDISTRIBUTIONSCHEME = DEF_KEY_PAGEDISTRIBUTIONSCHEME;
      }
      //option key
      PROPERTY_FILE = mDefault.getProperty("IMPPROPERTY_FILE");
      if(PROPERTY_FILE == null){
        PROPERTY_FILE = DEF_PROPERTY_FILE;
      }
      FOLDERTYPE_COLLECTION = mDefault.getProperty("FOLDER_TYPE_COLLECTION");
      if(FOLDERTYPE_COLLECTION == null){
        FOLDERTYPE_COLLECTION = DEF_FOLDERTYPE_COLLECTION;
      }
      FOLDERTYPE_TEMPLATE = mDefault.getProperty("FOLDER_TYPE_TEMPLATE");
      if(FOLDERTYPE_TEMPLATE == null){
        FOLDERTYPE_TEMPLATE = DEF_FOLDERTYPE_TEMPLATE;
      }
      TYPE_IMPOSITION = mDefault.getProperty("TYPE_IMPOSITION");
      if(TYPE_IMPOSITION == null){
        TYPE_IMPOSITION = DEF_TYPE_IMPOSITION;
      }
      TYPE_SIGNATURE = mDefault.getProperty("TYPE_SIGNATURE");
      if(TYPE_SIGNATURE == null){
        TYPE_SIGNATURE = DEF_TYPE_SIGNATURE;
      }
      TYPE_RUBBER = mDefault.getProperty("TYPE_RUBBER");
      if(TYPE_RUBBER == null){
        TYPE_RUBBER = DEF_TYPE_RUBBER;
      }
      // THUMBNAILPATH and COMMENT are settable here, but convertToProperties writes
      // DEF_THUMBNAILPATH directly.
      THUMBNAILPATH = mDefault.getProperty("DEF_THUMBNAILPATH");
      if(THUMBNAILPATH == null){
        THUMBNAILPATH = DEF_THUMBNAILPATH;
      }
      COMMENT = mDefault.getProperty("DEF_COMMENT");
      if(COMMENT == null){
        COMMENT = DEF_COMMENT;
      }
      
    }
  }

	/**
	 * Implements Java.lang.Class.forName(String) for JDK 1.1
	 */
	static Class mIMPropConverterClass;

	/**
	 * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError, so it can
	 * be called inside the synchronized expression in getInstance.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException ex) {
			throw new NoClassDefFoundError(ex.getMessage());
		}
	}
}
