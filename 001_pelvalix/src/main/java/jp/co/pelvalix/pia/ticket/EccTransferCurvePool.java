/*
 * Models a JDF TransferCurvePool as a tree of nested TransferCurvePool elements, with each level
 * partitioned by one part key. The topmost pool's PartIDKeys attribute lists the key names in
 * level order, separated by spaces. Each nested pool carries one attribute named after its level's
 * key, which holds its part value. addChildPart builds the tree and extends the root's key list,
 * getChildPart and getChildPartByValue walk down it by value, and the other readers list direct
 * child pools or TransferCurveSet children.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class EccTransferCurvePool extends TicketResource {

    public EccTransferCurvePool(KElement jdfElement) {
        super(jdfElement);
    }

    /**
     * Creates an empty TransferCurvePool element in a new JDFDoc of its own and wraps it; keys and
     * children are added afterwards.
     */
    public static EccTransferCurvePool createTransferCurvePool() {
        JDFDoc doc = new JDFDoc(0);
        KElement element = doc.CreateElement("TransferCurvePool");
        return new EccTransferCurvePool(element);
    }

    /**
     * Curve sets become TransferCurveSet children beside any child pools, and the child-scanning
     * methods tell the two apart by element name.
     */
    public void addTransferCurveSet(EccTransferCurveSet curveSet) {
        jdfElement.CopyElement(curveSet.getJdfElement());
    }

    /**
     *
     * @param keyName
     *            PartIDKeys
     * @param keyValue
     *            PartIDValues
     * @param childPart
     */
    public void addChildPart(String keyName, String keyValue, EccTransferCurvePool childPart) {
        // When this pool has no PartIDKeys of its own, the loop climbs through TransferCurvePool
        // parents to the root, and count ends as this pool's depth below it, so
        // rootPartIDKeys[count] is the key name expected at this level. A pool that has its own
        // PartIDKeys is taken as the root, with count 0.
        KElement parentRef = jdfElement;
        KElement rootRef = this.jdfElement;
        EccTransferCurvePool root = null;
        String[] rootPartIDKeys = getPartIDKeys();
        int count = 0;
        if (rootPartIDKeys == null) {
            // 直系の親要素を検索し、ルートに設定する
            while (parentRef.GetParentElement() != null
                    && parentRef.GetParentElement().GetNodeName().equalsIgnoreCase(
                            "TransferCurvePool")) {
                parentRef = parentRef.GetParentElement();
                // 検索する階層をカウント
                count++;
            }
            root = new EccTransferCurvePool(parentRef);
            rootRef = parentRef;
            rootPartIDKeys = root.getPartIDKeys();
        }
        try {
            // A childPart without PartIDKeys is one bottom-level pool. With PartIDKeys it is a
            // subtree whose own key names are also appended to the root's list where it lacks them.
            if (childPart.getPartIDKeys() == null) { // 一番下にあるTransferCurvePoolを追加しようとする場合
                // 子にTransferCurvePoolがなければルートのPartIDKeysにキーを追加する
                if (this.jdfElement.GetElement("TransferCurvePool") == null) {
                    KElement childRef = this.jdfElement.GetElement("TransferCurvePool");
                    StringBuffer sb = new StringBuffer();
                    // ルートにPartIDKeysをセットする。
                    if (rootRef.GetAttribute("PartIDKeys").equals("")) {
                        // With no key list yet, the root gets keyName alone. A list longer than
                        // count already names this level's key and is kept; otherwise keyName is
                        // appended. Example with root "Side": at count 0 it stays "Side", and at
                        // count 1 with keyName "Separation" it becomes "Side Separation".
                        sb.append(keyName);
                    } else if (rootPartIDKeys.length > count) {
                        sb.append(rootRef.GetAttribute("PartIDKeys"));
                    } else {
                        sb.append(rootRef.GetAttribute("PartIDKeys") + " " + keyName);
                    }
                    rootRef.SetAttribute("PartIDKeys", sb.toString());
                    // The key attribute is appended on childPart's own element before it is added,
                    // so the caller's object also carries keyName=keyValue afterwards.
                    KElement addEl = childPart.getJdfElement();
                    addEl.AppendAttribute(keyName, keyValue);
                    childPart = new EccTransferCurvePool(addEl);
                    addTransferCurvePool(childPart);
                } else {
                    // Once this pool already has child pools, the key name for its level is fixed:
                    // keyName must equal rootPartIDKeys[count], ignoring case, or the method
                    // throws, and the catch below rethrows it as IllegalArgumentException.
                    String rootKeyName = rootPartIDKeys[count];
                    KElement childRef = this.jdfElement.GetElement("TransferCurvePool");
                    if (!rootKeyName.equalsIgnoreCase(keyName))
                        throw new Exception("Not Match PartIDKey");
                    KElement addEl = childPart.getJdfElement();
                    addEl.AppendAttribute(keyName, keyValue);
                    childPart = new EccTransferCurvePool(addEl);
                    addTransferCurvePool(childPart);
                }
            } else {// 複数のTransferCurvePoolを追加しようをする場合
                String[] keyNames = childPart.getPartIDKeys();
                KElement rootRef2 = childPart.getJdfElement();
                // ルートがなければ追加 あればコピー
                if (this.jdfElement.GetElement("TransferCurvePool") == null) {
                    // 検索したルートに再度PartIDKeysに属性値を追加する。
                    StringBuffer sb = new StringBuffer();
                    // ルートにPartIDKeysをセットする。
                    if (rootRef.GetAttribute("PartIDKeys").equals("")) {
                        sb.append(keyName);
                    } else if (rootPartIDKeys.length > count) {
                        sb.append(rootRef.GetAttribute("PartIDKeys"));
                    } else {
                        sb.append(rootRef.GetAttribute("PartIDKeys") + " " + keyName);
                    }
                    rootRef.SetAttribute("PartIDKeys", sb.toString());

                    // 新しいTransferCurvePoolにPartkey,Partvalueをセットして追加
                    JDFDoc doc = new JDFDoc(0);
                    // The new intermediate pool holds only keyName=keyValue. childPart's own
                    // element is not added; only its TransferCurvePool children are copied under
                    // this new pool further down.
                    KElement childPartEl = doc.CreateElement("TransferCurvePool");
                    childPartEl.AppendAttribute(keyName, keyValue);
                    // 子要素の中に追加。
                    childPart = new EccTransferCurvePool(childPartEl);
                    addTransferCurvePool(childPart);

                    // 残りのPartIDKeysと属性値を再度セッット
                    StringBuffer sb2 = new StringBuffer();
                    String prevPartIDKeysValue = rootRef.GetAttribute("PartIDKeys");
                    // Skips child key names the root already lists, using the root key list read
                    // before the update above. Example: root "Side Separation", count 0, child
                    // keys "Separation Sheet": first = max(0, 2-0-1) = 1, so only "Sheet" is
                    // appended, giving "Side Separation Sheet".
                    int first = rootPartIDKeys == null ? 0 : Math.max(0, rootPartIDKeys.length - count - 1);
                    for (int i = first; i < keyNames.length; i++) {
                        if (i == keyNames.length - 1) {
                            sb2.append(keyNames[i]);
                        } else {
                            sb2.append(keyNames[i] + " ");
                        }
                    }
                    if (first < keyNames.length) {
                        rootRef.SetAttribute("PartIDKeys", prevPartIDKeysValue + " "
                                + sb2.toString());
                    }
                    // 子要素中のもの全てを追加する
                    KElement toEl = this.jdfElement.GetElement("TransferCurvePool");
                    // toEl is the pool just added, because this pool had no child pool before.
                    // GetElement with an index returns the i-th TransferCurvePool child, and the
                    // loop stops at the first missing index, so each child pool of the subtree is
                    // copied once.
                    for (int i = 0; i < rootRef2.NumChildElements(); i++) {
                        if (rootRef2.GetElement("TransferCurvePool", "", i)==null) {
                            break;
                        }
                        KElement el=rootRef2.GetElement("TransferCurvePool", "", i);
                        toEl.CopyElement(new EccTransferCurvePool(el).getJdfElement());
                    }
                } else { // 複数のTransferCurvePoolを追加をする場合で、一つ目が子として存在しているとき
                    // Same key check as the single-pool case. childPart's TransferCurvePool
                    // children are copied into a fresh pool tagged keyName=keyValue, which is then
                    // added beside the existing children.
                    String rootKeyName = rootPartIDKeys[count];
                    KElement childRef = this.jdfElement.GetElement("TransferCurvePool");
                    KElement rootRef3 = childPart.getJdfElement();
                    if (!rootKeyName.equalsIgnoreCase(keyName))
                        throw new Exception("Not Match PartIDKey");
                    // 新しいTransferCurvePoolを作成
                    JDFDoc doc = new JDFDoc(0);
                    KElement childPartEl = doc.CreateElement("TransferCurvePool");
                    childPartEl.AppendAttribute(keyName, keyValue);
                    // 子要素の中に追加。
                    StringBuffer sb = new StringBuffer();
                    String prevPartIDKeysValue = rootRef.GetAttribute("PartIDKeys");

                    for (int i = 0; i < rootRef3.NumChildElements(); i++) {
                        if (rootRef3.GetElement("TransferCurvePool", "", i)==null) {
                            break;
                        }
                        KElement el=rootRef3.GetElement("TransferCurvePool", "", i);

                        childPartEl.CopyElement(new EccTransferCurvePool(el).getJdfElement());
                    }
                    this.jdfElement.CopyElement(childPartEl);

                    // ここからは一つ目が子要素中にあるとき
                    // 新しく追加したもの以外のPartIDKeysのセット
                    if (rootPartIDKeys!=null&&rootPartIDKeys.length <= childPart.getPartIDKeys().length) {
                        String[] childKeyNames = childPart.getPartIDKeys();
                        for (int i = 0; i < childKeyNames.length; i++) {
                            if (rootPartIDKeys[rootPartIDKeys.length - 1]
                                    .equalsIgnoreCase(childKeyNames[i])) {

                                for (int j = i + 1; j < childKeyNames.length; j++) {
                                    if (j == childKeyNames.length - 1) {
                                        sb.append(childKeyNames[j]);
                                    } else {
                                        sb.append(childKeyNames[j] + " ");
                                    }
                                }
                                rootRef.SetAttribute("PartIDKeys", prevPartIDKeysValue + " "
                                        + sb.toString());
                                break;
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Every failure, including a key mismatch, reaches the caller.
            throw new IllegalArgumentException("EccTransferCurvePool # addChildPart # " + e.getMessage(), e);
        }
    }

    /**
     *
     * @param partIDKeyValues
     *            <String, String>
     * @return EccTransferCurvePool
     */
    public EccTransferCurvePool getChildPart(Map partIDKeyValues) {
        // Descends one level per key name, in order, taking each level's value from the map and
        // matching it through getChildPartByValue, and returns the pool at the deepest level. The
        // map must hold every key name and no more entries than there are names; a missing key or
        // an unmatched value prints a message and returns null. Example: keys "Side Separation"
        // with {Side=Front, Separation=Cyan} returns the Cyan pool under the Front pool.
        String[] keyNames = getPartIDKeys();
        if (keyNames.length < partIDKeyValues.size())
            return null;
        EccTransferCurvePool curvePool = null;
        KElement pool = this.jdfElement;
        try {
            for (int i = 0; i < keyNames.length; i++) {
                String keyName = keyNames[i];
                if (!partIDKeyValues.containsKey(keyName))
                    throw new IllegalArgumentException("PartIDKeys Not Hit");
                String value = (String) partIDKeyValues.get(keyName);
                curvePool = new EccTransferCurvePool(pool);
                curvePool = curvePool.getChildPartByValue(keyName, value);
                if (curvePool == null)
                    throw new IllegalArgumentException("PartIDKeys Not Hit");
                pool = curvePool.getJdfElement();
            }
        } catch (IllegalArgumentException e) {
            System.out.println("EccTransferCurvePool # getChildPart # " + e.getMessage());
            return null;
        }
        return curvePool;
    }

    /**
     * PartIDKeyの種類を取得
     *
     * @return String
     */
    public String getChildPartIDKey() {
        // Returns the key that partitions this pool's children: the upward walk counts this pool's
        // depth below the root, and that depth indexes the root's key list. Example: two levels
        // below a root with "Side Separation Sheet" gives "Sheet"; a depth equal to or beyond the
        // list length throws ArrayIndexOutOfBoundsException.
        KElement jsElement = this.jdfElement;
        int count = 0;
        // 直系の親要素を検索し、ルートに設定する
        while (jsElement.GetParentElement() != null
                && jsElement.GetParentElement().GetNodeName().equalsIgnoreCase("TransferCurvePool")) {
            jsElement = jsElement.GetParentElement();
            count++;
        }
        // ルートのPartIDKeysの属性値に当る
        String rootPartIDKeys = jsElement.GetAttribute("PartIDKeys");
        List rootPartIds = new ArrayList();
        int startIndex = 0;
        // スペースに区切られた文字をListに追加していく。
        for (int i = 0; i < rootPartIDKeys.length(); i = startIndex + 1) {
            startIndex = rootPartIDKeys.indexOf(" ", i + 1);
            if (startIndex != -1)
                rootPartIds.add(rootPartIDKeys.substring(i, startIndex));
            else {
                rootPartIds.add(rootPartIDKeys.substring(i));
                break;
            }
        }
        // ListからStringの配列に入れなおす。
        String[] keyNames = new String[rootPartIds.size()];
        for (int i = 0; i < rootPartIds.size(); i++) {
            keyNames[i] = (String) rootPartIds.get(i);
        }
        return keyNames[count];
    }

    /**
     * 子要素のTransferCurvePoolを追加
     *
     * @param curvePool
     */
    public void addTransferCurvePool(EccTransferCurvePool curvePool) {
        jdfElement.CopyElement(curvePool.getJdfElement());
    }

    /**
     * PartIDKeysを配列の形で取得
     *
     * @return PartIDKeysの配列
     */
    public String[] getPartIDKeys() {
        String[] keyNames = null;
        // An absent attribute gives null, while a present but empty one gives an empty array;
        // addChildPart climbs to a parent only on null.
        if (!jdfElement.HasAttribute("PartIDKeys")) {
            return null;
        }
        String rootPartIDKeys = jdfElement.GetAttribute("PartIDKeys");

        List rootPartIds = new ArrayList();
        int startIndex = 0;
        // Splits on single spaces. For "Side Separation", indexOf finds the space at 4, giving
        // "Side"; i then moves to 5, no later space is found, and the remainder "Separation" ends
        // the list.
        for (int i = 0; i < rootPartIDKeys.length(); i = startIndex + 1) {
            startIndex = rootPartIDKeys.indexOf(" ", i + 1);
            if (startIndex != -1)
                rootPartIds.add(rootPartIDKeys.substring(i, startIndex));
            else {
                rootPartIds.add(rootPartIDKeys.substring(i));
                break;
            }
        }
        keyNames = new String[rootPartIds.size()];
        for (int i = 0; i < rootPartIds.size(); i++) {
            keyNames[i] = (String) rootPartIds.get(i);
        }
        return keyNames;
    }

    /**
     * 子要素のTransferCurvePoolの属性値によって検索
     *
     * @param type
     *            種類
     * @param typeName
     *            属性値
     * @return EccTransferCurvePool
     */
    public EccTransferCurvePool getChildPartByValue(String type, String typeName) {
        // Checks only direct TransferCurvePool children, compares the attribute named type
        // ignoring case, and returns the first match.
        for (int i = 0; i < jdfElement.NumChildElements(); i++) {
            if (jdfElement.GetElement("TransferCurvePool", "", i) == null)
                break;
            KElement pool = jdfElement.GetElement("TransferCurvePool", "", i);
            if (pool.GetAttribute(type) != null
                    && pool.GetAttribute(type).equalsIgnoreCase(typeName)) {
                return new EccTransferCurvePool(pool);
            }
        }
        System.out.println("EccTransferCurvePool # getChildPartByValue() # KeyType & Value isn't matching ");
        return null;
    }

    public EccTransferCurvePool getChildPartByOrd(int index) {
        List pools = new ArrayList();
        for (int i = 0; i < jdfElement.NumChildElements(); i++) {
            if (jdfElement.GetElement("TransferCurvePool", "", i) == null)
                break;
            KElement pool = jdfElement.GetElement("TransferCurvePool", "", i);
            pools.add(new EccTransferCurvePool(pool));
        }
        // index counts only TransferCurvePool children, in document order; an index outside them
        // throws IndexOutOfBoundsException from List.get.
        return (EccTransferCurvePool) pools.get(index);
    }

    /**
     * @param keyType
     *            PartIDKeys
     * @return List<EccTransferCurvePool>
     */
    public List getChildParts(String keyType) {
        // For each direct child pool, adds it if it carries keyType, then follows the chain of
        // first child pools downward, adding each one until one lacks keyType. The descent runs
        // even when the direct child itself was skipped, and only the first child is followed at
        // each lower level.
        List pool = new ArrayList();
        KElement jRoot = this.jdfElement;
        for (int i = 0; i < jRoot.NumChildElements(); i++) {
            KElement elem = jRoot.GetElement("TransferCurvePool", "", i);
            if (elem == null) {
                break;
            }
            // A pool is collected only when it carries the keyType attribute.
            if (elem.HasAttribute(keyType)) {
                pool.add(new EccTransferCurvePool(elem));
            }
            while (elem.HasChildElement("TransferCurvePool") == true) {
                elem = elem.GetElement("TransferCurvePool");
                if (!elem.HasAttribute(keyType))
                    break;
                pool.add(new EccTransferCurvePool(elem));
            }
        }
        return pool;
    }

    /**
     * @return int : the child count.
     */
    public int getChildNum() {
        // Counts direct TransferCurvePool children only; TransferCurveSet children are not
        // included.
        List pools = new ArrayList();
        for (int i = 0; i < jdfElement.NumChildElements(); i++) {
            if (jdfElement.GetElement("TransferCurvePool", "", i) == null)
                break;
            KElement pool = jdfElement.GetElement("TransferCurvePool", "", i);
            pools.add(new EccTransferCurvePool(pool));
        }
        return pools.size();
    }

    /**
     * @return EccTransferCurvePool : the direct child.
     */
    public EccTransferCurvePool getDirectChild() {
        if (jdfElement.GetElement("TransferCurvePool") == null)
            return null;
        KElement pool = jdfElement.GetElement("TransferCurvePool");
        return new EccTransferCurvePool(pool);
    }

    /**
     * Returns the first TransferCurveSet child whose Name matches type, ignoring case, or null if
     * none does.
     */
    public EccTransferCurveSet getTransferCurveSet(String type) {
        for (int i = 0; i < jdfElement.NumChildElements(); i++) {
            if (jdfElement.GetElement("TransferCurveSet", "", i) == null)
                break;
            KElement curveSet = jdfElement.GetElement("TransferCurveSet", "", i);
            if (curveSet.GetAttribute("Name").equalsIgnoreCase(type)) {
                return new EccTransferCurveSet(curveSet);
            }
        }
        return null;
    }

    /**
     * Each of the three setters accepts only a set named for its medium, ignoring case. It adds
     * the set without removing an earlier one of the same name, so getTransferCurveSet then
     * returns the first one added.
     */
    public void setFilmTransferCurveSet(EccTransferCurveSet filmSet) {
        if (!filmSet.getName().equalsIgnoreCase("Film"))
            throw new IllegalArgumentException();
        jdfElement.CopyElement(filmSet.getJdfElement());
    }

    public void setPlateTransferCurveSet(EccTransferCurveSet plateSet) {
        if (!plateSet.getName().equalsIgnoreCase("Plate"))
            throw new IllegalArgumentException();
        jdfElement.CopyElement(plateSet.getJdfElement());
    }

    public void setPaperTransferCurveSet(EccTransferCurveSet paperSet) {
        if (!paperSet.getName().equalsIgnoreCase("Paper"))
            throw new IllegalArgumentException();
        jdfElement.CopyElement(paperSet.getJdfElement());
    }

    public String toXMLString() {
        return jdfElement.toXML();
    }
}
