/*
 * Gives one-based indexed access to resources in a JDF resource pool and wraps each element found
 * in the matching Jdf wrapper class. The pool comes from the JDFRoot when a root was passed to the
 * constructor, and from the JDFNode otherwise. Each getter re-reads the pool's children by element
 * name on every call. Some names are unprefixed ("Layout", "Surface") and the rest carry "scr:". A
 * getter returns null when the requested position is past the end of the list.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.util.List;

/**
 * JDF要素のラッパ.
 *
 */
public class JdfJdf {

    /** JDFルート要素 */
    private JDFRoot mRoot;

    /** JDFノード */
    private JDFNode mNode;

    /**
     * コンストラクタ.
     */
    public JdfJdf() {
    }

    /**
     * JDFルート要素を指定するコンストラクタ.
     * @param root JDFルート要素
     */
    public JdfJdf(JDFRoot root) {
        // Only mRoot is set; the getters use it first and fall back to mNode only when mRoot is
        // null.
        mRoot = root;
    }

    /**
     * JDFノードを指定するコンストラクタ.
     * @param node JDFノード
     */
    public JdfJdf(JDFNode node) {
        // With mRoot left null, every getter takes its resource pool from this node.
        mNode = node;
    }

    /**
     * Layout要素をidの順に取得.
     * @param id レイアウトのid index(1,2,3..)
     * @return Layout要素
     */
    public JdfLayout getJdfLayout(int id) {
        // Every getter repeats this selection: the root's pool when a root was given, otherwise
        // the node's pool.
        JDFResourcePool pool = null;
        if (mRoot == null) {
            pool = mNode.GetResourcePool();
        } else {
            pool = mRoot.GetResourcePool();
        }
        List layouts = pool.GetChildElementVector("Layout");
        // id is one-based: with three Layout elements, id 3 returns layouts.get(2) and id 4
        // returns null. An id of 0 or less passes this check and makes List.get throw
        // IndexOutOfBoundsException.
        if (layouts.size() < id) {
            return null;
        } else {
            JdfLayout layout = new JdfLayout((KElement) layouts.get(id - 1));
            return layout;
        }
    }

    /**
     * LCPLayout要素をidの順に取得.
     * @param id LCPレイアウトのid index(1,2,3..)
     * @return LCPLayout要素
     */
    public JdfLCPLayout getJdfLCPLayout(int id) {
        JDFResourcePool pool = null;
        if (mRoot == null) {
            pool = mNode.GetResourcePool();
        } else {
            pool = mRoot.GetResourcePool();
        }
        // "scr:LCPLayout" elements are counted separately from plain "Layout" elements, so their
        // ids number a separate list.
        List layouts = pool.GetChildElementVector("scr:LCPLayout");
        if (layouts.size() < id) {
            return null;
        } else {
            JdfLCPLayout layout = new JdfLCPLayout((KElement) layouts.get(id - 1));
            return layout;
        }
    }

    /**
     * LCPSheet要素をidの順に取得.
     * @param id LCPSheet要素のid index(1,2,3..)
     * @return LCPSheet要素
     */
    public JdfLCPSheet getJdfLCPSheet(int id) {
        JDFResourcePool pool = null;
        if (mRoot == null) {
            pool = mNode.GetResourcePool();
        } else {
            pool = mRoot.GetResourcePool();
        }
        // The same one-based mapping applies here: id n wraps sheets.get(n - 1).
        List sheets = pool.GetChildElementVector("scr:LCPSheet");
        if (sheets.size() < id) {
            return null;
        } else {
            JdfLCPSheet layout = new JdfLCPSheet((KElement) sheets.get(id - 1));
            return layout;
        }
    }

    /**
     * LayoutCreationParams要素をidの順に取得.
     * @param id LayoutCreationParams要素のid index(1,2,3..)
     * @return LayoutCreationParams要素
     */
    public JdfLayoutCreationParams getJdfLayoutCreationParams(int id) {
        JDFResourcePool pool = null;
        if (mRoot == null) {
            pool = mNode.GetResourcePool();
        } else {
            pool = mRoot.GetResourcePool();
        }
        // Only "scr:LayoutCreationParams" children of the pool are counted when resolving the id.
        List params = pool.GetChildElementVector("scr:LayoutCreationParams");
        if (params.size() < id) {
            return null;
        } else {
            JdfLayoutCreationParams param = new JdfLayoutCreationParams((KElement) params
                    .get(id - 1));
            return param;
        }
    }

    /**
     * Surface要素をidの順に取得.
     * @param id Surface要素のid index(1,2,3..)
     * @return Surface要素
     */
    public JdfSurface getJdfSurface(int id) {
        JDFResourcePool pool = null;
        if (mRoot == null) {
            pool = mNode.GetResourcePool();
        } else {
            pool = mRoot.GetResourcePool();
        }
        // "Surface" is looked up without the "scr:" prefix, as "Layout" is.
        List surfaces = pool.GetChildElementVector("Surface");
        if (surfaces.size() < id) {
            return null;
        } else {
            JdfSurface surface = new JdfSurface((KElement) surfaces.get(id - 1));
            return surface;
        }
    }

    /**
     * MacroExpansionParams要素をidの順に取得.
     * @param id マクロパラメータのid index(1,2,3..)
     * @return マクロパラメータ要素
     */
    public JdfMacroExpansionParams getJdfMacroExpansionParams(int id) {
        JDFResourcePool pool = null;
        if (mRoot == null) {
            pool = mNode.GetResourcePool();
        } else {
            pool = mRoot.GetResourcePool();
        }
        // As in the other getters, an id past the number of macro elements returns null rather
        // than throwing.
        List macros = pool.GetChildElementVector("scr:MacroExpansionParams");
        if (macros.size() < id) {
            return null;
        } else {
            JdfMacroExpansionParams macro = new JdfMacroExpansionParams((KElement) macros
                    .get(id - 1));
            return macro;
        }
    }
}
