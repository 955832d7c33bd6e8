/*
 * Wraps a SeparationSpec element, reads and writes its Name attribute, and returns the element as
 * XML text.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccSeparationSpec extends TicketResource {

  public EccSeparationSpec(KElement element) {
    super(element);
  }

  public static EccSeparationSpec createSeparationSpeck() {
    return new EccSeparationSpec(new JDFDoc(0).CreateElement("SeparationSpec"));
  }

  /**
   * Name 属性を取得する<br>
   * @return Name の値を返す
   */
  public String getName() {
    return jdfElement.GetAttribute("Name");
  }

  /**
   * Name 属性を設定する<br>
   * 属性に値を設定する。<br>
   * 設定できない場合は何もしない。<br>
   * @param name String 設定する値
   */
  public void setName(String name) {
    // A null name is ignored and leaves any existing Name in place. Otherwise Name is appended
    // when missing and overwritten when present.
    if (name == null) {
      return;
    }
    boolean hasAtt = jdfElement.HasAttribute("Name");
    if (!hasAtt) {
      jdfElement.AppendAttribute("Name", name);
      return;
    }
    jdfElement.SetAttribute("Name", name);
    return;
  }

  public String toXMLString() {
    return jdfElement.toXML();
  }

}
