/*
 * Wraps a scr:Creep element and exposes its scr:InitialCreep and scr:TotalCreep attributes as
 * Double values through KElement attribute calls. create builds an empty element in a new JDFDoc.
 * The getters return null for an absent attribute and otherwise parse its text; the setters remove
 * the attribute for null or write its decimal text.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;
import static jp.co.pelvalix.pia.ticket.jdflib.JdfConstant.*;

import jp.co.pelvalix.pia.ticket.impif.Creep;

/**
 * Creepクラスの独自組み込み・拡張属性を確実に設定するためのクラス。<br>
 * 容易に間違いがおこる領域のクラスであるため、このクラスを経由して属性の設定を行うこと。 <br>
 */
public class JdfCreep extends JdfResource implements Creep {

    public JdfCreep(KElement jdfElem) {
        super(jdfElem);
    }

    /**
     * 空のCreepを作成し、このJdfCreepを返す。<br>
     * 
     * @return JdfCreep
     */
    public static Creep create() {
        KElement jdfElem = new JDFDoc(0).CreateElement(CREEP);
        return new JdfCreep(jdfElem);
    }

    /**
     * InitialCreep 属性の値を返す。属性が存在しない場合はnullを返す。<br>
     * 
     * @return Double InitialCreep
     */
    public Double getInitialCreep() {
        Double initialCreep = null;
        if (jdfElement.HasAttribute(INITIALCREEP)) {
            // new Double(String) accepts text such as "1.5" or "2.0" and throws
            // NumberFormatException for non-numeric or empty text.
            initialCreep = new Double(jdfElement.GetAttribute(INITIALCREEP));
        }
        return initialCreep;
    }

    /**
     * InitialCreep属性の値を設定する。null値が入った場合は属性値を削除する。<br>
     * 
     * @param initialCreep
     *            InitialCreep.
     * @return なし
     */
    public void setInitialCreep(Double initialCreep) {

        if (initialCreep == null) {
            // nullの場合は属性も一緒に削除する。
            jdfElement.RemoveAttribute(INITIALCREEP);
        } else {
            if (!jdfElement.HasAttribute(INITIALCREEP)) {
                // 属性がまだ存在しない場合は属性を作成する。
                jdfElement.AppendAttribute(INITIALCREEP, "");
            }
            // 属性がすでに存在する場合は既存のセット値よりセットする。
            jdfElement.SetAttribute(INITIALCREEP, String.valueOf(initialCreep.doubleValue()));
        }
    }

    /**
     * TotalCreep 属性の値を返す。属性が存在しない場合はnullを返す。<br>
     * 
     * @return Double TotalCreep
     */
    public Double getTotalCreep() {
        Double totalCreep = null;
        if (jdfElement.HasAttribute(TOTALCREEP)) {
            totalCreep = new Double(jdfElement.GetAttribute(TOTALCREEP));
        }
        return totalCreep;
    }

    /**
     * TotalCreep属性の値を設定する。null値が入った場合は属性値を削除する。<br>
     * 
     * @param totalCreep
     *            TotalCreep.
     * @return なし
     */
    public void setTotalCreep(Double totalCreep) {

        if (totalCreep == null) {
            // nullの場合は属性も一緒に削除する。
            jdfElement.RemoveAttribute(TOTALCREEP);
        } else {
            if (!jdfElement.HasAttribute(TOTALCREEP)) {
                // 属性がまだ存在しない場合は属性を作成する。
                jdfElement.AppendAttribute(TOTALCREEP, "");
            }
            // 属性がすでに存在する場合は既存のセット値よりセットする。
            jdfElement.SetAttribute(TOTALCREEP, String.valueOf(totalCreep.doubleValue()));
        }
    }

}
