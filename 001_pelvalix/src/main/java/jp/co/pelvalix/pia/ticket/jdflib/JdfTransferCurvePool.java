/*
 * Wraps a JDF TransferCurvePool element as a partitioned resource tree. Nested TransferCurvePool
 * children each carry one partition attribute, key=val. The outermost pool's PartIDKeys attribute
 * lists, separated by spaces, the key used at each nesting depth. addChildPart is the writer: it
 * climbs to that outermost pool to learn this element's depth, checks or extends PartIDKeys, and
 * inserts a keyed child. The lookups read direct children by key value, by position or by key
 * name. The two curve-set setters replace the Film or Plate TransferCurveSet child with the one
 * given.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.TransferCurvePool;
import jp.co.pelvalix.pia.ticket.impif.TransferCurveSet;

/**
 * パラメータを関連付ける TransferCurvePoolを表現するための実装クラスです。<br>
 * 階層構造を持っていたためリソースの入れ子構造の設計を行う。<br>
 */
public class JdfTransferCurvePool extends JdfResource implements TransferCurvePool
{
    /**
     * コンストラクター<br>
     * 
     * @param element JDFエレメント
     */
    public JdfTransferCurvePool(final KElement element)
    {
        super(element);
    }

    /**
     * TransferCurvePoolの新規作成を行う
     * 
     * @return 作成された TransferCurvePool
     * 
     */
    public static TransferCurvePool create()
    {
        // The element is created in a new, empty JDFDoc, so it has no TransferCurvePool parent and
        // acts as a root with no PartIDKeys until addChildPart writes them.
        JDFDoc doc = new JDFDoc(0);
        return new JdfTransferCurvePool(doc.CreateElement("TransferCurvePool"));
    }

    /**
     * TransferCurvePoolの入れ子構造の実装<br>
     * 
     * @param key 親リソースのパーティションキーの要素名
     * @param val 親リソースのパーティションキーの値
     * @param part 設定したいリソース
     * @throws IllegalArgumentException JDFパーティションの要素名と、指定するTransferCurvePoolパーティションがマッチしない場合
     */
    public void addChildPart(final String key, final String val, final TransferCurvePool part) throws IllegalArgumentException
    {
        // The cast sits outside the try block, so a pool of another implementation fails with
        // ClassCastException rather than the IllegalArgumentException thrown below.
        JdfTransferCurvePool pool = (JdfTransferCurvePool) part;
        // 自分自身のインスタンスを保持
        KElement self = jdfElement;
        // rElem ends up as the element whose PartIDKeys describe the whole tree: this element when
        // it has the attribute, otherwise its outermost TransferCurvePool ancestor.
        KElement rElem = jdfElement;
        KElement newChlid = null;
        String[] keys = this.getPartIDKeys();
        String[] childKeys = null;

        // PartIDKeyの検索
        int depth = 0;
        // Null means this element is a fresh root or a nested child, since children added here
        // carry only their key=val attribute. The climb counts depth, the index in PartIDKeys of
        // the key for this element's children; for example, a pool two levels under the root gets
        // depth 2.
        if (keys == null)
        {
            while ((self.GetParentElement() != null) && self.GetParentElement().GetNodeName().equalsIgnoreCase("TransferCurvePool"))
            {
                self = self.GetParentElement();
                depth++;
            }
            rElem = self;
            JdfTransferCurvePool tmpPool = new JdfTransferCurvePool(self);
            keys = tmpPool.getPartIDKeys();
        }

        // Every exception in this block becomes IllegalArgumentException("Not Match PartIDKey").
        // That includes the explicit mismatch throws, and a NullPointerException or
        // ArrayIndexOutOfBoundsException from keys[depth] when no key is recorded for that depth.
        try
        {
            // 追加するリソースにPartIDKeyがない場合
            if (pool.getPartIDKeys() == null)
            {
                // This is the first child at this level, so key is new for this depth and may be
                // appended to PartIDKeys. The given pool's own element then receives the key=val
                // attribute and is inserted under this element.
                if (jdfElement.GetElement("TransferCurvePool") == null)
                {
                    newChlid = jdfElement.GetElement("TransferCurvePool");

                    // PartIDKeysのセット
                    StringBuffer sbf = new StringBuffer();

                    // An absent attribute reads as an empty string here, so the first key is
                    // written without a leading space.
                    if (rElem.GetAttribute("PartIDKeys").equals(""))
                    {
                        sbf.append(key);
                    }
                    else
                    {
                        sbf.append(rElem.GetAttribute("PartIDKeys") + " ");
                        sbf.append(key);
                    }
                    // A depth already keyed by a sibling keeps its key.
                    if ((keys == null) || (keys.length <= depth))
                    {
                        // Example: a root holding "Side", adding "Separation" from its child at
                        // depth 1, writes "Side Separation". Adding from the root itself at depth
                        // 0 leaves "Side" as it is.
                        rElem.SetAttribute("PartIDKeys", sbf.toString());
                    }

                    // 子エレメント構築
                    KElement child = pool.getJdfElement();
                    // PartIDKeyを追加
                    child.AppendAttribute(key, val);

                    // 子エレメント追加
                    this.addTransferCurvePool(new JdfTransferCurvePool(child));
                }
                else
                {
                    // Kidに該当ノードがあるかの判定
                    newChlid = jdfElement.GetElement("TransferCurvePool");
                    // 同じPartIDKeyの場合
                    if (keys[depth].equalsIgnoreCase(key))
                    {
                        // 子エレメント構築
                        KElement child = pool.getJdfElement();
                        // PartIDKeyを追加
                        child.AppendAttribute(key, val);
                        // 子エレメント追加
                        this.addTransferCurvePool(new JdfTransferCurvePool(child));
                    }
                    else
                    {
                        // Reached when this level's existing children use a different key name;
                        // the catch below converts it.
                        throw new Exception();
                    }
                }
            }
            else
            {
                // PartIDKeyがある場合
                childKeys = pool.getPartIDKeys();
                // The given pool is itself a root with its own PartIDKeys. Its element is not
                // inserted; a new keyed element takes its TransferCurvePool children, and its keys
                // are merged into this tree's PartIDKeys.
                KElement oldChild = pool.getJdfElement();

                if (jdfElement.GetElement("TransferCurvePool") == null)
                {
                    // PartIDKeysのセット
                    StringBuffer sbf = new StringBuffer();
                    if (rElem.GetAttribute("PartIDKeys").equals(""))
                    {
                        sbf.append(key);
                    }
                    else
                    {
                        sbf.append(rElem.GetAttribute("PartIDKeys") + " ");
                        sbf.append(key);
                    }
                    // A depth already keyed by a sibling keeps its key.
                    if ((keys == null) || (keys.length <= depth))
                    {
                        rElem.SetAttribute("PartIDKeys", sbf.toString());
                    }

                    // The new element is made in a separate document and gets only key=val, so no
                    // attributes of the given pool carry over to it.
                    JDFDoc doc = new JDFDoc(0);
                    KElement newTransferCurvePool = new JdfTransferCurvePool(doc.CreateElement("TransferCurvePool")).getJdfElement();
                    // PartIDKeyを追加
                    newTransferCurvePool.AppendAttribute(key, val);
                    this.addTransferCurvePool(new JdfTransferCurvePool(newTransferCurvePool));

                    StringBuffer nCid = new StringBuffer();
                    String str = rElem.GetAttribute("PartIDKeys");

                    // first skips pool keys taken as already held by the root. Example: root keys
                    // ["Side"] at depth 1 gives max(0, 1 - 1 - 1) = 0, so every pool key is
                    // appended. Root keys ["A","B","C"] at depth 0 give first = 2.
                    int first = (keys == null) ? 0 : Math.max(0, keys.length - depth - 1);
                    for (int i = first; i < childKeys.length; i++)
                    {
                        if (i == (childKeys.length - 1))
                        {
                            nCid.append(childKeys[i]);
                        }
                        else
                        {
                            nCid.append(childKeys[i] + " ");
                        }
                    }

                    // The given pool's keys that the root does not hold yet are appended after the
                    // new key. For example, "Side" with key "Separation" and pool keys "Condition"
                    // becomes "Side Separation Condition".
                    if (first < childKeys.length)
                    {
                        str += " " + nCid.toString();
                        rElem.SetAttribute("PartIDKeys", str);
                    }

                    // el is the child just inserted, because this level had no TransferCurvePool
                    // child before. The loop copies the pool's TransferCurvePool children into it
                    // and stops at the first index where oldChild has no such child.
                    KElement el = jdfElement.GetElement("TransferCurvePool");
                    for (int i = 0; i < oldChild.NumChildElements(); i++)
                    {
                        if (oldChild.GetElement("TransferCurvePool", "", i) != null)
                        {
                            KElement oldTransferCurvePool = oldChild.GetElement("TransferCurvePool", "", i);
                            el.CopyElement(new JdfTransferCurvePool(oldTransferCurvePool).getJdfElement());
                        }
                        else
                        {
                            break;
                        }
                    }
                }
                else
                {
                    // PartIDKeyの比較
                    if (keys[depth].equalsIgnoreCase(key))
                    {

                        // The key matches this level's existing children. A new keyed sibling is
                        // built, the pool's TransferCurvePool children are copied into it, and
                        // then it is added under this element.
                        newChlid = jdfElement.GetElement("TransferCurvePool");
                        KElement newElem = pool.getJdfElement();

                        JDFDoc doc = new JDFDoc(0);
                        KElement newElement = new JdfTransferCurvePool(doc.CreateElement("TransferCurvePool")).getJdfElement();
                        // PartIDKeyをセット
                        newElement.AppendAttribute(key, val);
                        // PartIDKeysをセット
                        StringBuffer sbf = new StringBuffer();
                        String str = rElem.GetAttribute("PartIDKeys");

                        for (int i = 0; i < newElem.NumChildElements(); i++)
                        {
                            if (newElem.GetElement("TransferCurvePool", "", i) != null)
                            {
                                KElement nElement = newElem.GetElement("TransferCurvePool", "", i);
                                newElement.CopyElement(new JdfTransferCurvePool(nElement).getJdfElement());
                            }
                            else
                            {
                                break;
                            }
                        }
                        this.jdfElement.CopyElement(newElement);

                        // PartIDKeys grows only when the pool has at least as many keys as the
                        // root; the pool keys after the one equal to the root's last key are
                        // appended. Example: root "Side Separation" and pool "Separation
                        // Condition" give "Side Separation Condition". With no equal key, the
                        // attribute is unchanged.
                        if ((keys != null) && (keys.length <= pool.getPartIDKeys().length))
                        {
                            String[] oldStr = pool.getPartIDKeys();
                            for (int i = 0; i < oldStr.length; i++)
                            {
                                if (keys[keys.length - 1].equalsIgnoreCase(oldStr[i]))
                                {
                                    for (int j = i + 1; j < oldStr.length; j++)
                                    {
                                        if (j == (oldStr.length - 1))
                                        {
                                            sbf.append(oldStr[j]);
                                        }
                                        else
                                        {
                                            sbf.append(oldStr[j] + " ");
                                        }
                                    }
                                    str += " " + sbf.toString();

                                    rElem.SetAttribute("PartIDKeys", str);
                                    break;
                                }
                            }
                        }
                    }
                    // PartIDKeyのタグネームと追加するTransferCurvePoolのPartIDKeyが違う場合は例外
                    else
                    {
                        throw new Exception();
                    }
                }
            }
        }
        catch (Exception e)
        {
            throw new IllegalArgumentException("Not Match PartIDKey");
        }
    }

    /**
     * TransferCurvePoolの子要素に与えられるパーティションIDキーを取得する。<br>
     * 
     * @return パーティションIDキー
     */
    public String getChildPartIDKey()
    {

        // Climbs to the outermost TransferCurvePool. width counts the levels climbed, which is the
        // index of the key used by this element's children.
        KElement self = jdfElement;

        int width = 0;
        while ((self.GetParentElement() != null) && self.GetParentElement().GetNodeName().equalsIgnoreCase("TransferCurvePool"))
        {
            self = self.GetParentElement();
            width++;
        }

        String partIDKeys = self.GetAttribute("PartIDKeys");
        List<String> keyList = new ArrayList<String>();

        int i = 0;

        // Splits PartIDKeys on single spaces. Example: "Side Separation" gives ["Side",
        // "Separation"], so an element one level below the root returns "Separation".
        while (i < partIDKeys.length())
        {
            int nextIdx = partIDKeys.indexOf(" ", i + 1);
            if (nextIdx == -1)
            {
                keyList.add(partIDKeys.substring(i));
                break;
            }
            keyList.add(partIDKeys.substring(i, nextIdx));
            i = nextIdx + 1;
        }
        String[] keys = new String[keyList.size()];
        for (i = 0; i < keyList.size(); i++)
        {
            keys[i] = keyList.get(i);
        }

        // Throws ArrayIndexOutOfBoundsException when PartIDKeys has no key at this depth,
        // including when the attribute is empty or absent.
        return keys[width];
    }

    /**
     * PartIDKeyを取得する。<br>
     * 
     * @return PartIDKeyの要素名
     */
    public String[] getPartIDKeys()
    {
        // Only this element's own attribute is read, so nested pools added by addChildPart return
        // null; addChildPart uses that to decide it must climb to the root.
        if (!jdfElement.HasAttribute("PartIDKeys"))
        {
            return null;
        }

        String partIDKeys = jdfElement.GetAttribute("PartIDKeys");
        List<String> keyList = new ArrayList<String>();

        int i = 0;

        // Same split as getChildPartIDKey; an attribute that is present but empty yields an empty
        // array, not null.
        while (i < partIDKeys.length())
        {
            int nextIdx = partIDKeys.indexOf(" ", i + 1);
            if (nextIdx == -1)
            {
                keyList.add(partIDKeys.substring(i));
                break;
            }
            keyList.add(partIDKeys.substring(i, nextIdx));
            i = nextIdx + 1;
        }
        String[] ret = new String[keyList.size()];
        for (i = 0; i < keyList.size(); i++)
        {
            ret[i] = keyList.get(i);
        }

        return ret;
    }

    /**
     * ElementにPartIDに基づいてリソースを取得します
     * 
     * @param key 親リソースのパーティションキーの要素名
     * @param val 親リソースのパーティションキーの値
     * @return TransferCurvePool
     */
    public TransferCurvePool getChildPartByValue(final String key, final String val)
    {
        KElement jdfRoot = jdfElement;
        // Only direct TransferCurvePool children are searched. The first one whose key attribute
        // equals val, ignoring case, is returned; no match throws rather than returning null.
        List list = jdfRoot.GetChildElementVector("TransferCurvePool");
        for (int i = 0; i < list.size(); i++)
        {
            KElement element = (KElement) list.get(i);
            if ((null != element.GetAttribute(key)) && (element.GetAttribute(key).equalsIgnoreCase(val)))
            {
                return new JdfTransferCurvePool(element);
            }
        }
        throw new IllegalArgumentException("KeyType & Value isn't matching");
    }

    /**
     * TransferCurvePoolを追加する
     * 
     * @param pool 追加するTransferCurvePool
     */
    public void addTransferCurvePool(JdfTransferCurvePool pool)
    {
        // Inserts the pool's element under this one through CopyElement; addChildPart relies on
        // finding the inserted element afterwards with GetElement("TransferCurvePool").
        jdfElement.CopyElement(pool.getJdfElement());
    }

    /**
     * ポジションにより、子要素にあるパーティション・リソースを指定したものを取得。<br>
     * 
     * @param position 子要素の順番号ｎ
     * @return TransferCurvePool
     */
    public TransferCurvePool getChildPartByOrd(final int position)
    {

        KElement jdfRoot = jdfElement;
        List list = jdfRoot.GetChildElementVector("TransferCurvePool");
        // position counts direct TransferCurvePool children in document order from 0. An
        // out-of-range position throws IndexOutOfBoundsException from List.get.
        return new JdfTransferCurvePool((KElement) list.get(position));
    }

    /**
     * 該当パーティションキーを持っている全てのリソースを返す。
     * 
     * @param keyType パーティションキーのタイプ
     * @return TransferCurvePoolのリスト
     */
    public List getChildParts(final String keyType)
    {
        // A raw List holding JdfTransferCurvePool instances, in the order they are found.
        List list = new ArrayList();
        KElement root = jdfElement;
        // For each TransferCurvePool child in order, the child is taken when it has an attribute
        // named keyType. Then its chain of first TransferCurvePool
        // descendants is followed while each one matches. The outer loop ends at the first index
        // without a TransferCurvePool child.
        for (int i = 0; i < root.NumChildElements(); i++)
        {
            if (root.GetElement("TransferCurvePool", "", i) != null)
            {
                KElement next = root.GetElement("TransferCurvePool", "", i);
                if (next.HasAttribute(keyType))
                {
                    list.add(new JdfTransferCurvePool(next));
                }
                while (next.HasChildElement("TransferCurvePool"))
                {
                    next = next.GetElement("TransferCurvePool");
                    if (next.HasAttribute(keyType))
                    {
                        list.add(new JdfTransferCurvePool(next));
                    }
                    else
                    {
                        break;
                    }
                }
            }
            else
            {
                break;
            }
        }
        return list;
    }

    /**
     * 子供たちの数を取得する
     * 
     * @return 子供の数
     */
    public int getChildNum()
    {
        KElement jdfRoot = jdfElement;
        // Counts direct TransferCurvePool children only; deeper partitions are not included.
        List list = jdfRoot.GetChildElementVector("TransferCurvePool");
        return list.size();
    }

    /**
     * 名前でTransferCurveSetの取得情報
     * 
     * @param name TransferCurveSetの名前
     * @return TransferCurveSet
     */
    public TransferCurveSet getTransferCurveSet(String name)
    {
        KElement jdfRoot = jdfElement;
        // Searches direct TransferCurveSet children, matching Name ignoring case. It returns null
        // when none match, unlike getChildPartByValue, which throws.
        List list = jdfRoot.GetChildElementVector("TransferCurveSet");

        for (int i = 0; i < list.size(); i++)
        {
            KElement curveSet = (KElement) list.get(i);
            String curveName = curveSet.GetAttribute("Name");

            if (curveName.equalsIgnoreCase(name))
            {
                return new JdfTransferCurveSet(curveSet);
            }

        }
        return null;
    }

    /**
     * Film用のTransferCurveSetを設定する
     * 
     * @param cs Film用のTransferCurveSet
     * @throws IllegalArgumentException TransferCurveSetのインスタンスがJdfTransferCurveSetではない場合
     */
    public void setFilmTransferCurveSet(TransferCurveSet cs) throws IllegalArgumentException
    {
        // The type is checked first because the set's element is copied in below. The name must
        // then be Film, ignoring case.
        if (!(cs instanceof JdfTransferCurveSet))
        {
            throw new IllegalArgumentException();
        }
        if (!cs.getName().equalsIgnoreCase("Film"))
        {
            throw new IllegalArgumentException("Don't set " + cs.getName());
        }

        // Each direct TransferCurveSet child named Film is removed before the given set is copied
        // in. Sets with other names, such as Plate, stay in place.
        List list = jdfElement.GetChildElementVector("TransferCurveSet");
        if (list.size() > 0)
        {
            KElement removeChild = null;
            for (int i = 0; i < list.size(); i++)
            {
                KElement element = (KElement) list.get(i);
                // 既にTransferCurve/Filmから設定されている
                if (element.GetAttribute("Name").equalsIgnoreCase("Film"))
                {
                    jdfElement.removeChild(element);
                }
            }
        }
        // 新たにFilmから設定をおこなう
        JdfTransferCurveSet jCS = (JdfTransferCurveSet) cs;
        jdfElement.CopyElement(jCS.getJdfElement());
    }

    /**
     * Plate用のTransferCurveSetを設定する
     * 
     * @param cs Plate用のTransferCurveSet
     * @throws IllegalArgumentException TransferCurveSetのインスタンスがJdfTransferCurveSetではない場合
     */
    public void setPlateTransferCurveSet(TransferCurveSet cs) throws IllegalArgumentException
    {
        if (!(cs instanceof JdfTransferCurveSet))
        {
            throw new IllegalArgumentException();
        }
        if (!cs.getName().equalsIgnoreCase("Plate"))
        {
            throw new IllegalArgumentException("Don't set " + cs.getName());
        }

        // Same replacement as setFilmTransferCurveSet, keyed on the name Plate.
        List list = jdfElement.GetChildElementVector("TransferCurveSet");
        if (list.size() > 0)
        {
            KElement removeChild = null;
            for (int i = 0; i < list.size(); i++)
            {
                KElement element = (KElement) list.get(i);
                if (element.GetAttribute("Name").equalsIgnoreCase("Plate"))
                {
                    jdfElement.removeChild(element);
                }
            }
        }
        // 新たにPlateから設定をおこなう
        JdfTransferCurveSet jCS = (JdfTransferCurveSet) cs;
        jdfElement.CopyElement(jCS.getJdfElement());
    }
}
