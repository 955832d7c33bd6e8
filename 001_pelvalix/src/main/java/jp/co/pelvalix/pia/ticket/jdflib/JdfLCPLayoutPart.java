/*
 * Shared base type for the two layout parts: it holds the wrapped element and adds no behaviour of
 * its own.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.LCPLayoutPart;

/**
 * Layoutを構成するコンポーネント(SigGroupとSignature)の基底となります。
 *
 */

public class JdfLCPLayoutPart extends JdfResource implements LCPLayoutPart {

    /**
     * コンストラクタ
     *
     * @param element element
     */
    public JdfLCPLayoutPart(KElement element) {
        super(element);
    }

}
