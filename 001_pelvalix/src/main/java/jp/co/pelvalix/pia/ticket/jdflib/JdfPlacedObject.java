/*
 * Exposes one placed object's element as typed properties: a list of scr:OffsetControl children,
 * optional single OffsetControlPool, ExposureControlPool and BottlingInfo children, box and matrix
 * arrays handled through JdfLibUtil, and Boolean and string attributes. There is no create
 * factory, so instances come only from wrapping an element passed to the constructor. Child
 * getters build new wrappers around the current children on each call and return null when a
 * single child is absent. Child setters accept only the library's own wrapper classes and hand
 * their elements to CopyElement. ClipBox, CTM and SourceClipPath use unprefixed attribute names
 * while the others use the scr: prefix, and getTrimBox falls back to ClipBox.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.BottlingInfo;
import jp.co.pelvalix.pia.ticket.impif.ExposureControlPool;
import jp.co.pelvalix.pia.ticket.impif.OffsetControl;
import jp.co.pelvalix.pia.ticket.impif.OffsetControlPool;
import jp.co.pelvalix.pia.ticket.impif.PlacedObject;

/**
 * PlacedObject要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPlacedObject extends JdfResource implements PlacedObject {

    /** 指定の要素をラップする. */
    public JdfPlacedObject(KElement e) {
        super(e);
    }

    /**
     * OffsetControlを取得する.
     *
     * @return OffsetControlの配列
     */
    public OffsetControl[] getOffsetControl
        () {
        List offsetControlList = jdfElement.GetChildElementVector("scr:OffsetControl");
        
        // An empty list returns a zero-length array, never null.
        if (offsetControlList.size() == 0) {
            return new OffsetControl[0];
        }
        
        JdfOffsetControl[] offsetControlList_arryImpl = new JdfOffsetControl[offsetControlList.size()];
        
        for (int i = 0; i < offsetControlList.size(); i++) {
            offsetControlList_arryImpl[i] = new JdfOffsetControl((KElement)offsetControlList.get(i));
        }
        
        return offsetControlList_arryImpl;
    }

    /**
     * OffsetControlを取得する.
     *
     * @param ordinal プロパティのインデックス
     *
     * @return OffsetControl
     *
     * @throws IndexOutOfBoundsException 前提条件違反
     */
    public OffsetControl getOffsetControl
        (int ordinal) {
        List offsetControlList = jdfElement.GetChildElementVector("scr:OffsetControl");
        
        // The ordinal must be in 0 to getOffsetControlNum() minus one; otherwise List.get throws
        // IndexOutOfBoundsException.
        OffsetControl offsetImpl = new JdfOffsetControl((KElement)offsetControlList.get(ordinal));
        return offsetImpl;
    }

    /**
     * OffsetControlの個数を取得する.
     *
     * @return OffsetControlの個数
     */
    public int getOffsetControlNum
        () {
        // Counts by rescanning the children on each call; nothing is cached.
        return jdfElement.GetChildElementVector("scr:OffsetControl").size();
    }

    /**
     * OffsetControlを設定する.
     *
     * @param offsetControlAry OffsetControlの配列
     */
    public void setOffsetControl
        (OffsetControl[] offsetControlAry) {
        // All existing controls go before the null check, so null clears them, and an invalid
        // entry midway leaves only the entries before it.
        jdfElement.RemoveChildren("scr:OffsetControl");
        
        if (offsetControlAry == null) {
            return;
        }
        
        for(int i = 0; i < offsetControlAry.length; i++) {
            if (!(offsetControlAry[i] instanceof JdfOffsetControl)) {
                throw new IllegalArgumentException();
            }
            
            JdfOffsetControl offsetControlImpl = (JdfOffsetControl)offsetControlAry[i];
            
            jdfElement.CopyElement(offsetControlImpl.getJdfElement());
        }
    }
    
    /**
     * OffsetControlを追加する.
     *
     * @param offsetControl OffsetControl
     */
    public void addOffsetControl(OffsetControl offsetControl) {
        // Null fails instanceof and is rejected; the same control added twice appears twice.
        if (!(offsetControl instanceof JdfOffsetControl)) {
            throw new IllegalArgumentException();
        }
        
        JdfOffsetControl offsetControlImpl = (JdfOffsetControl)offsetControl;
        
        jdfElement.CopyElement(offsetControlImpl.getJdfElement());
    }

    /**
     * OffsetControlPoolを取得する.
     *
     * @return OffsetControlPool
     */
    public OffsetControlPool getOffsetControlPool
        () {
        
        OffsetControlPool offsetControlPoolImpl = null;

        // Absence is reported as null rather than as an empty pool, so callers must check before
        // use.
        if (jdfElement.HasChildElement("scr:OffsetControlPool")) {
            offsetControlPoolImpl = new JdfOffsetControlPool(jdfElement.GetElement("scr:OffsetControlPool"));
        }
        
        return offsetControlPoolImpl;
    }

    /**
     * OffsetControlPoolを設定する.
     *
     * @param newVal OffsetControlPool
     */
    public void setOffsetControlPool
        (OffsetControlPool newVal) {
        if (newVal == null) {
            // Null removes the existing pool, after which getOffsetControlPool returns null.
            jdfElement.RemoveChild("scr:OffsetControlPool");
            return;
        }
        
        // The type check comes before RemoveChild, so a rejected argument leaves the current pool
        // in place.
        if (!(newVal instanceof JdfOffsetControlPool)) {
            throw new IllegalArgumentException();
        }
        
        JdfOffsetControlPool offsetControlPoolImpl = (JdfOffsetControlPool)newVal;
        // The old pool is removed first so the new one replaces it instead of sitting beside it.
        jdfElement.RemoveChild("scr:OffsetControlPool");
        jdfElement.CopyElement(offsetControlPoolImpl.getJdfElement());
    }

    /**
     * ExposureControlPoolを取得する.
     *
     * @return ExposureControlPool
     */
    public ExposureControlPool getExposureControlPool
        () {
        
        ExposureControlPool exposureControlPoolImpl = null;

        // The same null-when-absent rule applies as in getOffsetControlPool.
        if (jdfElement.HasChildElement("scr:ExposureControlPool")) {
            exposureControlPoolImpl = new JdfExposureControlPool(jdfElement.GetElement("scr:ExposureControlPool"));
        }
        
        return exposureControlPoolImpl;
    }

    /**
     * ExposureControlPoolを設定する.
     *
     * @param newVal ExposureControlPool
     */
    public void setExposureControlPool
        (ExposureControlPool newVal) {
        if (newVal == null) {
            jdfElement.RemoveChild("scr:ExposureControlPool");
            return;
        }
        
        // This is checked before any removal, so a wrong type keeps the existing
        // ExposureControlPool.
        if (!(newVal instanceof JdfExposureControlPool)) {
            throw new IllegalArgumentException();
        }
        
        JdfExposureControlPool exposureControlPoolImpl = (JdfExposureControlPool)newVal;
        // Removing first makes the new pool replace the old one rather than join it.
        jdfElement.RemoveChild("scr:ExposureControlPool");
        jdfElement.CopyElement(exposureControlPoolImpl.getJdfElement());
    }

    /**
     * ClipBox境界領域を取得する.
     *
     * @return ClipBox境界領域
     */
    public double[] getClipBox
        () {
        // The name "ClipBox" is unprefixed, unlike most attributes here; getTrimBox reads the same
        // name as its fallback.
        return JdfLibUtil.getDouble4("ClipBox", jdfElement);
    }

    /**
     * ClipBox境界領域を設定する.
     *
     * @param newVal ClipBox境界領域
     */
    public void setClipBox
        (double[] newVal) {
        JdfLibUtil.setDouble4_withFmt("ClipBox", jdfElement, newVal);
    }

    /**
     * 切り出しスケーリング情報を取得する.
     *
     * @return 切り出しスケーリング情報
     */
    public double[] getCTM
        () {
        // The name "CTM" is unprefixed and is read with the six-value helper getDouble6.
        return JdfLibUtil.getDouble6("CTM", jdfElement);
    }

    /**
     * 切り出しスケーリング情報を設定する.
     *
     * @param newVal 切り出しスケーリング情報
     */
    public void setCTM
        (double[] newVal) {
        JdfLibUtil.setDouble6_withFmt("CTM", jdfElement, newVal);
    }

    /**
     * 網点を取得する.
     *
     * @return 網点
     */
    public Boolean getDotGain
        () {
        // new Boolean(String) gives true only for "true" in any letter case: "TRUE" yields true,
        // "1" or "yes" yields false, and an absent attribute yields null.
        return jdfElement.HasAttribute("scr:DotGain") ?
            new Boolean(jdfElement.GetAttribute("scr:DotGain"))
            : null;}

    /**
     * 網点を設定する.
     *
     * @param newVal 網点
     */
    public void setDotGain
        (Boolean newVal) {
        // Null removes scr:DotGain, as setIsOverPrint does, so getDotGain then returns null.
        if (newVal == null) {
            jdfElement.RemoveAttribute("scr:DotGain");
            return;
        }
        
        if (!jdfElement.HasAttribute("scr:DotGain")) {
            // String.valueOf(Boolean) writes "true" or "false", which getDotGain parses back to
            // the same value.
            jdfElement.AppendAttribute("scr:DotGain", String.valueOf(newVal));
        } else {
            jdfElement.SetAttribute("scr:DotGain", String.valueOf(newVal));
        }
    }

    /**
     * 配置物の戴断ボックス境界領域を取得する.
     * TrimBox属性が無い場合はClipBoxを返す.
     *
     * @return 配置物の戴断ボックス境界領域
     */
    public double[] getTrimBox
        () {
        
        // Example: with only ClipBox present, the ClipBox values are returned; once setTrimBox has
        // written scr:TrimBox, that attribute is read instead and later ClipBox changes no longer
        // show here.
        String getTrimBoxName = (jdfElement.HasAttribute("scr:TrimBox")) ? "scr:TrimBox" : "ClipBox";
        
        return JdfLibUtil.getDouble4(getTrimBoxName, jdfElement);
    }

    /**
     * 配置物の戴断ボックス境界領域を設定する.
     *
     * @param newVal 配置物の戴断ボックス境界領域
     */
    public void setTrimBox
        (double[] newVal) {
        // Only scr:TrimBox is written; ClipBox is untouched.
        JdfLibUtil.setDouble4_withFmt("scr:TrimBox", jdfElement, newVal);
    }

    /**
     * 版染めを取得する.
     *
     * @return 版染め
     */
    public Boolean getIsOverPrint
        () {
        // Parsing is the same as in getDotGain: only "true" in any case is true, and absence gives
        // null.
        return jdfElement.HasAttribute("scr:IsOverPrint") ?
            new Boolean(jdfElement.GetAttribute("scr:IsOverPrint")) : null;
    }

    /**
     * 版染めを設定する.
     *
     * @param newVal 版染め
     */
    public void setIsOverPrint
        (Boolean newVal) {
        if (newVal == null) {
            // Null removes the attribute, so the Boolean's third state, unset, survives a round
            // trip.
            jdfElement.RemoveAttribute("scr:IsOverPrint");
            return;
        }
        
        if (!jdfElement.HasAttribute("scr:IsOverPrint")) {
            jdfElement.AppendAttribute("scr:IsOverPrint", String.valueOf(newVal));
        } else {
            jdfElement.SetAttribute("scr:IsOverPrint", String.valueOf(newVal));
        }
    }

    /**
     * BottlingInfoを設定する.
     *
     * @param newVal BottlingInfo
     */
    public void setBottlingInfo
        (BottlingInfo newVal) {
        if (newVal == null) {
            jdfElement.RemoveChild("scr:BottlingInfo");
            return;
        }
        
        // There is no instanceof check here: any other BottlingInfo implementation fails this cast
        // with ClassCastException before RemoveChild, so the old child stays.
        JdfBottlingInfo bottlingInfoImpl = (JdfBottlingInfo)newVal;
        jdfElement.RemoveChild("scr:BottlingInfo");
        jdfElement.CopyElement(bottlingInfoImpl.getJdfElement());
    }

    /**
     * BottlingInfoを取得する.
     *
     * @return BottlingInfo
     */
    public BottlingInfo getBottlingInfo
        () {
        
        BottlingInfo bottlingInfoImpl = null;
        
        if (jdfElement.HasChildElement("scr:BottlingInfo")) {
            // A new wrapper is built on each call around the current scr:BottlingInfo child.
            bottlingInfoImpl = new JdfBottlingInfo(jdfElement.GetElement("scr:BottlingInfo"));
        }
        
        return bottlingInfoImpl;
    }

    /**
     * 配置したいオブジェクトへの追加情報属性を取得する.
     *
     * @return 配置したいオブジェクトへの追加情報属性
     */
    public String getSourceClipPath
        () {
        // The name "SourceClipPath" is unprefixed and is read as plain text, with null when
        // absent.
        if (jdfElement.HasAttribute("SourceClipPath")) {
            return jdfElement.GetAttribute("SourceClipPath");
        } else {
            return null;
        }
    }

    /**
     * 配置したいオブジェクトへの追加情報属性を設定する.
     *
     * @param newVal 配置したいオブジェクトへの追加情報属性
     */
    public void setSourceClipPath
        (String newVal) {
        if (newVal == null) {
            // Null removes the attribute, matching the other optional setters in this class.
            jdfElement.RemoveAttribute("SourceClipPath");
            return;
        }
        
        if (!jdfElement.HasAttribute("SourceClipPath")) {
            jdfElement.AppendAttribute("SourceClipPath", newVal);
        } else {
            jdfElement.SetAttribute("SourceClipPath", newVal);
        }
    }
}
