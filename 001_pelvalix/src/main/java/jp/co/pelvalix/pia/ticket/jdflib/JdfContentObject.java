/*
 * Wraps one ContentObject element of a JDF document and reads or writes its attributes through
 * KElement calls, using the names from JdfConstant. The static create methods build a fresh
 * ContentObject element in a new JDFDoc and wrap it, optionally filling in CTM, ClipBox and Ord
 * before returning it. Each scalar getter returns null when its attribute is absent and otherwise
 * parses the stored text. Each scalar setter removes the attribute for null; otherwise it appends
 * the attribute when absent or overwrites it when present, so a value written here reads back the
 * same. Two- and four-number attributes are converted by JdfLibUtil instead.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;
import static jp.co.pelvalix.pia.ticket.jdflib.JdfConstant.*;

import jp.co.pelvalix.pia.ticket.impif.ContentObject;

/**
 * ContentObjectクラスの独自組み込み・拡張属性を確実に設定するためのクラス。<br>
 * 容易に間違いがおこる領域のクラスであるため、このクラスを経由して属性の設定を行うこと。 <br>
 */
public class JdfContentObject extends JdfPlacedObject implements ContentObject {

    /**
     * The element is handed to the superclass, and every accessor below works on it through the
     * inherited jdfElement field, so changes land in whatever document owns that element.
     */
    public JdfContentObject(KElement jdfElem) {
        super(jdfElem);
    }

    /**
     * 空のContentObjectを作成し、このJdfContentObject を返す。<br>
     * 
     * @return JdfContentObject
     */
    public static ContentObject create() {
        // Each call makes its own JDFDoc, so the returned object starts with no attributes and is
        // not attached to any existing ticket.
        KElement jdfElem = new JDFDoc(0).CreateElement(CONTENTOBJECT);
        return new JdfContentObject(jdfElem);
    }

    /**
     * 空のContentObjectを作成し、このJdfContentObject を返す。<br>
     * CTMとClipBoxをセットする。<br>
     * 
     * @param ctm
     *            CTM
     * @param clipBox
     *            ClipBox
     * @return JdfContentObject
     */
    public static ContentObject create(double[] ctm, double[] clipBox) {
        KElement jdfElem = new JDFDoc(0).CreateElement(CONTENTOBJECT);
        JdfContentObject jdfContentObject = new JdfContentObject(jdfElem);
        // ctm・clipBox初期化
        jdfContentObject.setCTM(ctm);
        jdfContentObject.setClipBox(clipBox);
        return jdfContentObject;
    }

    /**
     * 空のContentObjectを作成し、このJdfContentObject を返す。<br>
     * CTMとClipBoxとOrdをセットする。<br>
     * 
     * @param ctm
     *            CTM
     * @param clipBox
     *            ClipBox
     * @param ord
     *            Ord
     * @return JdfContentObject
     */
    public static ContentObject create(double[] ctm, double[] clipBox, int ord) {
        KElement jdfElem = new JDFDoc(0).CreateElement(CONTENTOBJECT);
        JdfContentObject jdfContentObject = new JdfContentObject(jdfElem);
        // ctm・clipBox初期化
        jdfContentObject.setCTM(ctm);
        jdfContentObject.setClipBox(clipBox);
        // Boxing ord means setOrd always takes its non-null branch, so for example ord 3 leaves
        // Ord="3" on the new element.
        jdfContentObject.setOrd(new Integer(ord));
        return jdfContentObject;
    }

    /**
     * AssignStatus 属性の値を返す。属性が存在しない場合はnullを返す。<br>
     * 
     * @return String AssignStatus
     */
    public String getAssignStatus() {
        String assignStatus = null;
        // Checking HasAttribute first makes only a missing attribute yield null, while one stored
        // as empty text still goes to GetAttribute.
        if (jdfElement.HasAttribute(ASSIGNSTATUS)) {
            assignStatus = jdfElement.GetAttribute(ASSIGNSTATUS);
        }
        return assignStatus;
    }

    /**
     * AssignStatus属性の値を設定する。null値が入った場合は属性値を削除する。<br>
     * 
     * @param assignStatus
     *            AssignStatus.
     * @return なし
     */
    public void setAssignStatus(String assignStatus) {

        if (assignStatus == null) {
            // nullの場合は属性も一緒に削除する。
            jdfElement.RemoveAttribute(ASSIGNSTATUS);
        } else {
            // Both branches store the same text; the check only chooses AppendAttribute for a new
            // attribute and SetAttribute for an existing one.
            if (!jdfElement.HasAttribute(ASSIGNSTATUS)) {
                // 属性がまだ存在しない場合は属性を作成する。
                jdfElement.AppendAttribute(ASSIGNSTATUS, assignStatus);
            } else {
                // 属性がすでに存在する場合は既存のセット値よりセットする。
                jdfElement.SetAttribute(ASSIGNSTATUS, assignStatus);
            }
        }
    }

    /**
     * IsSpread 属性の値を返す。属性が存在しない場合はnullを返す。<br>
     * 
     * @return Boolean IsSpread
     */
    public Boolean getIsSpread() {
        Boolean isSpread = null;
        if (jdfElement.HasAttribute(ISSPREAD)) {
            // new Boolean(String) gives true only for "true" in any letter case, so stored text
            // such as "1" or "yes" reads back as false.
            isSpread = new Boolean(jdfElement.GetAttribute(ISSPREAD));
        }
        return isSpread;
    }

    /**
     * IsSpread属性の値を設定する。null値が入った場合は属性値を削除する。<br>
     * 
     * @param isSpread
     *            IsSpread.
     * @return なし
     */
    public void setIsSpread(Boolean isSpread) {

        if (isSpread == null) {
            // nullの場合は属性も一緒に削除する。
            jdfElement.RemoveAttribute(ISSPREAD);
        } else {
            if (!jdfElement.HasAttribute(ISSPREAD)) {
                // 属性がまだ存在しない場合は属性を作成する。
                jdfElement.AppendAttribute(ISSPREAD, String.valueOf(isSpread));
            } else {
                // 属性がすでに存在する場合は既存のセット値よりセットする。
                jdfElement.SetAttribute(ISSPREAD, String.valueOf(isSpread));
            }
        }
    }

    /**
     * Ord属性の値を返す。属性が存在しない場合はnullを返す。<br>
     * 
     * @return Integer Ord
     */
    public Integer getOrd() {
        Integer ord = null;
        if (jdfElement.HasAttribute(ORD)) {
            // new Integer(String) throws NumberFormatException for text that is not a decimal int,
            // such as "2.0" or an empty attribute, rather than returning null. The PageOrd,
            // SpreadIndex and ClipPathOrd getters behave the same way.
            ord = new Integer(jdfElement.GetAttribute(ORD));
        }
        return ord;
    }

    /**
     * Ord属性の値を設定する。null値が入った場合は属性値を削除する。<br>
     * 
     * @param ord
     *            Ord.
     * @return なし
     */
    public void setOrd(Integer ord) {

        if (ord == null) {
            // nullの場合は属性も一緒に削除する。
            jdfElement.RemoveAttribute(ORD);
        } else {
            if (!jdfElement.HasAttribute(ORD)) {
                // 属性がまだ存在しない場合は属性を作成する。
                jdfElement.AppendAttribute(ORD, String.valueOf(ord));
            } else {
                // 属性がすでに存在する場合は既存のセット値よりセットする。
                jdfElement.SetAttribute(ORD, String.valueOf(ord));
            }
        }
    }

    /**
     * PageLocation属性(int値2つ)の値を返す。<br>
     * 
     * @return int[] PageLocation
     */
    public int[] getPageLocation() {
    	// JdfLibUtil.getInt2 does the two-int conversion and decides how a missing value is
    	// returned, so this getter is not bound to the null rule of the scalar getters.
    	return JdfLibUtil.getInt2(PAGELOCATION, jdfElement);
    }

    /**
     * int値2つの座標値属性の値を設定する。<br>
     * 
     * @param location
     *            座標値.
     * @return なし
     */
    public void setPageLocation(int[] location) {
    	JdfLibUtil.setInt2(PAGELOCATION, jdfElement, location);
    }

    /**
     * PageOrd 属性の値を返す。属性が存在しない場合はnullを返す。<br>
     * 
     * @return Integer PageOrd
     */
    public Integer getPageOrd() {
        Integer pageOrd = null;
        if (jdfElement.HasAttribute(PAGEORD)) {
            pageOrd = new Integer(jdfElement.GetAttribute(PAGEORD));
        }
        return pageOrd;
    }

    /**
     * PageOrd属性の値を設定する。null値が入った場合は属性値を削除する。<br>
     * 
     * @param pageOrd
     *            PageOrd.
     * @return なし
     */
    public void setPageOrd(Integer pageOrd) {

        if (pageOrd == null) {
            // nullの場合は属性も一緒に削除する。
            jdfElement.RemoveAttribute(PAGEORD);
        } else {
            if (!jdfElement.HasAttribute(PAGEORD)) {
                // 属性がまだ存在しない場合は属性を作成する。
                jdfElement.AppendAttribute(PAGEORD, String.valueOf(pageOrd));
            } else {
                // 属性がすでに存在する場合は既存のセット値よりセットする。
                jdfElement.SetAttribute(PAGEORD, String.valueOf(pageOrd));
            }
        }
    }

    /**
     * SpreadIndex 属性の値を返す。属性が存在しない場合はnullを返す。<br>
     * 
     * @return Integer SpreadIndex
     */
    public Integer getSpreadIndex() {
        Integer spreadIndex = null;
        if (jdfElement.HasAttribute(SPREADINDEX)) {
            spreadIndex = new Integer(jdfElement.GetAttribute(SPREADINDEX));
        }
        return spreadIndex;
    }

    /**
     * SpreadIndex属性の値を設定する。null値が入った場合は属性値を削除する。<br>
     * 
     * @param spreadIndex
     *            SpreadIndex.
     * @return なし
     */
    public void setSpreadIndex(Integer spreadIndex) {

        if (spreadIndex == null) {
            // nullの場合は属性も一緒に削除する。
            jdfElement.RemoveAttribute(SPREADINDEX);
        } else {
            if (!jdfElement.HasAttribute(SPREADINDEX)) {
                // 属性がまだ存在しない場合は属性を作成する。
                jdfElement.AppendAttribute(SPREADINDEX, String.valueOf(spreadIndex));
            } else {
                // 属性がすでに存在する場合は既存のセット値よりセットする。
                jdfElement.SetAttribute(SPREADINDEX, String.valueOf(spreadIndex));
            }
        }
    }

    /**
     * ClipPathURL 属性の値を返す。属性が存在しない場合はnullを返す。<br>
     * 
     * @return String ClipPathURL
     */
    public String getClipPathURL() {
        String clipPathURL = null;
        if (jdfElement.HasAttribute(SCR_CLIP_PATH_URL)) {
            clipPathURL = jdfElement.GetAttribute(SCR_CLIP_PATH_URL);
        }
        return clipPathURL;
    }

    /**
     * ClipPathURL属性の値を設定する。null値が入った場合は属性値を削除する。<br>
     * 
     * @param clipPathURL
     *            ClipPathURL.
     * @return なし
     */
    public void setClipPathURL(String clipPathURL) {

        if (clipPathURL == null) {
            // nullの場合は属性も一緒に削除する。
            jdfElement.RemoveAttribute(SCR_CLIP_PATH_URL);
        } else {
            if (!jdfElement.HasAttribute(SCR_CLIP_PATH_URL)) {
                // 属性がまだ存在しない場合は属性を作成する。
                jdfElement.AppendAttribute(SCR_CLIP_PATH_URL, String.valueOf(clipPathURL));
            } else {
                // 属性がすでに存在する場合は既存のセット値よりセットする。
                jdfElement.SetAttribute(SCR_CLIP_PATH_URL, String.valueOf(clipPathURL));
            }
        }
    }

    /**
     * ClipPathOrd 属性の値を返す。属性が存在しない場合はnullを返す。<br>
     * 
     * @return Integer ClipPathOrd
     */
    public Integer getClipPathOrd() {
        Integer clipPathOrd = null;
        if (jdfElement.HasAttribute(SCR_CLIP_PATH_ORD)) {
            clipPathOrd = new Integer(jdfElement.GetAttribute(SCR_CLIP_PATH_ORD));
        }
        return clipPathOrd;
    }

    /**
     * ClipPathOrdの値を設定する。null値が入った場合は属性値を削除する。<br>
     * 
     * @param clipPathOrd
     *            ClipPathOrd.
     * @return なし
     */
    public void setClipPathOrd(Integer clipPathOrd) {

        if (clipPathOrd == null) {
            // nullの場合は属性も一緒に削除する。
            jdfElement.RemoveAttribute(SCR_CLIP_PATH_ORD);
        } else {
            if (!jdfElement.HasAttribute(SCR_CLIP_PATH_ORD)) {
                // 属性がまだ存在しない場合は属性を作成する。
                jdfElement.AppendAttribute(SCR_CLIP_PATH_ORD, String.valueOf(clipPathOrd));
            } else {
                // 属性がすでに存在する場合は既存のセット値よりセットする。
                jdfElement.SetAttribute(SCR_CLIP_PATH_ORD, String.valueOf(clipPathOrd));
            }
        }
    }

    /**
     * CreepBoxの値を返す。<br>
     * 
     * @return double[] CreepBox
     */
    public double[] getCreepBox() {
        // Every branch selects CREEPBOX, so the box is always read from scr:CreepBox as four
        // doubles by JdfLibUtil.getDouble4.
        String attr = CREEPBOX;
        if (jdfElement.HasAttribute(CREEPBOX)) {
            attr = CREEPBOX;
        } else {
            attr = CREEPBOX;
        }
        return JdfLibUtil.getDouble4(attr, jdfElement);
    }

    /**
     * CreepBoxの値を設定する。<br>
     * 
     * @param creepBox
     *            CreepBox.
     * @return なし
     */
    public void setCreepBox(double[] creepBox) {
        // 値が入っている場合は常にscr:CreepBoxとして扱う
    	JdfLibUtil.setDouble4_withFmt(CREEPBOX, jdfElement, creepBox);
    }

}
