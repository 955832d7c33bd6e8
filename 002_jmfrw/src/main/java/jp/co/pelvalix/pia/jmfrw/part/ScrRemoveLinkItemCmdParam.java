/*
 * Reads and writes a RemoveLinkItemCmdParams element of the Scr namespace that holds one required
 * ItemID attribute. parse copies ItemID and returns isValid. build appends the prefixed element
 * with ItemID only when isValid passes.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * <h3><code>ScrRemoveLinkItemCmdParams</code>要素の配置クラス。</h3>
 *
 */
public class ScrRemoveLinkItemCmdParam extends PartElement {
    /** 要素名 */
    private static final String     ELEMENT_NAME     = "RemoveLinkItemCmdParams";
    /** 属性名:ItemID */
    private static final String     ATTRIBUTE_ITEMID = "ItemID";

    /** 属性値:ItemID */
    private String                  mItemID;

    public static String getElementName() {
        return ELEMENT_NAME;
    }
    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }

    public String getItemID() {
        return this.mItemID;
    }
    public void setItemID(String pItemID) {
        this.mItemID = pItemID;
    }

    /**
     * ItemID is overwritten on every call, and whether it is present is left to isValid.
     */
    public boolean parse(KElement pElem) {
        this.mItemID = pElem.GetAttribute(ATTRIBUTE_ITEMID);
        return isValid();
    }

    /**
     * A null ItemID returns false and leaves pElem unchanged.
     */
    public boolean build(KElement pElem) {
        if (!isValid()) {
            return false;
        }
        String vEleName = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        KElement vRemoveLinkItemCmdElem = pElem.AppendElement(vEleName, JMFUtility.getScrNamespaceURI());
        vRemoveLinkItemCmdElem.AppendAttribute(ATTRIBUTE_ITEMID, this.mItemID);
        return true;
    }

    public boolean isValid() {
        if (null == this.mItemID) {
            return false;
        }
        return true;
    }

}
