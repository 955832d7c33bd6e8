/*
 * Wraps an scr:SourcePageInfo element and exposes its Rotate attribute as a string and its PageBox
 * children as a Vector of EccPageBox wrappers. Each read builds new wrappers over the current
 * child elements. setPageBoxs replaces the whole set of PageBox children instead of merging into
 * it.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;
import java.util.Vector;

/**
 * scr:SourcePageInfo 要素のラッパ
 */
public class EccScrSourcePageInfo extends TicketResource {

  public EccScrSourcePageInfo(KElement element) {
    super(element);
  }

  /**
   * Builds an empty scr:SourcePageInfo element in a new JDFDoc and wraps it.
   */
  public static EccScrSourcePageInfo createPageBox() {
    return new EccScrSourcePageInfo(new JDFDoc(0).CreateElement(
        "scr:SourcePageInfo"));
  }

  /**
   * Rotate 属性を取得する<br>
   * 属性が設定されていない場合は nullが返される。
   * @return Rotate。
   */
  public String getRotate() {
    if (!jdfElement.HasAttribute("Rotate")) {
      return null;
    }
    return jdfElement.GetAttribute("Rotate");
  }

  /**
   * 子要素を取得する PageBox 要素を取得する<br>
   * Resource の子要素である EccPageBox を取得する<br>
   * @return Vector EccPageBox 形式のVector
   */
  public Vector getPageBoxs() {
    Vector pageBoxList = new Vector();
    // With no PageBox children the loop does not run and an empty Vector is returned.
    List list = jdfElement.GetChildElementVector("PageBox");
    for (int i = 0; i < list.size(); i++) {
      pageBoxList.add(new EccPageBox((KElement) list.get(i)));
    }
    return pageBoxList;
  }

  /**
   * Rotate 属性を設定する<br>
   * nullの場合は属性を削除する<br>
   * @param rotate String 設定する値
   */
  public void setRotate(String rotate) {
    // Passing null removes Rotate, unlike EccSeparationSpec.setName, which ignores null.
    if (rotate == null) {
      jdfElement.RemoveAttribute("Rotate");
      return;
    }

    // Appends when absent and overwrites when present, so an existing Rotate is replaced rather
    // than added again.
    if (!jdfElement.HasAttribute("Rotate")) {
      jdfElement.AppendAttribute("Rotate", rotate);
      return;
    }
    jdfElement.SetAttribute("Rotate", rotate);
    return;
  }

  /**
   * 子要素である PageBox 要素を設定する<br>
   * 既存のPageBox要素を削除し、与えられたEccPageBoxを追加する<br>
   * @param pageBoxList EccPageBox 形式のVector
   */
  public void setPageBoxs(Vector pageBoxList) {
    // Existing PageBox children are removed before the null check, so passing null clears them
    // all. Each entry must be an EccPageBox, or the cast throws ClassCastException.
    jdfElement.RemoveChildren("PageBox");
    if (pageBoxList == null) {
      return;
    }

    for (int i = 0; i < pageBoxList.size(); i++) {
      EccPageBox pageBoxEl = (EccPageBox) pageBoxList.get(i);
      jdfElement.CopyElement(pageBoxEl.getJdfElement());
    }
    return;
  }

}
