/*
 * Wraps an scr:SignatureCollationMark element; the static factory builds an empty one in a new
 * JDFDoc, and every other behavior comes from TicketResource.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

/**
 * scr:SignatureCollationMark 要素のラッパ
 */
public class EccScrSignatureCollationMark extends TicketResource {

  public EccScrSignatureCollationMark(KElement element) {
    super(element);
  }

  public static EccScrSignatureCollationMark createScrSignatureCollationMark() {
    return new EccScrSignatureCollationMark(new JDFDoc(0).CreateElement(
        "scr:SignatureCollationMark"));
  }
}
