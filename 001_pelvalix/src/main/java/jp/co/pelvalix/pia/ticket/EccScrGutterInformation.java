/*
 * Wraps a scr:GutterInformation JDF element holding a width, a white margin, an integer location
 * and a gutter type as attributes. The numeric setters store String.valueOf text that the matching
 * getters parse back. Each setter adds its attribute when it is absent and overwrites it
 * otherwise.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

/**
 * 
 * 
 * single ticket automatic placing 用の"scr:GutterInformation"情報
 * 
 */
public class EccScrGutterInformation extends TicketResource {
  /**
   * このクラスのインスタンスを構築します｡
   * 
   */
  public EccScrGutterInformation(KElement element) {
    super(element);
  }

  /**
   * single ticket optimization 用の"scr:GutterInformation"を生成する。
   * 
   */
  public static EccScrGutterInformation createScrGutterInformation() {
    KElement jdfNode = (new JDFDoc(0)).CreateElement("scr:GutterInformation");
    return new EccScrGutterInformation(jdfNode);
  }

  /**
   * 要素値取得
   * double
   */
  public double getScrWidth() {
    // Double.valueOf throws NumberFormatException if the width is empty or not numeric, so it must
    // be set before it is read. For example, setScrWidth(3) stores "3.0", which reads back as 3.0.
    return Double.valueOf(jdfElement.GetAttribute("scr:Width")).doubleValue();
  }

  /**
   * 要素設定
   * void
   * @param scrWidth
   */
  public void setScrWidth(double scrWidth) {
    if (!jdfElement.HasAttribute("scr:Width")) {
      jdfElement.AppendAttribute("scr:Width", String.valueOf(scrWidth));
    } else {
      jdfElement.SetAttribute("scr:Width", String.valueOf(scrWidth));
    }
  }

  /**
   * 要素値取得
   * double
   */
  public double getScrWhiteMargin() {
    // Fails the same way as getScrWidth when the margin was never set.
    return Double.valueOf(jdfElement.GetAttribute("scr:WhiteMargin")).doubleValue();
  }

  /**
   * 要素値設定
   * void
   * @param scrWhiteMargin
   */
  public void setScrWhiteMargin(double scrWhiteMargin) {
    if (!jdfElement.HasAttribute("scr:WhiteMargin")) {
      jdfElement.AppendAttribute("scr:WhiteMargin", String.valueOf(scrWhiteMargin));
    } else {
      jdfElement.SetAttribute("scr:WhiteMargin", String.valueOf(scrWhiteMargin));
    }
  }

  /**
   * 要素値取得
   * int
   */
  public int getScrLocation() {
    // Integer.valueOf accepts only whole-number text, so a stored value such as "2.0", or an empty
    // one, throws NumberFormatException.
    return Integer.valueOf(jdfElement.GetAttribute("scr:Location")).intValue();
  }

  /**
   * 要素値設定
   * void
   * @param scrLocation
   */
  public void setScrLocation(int scrLocation) {
    if (!jdfElement.HasAttribute("scr:Location")) {
      jdfElement.AppendAttribute("scr:Location", String.valueOf(scrLocation));
    } else {
      jdfElement.SetAttribute("scr:Location", String.valueOf(scrLocation));
    }
  }

  /**
   * 要素値取得
   * String
   */
  public String getScrGutterType() {
    return jdfElement.GetAttribute("scr:GutterType");
  }

  /**
   * 要素値設定
   * void
   * @param scrGutterType
   */
  public void setScrGutterType(String scrGutterType) {
    // A null type leaves the attribute as it was.
    if (scrGutterType == null) {
      return;
    }
    if (!jdfElement.HasAttribute("scr:GutterType")) {
      jdfElement.AppendAttribute("scr:GutterType", scrGutterType);
    } else {
      jdfElement.SetAttribute("scr:GutterType", scrGutterType);
    }
  }

  public String toXMLString() {
    return this.jdfElement.toXML();
  }
}
