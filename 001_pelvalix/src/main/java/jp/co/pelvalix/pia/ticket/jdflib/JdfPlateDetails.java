/*
 * Wraps a scr:PlateDetails JDF element as PlateDetails and reads and writes it in place through
 * the inherited jdfElement. The name is an attribute, and setting it to null removes it. Plate and
 * paper media are found by scanning the Media children for the first one with a matching
 * MediaType. Plate-to-paper and accessories come from child elements. Each getter builds a new
 * wrapper over the live element, so edits made through it change this same document.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import java.util.List;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.impif.Accessory;
import jp.co.pelvalix.pia.ticket.impif.Media;
import jp.co.pelvalix.pia.ticket.impif.PlateDetails;
import jp.co.pelvalix.pia.ticket.impif.PlateToPaper;

/**
 * PlateDetails要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPlateDetails extends JdfResource implements PlateDetails {

    /** 指定の要素をラップする. */
    public JdfPlateDetails(KElement e) {
        super(e);
    }

    /** 属性を持たない scr:PlateDetails を新しい JDFDoc に作成する. */
    public static PlateDetails create() {
        return new JdfPlateDetails(new JDFDoc(0).CreateElement(JdfConstant.PLATEDETAILS));
    }

    public String getName() {
        // HasAttribute is checked first so that an absent name comes back as null, whatever
        // GetAttribute would give for a missing attribute.
        return jdfElement.HasAttribute(JdfConstant.SCRNAME) ? jdfElement.GetAttribute(JdfConstant.SCRNAME) : null;
    }

    /** 版名を設定する(nullの場合は属性を削除). */
    public void setName(String name) {
        if (name == null) {
            jdfElement.RemoveAttribute(JdfConstant.SCRNAME);
        } else {
            jdfElement.SetAttribute(JdfConstant.SCRNAME, name);
        }
    }

    public Media getPlateMedia() {
        return getMedia(JdfConstant.PLATE);
    }

    public Media getPaperMedia() {
        return getMedia(JdfConstant.PAPER);
    }

    /** MediaType が mediaType の最初の Media 子要素(無い場合はnull). */
    private Media getMedia(String mediaType) {
        List l = jdfElement.GetChildElementVector(JdfConstant.MEDIA);
        for (int i = 0; i < l.size(); i++) {
            KElement e = (KElement) l.get(i);
            // equals is called on mediaType, the known constant, so a child without MediaType is
            // simply skipped. Only the first match is returned, and later Media children of the
            // same type are ignored.
            if (mediaType.equals(e.GetAttribute(JdfConstant.MEDIATYPE))) {
                return new JdfMedia(e);
            }
        }
        return null;
    }

    public PlateToPaper getPlateToPaper() {
        // Returns null when there is no PlateToPaper child, so callers must check before reading
        // positions.
        return jdfElement.HasChildElement(JdfConstant.PLATETOPAPER)
            ? new JdfPlateToPaper(jdfElement.GetElement(JdfConstant.PLATETOPAPER)) : null;
    }

    public Accessory[] getAccessory() {
        return JdfLibUtil.getAccessory(jdfElement);
    }
}
