/*
 * Wraps a scr:GridArrangeManner JDF element holding string position attributes and a two-number
 * offset stored as one space-separated attribute. Each setter adds its attribute when it is absent
 * and overwrites it otherwise. The position setters ignore null.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccScrGridArrangeManner extends TicketResource {
  /**
   * このクラスのインスタンスを構築します｡
   * 
   */
  public EccScrGridArrangeManner(KElement element) {
    super(element);
  }

  /**
   * single ticket optimization 用の"scr:GridArrangeManner"を生成する。
   * 
   */
  public static EccScrGridArrangeManner createScrGridArrangeManner() {
    KElement jdfNode = (new JDFDoc(0)).CreateElement("scr:GridArrangeManner");
    return new EccScrGridArrangeManner(jdfNode);
  }

  /**
   * 要素値取得
   * String
   */
  public String getScrPositionX() {
    return jdfElement.GetAttribute("scr:PositionX");
  }

  /**
   * 要素設定
   * void
   * @param scrPositionX
   */
  public void setScrPositionX(String scrPositionX) {
    if (scrPositionX == null) {
      return;
    }
    if (!jdfElement.HasAttribute("scr:PositionX")) {
      jdfElement.AppendAttribute("scr:PositionX", scrPositionX);
    } else {
      jdfElement.SetAttribute("scr:PositionX", scrPositionX);
    }
  }

  /**
   * 要素値取得
   * String
   */
  public String getScrPositionY() {
    return jdfElement.GetAttribute("scr:PositionY");
  }

  /**
   * 要素値設定
   * void
   * @param scrPositionY
   */
  public void setScrPositionY(String scrPositionY) {
    if (scrPositionY == null) {
      return;
    }
    if (!jdfElement.HasAttribute("scr:PositionY")) {
      jdfElement.AppendAttribute("scr:PositionY", scrPositionY);
    } else {
      jdfElement.SetAttribute("scr:PositionY", scrPositionY);
    }
  }

  /**
   * GridArrangeManner のOffset要素値取得
   * double[]
   */
  public double[] getScrOffset() {
    // Splits at the first space, so "1.5 -2.0" gives {1.5, -2.0}. A value without a space, or an
    // empty one, throws StringIndexOutOfBoundsException at the substring call.
    String strOffset = jdfElement.GetAttribute("scr:Offset");
    String[] offset = new String[2];
    offset[0] = strOffset.substring(0, (strOffset.indexOf(" ")));
    offset[1] = strOffset.substring((strOffset.indexOf(" ")) + 1);

    double[] retOffset = new double[2];
    retOffset[0] = Double.parseDouble(offset[0]);
    retOffset[1] = Double.parseDouble(offset[1]);
    return retOffset;
  }

  /**
   * GridArrangeManner のOffset要素値設定
   * void
   */
  public void setScrOffset(double[] scrOffset) {
    // Only the first two entries are written, each in Double.toString form, so {1, 2.5} is stored
    // as "1.0 2.5", which getScrOffset reads back. An array shorter than two throws
    // ArrayIndexOutOfBoundsException.
    if (!jdfElement.HasAttribute("scr:Offset")) {
      jdfElement.AppendAttribute("scr:Offset", Double.toString(scrOffset[0]) + " " + Double.toString(scrOffset[1]));
    } else {
      jdfElement.SetAttribute("scr:Offset", Double.toString(scrOffset[0]) + " " + Double.toString(scrOffset[1]));
    }
  }
}
