/*
 * Wraps an scr:PageCellAdjustment element, which carries a scr:PageLocation attribute handled
 * through JdfLibUtil's int helpers and a list of scr:OffsetControl children. The child list is
 * managed as in JdfOffsetControlPool: reads rescan and wrap the current children, set replaces all
 * of them, add appends one, and both writers accept only JdfOffsetControl instances. No factory
 * takes initial values; create returns an element with no attributes or children.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.OffsetControl;
import jp.co.pelvalix.pia.ticket.impif.PageCellAdjustment;

/**
 * PageCellAdjustment要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfPageCellAdjustment extends JdfResource implements PageCellAdjustment {

    /** 指定の要素をラップする. */
    public JdfPageCellAdjustment(KElement e) {
        super(e);
    }
    
    public static PageCellAdjustment create
        () {
        return new JdfPageCellAdjustment(new JDFDoc(0).CreateElement("scr:PageCellAdjustment"));
    }
    
    /**
     * 配置位置を取得する.
     *
     * @return 配置位置
     */
    public int[] getPageLocation
        () {
        // Parsing and the missing-attribute case are left entirely to JdfLibUtil.getInt2.
        return JdfLibUtil.getInt2("scr:PageLocation", jdfElement);
    }

    /**
     * 配置位置を設定する.
     *
     * @param newVal 配置位置
     */
    public void setPageLocation
        (int[] newVal) {
        JdfLibUtil.setInt2("scr:PageLocation", jdfElement, newVal);
    }

    /**
     * OffsetControlを取得する.
     *
     * @return OffsetControlの配列
     */
    public OffsetControl[] getOffsetControl
        () {
        List offsetControlList = jdfElement.GetChildElementVector("scr:OffsetControl");

        // There is no early return for zero children: a size of zero simply produces an empty
        // array, so callers never receive null.
        JdfOffsetControl[] offsetControlList_arryImpl = new JdfOffsetControl[offsetControlList.size()];

        for (int i = 0; i < offsetControlList.size(); i++) {
            offsetControlList_arryImpl[i] = new JdfOffsetControl((KElement)offsetControlList.get(i));
        }

        return offsetControlList_arryImpl;
    }

    /**
     * OffsetControlの個数を取得する.
     *
     * @return OffsetControlの個数
     */
    public int getOffsetControlNum
        () {
        // Counts by rescanning the children; nothing caches the count between calls.
        return jdfElement.GetChildElementVector("scr:OffsetControl").size();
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
        (int ordinal) throws IndexOutOfBoundsException {
        List offsetControlList = jdfElement.GetChildElementVector("scr:OffsetControl");

        // For example, with two children, ordinal 1 wraps the second and ordinal 2 throws
        // IndexOutOfBoundsException from List.get.
        OffsetControl offsetControlImpl = new JdfOffsetControl((KElement)offsetControlList.get(ordinal));
        return offsetControlImpl;
    }

    /**
     * OffsetControlを設定する.
     *
     * @param offsetControlAry OffsetControlの配列
     *
     * @throws IllegalArgumentException 前提条件違反
     */
    public void setOffsetControl
        (OffsetControl[] offsetControlAry) throws IllegalArgumentException {
        
        // Removal happens first, so null clears every scr:OffsetControl, and a rejected entry
        // midway leaves only the entries before it.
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
        // Null fails the instanceof test and so is rejected with IllegalArgumentException rather
        // than a NullPointerException.
        if (!(offsetControl instanceof JdfOffsetControl)) {
            throw new IllegalArgumentException();
        }
        
        JdfOffsetControl offsetControlImpl = (JdfOffsetControl)offsetControl;
        
        jdfElement.CopyElement(offsetControlImpl.getJdfElement());
    }
}
