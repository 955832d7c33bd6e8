/*
 * Wraps a scr:AutoSpreadParams JDF element and builds and queries a tree of nested elements with
 * the same name. Each child in the tree is tagged with one attribute whose name is the partition
 * key for its depth. The topmost element's space-separated PartIDKeys attribute lists those keys
 * in depth order. addChildPart finds that root by walking up the parents and extends the list as
 * new depths appear; getChildPartIDKey reads the entry for the current depth; getChildPart
 * descends one level per key through getChildPartByValue. The remaining accessors read or write
 * single attributes on this element.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EccScrAutoSpreadParams extends TicketResource {

    // Constractor
    public EccScrAutoSpreadParams(KElement jdfNode) {
        super(jdfNode);
    }

    /**
     * The element comes from a fresh JDFDoc(0) and this method attaches it to nothing, so a node
     * built here acts as a root for the depth walks in addChildPart and getChildPartIDKey until it
     * is added under another node.
     */
    public static EccScrAutoSpreadParams createScrAutoSpreadParams() {
        KElement jdfNode = (new JDFDoc(0)).CreateElement("scr:AutoSpreadParams");
        return new EccScrAutoSpreadParams(jdfNode);
    }

    /**
     * Adds scrAutoSpreadParams under this node, tagged partIDKey=partIDValue, and keeps the root's
     * PartIDKeys in step. Any exception, including a key that does not match this depth, reaches
     * the caller as an IllegalArgumentException.
     */
    public void addChildPart(String partIDKey, String partIDValue, EccScrAutoSpreadParams scrAutoSpreadParams) {
        KElement layAutoSpreadParams = jdfElement;
        KElement scrAutoSpreadNode = jdfElement;
        // If this element carries keys, it is itself the root and the depth stays 0. Otherwise the
        // loop climbs to the topmost scr:AutoSpreadParams ancestor, counting one level per step,
        // and the key list is read there.
        String[] oyaPartIDKeys = this.getPartIDKeys();
        int hierarchyNo = 0;
        if (oyaPartIDKeys == null) {
            while ((layAutoSpreadParams.GetParentElement() != null) && (layAutoSpreadParams.GetParentElement().GetNodeName().
                    equalsIgnoreCase("scr:AutoSpreadParams"))) {
                layAutoSpreadParams = layAutoSpreadParams.GetParentElement();
                hierarchyNo++;
            }
            scrAutoSpreadNode = layAutoSpreadParams;
            oyaPartIDKeys = new EccScrAutoSpreadParams(layAutoSpreadParams).getPartIDKeys();
        }
        // newLevel is true when the root has no key recorded for this depth yet. For example, root
        // keys "A B" give false at depth 0 or 1 and true at depth 2.
        boolean newLevel = (oyaPartIDKeys == null || hierarchyNo >= oyaPartIDKeys.length);
        
        try {
            if (scrAutoSpreadParams.getPartIDKeys() == null) {
                // This is the first child of this node, so its key is appended to the root's list
                // unless that depth already has one. For example, "A" plus "B" gives "A B", and an empty list gives just
                // "B".
                if (jdfElement.GetElement("scr:AutoSpreadParams") == null) {
                    // children nodes no exist
                    jdfElement.GetElement("scr:AutoSpreadParams");
    
                    // PartIDKeys Setting to add parent node
                    StringBuffer buffer = new StringBuffer();
                    if (scrAutoSpreadNode.GetAttribute("PartIDKeys").equals("")) {
                        buffer.append(partIDKey);
                    } else {
                        buffer.append(scrAutoSpreadNode.GetAttribute("PartIDKeys") + " " + partIDKey);
                    }
                    if (newLevel) {
                        scrAutoSpreadNode.SetAttribute("PartIDKeys", buffer.toString());
                    }
    
                    // add children node
                    KElement newAutoSpreadParams = scrAutoSpreadParams.getJdfElement();
                    // The tag is added to the argument's own element, so the caller's object also
                    // carries partIDKey=partIDValue afterwards.
                    newAutoSpreadParams.AppendAttribute(partIDKey, partIDValue);
                    EccScrAutoSpreadParams autoSpreadParams = new EccScrAutoSpreadParams(newAutoSpreadParams);
                    this.addScrAutoSpreadParams(autoSpreadParams);
                } else {
                    // children node exist
                    String compare = oyaPartIDKeys[hierarchyNo];
                    jdfElement.GetElement("scr:AutoSpreadParams");
    
                    if (compare.equalsIgnoreCase(partIDKey)) {
                        KElement addChildrenNode = scrAutoSpreadParams.getJdfElement();
                        addChildrenNode.AppendAttribute(partIDKey, partIDValue);
    
                        EccScrAutoSpreadParams autoSpreadParams = new EccScrAutoSpreadParams(addChildrenNode);
                        this.addScrAutoSpreadParams(autoSpreadParams);
                    } else {
                        throw new Exception("Not Match PartIDKey");
                    }
                }
            } else {
                // children Element
                // 子PartIDkeysを保持
                String[] childrenPartIDKeys = scrAutoSpreadParams.getPartIDKeys();
                // 子供要素を保持
                KElement childrenNode = scrAutoSpreadParams.getJdfElement();
                // The argument carries its own PartIDKeys, so it is a subtree. A fresh wrapper
                // tagged partIDKey=partIDValue is attached, and this level's key and the subtree's
                // keys are appended where the root does not hold them yet. For example, root "A", partIDKey "B" and subtree keys "C
                // D" give "A B C D".
                if (jdfElement.GetElement("scr:AutoSpreadParams") == null) {
                    // Parentの設定
                    // PartIDKeysを設定
                    StringBuffer buffer = new StringBuffer();
                    if (scrAutoSpreadNode.GetAttribute("PartIDKeys").equals("")) {
                        buffer.append(partIDKey);
                    } else {
                        buffer.append(scrAutoSpreadNode.GetAttribute("PartIDKeys") + " " + partIDKey);
                    }
                    if (newLevel) {
                        scrAutoSpreadNode.SetAttribute("PartIDKeys", buffer.toString());
                    }
                    // 親要素の設定を行う
                    KElement newAutoSpreadParams = (new EccScrAutoSpreadParams(new JDFDoc(0).
                            CreateElement("scr:AutoSpreadParams"))).getJdfElement();
                    newAutoSpreadParams.AppendAttribute(partIDKey, partIDValue);
                    EccScrAutoSpreadParams autoSpreadParams = new EccScrAutoSpreadParams(newAutoSpreadParams);
                    this.addScrAutoSpreadParams(autoSpreadParams);
    
                    // Childrenの設定
                    // PartIDKeysを設定
                    StringBuffer buff = new StringBuffer();
                    // This is read after the update above, so it already ends with partIDKey when
                    // this depth was new.
                    String tmp = scrAutoSpreadNode.GetAttribute("PartIDKeys");
                    // At a known depth, the root already lists oyaPartIDKeys.length - hierarchyNo
                    // - 1 keys below this level, and that many leading subtree keys are skipped.
                    // For example, root "A B C" at depth 1 gives first = 1, so subtree keys "C D"
                    // add only "D".
                    int first = newLevel ? 0 : oyaPartIDKeys.length - hierarchyNo - 1;
                    for (int i = first; i < childrenPartIDKeys.length; i++) {
                        if (i == childrenPartIDKeys.length - 1) {
                            buff.append(childrenPartIDKeys[i]);
                        } else {
                            buff.append(childrenPartIDKeys[i] + " ");
                        }
                    }
                    // When every subtree key is already listed, first reaches the array length and
                    // the attribute is left untouched.
                    if (first < childrenPartIDKeys.length) {
                        scrAutoSpreadNode.SetAttribute("PartIDKeys", (tmp + " " + buff.toString()));
                    }
    
                    // This is the wrapper added above, because this branch runs only when the node
                    // had no such child before.
                    KElement appendElement = jdfElement.GetElement("scr:AutoSpreadParams");
                    // Children are fetched by index among scr:AutoSpreadParams elements, and the
                    // loop ends at the first index that has none, so other child elements only
                    // raise the loop bound.
                    for (int i = 0; i < childrenNode.NumChildElements(); i++) {
                        if (childrenNode.GetElement("scr:AutoSpreadParams", "", i) == null) {
                            break;
                        }
                        KElement childrenElement = childrenNode.GetElement("scr:AutoSpreadParams", "", i);
                        appendElement.CopyElement((new EccScrAutoSpreadParams(childrenElement)).getJdfElement());
                    }
                } else {
                    // children node exist
                    String compare = oyaPartIDKeys[hierarchyNo];
                    jdfElement.GetElement("scr:AutoSpreadParams");
                    KElement layAutoSpreadChildren = scrAutoSpreadParams.getJdfElement();
    
                    if (compare.equalsIgnoreCase(partIDKey)) {
                        // Here the wrapper is filled with the argument's children first and added
                        // afterwards. This is the reverse of the branch above, where the wrapper
                        // is added empty and filled in place.
                        KElement newAutoSpreadParams = (new EccScrAutoSpreadParams(new JDFDoc(0).
                                CreateElement("scr:AutoSpreadParams"))).getJdfElement();
                        newAutoSpreadParams.AppendAttribute(partIDKey, partIDValue);
    
                        StringBuffer buffer = new StringBuffer();
                        String tmp = scrAutoSpreadNode.GetAttribute("PartIDKeys");
                        for (int i = 0; i < layAutoSpreadChildren.NumChildElements(); i++) {
                            if (layAutoSpreadChildren.GetElement("scr:AutoSpreadParams", "", i) == null) {
                                break;
                            }
                            KElement childrenElement = layAutoSpreadChildren.GetElement("scr:AutoSpreadParams", "", i);
                            newAutoSpreadParams.CopyElement((new EccScrAutoSpreadParams(childrenElement)).getJdfElement());
                        }
    
                        jdfElement.CopyElement(newAutoSpreadParams);
    
                        // The root list is extended only when the subtree lists at least as many
                        // keys as the root. The root's last key is looked up in the subtree keys
                        // and every key after it is appended. For example, root "A B" and subtree
                        // "B C D" give "A B C D"; if the last root key is absent from the subtree
                        // keys, nothing changes.
                        if (oyaPartIDKeys != null && oyaPartIDKeys.length <= scrAutoSpreadParams.getPartIDKeys().length) {
                            // Childrenの設定
                            // PartIDKeysを設定
                            String[] myPartIDKeys = scrAutoSpreadParams.getPartIDKeys();
                            for (int i = 0; i < myPartIDKeys.length; i++) {
                                if (oyaPartIDKeys[oyaPartIDKeys.length - 1].equalsIgnoreCase(myPartIDKeys[i])) {
                                    for (int j = i + 1; j < myPartIDKeys.length; j++) {
                                        if (j == myPartIDKeys.length - 1) {
                                            buffer.append(myPartIDKeys[j]);
                                        } else {
                                            buffer.append(myPartIDKeys[j] + " ");
                                        }
                                    }
                                    scrAutoSpreadNode.SetAttribute("PartIDKeys", (tmp + " " + buffer.toString()));
                                    break;
                                }
                            }
                        }
                    } else {
                        throw new Exception("Not Match PartIDKey");
                    }
                }
            }
        } catch (Exception except) {
            throw new IllegalArgumentException("EccScrAutoSpreadParams # addChildPart # " + except.getMessage(), except);
        }
    }

    /**
     * Descends one level for each key in this node's PartIDKeys, in order, using the map's value
     * for that key to pick the child through getChildPartByValue, and returns the deepest match.
     * For example, keys "A B" and map {A=1, B=2} return the B=2 child of the A=1 child. A map with
     * more entries than keys gives null at once. A key absent from the map, or a level without a
     * match, is logged to standard output and also gives null.
     */
    public EccScrAutoSpreadParams getChildPart(Map mapPartValue) {
        String[] partIDKeys = this.getPartIDKeys();
        if (partIDKeys.length < mapPartValue.size()) {
            return null;
        }
        EccScrAutoSpreadParams autoSpreadParams = null;
        KElement autoSpreadNode = jdfElement;
        try {
            for (int i = 0; i < partIDKeys.length; i++) {
                // KeyType Compare
                String value;
                String key = partIDKeys[i];
                if (mapPartValue.containsKey(key)) {
                    value = (String) mapPartValue.get(key);
                } else {
                    throw new IllegalArgumentException("PartIDKeys Not Hit");
                }
                // PartIDKeysに基づき子要素をgetChildPartByValueで取得
                autoSpreadParams = new EccScrAutoSpreadParams(autoSpreadNode);
                autoSpreadParams = autoSpreadParams.getChildPartByValue(key, value);

                // 該当する子要素がない場合はエラー
                if (autoSpreadParams == null) {
                    throw new IllegalArgumentException("PartIDKeys Not Hit");
                } else {
                    autoSpreadNode = autoSpreadParams.getJdfElement();
                }
            }
        } catch (IllegalArgumentException e) {
            System.out.println("EccScrAutoSpreadParams # getChildPart # " + e.getMessage());
            return null;
        }
        return autoSpreadParams;
    }

    /**
     * Returns the root key list's entry for this node's depth, which is the key this node's
     * children are tagged with. With root keys "A B", the root returns "A" and its child returns
     * "B". A depth at or past the number of keys throws ArrayIndexOutOfBoundsException.
     */
    public String getChildPartIDKey() {
        KElement layAutoSpreadParams = jdfElement;
        int hierarchyNo = 0;
        while ((layAutoSpreadParams.GetParentElement() != null) && (layAutoSpreadParams.GetParentElement().
                        GetNodeName().equalsIgnoreCase("scr:AutoSpreadParams"))) {
            layAutoSpreadParams = layAutoSpreadParams.GetParentElement();
            hierarchyNo++;
        }
        String value = layAutoSpreadParams.GetAttribute("PartIDKeys");
        String C = " ";
        List array = new ArrayList();
        int mark = 0;
        int markre = 0;
        // Splits on single spaces: each search starts one past the current start, and the last
        // token is the rest of the string. "A B" gives ["A", "B"], and an empty value gives no
        // tokens.
        while (mark < value.length()) {
            markre = value.indexOf(C, mark + 1);
            if (markre == -1) {
                array.add(value.substring(mark));
                break;
            }
            array.add(value.substring(mark, markre));
            mark = markre + 1;
        }

        String[] s = new String[array.size()];
        for (int j = 0; j < array.size(); j++) {
            s[j] = (String) array.get(j);
        }

        return s[hierarchyNo];
    }

    /**
     * Adds the argument's element beneath this one through CopyElement, with no tag or key
     * bookkeeping; addChildPart calls it after preparing both.
     */
    public void addScrAutoSpreadParams(EccScrAutoSpreadParams scrAutoSpreadParams) {
        jdfElement.CopyElement(scrAutoSpreadParams.getJdfElement());
    }

    /**
     * An empty PartIDKeys value yields null, not an empty array. addChildPart reads that null as
     * "climb to the root" for this node and as "plain child" for its argument.
     */
    public String[] getPartIDKeys() {
        if (jdfElement.GetAttribute("PartIDKeys").equals("")) {
            return null;
        } else {
            String value = jdfElement.GetAttribute("PartIDKeys");
            String C = " ";
            List array = new ArrayList();
            int mark = 0;
            int markre = 0;
            while (mark < value.length()) {
                markre = value.indexOf(C, mark + 1);
                if (markre == -1) {
                    array.add(value.substring(mark));
                    break;
                }
                array.add(value.substring(mark, markre));
                mark = markre + 1;
            }

            String[] s = new String[array.size()];
            for (int j = 0; j < array.size(); j++) {
                s[j] = (String) array.get(j);
            }
            return s;
        }
    }

    /**
     * Checks the direct scr:AutoSpreadParams children in order and returns the first whose
     * partIDKey attribute equals partIDValue, ignoring case. When nothing matches, a message goes
     * to standard output and null is returned.
     */
    public EccScrAutoSpreadParams getChildPartByValue(String partIDKey, String partIDValue) {
        for (int i = 0; i < jdfElement.NumChildElements(); i++) {
            if (jdfElement.GetElement("scr:AutoSpreadParams", "", i) == null) {
                break;
            }
            KElement autoSpreadElement = jdfElement.GetElement("scr:AutoSpreadParams", "", i);
            if ((autoSpreadElement.GetAttribute(partIDKey) != null)
                    && (autoSpreadElement.GetAttribute(partIDKey).equalsIgnoreCase(partIDValue))) {
                return new EccScrAutoSpreadParams(autoSpreadElement);
            }
        }
        System.out.println("EccScrAutoSpreadParams # getChildPartByValue() # KeyType & Value isn't matching ");
        return null;
    }

    /**
     * Collects the direct scr:AutoSpreadParams children in order and returns the one at position
     * i, counting from 0. An i outside that range makes List.get throw IndexOutOfBoundsException.
     */
    public EccScrAutoSpreadParams getChildPartByOrd(int i) {
        List autoSpreadParamsVector = new ArrayList();
        for (int j = 0; j < jdfElement.NumChildElements(); j++) {
            if (jdfElement.GetElement("scr:AutoSpreadParams", "", j) == null) {
                break;
            }
            KElement autoSpreadElement = jdfElement.GetElement("scr:AutoSpreadParams", "", j);
            autoSpreadParamsVector.add(new EccScrAutoSpreadParams(autoSpreadElement));
        }
        return (EccScrAutoSpreadParams) autoSpreadParamsVector.get(i);
    }

    /**
     * Takes each direct child that carries a non-empty partIDKey attribute. It then follows only
     * the first scr:AutoSpreadParams child at each lower level, while each one has that attribute,
     * and stops at the first that lacks it. For example, if child X is tagged A=1 and has children
     * Y and Z tagged B, asking for "A" returns X only, and asking for "B" returns Y but never Z.
     */
    public List getChildParts(String partIDKey) {
        List autoSpreadParamsVector = new ArrayList();

        KElement autoSpreadElement = jdfElement;
        for (int i = 0; i < autoSpreadElement.NumChildElements(); i++) {
            if (autoSpreadElement.GetElement("scr:AutoSpreadParams", "", i) == null) {
                break;
            }
            KElement copyElement = autoSpreadElement.GetElement("scr:AutoSpreadParams", "", i);
            if (!copyElement.GetAttribute(partIDKey).equals("")) {
                autoSpreadParamsVector.add(new EccScrAutoSpreadParams(copyElement));
            }
            while (copyElement.HasChildElement("scr:AutoSpreadParams")) {
                copyElement = copyElement.GetElement("scr:AutoSpreadParams");
                if (!copyElement.getAttribute(partIDKey).equals("")) {
                    autoSpreadParamsVector.add(new EccScrAutoSpreadParams(copyElement));
                } else {
                    break;
                }
            }
        }
        return autoSpreadParamsVector;
    }

    /**
     * Counts the direct children in the same way getChildPartByOrd lists them, so valid ordinals
     * run from 0 to this result minus 1.
     */
    public int getChildNum() {
        List autoSpreadParamsVector = new ArrayList();
        for (int j = 0; j < jdfElement.NumChildElements(); j++) {
            if (jdfElement.GetElement("scr:AutoSpreadParams", "", j) == null) {
                break;
            }
            KElement autoSpreadElement = jdfElement.GetElement("scr:AutoSpreadParams", "", j);
            autoSpreadParamsVector.add(new EccScrAutoSpreadParams(autoSpreadElement));
        }
        return autoSpreadParamsVector.size();
    }

    public boolean getScrAutoSpreadFlag() {
        // Boolean.valueOf gives true only for "true" in any letter case, so an absent or other
        // value reads as false.
        return Boolean.valueOf(jdfElement.GetAttribute("scr:AutoSpreadFlag")).booleanValue();
    }

    public void setScrAutoSpreadFlag(boolean scrAutoSpreadFlag) {
        // Adds the attribute when it is absent and overwrites it otherwise; every setter below
        // uses the same pattern.
        if (!jdfElement.HasAttribute("scr:AutoSpreadFlag")) {
            jdfElement.AppendAttribute("scr:AutoSpreadFlag", String.valueOf(scrAutoSpreadFlag));
        } else {
            jdfElement.SetAttribute("scr:AutoSpreadFlag", String.valueOf(scrAutoSpreadFlag));
        }
    }

    public boolean getScrSpreadHeadAndTail() {
        return Boolean.valueOf(jdfElement.GetAttribute("scr:SpreadHeadAndTail")).booleanValue();
    }

    public void setScrSpreadHeadAndTail(boolean scrSpreadHeadAndTail) {
        if (!jdfElement.HasAttribute("scr:SpreadHeadAndTail")) {
            jdfElement.AppendAttribute("scr:SpreadHeadAndTail", String.valueOf(scrSpreadHeadAndTail));
        } else {
            jdfElement.SetAttribute("scr:SpreadHeadAndTail", String.valueOf(scrSpreadHeadAndTail));
        }
    }

    public double getScrSpreadThreshold() {
        // Double.valueOf throws NumberFormatException when the attribute is empty or not a number,
        // so the threshold must be set before it is read.
        return Double.valueOf(jdfElement.GetAttribute("scr:SpreadThreshold")).doubleValue();
    }

    public void setScrSpreadThreshold(double scrSpreadThreshold) {
        // String.valueOf writes the double in Java form, for example 0.5 as "0.5" and 2 as "2.0",
        // which getScrSpreadThreshold parses back.
        if (!jdfElement.HasAttribute("scr:SpreadThreshold")) {
            jdfElement.AppendAttribute("scr:SpreadThreshold", String.valueOf(scrSpreadThreshold));
        } else {
            jdfElement.SetAttribute("scr:SpreadThreshold", String.valueOf(scrSpreadThreshold));
        }
    }

    public String getScrPageArrangeManner() {
        return jdfElement.GetAttribute("scr:PageArrangeManner");
    }

    public void setScrPageArrangeManner(String scrPageArrangeManner) {
        if (!jdfElement.HasAttribute("scr:PageArrangeManner")) {
            jdfElement.AppendAttribute("scr:PageArrangeManner", scrPageArrangeManner);
        } else {
            jdfElement.SetAttribute("scr:PageArrangeManner", scrPageArrangeManner);
        }
    }

    public String getScrPageAdaptationScheme() {
        return jdfElement.GetAttribute("scr:PageAdaptationScheme");
    }

    public void setScrPageAdaptationScheme(String scrPageAdaptationScheme) {
        if (!jdfElement.HasAttribute("scr:PageAdaptationScheme")) {
            jdfElement.AppendAttribute("scr:PageAdaptationScheme", scrPageAdaptationScheme);
        } else {
            jdfElement.SetAttribute("scr:PageAdaptationScheme", scrPageAdaptationScheme);
        }
    }

    public String toXMLString() {
        return jdfElement.toXML();
    }

}
