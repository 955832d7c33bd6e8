/*
 * Wraps a scr:PlateFrame JDF element. Its factory builds a new frame whose plate box spans from
 * the origin to the given plate size.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.PlateFrame;

/**
 * PlateFrame要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPlateFrame extends JdfResource implements PlateFrame {

    /** 指定の要素をラップする. */
    public JdfPlateFrame(KElement e) {
        super(e);
    }

    /**
     * scr:PlateFrame を新しい JDFDoc に作成し、版のサイズ {幅, 高さ} から
     * scr:PlateBox を原点起点の領域 "0 0 幅 高さ" として設定する.
     */
    public static PlateFrame create(double[] plateSize) {
        KElement e = new JDFDoc(0).CreateElement("scr:PlateFrame");
        // plateSize needs at least two entries. For {1030, 800} the box becomes 0 0 1030 800.
        JdfLibUtil.setDouble4_withFmt(JdfConstant.SCR_PLATE_BOX, e,
            new double[] {0, 0, plateSize[0], plateSize[1]});
        return new JdfPlateFrame(e);
    }
}
