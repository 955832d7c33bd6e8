/*
 * Wraps a scr:PlateInfo JDF element as PlateInfo. The class adds only a factory that creates an
 * empty element in a fresh JDFDoc, with no accessors.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.PlateInfo;

/**
 * PlateInfo要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPlateInfo extends JdfResource implements PlateInfo {

    /** 指定の要素をラップする. */
    public JdfPlateInfo(KElement e) {
        super(e);
    }

    /** 属性を持たない scr:PlateInfo を新しい JDFDoc に作成する. */
    public static PlateInfo create() {
        return new JdfPlateInfo(new JDFDoc(0).CreateElement(JdfConstant.PLATEINFO));
    }
}
