package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.Vector;

/**
 * Signatureリソース要素のラッパ
 */
public class EccSignature extends TicketResource {

  /**
   * コンストラクタ
   * 
   * @param element
   *            KElement
   */
  public EccSignature(KElement element) {
    super(element);
  }

  KElement getJdfSignature() {
    return jdfElement;
  }

  /**
   * jdfドキュメント直下にSignatureリソースの{@link EccSignature 要素}を作成する
   * <br>
   * 生成されるElement要素は
   * <pre>
   * &lt;Signature /&gt;
   * </pre>
   * <br>
   * だが、idを持たない
   * 
   * @return 生成された{@link EccSignature 要素}
   */
  public static EccSignature createSignature() {
    return new EccSignature(new JDFDoc(0).CreateElement("Signature"));
  }

  /**
   * Sheet要素を追加する<br>
   * Resource の子要素としてSheet要素を追加する
   * 
   * @param sheetEx
   */
  public void addSheet(EccSheet sheetEx) {
    KElement sheet = sheetEx.getJdfSheet();
    // Existing Sheet children are kept, and each call appends one more.
    jdfElement.CopyElement(sheet);
    return;
  }

  /**
   * Sheet 要素を取得する<br>
   * Resource の子要素である Sheet要素を取得する<br>
   * Sheet要素が存在しない場合は空のVectorを返す
   * 
   * @return Sheet Sheet要素を Vector形式で返す
   */
  public Vector getSheets() {
    Vector sheetList = new Vector();
    // Stops at the first missing Sheet index, so all Sheet children are returned in order; with
    // none, the Vector is empty.
    for (int i = 0; i < jdfElement.NumChildElements(); i++) {
      if (jdfElement.GetElement("Sheet", "", i) == null) {
        break;
      }
      KElement element = jdfElement.GetElement("Sheet", "", i);
      sheetList.addElement(new EccSheet(element));
    }
    return sheetList;
  }

  /**
   * scr:SignatureIndex 属性を取得する<br>
   * 属性が設定されていない場合は nullが返される。
   * 
   * @return scr:SignatureIndex の値を返す
   */
  public Integer getScrSignatureIndex() {
    boolean hasAtt = jdfElement.HasAttribute("scr:SignatureIndex");
    if (!hasAtt) {
      return null;
    }
    // Integer.valueOf throws NumberFormatException if the attribute text is not a plain integer.
    return Integer.valueOf(jdfElement.GetAttribute("scr:SignatureIndex"));
  }

  /**
   * scr:SignatureIndex 属性を設定する<br>
   * 
   * @param idx int 設定する値
   */
  public void SetScrSignatureIndex(int idx) {
    // The parameter is a primitive int, so there is no null case and a value is always written.
    boolean hasAtt = jdfElement.HasAttribute("scr:SignatureIndex");
    if (!hasAtt) {
      jdfElement
          .AppendAttribute("scr:SignatureIndex", Integer.toString(idx));
      return;
    }
    jdfElement.SetAttribute("scr:SignatureIndex", Integer.toString(idx));
    return;
  }
}
