/*
 * Wraps a scr:FinishedBox JDF element that holds scr:GridArrangeManner children and a
 * scr:LocatingTarget attribute. Children go in through addScrGridArrangeManner. They come back
 * from getScrGridArrangeManners as new wrappers, each given its resource type and the Status read
 * from its element.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;
import java.util.Vector;

/**
 * single ticket optimization 用の クラス "scr:FinishedBox"
 * 
 * single ticket automatic placing 用のJDFNode クラス
 * 
 */
public class EccScrFinishedBox extends TicketResource {
  /**
   * このクラスのインスタンスを構築します｡
   * 
   */
  public EccScrFinishedBox(KElement element) {
    super(element);
  }

  /**
   * single ticket optimization 用の"scr:FinishedBox"を生成する。
   * 
   */
  public static EccScrFinishedBox createScrFinishedBox() {
    KElement jdfNode = (new JDFDoc(0)).CreateElement("scr:FinishedBox");
    return new EccScrFinishedBox(jdfNode);
  }

  /**
   * 要素値追加
   * void
   *            
   */
  public void addScrGridArrangeManner(EccScrGridArrangeManner scrGridArrangeManner) {
    jdfElement.CopyElement(scrGridArrangeManner.getJdfElement());
  }

  /**
   * 要素取得
   * List
   */
  public List getScrGridArrangeManners() {
    List v = new Vector();

    // Children are looked up by index among scr:GridArrangeManner elements, and the loop stops at
    // the first index that has none. The list is rebuilt on every call, so wrappers from earlier
    // calls are separate objects.
    for (int i = 0; i < jdfElement.NumChildElements(); i++) {
      if (jdfElement.GetElement("scr:GridArrangeManner", "", i) == null) {
        break;
      }
      KElement graElement = jdfElement.GetElement("scr:GridArrangeManner", "", i);
      EccScrGridArrangeManner scrGridArrangeManner = new EccScrGridArrangeManner(graElement);
      scrGridArrangeManner.setResourceType("scr:GridArrangeManner");
      scrGridArrangeManner.setStatus(graElement.GetAttribute("Status"));
      v.add(scrGridArrangeManner);
    }

    return v;
  }

  /**
   * scr:LocatingTargetを取得する。
   * String
   */
  public String getScrLocatingTarget() {
    return jdfElement.GetAttribute("scr:LocatingTarget");
  }

  /**
   * scr:LocatingTargetを追加・設定する。
   * void
   * @param scrLocatingTarget
   */
  public void setScrLocatingTarget(String scrLocatingTarget) {
    // A null target leaves any existing attribute unchanged rather than clearing it.
    if (scrLocatingTarget == null) {
      return;
    }
    if (!jdfElement.HasAttribute("scr:LocatingTarget")) {
      jdfElement.AppendAttribute("scr:LocatingTarget", scrLocatingTarget);
    } else {
      jdfElement.SetAttribute("scr:LocatingTarget", scrLocatingTarget);
    }
  }



}
