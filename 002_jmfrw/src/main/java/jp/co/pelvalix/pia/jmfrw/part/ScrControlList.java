/*
 * Collects ScrControl entries for a screen-namespace ControlList element. parse turns each Control
 * child into a ScrControl and adds it. build appends the list element and has each ScrControl
 * build itself inside it in insertion order. addScrControl creates the list on first use, and
 * isValid tests whether it exists.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * スクリーン拡張ControlList要素のデータを保持するクラスです。
 * 
 * 
 */
public class ScrControlList extends PartElement {
    private static final String ELEMENT_NAME = "ControlList"; // 要素名

    /**
     * Raw list of ScrControl objects. It stays null until the first add, and isValid treats null
     * as invalid.
     */
    private List mScrControl = null;
    
    /**
     * 要素名を返します。
     * 
     * @return 要素名
     */
    public static String getElementName() {
        return ELEMENT_NAME;
    }
    
    
    /**
     * 名前空間を返します。
     * 
     * @return 名前空間
     */
    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }
    
    
    /**
     * ScrControl一覧を取得します。<br>
     * 未設定の場合はnullを返します。
     * 
     * @return ScrControl一覧
     */
    public ScrControl[] getScrControl() {
        if (null == mScrControl) {
            return null;
        }
        // Builds a new array from the list, and returns null rather than an empty array when
        // nothing has been added.
        return (ScrControl[]) mScrControl.toArray(new ScrControl[0]);
    }
    
    
    /**
     * ScrControl一覧を追加します。
     * 
     * @param control
     *            ScrControl
     */
    public void addScrControl(ScrControl control) {
        if (mScrControl == null) {
            mScrControl = new ArrayList();
        }
        mScrControl.add(control);
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean parse(KElement element) {
        // Children are matched by element name only, with no namespace argument.
        vElement controls = element.GetChildElementVector(ScrControl.getElementName());
        int controlNum = null == controls ? 0 : controls.size();
        
        for (int i = 0; i < controlNum; i++) {
            ScrControl control = new ScrControl();
            // The first control that fails its own parse stops this parse with false, and controls
            // added before it stay in the list.
            if (!control.parse(new KElement(controls.Item(i)))) {
                return false;
            }
            // Appends to the existing list, so parsing twice into the same instance accumulates
            // controls.
            addScrControl(control);
        }

        return isValid();
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    @Override
    public boolean build(KElement element) {
        // データのチェック
        if (!isValid()) {
            return false;
        }
        
        KElement e = element.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME,
                                                                JMFUtility.getScrNamespaceURI());

        int controlNum = null == mScrControl ? 0 : mScrControl.size();
        for (int i = 0; i < controlNum; i++) {
            if (!((ScrControl) mScrControl.get(i)).build(e)) {
                return false;
            }
        }

        return true;
    }


    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    @Override
    public boolean isValid() {
        // With zero Control children the list is never created. parse then returns false and build
        // writes nothing; one add is enough to make the list valid.
        if (null == mScrControl){
            return false;
        }
        return true;
    }

}
