/*
 * Turns an HFprop binding into a flat java.util.Properties. The runtime class of the content sets
 * the type value and decides where the page order and Status come from. The display name, comment,
 * icon name and the two timestamps are then added. getInstance hands every caller the one
 * instance, which has no instance fields, so calls share no state. Null optional values are left
 * out through put, but Created and LastModified are always written.
 */
package jp.co.pelvalix.pia.util;

import java.util.Properties;

import jp.co.pelvalix.pia.rlx.hfprop.Container;
import jp.co.pelvalix.pia.rlx.hfprop.HFprop;
import jp.co.pelvalix.pia.rlx.hfprop.HotFolder;
import jp.co.pelvalix.pia.rlx.hfprop.IHFpropChoice;
import jp.co.pelvalix.pia.rlx.hfprop.PageOrder;
import jp.co.pelvalix.pia.rlx.hfprop.RunList;

/**
 * HFprop(.property)を java.util.Propertiesへ変換するクラス。IMPropConverterのHF版です。
 * キー名はColFileNameCreater、EccDefaultsのPROPERTIES_*と同じです。
 */
public class HFPropConverter {

  private static final String KEY_TYPE = "type";
  private static final String KEY_DISPLAYNAME = "Displayname";
  private static final String KEY_COMMENT = "Comment";
  private static final String KEY_CREATED = "Created";
  private static final String KEY_LASTMODIFIED = "LastModified";
  private static final String KEY_ICONNAME = "Iconname";
  private static final String KEY_ACTIVATION = "Activation";
  private static final String KEY_STATUS = "Status";
  private static final String KEY_FILETYPE = "FileType";

  private static final String TYPE_HF = "HotFolder";
  private static final String TYPE_HC = "Container";
  private static final String TYPE_FOLDER = "Collection";

  private static HFPropConverter sHFPropConverter = null;

  /**
   * Method getInstance.
   * @return HFPropConverter
   */
  public static synchronized HFPropConverter getInstance(){
    if(sHFPropConverter == null){
      sHFPropConverter = new HFPropConverter();
    }
    return sHFPropConverter;
  }

  private HFPropConverter(){
  }

  /**
   * Method convertToProperties.
   * type は HotFolder / Container、どちらも無ければ Collection。
   * 値の無い属性のキーは書きません。
   * @param hfprop
   * @return Properties (hfpropがnullならnull)
   */
  public Properties convertToProperties(HFprop hfprop){
    if(hfprop == null){
      return null;
    }
    Properties prop = new Properties();
    IHFpropChoice content = hfprop.getContent();
    PageOrder porder = null;
    // HotFolder and Container both supply a page order, and only Container adds Status. Any other
    // content, null included, is typed Collection and has no page order, so FileType is skipped
    // for it.
    if(content instanceof HotFolder){
      prop.put(KEY_TYPE, TYPE_HF);
      porder = ((HotFolder)content).getPageOrder();
    }else if(content instanceof Container){
      prop.put(KEY_TYPE, TYPE_HC);
      porder = ((Container)content).getPageOrder();
      put(prop, KEY_STATUS, ((Container)content).getStatus());
    }else{
      prop.put(KEY_TYPE, TYPE_FOLDER);
    }
    if(content != null){
      put(prop, KEY_ACTIVATION, content.getActivation());
    }
    // FileType needs both a page order and its run list. If either step is missing, the key is
    // left out.
    RunList runlist = porder == null ? null : porder.getRunList();
    if(runlist != null){
      put(prop, KEY_FILETYPE, runlist.getFileType());
    }
    put(prop, KEY_DISPLAYNAME, hfprop.getDisplayname());
    put(prop, KEY_COMMENT, hfprop.getComment());
    put(prop, KEY_ICONNAME, hfprop.getIconname());
    // These keys go straight through String.valueOf rather than the null-skipping helper, so they
    // are present in every result.
    prop.put(KEY_CREATED, String.valueOf(hfprop.getCreated()));
    prop.put(KEY_LASTMODIFIED, String.valueOf(hfprop.getLastModified()));
    return prop;
  }

  /**
   * Properties is a Hashtable, which throws NullPointerException on a null value, so absent values
   * are skipped here instead.
   */
  private static void put(Properties prop, String key, String value){
    if(value != null){
      prop.put(key, value);
    }
  }
}
