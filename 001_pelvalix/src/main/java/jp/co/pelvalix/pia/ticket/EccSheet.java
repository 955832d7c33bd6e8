/*
 * Wraps a Sheet element, which sits between a Signature parent and its Surface children. The
 * factories build a detached Sheet in a new JDFDoc. addSurface, setFrontSurface and setBackSurface
 * attach Surface elements through CopyElement, and the Surface getters wrap the existing children
 * again on each call. SurfaceContentsBox is kept as one string of four space-separated numbers,
 * which the getter parses and the setter formats.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.Vector;

/**
 * Sheetリソース要素のラッパ
 */
public class EccSheet extends TicketResource {

  /**
   * コンストラクタ
   *
   * @param element
   *            KElement
   */
  public EccSheet(KElement element) {
    super(element);
  }

  /**
   * Package-private accessor that EccSignature.addSheet uses to reach the element it copies under
   * a Signature.
   */
  KElement getJdfSheet() {
    return jdfElement;
  }

  /**
   * jdfドキュメント直下にSheetリソースの{@link EccSheet 要素}
   * を作成する<br>
   * 生成されるElement要素は
   * <pre>
   * &lt;Sheet /&gt;
   * </pre>
   * だが、idを持たない
   *
   * @return 生成された{@link EccSheet 要素}
   */
  public static EccSheet createSheet(String name) {
    EccSheet sheet = new EccSheet(new JDFDoc(0).CreateElement("Sheet"));
    sheet.setName(name);
    return sheet;
  }

  /**
   * Same as createSheet(String), plus the box. A null box is skipped, and a box with fewer than
   * four entries throws ArrayIndexOutOfBoundsException.
   */
  public static EccSheet createSheet(String name, double[] surfaceContentsBox) {
    EccSheet sheet = new EccSheet(new JDFDoc(0).CreateElement("Sheet"));
    sheet.setName(name);
    sheet.setSurfaceContentsBox(surfaceContentsBox);
    return sheet;
  }

  public void addSurface(EccSurface surface) {
    KElement surfaceElemnt = surface.getJdfElement();
    // The Surface is attached without a Side attribute; setFrontSurface and setBackSurface are the
    // variants that add one.
    jdfElement.CopyElement(surfaceElemnt);
    return;
  }

  public EccSignature getParentSignature() {
    // The parent is wrapped as an EccSignature whatever its element name is.
    KElement signatureElement = jdfElement.GetParentElement();
    return new EccSignature(signatureElement);
  }

  /**
   * 子要素を取得する {@link EccSurface Surface 要素}
   * を取得する<br>
   * Resource の子要素である {@link EccSurface Surface 要素} を取得する<br>
   * 子要素が存在しない場合は空のVectorを返す
   * @return Surface 複数の {@link EccSurface Surface 要素}
   *         を Vector 形式で返す
   */
  public Vector getSurfaces() {
    Vector allSurface = new Vector();

    EccSurface[] surface = null;
    // NumChildElements counts every child, so it bounds how many Surface indexes can exist. The
    // loop stops at the first index with no Surface: children Surface, Surface, Foo yield two
    // wrappers.
    for (int i = 0; i < jdfElement.NumChildElements(); i++) {
      if (jdfElement.GetElement("Surface", "", i) == null) {
        break;
      }
      KElement element = jdfElement.GetElement("Surface", "", i);
      surface = new EccSurface[i + 1];
      surface[i] = new EccSurface(element);
      // Each wrapper gets its resource type set to Surface and its status copied from the
      // element's Status attribute.
      surface[i].setResourceType("Surface");
      surface[i].setStatus(element.GetAttribute("Status"));
      allSurface.addElement(surface[i]);
    }
    return allSurface;
  }

  /**
   * SurfaceContentsBox 属性を取得する<br>
   * 属性が設定されていない場合は 0.0 が代入された配列が返される。
   * @return SurfaceContentsBox[llx][lly][urx][ury] 属性はDouble型の4つの値を持つので下記順の配列が返される
   *         <ul>
   * <li> 左下座標のx</li>
   * <li> 左下座標のy</li>
   * <li> 右上座標のx</li>
   * <li> 右上座標のy</li>
   * </ul>
   */
  public double[] getSurfaceContentsBox() {
    // Splits on single spaces. For "0 0 595.5 842", the spaces at indexes 1, 3 and 9 fill [0]=0,
    // [1]=0 and [2]=595.5, and the third space also parses the remainder "842" into [3]. Text
    // after the last of fewer than three spaces is never parsed, and doubled spaces make
    // parseDouble throw NumberFormatException.
    String tmp = jdfElement.GetAttribute("SurfaceContentsBox");
    double[] contentObject = new double[4];
    int i = 0, pre = 0;
    for (int j = 0; j < tmp.length(); j++) {
      if (' ' == (tmp.charAt(j)) && i == 0) {
        contentObject[i] = Double.parseDouble(tmp.substring(0, j));
        i++;
        pre = j + 1;
      } else if (' ' == (tmp.charAt(j)) && i == 1) {
        contentObject[i] = Double.parseDouble(tmp.substring(pre, j));
        i++;
        pre = j + 1;
      } else if (' ' == (tmp.charAt(j)) && i == 2) {
        contentObject[i] = Double.parseDouble(tmp.substring(pre, j));
        i++;
        pre = j + 1;
        contentObject[i] = Double.parseDouble(tmp.substring(pre));
      }
    }
    return contentObject;
  }

  /**
   * SurfaceContentsBox 属性を設定する<br>
   * 属性に値を設定する。<br>
   * 設定できない場合は何もしない。<br>
   * @param surfaceContentsBox Double 属性は4つの値を持ち、与えられる配列は下記順にならなければならない
   *            <ul>
   * <li> 左下座標のx</li>
   * <li> 左下座標のy</li>
   * <li> 右上座標のx</li>
   * <li> 右上座標のy</li>
   * </ul>
   */
  public void setSurfaceContentsBox(double[] surfaceContentsBox) {
    if (surfaceContentsBox == null) {
      return;
    }
    // All of the first four entries are read. For example, {0, 0, 595.5, 842} is written as "0.0
    // 0.0 595.5 842.0".
    String[] tmp = new String[4];
    for (int i = 0; i < 4; i++) {
      tmp[i] = Double.toString(surfaceContentsBox[i]);
    }
    boolean hasAtt = jdfElement.HasAttribute("SurfaceContentsBox");
    // An empty value is appended first, so the SetAttribute below has an attribute to overwrite.
    if (!hasAtt) {
      jdfElement.AppendAttribute("SurfaceContentsBox", "");
    }
    String val = tmp[0].concat(" ").concat(tmp[1]).concat(" ").concat(tmp[2])
        .concat(" ").concat(tmp[3]);
    jdfElement.SetAttribute("SurfaceContentsBox", val);
    return;
  }

  /**
   * 子要素を取得する FrontSurface 要素を取得する<br>
   * Resource の子要素である Surface要素のうちFrontSurfaceを取得する<br>
   * Surface要素のうち属性Side="Front"のSurfaceを表す<br>
   * 見つからない場合はnullを返す
   * @return FrontSurface。Surface要素を {@link EccSurface EccSurface
   *         型}で返す
   */
  public EccSurface getFrontSurface() {
    // Returns the first Surface child whose Side equals Front, ignoring case, and stops at the
    // first missing Surface index. When no Surface matches, a message is printed to standard
    // output and null is returned.
    EccSurface[] surfaceEx = null;
    for (int i = 0; i < jdfElement.NumChildElements(); i++) {
      KElement element = jdfElement.GetElement("Surface", "", i);
      if (element == null) {
        break;
      }
      if (element.GetAttribute("Side").equalsIgnoreCase("Front")) {
        surfaceEx = new EccSurface[i + 1];
        surfaceEx[i] = new EccSurface(element);
        return surfaceEx[i];
      }
    }
    System.out.println("Surface Side Front Error");
    return null;
  }

  /**
   * FrontSurface 要素を設定する<br>
   * Resource の子要素である Surface要素を追加する。<br>
   * このときSurface要素にSide属性を追加し、値を"Front"にする<br>
   * @param frontSurfaceEx
   *            {@link EccSurface EccSurface}
   *            型で作成したSurface要素
   */
  public void setFrontSurface(EccSurface frontSurfaceEx) throws IllegalArgumentException {

    EccSurface surfaceEx = frontSurfaceEx;

    KElement element = surfaceEx.getJdfElement();
    // Side=Front is appended to the element that CopyElement returns, not to the argument's own
    // element. This call does not check for a Side that is already there.
    jdfElement.CopyElement(element).AppendAttribute("Side", "Front");

    return;
  }

  /**
   * 子要素を取得する BackSurface 要素を取得する<br>
   * Resource の子要素である Surface要素のうち BackSurfaceを取得する<br>
   * Surface要素のうち属性Side="Back"のSurfaceを表す<br>
   * 見つからない場合はnullを返す
   * @return BackSurface。Surface要素を {@link EccSurface EccSurface
   *         型}で返す
   */
  public EccSurface getBackSurface() {
    // Same search as getFrontSurface, but for Side=Back, with the same first-match rule and
    // console message on a miss.
    EccSurface[] surface = null;
    for (int i = 0; i < jdfElement.NumChildElements(); i++) {
      KElement element = jdfElement.GetElement("Surface", "", i);
      if (element == null) {
        break;
      }
      if (element.GetAttribute("Side").equalsIgnoreCase("Back")) {
        surface = new EccSurface[i + 1];
        surface[i] = new EccSurface(element);
        return surface[i];
      }
    }
    System.out.println("Surface Side Back Error");
    return null;
  }

  /**
   * BackSurface 要素を設定する<br>
   * Resource の子要素である Surface要素を追加する<br>
   * このときSurface要素にSide属性を追加し、値を"Back"にする<br>
   * この関数を利用しSurface要素を設定する場合は子要素を持ってくること<br>
   * @param backSurfaceEx
   *            EccSurface 型で作成したSurface要素
   */
  public void setBackSurface(EccSurface backSurfaceEx) throws IllegalArgumentException {
    EccSurface surfaceEx = backSurfaceEx;
    KElement element = surfaceEx.getJdfElement();
    jdfElement.CopyElement(element).AppendAttribute("Side", "Back");

    return;
  }

  public String getScrTemplateName() {
    return jdfElement.GetAttribute("scr:TemplateName");
  }

  /**
   * Like the other attribute setters here, a null value is ignored, a missing attribute is
   * appended, and an existing attribute is overwritten.
   */
  public void setScrTemplateName(String scrTemplateName) {
    if (scrTemplateName == null) {
      return;
    }
    boolean hasAtt = jdfElement.HasAttribute("scr:TemplateName");
    if (!hasAtt) {
      jdfElement.AppendAttribute("scr:TemplateName", scrTemplateName);
      return;
    }
    jdfElement.SetAttribute("scr:TemplateName", scrTemplateName);
    return;
  }

  public String getScrTemplateURL() {
    return jdfElement.GetAttribute("scr:TemplateURL");
  }

  public void setScrTemplateURL(String scrTemplateURL) {
    if (scrTemplateURL == null) {
      return;
    }
    boolean hasAtt = jdfElement.HasAttribute("scr:TemplateURL");
    if (!hasAtt) {
      jdfElement.AppendAttribute("scr:TemplateURL", scrTemplateURL);
      return;
    }
    jdfElement.SetAttribute("scr:TemplateURL", scrTemplateURL);
    return;
  }

  public String getName() {
    return jdfElement.GetAttribute("Name");
  }

  public void setName(String name) {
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
