/*
 * Wraps an scr:OffsetControlPool element that holds any number of scr:OffsetControl children.
 * Readers list the current children on each call and wrap each one in a new JdfOffsetControl, so
 * results follow later changes to the element. Writers accept only JdfOffsetControl objects and
 * hand their wrapped elements to CopyElement on the pool element.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.OffsetControl;
import jp.co.pelvalix.pia.ticket.impif.OffsetControlPool;

/**
 * OffsetControlPool要素のJDFライブラリ版インタフェースの実装クラス.
 */
public class JdfOffsetControlPool extends JdfResource implements OffsetControlPool {

    /** 指定の要素をラップする. */
    public JdfOffsetControlPool(KElement e) {
        super(e);
    }
    
    public static OffsetControlPool create
        () {
        return new JdfOffsetControlPool(new JDFDoc(0).CreateElement("scr:OffsetControlPool"));
    }
    
    /**
     * OffsetControlを取得する.
     *
     * @return OffsetControlの配列
     */
    public OffsetControl[] getOffsetControl
        () {
        List offsetControltList = jdfElement.GetChildElementVector("scr:OffsetControl");
        
        // This gives the same result the loop would give for an empty list, an array of length
        // zero and never null.
        if (offsetControltList.size() == 0) {
            return new OffsetControl[0];
        }
        
        JdfOffsetControl[] offsetControls = new JdfOffsetControl[offsetControltList.size()];
        
        for (int i = 0; i < offsetControltList.size(); i++) {
            offsetControls[i] = new JdfOffsetControl((KElement)offsetControltList.get(i));
        }
        
        return offsetControls;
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
        List offsetControltList = jdfElement.GetChildElementVector("scr:OffsetControl");
        
        // An ordinal outside 0 to count minus one makes List.get throw IndexOutOfBoundsException;
        // each call rescans the children, so looping with getOffsetControlNum costs one scan per
        // index.
        OffsetControl offsetControl = new JdfOffsetControl((KElement)offsetControltList.get(ordinal));
        return offsetControl;
    }

    /**
     * OffsetControlの個数を取得する.
     *
     * @return OffsetControlの個数
     */
    public int getOffsetControlNum
        () {
        return jdfElement.GetChildElementVector("scr:OffsetControl").size();
    }

    /**
     * OffsetControlを設定する.
     *
     * @param offsetControlAry OffsetControlの配列
     */
    public void setOffsetControl
        (OffsetControl[] offsetControlAry) {
        // Children are removed before the null check, so passing null clears the pool.
        jdfElement.RemoveChildren("scr:OffsetControl");
        
        if (offsetControlAry == null) {
            return;
        }
        
        for(int i = 0; i < offsetControlAry.length; i++) {
            // A null entry also fails this test; entries added before the failing one stay, and
            // the old children are already gone.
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
        // Null is rejected here too, and there is no duplicate check, so adding the same control
        // twice yields two children.
        if (!(offsetControl instanceof JdfOffsetControl)) {
            throw new IllegalArgumentException();
        }
        
        JdfOffsetControl offsetControlImpl = (JdfOffsetControl)offsetControl;
        
        jdfElement.CopyElement(offsetControlImpl.getJdfElement());
    }
}
