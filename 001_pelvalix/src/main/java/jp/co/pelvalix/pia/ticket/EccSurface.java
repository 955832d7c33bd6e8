/*
 * Wraps a Surface element, one side of a Sheet, that holds placed ContentObject and MarkObject
 * children. The factories build a detached Surface in a new JDFDoc with Side and
 * SurfaceContentsBox. The add methods attach children through CopyElement, and the getters wrap
 * the existing children on each call. The attribute setters share one rule: a null value is
 * ignored, a missing attribute is appended, and an existing one is overwritten. SurfaceContentsBox
 * is stored as four space-separated numbers.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.KNode;
import com.heidelberg.JDFLib.core.vElement;

import java.util.Vector;

/**
 * Surface 要素の実装
 */
public class EccSurface extends TicketResource {

  /**
   * These are the Side values that isFront recognizes, compared ignoring case; setSide accepts any
   * string.
   */
  public static final String SIDE_FRONT = "Front";
  public static final String SIDE_BACK = "Back";

  /**
   * コンストラクタ
   * 
   * @param element
   *            KElement
   */
  public EccSurface(KElement element) {
    super(element);
  }

  /**
   * jdfドキュメント直下にSurfaceリソースの{@link EccSurface 要素}を作成する<br>
   * <br>
   * この関数で生成されるSurfaceリソースは属性SideとSurfaceContentsBoxのみが指定された状態<br>
   * 
   * @param side Side 属性の値
   * @param surfaceContentsBox SurfaceContentsBox 属性の値
   * @return 生成された{@link EccSurface 要素}
   */
  public static EccSurface createSurface(String side, double[] surfaceContentsBox) {
    // A null side or a null box is skipped by its setter, so the Surface can come out with one of
    // the two attributes or neither.
    EccSurface surface = new EccSurface(new JDFDoc(0).CreateElement("Surface"));
    surface.setSide(side);
    surface.setSurfaceContentsBox(surfaceContentsBox);
    return surface;
  }

  /**
   * jdfドキュメント直下にSurfaceリソースの{@link EccSurface 要素}を作成する<br>
   * <br>
   * ID属性を設定する点を除けばcreateSurface(String
   * side,double[] surfaceContentsBox)と変わらない
   * 
   * @return 生成された{@link EccSurface 要素}
   */
  public static EccSurface createSurface(String id, String side,
      double[] surfaceContentsBox) {
    EccSurface surface = new EccSurface(new JDFDoc(0).CreateElement("Surface"));
    // ID is set first; a null id is ignored, which makes this factory behave like the two-argument
    // one.
    surface.setID(id);
    surface.setSide(side);
    surface.setSurfaceContentsBox(surfaceContentsBox);
    return surface;
  }

  /**
   * コンテンツオブジェクトの追加<br>
   * 配置されたコンテンツのオブジェクトを追加する<br>
   * 子要素としてコンテンツのオブジェクトを追加する<br>
   * 
   * @param contentObjectEx
   *            EccContentObject型形式のオブジェクト
   */
  public void addContentObject(EccContentObject contentObjectEx) {
    KElement contentObject = contentObjectEx.getJdfElement();
    jdfElement.CopyElement(contentObject);
    return;
  }

  /**
   * マークオブジェクトの追加<br>
   * 配置されたマークのオブジェクトを追加する<br>
   * 子要素としてマークのオブジェクトを追加する<br>
   * 
   * @param markObjectEx
   *            EccMarkObject型形式のオブジェクト
   */
  public void addMarkObject(EccMarkObject markObjectEx) {
    KElement markObject = markObjectEx.getJdfElement();
    jdfElement.CopyElement(markObject);
    return;
  }

  /**
   * 入れ子要素の追加<br>
   * 配置された入れ子要素のオブジェクトを追加する<br>
   * 子要素として入れ子要素のオブジェクトを追加する<br>
   * 
   * @param placedObjectEx
   *            EccPlacedObject型形式のオブジェクト
   */
  public void addPlacedObject(EccPlacedObject placedObjectEx) {
    // Children added through this method are not returned by getPlacedObjects or the other getters
    // unless their element is named ContentObject or MarkObject.
    KElement markObject = placedObjectEx.getJdfElement();
    jdfElement.CopyElement(markObject);
    return;
  }

  /**
   * Surfaceの親要素であるSheet要素を取得する
   * 
   * @return EccSheet形式のオブジェクト
   */
  public EccSheet getParentSheet() {
    // The parent is wrapped as an EccSheet whatever its element name is.
    KElement sheetElement = jdfElement.GetParentElement();
    return new EccSheet(sheetElement);
  }

  /**
   * FrontかBackの判定する
   * 
   */
  public boolean isFront() {
    // Matching ignores case. Any other value prints a message to standard output and returns
    // false, so a false result does not by itself mean Back.
    String side = jdfElement.GetAttribute("Side");
    if (side.equalsIgnoreCase("Front")) {
      return true;
    } else if (side.equalsIgnoreCase("Back")) {
      return false;
    } else {
      System.out.println("EccSurface # isFront() # Surface Side Error");
      return false;
    }
  }

  /**
   * Side 属性を設定<br>
   * Surface の属性を設定する<br>
   * 設定できない場合は何もしない。
   * 
   * @param side
   *            対象面
   */
  public void setSide(String side) {
    if (side == null) {
      return;
    }
    boolean hasAtt = jdfElement.HasAttribute("Side");
    if (!hasAtt) {
      jdfElement.AppendAttribute("Side", side);
      return;
    }
    jdfElement.SetAttribute("Side", side);
    return;
  }

  /**
   * SurfaceContentsBox 属性を取得する<br>
   * Surface に配置されているオブジェクトが占有する配置限界矩形の座標を取得する<br>
   * 中身が0 0 0 0の場合は{0,0,0,0}が代入された配列が返される。
   * 
   * @return SurfaceContentsBox[llx][lly][urx][ury] 属性はDouble型の4つの値を持つので下記順の配列が返される
   *         <ul>
   * <li> 左下座標のx</li>
   * <li> 左下座標のy</li>
   * <li> 右上座標のx</li>
   * <li> 右上座標のy</li>
   * </ul>
   */
  public double[] getSurfaceContentsBox() {
    // Uses the same single-space parsing as EccSheet. For "10 20 30 40", the three spaces fill [0]
    // through [2] and [3] is parsed from the remainder "40". Missing values stay 0.0, and doubled
    // spaces throw NumberFormatException.
    String tmp = jdfElement.GetAttribute("SurfaceContentsBox");
    double[] surfaceContentsBox = new double[4];
    int i = 0, pre = 0;
    for (int j = 0; j < tmp.length(); j++) {
      if (' ' == (tmp.charAt(j)) && i == 0) {
        surfaceContentsBox[i] = Double.parseDouble(tmp.substring(0, j));
        i++;
        pre = j + 1;
      } else if (' ' == (tmp.charAt(j)) && i == 1) {
        surfaceContentsBox[i] = Double.parseDouble(tmp.substring(pre, j));
        i++;
        pre = j + 1;
      } else if (' ' == (tmp.charAt(j)) && i == 2) {
        surfaceContentsBox[i] = Double.parseDouble(tmp.substring(pre, j));
        i++;
        pre = j + 1;
        surfaceContentsBox[i] = Double.parseDouble(tmp.substring(pre));
      }
    }
    return surfaceContentsBox;
  }

  /**
   * SurfaceContentsBox 属性を設定する<br>
   * SurfaceContentsBox 属性に値を設定する。<br>
   * 設定できない場合は何もしない。<br>
   * 
   * @param surfaceContentsBox
   *            Double 属性は4つの値を持ち、与えられる配列は下記順にならなければならない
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
    // Exactly the first four entries are read: a shorter array throws
    // ArrayIndexOutOfBoundsException and extra entries are ignored. Double.toString writes 842 as
    // "842.0".
    String[] tmp = new String[4];
    for (int i = 0; i < 4; i++) {
      tmp[i] = Double.toString(surfaceContentsBox[i]);
    }
    boolean hasAtt = jdfElement.HasAttribute("SurfaceContentsBox");
    if (!hasAtt) {
      // Appending an empty value first ensures that SetAttribute below overwrites an attribute
      // that exists.
      jdfElement.AppendAttribute("SurfaceContentsBox", "");
    }
    String val = tmp[0].concat(" ").concat(tmp[1]).concat(" ").concat(tmp[2])
        .concat(" ").concat(tmp[3]);
    jdfElement.SetAttribute("SurfaceContentsBox", val);
    return;
  }

  /**
   * 配置されたオブジェクトを取得する<br>
   * 子要素のContentObjectとMarkObjectを並び順に取得する<br>
   * 子要素が無い場合は空のVectorを返す
   * 
   * @return Vector EccContentObject、EccMarkObject のオブジェクトがVector形式で帰ってくる
   */
  public Vector getPlacedObjects() {
    Vector inObject = new Vector();
    int cCount = 0;
    int mCount = 0;
    // Walks every child in order and keeps a separate counter per name to fetch the matching
    // element. For children ContentObject, MarkObject, ContentObject, the lookups use cCount 0,
    // mCount 0 and cCount 1, so the result is [ContentObject 0, MarkObject 0, ContentObject 1].
    // Children with other names are skipped.
    vElement element = jdfElement.GetChildElementVector();

    for (int i = 0; i < element.size(); i++) {
      KNode kNode = (KNode) element.elementAt(i);
      if (kNode.getNodeName().equalsIgnoreCase("ContentObject")) {
        KElement kElement = jdfElement.GetElement("ContentObject", "", cCount);
        inObject.addElement(new EccContentObject(kElement));
        cCount++;
      } else if (kNode.getNodeName().equalsIgnoreCase("MarkObject")) {
        KElement kElement = jdfElement.GetElement("MarkObject", "", mCount);
        inObject.addElement(new EccMarkObject(kElement));
        mCount++;
      }
    }
    return inObject;
  }

  /**
   * ContentObject要素を取得する<br>
   * Surface リソースの子要素であるContentObject要素を配列で取得する<br>
   * 子要素が無い場合は空のVectorを返す
   * 
   * @return CoontentObject 配置コンテンツのオブジェクトがEccContentObject型で
   *         Vector形式で帰ってくる
   */
  public Vector getContentObjects() {
    Vector coObject = new Vector();
    // NumChildElements counts every child and bounds the index, and the loop stops at the first
    // index with no ContentObject. For children ContentObject, MarkObject, ContentObject, i=0 and
    // i=1 find both ContentObjects and i=2 stops the loop.
    for (int i = 0; i < jdfElement.NumChildElements(); i++) {
      if (jdfElement.GetElement("ContentObject", "", i) == null) {
        break;
      }
      KElement contentObject = jdfElement.GetElement("ContentObject", "", i);
      coObject.addElement(new EccContentObject(contentObject));
    }
    return coObject;
  }

  /**
   * MrakObject 要素を取得する<br>
   * Surface リソースの子要素であるMarkObjectを取得する<br>
   * 子要素が無い場合は空のVectorを返す
   * 
   * @return MrakObject 配置マークのオブジェクトがEccMarkObject型で
   *         Vector形式で帰ってくる
   */
  public Vector getMarkObjects() {
    Vector moObject = new Vector();
    for (int i = 0; i < jdfElement.NumChildElements(); i++) {
      // Same scan as getContentObjects, but for MarkObject children, returned in order with no
      // ContentObjects.
      if (jdfElement.GetElement("MarkObject", "", i) == null) {
        break;
      }
      KElement markObject = jdfElement.GetElement("MarkObject", "", i);
      moObject.addElement(new EccMarkObject(markObject));
    }
    return moObject;
  }

  /**
   * scr:AssignStatus 属性を取得する<br>
   * 
   * @return scr:AssignStatus の値を返す
   */
  public String getScrAssignStatus() {
    // Returns the GetAttribute result directly, without the presence check the setter uses.
    return jdfElement.GetAttribute("scr:AssignStatus");
  }

  /**
   * scr:AssignStatus 属性を設定する<br>
   * 属性に値を設定する。<br>
   * 設定できない場合は何もしない。<br>
   * 
   * @param assignStatus
   *            String assignStatus
   */
  public void setScrAssignStatus(String assignStatus) {
    if (assignStatus == null) {
      return;
    }
    boolean hasAtt = jdfElement.HasAttribute("scr:AssignStatus");
    if (!hasAtt) {
      jdfElement.AppendAttribute("scr:AssignStatus", assignStatus);
      return;
    }
    jdfElement.SetAttribute("scr:AssignStatus", assignStatus);
    return;
  }

  /**
   * 属性IDを取得する<br>
   * 
   * @return String 属性ID
   */
  public String getID() {
    return jdfElement.GetAttribute("ID");
  }

  /**
   * 属性IDに値を設定する。<br>
   * 設定できない場合は何もしない。<br>
   * 
   * @param jdfID
   *            String 属性ID
   */
  public void setID(String jdfID) {
    if (jdfID == null) {
      return;
    }
    // ID, rRef and rSubRef are stored exactly as given; nothing in this class checks that an rRef
    // matches an existing ID.
    boolean hasAtt = jdfElement.HasAttribute("ID");
    if (!hasAtt) {
      jdfElement.AppendAttribute("ID", jdfID);
      return;
    }
    jdfElement.SetAttribute("ID", jdfID);
    return;
  }

  /**
   * 属性rRef(リファレンス)を取得する<br>
   * 
   * @return rRefの値を返す
   */
  public String getRRef() {
    return jdfElement.GetAttribute("rRef");
  }

  /**
   * 属性rRef(リファレンス)を設定する。<br>
   * 属性に値を設定する<br>
   * 設定できない場合は何もしない。<br>
   * 
   * @param rRef
   *            String 設定する値
   */
  public void setRRef(String rRef) {
    if (rRef == null) {
      return;
    }
    boolean hasAtt = jdfElement.HasAttribute("rRef");
    if (!hasAtt) {
      jdfElement.AppendAttribute("rRef", rRef);
      return;
    }
    jdfElement.SetAttribute("rRef", rRef);
    return;
  }

  /**
   * 属性rSubRef(サブリファレンス)を取得する<br>
   * 
   * @return rSubRefの値を返す
   */
  public String getRSubRef() {
    return jdfElement.GetAttribute("rSubRef");
  }

  /**
   * 属性rSubRef(サブリファレンス)を設定する<br>
   * 属性に値を設定する<br>
   * 設定できない場合は何もしない。<br>
   * 
   * @param rSubRef
   *            String rSubRef
   */
  public void setRSubRef(String rSubRef) {
    if (rSubRef == null) {
      return;
    }
    boolean hasAtt = jdfElement.HasAttribute("rSubRef");
    if (!hasAtt) {
      jdfElement.AppendAttribute("rSubRef", rSubRef);
      return;
    }
    jdfElement.SetAttribute("rSubRef", rSubRef);
    return;
  }

}
