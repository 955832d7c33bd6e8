/*
 * Wraps a JDF Layout element. It holds Signature children, an optional TransferCurvePool child,
 * and the ID, Name and several scr: attributes. Besides the accessors, initialize strips the
 * element back to its ID, Class and Status attributes. renumberSurfaceID walks the nested
 * Signature, Sheet and Surface children and gives each Surface an ID built from the Layout ID and
 * those positions. Because it reads getID, the ID to use should be set before renumbering. Calling
 * it again after signatures are added or reordered keeps the surface IDs in line with their
 * positions.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.Layout;
import jp.co.pelvalix.pia.ticket.impif.Signature;
import jp.co.pelvalix.pia.ticket.impif.TransferCurvePool;

/**
 * Layout
 */
public class JdfLayout extends JdfResource implements Layout {
    /**
     * コンストラクタ.
     * @param e JDF要素
     */
    public JdfLayout(KElement e) {
        super(e);
    }

    /**
     * インスタンスを生成する.
     * @return インスタンス
     */
    public static Layout create() {
        // A new JDFDoc per call, so each created Layout is an empty, standalone element.
        JDFDoc doc = new JDFDoc(0);
        KElement element = doc.CreateElement("Layout");
        return new JdfLayout(element);
    }
    /**
     * Layout要素の初期化.
     * <br>(Layout要素の子要素をすべて削除する)
     * <br>(Layout要素のID/Class/Status属性以外を削除する)
     */
    public void initialize() {
        // All children are dropped first. The three attributes are read before RemoveAttributes,
        // because afterwards they would be gone. They are then re-appended in ID, Class, Status
        // order, and any that were absent stay absent.
        jdfElement.RemoveChildren();
        String id = null;
        String cls = null;
        String status = null;
        if (jdfElement.HasAttribute("ID")) {
            id = jdfElement.GetAttribute("ID");
        }
        if (jdfElement.HasAttribute("Class")) {
            cls = jdfElement.GetAttribute("Class");
        }
        if (jdfElement.HasAttribute("Status")) {
            status = jdfElement.GetAttribute("Status");
        }
        jdfElement.RemoveAttributes();
        if (null != id) {
            jdfElement.AppendAttribute("ID", id);
        }
        if (null != cls) {
            jdfElement.AppendAttribute("Class", cls);
        }
        if (null != status) {
            jdfElement.AppendAttribute("Status", status);
        }
    }
    /**
     * Surface要素IDの再生成処理.
     * <br>(LayoutのID "-" "SURFACE" "-" Signature番号 "-" Sheet番号 "-" Surface番号)
     */
    public void renumberSurfaceID() {
        // Indices are zero-based positions among same-named children at each level. For example,
        // Layout ID "L1", second Signature, first Sheet and second Surface give
        // "L1-SURFACE-1-0-1". With no ID, getID returns null and string concatenation writes
        // "null" as the prefix.
        List jobv = jdfElement.GetChildElementVector("Signature");
        for (int signatureNo = 0; signatureNo < jobv.size(); signatureNo++) {
            //-- Signature
            KElement sgElement = (KElement) jobv.get(signatureNo);
            // Sheet numbering restarts at 0 inside each Signature, and Surface numbering restarts
            // inside each Sheet. The full signature-sheet-surface triple is what tells two
            // surfaces apart.
            List shv = sgElement.GetChildElementVector("Sheet");
            for (int sheetNo = 0; sheetNo < shv.size(); sheetNo++) {
                //-- Sheet
                KElement shElement = (KElement) shv.get(sheetNo);
                List suv = shElement.GetChildElementVector("Surface");
                for (int surfaceNo = 0; surfaceNo < suv.size(); surfaceNo++) {
                  //-- Surface
                    KElement suElement = (KElement) suv.get(surfaceNo);
                    JdfSurface jdfSuElement = new JdfSurface(suElement);
                    jdfSuElement
                            .setID(getID() + "-" + "Surface".toUpperCase() + "-" + signatureNo + "-" + sheetNo + "-" + surfaceNo);
                }
            }
        }
    }
    
    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#getSignature()
     */
    public Signature[] getSignature() {
        // An empty array when there are no Signature children; otherwise one JdfSignature per
        // child, in list order.
        List l = jdfElement.GetChildElementVector("Signature");

        // Signatureの数で初期化
        if (l.size() == 0) {
            // Signatureが無い場合は空の配列
            return new Signature[0];
        }
        JdfSignature[] res = new JdfSignature[l.size()];
        for (int i = 0; i < l.size(); i++) {
            KElement e = (KElement) l.get(i);
            res[i] = new JdfSignature(e);
        }
        return res;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#getSignature(int)
     */
    public Signature getSignature(int n) 
        throws IndexOutOfBoundsException {
        // Queries the children again on each call; List.get throws IndexOutOfBoundsException for a
        // bad n.
        List l = jdfElement.GetChildElementVector("Signature");
        JdfSignature s = new JdfSignature((KElement) l.get(n));
        return s;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#getSignatureNum()
     */
    public int getSignatureNum() {
        List l = jdfElement.GetChildElementVector("Signature");
        return l.size();
    }
    
    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#addSignature(
     * jp.co.pelvalix.pia.ticket.impif.Signature)
     */
    public void addSignature(Signature s) {
        // IllegalArgumentException
        if (!(s instanceof JdfSignature)) {
            // Null and non-JDF implementations are rejected before anything is copied.
            throw new IllegalArgumentException();
        }

        JdfSignature ss = (JdfSignature) s;
        jdfElement.CopyElement(ss.getJdfElement());
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#setSignature(
     * jp.co.pelvalix.pia.ticket.impif.Signature[])
     */
    public void setSignature(Signature[] s)
        throws IllegalArgumentException {

        // Existing signatures are removed before validation, so a rejected item partway leaves
        // only the signatures copied ahead of it.
        jdfElement.RemoveChildren("Signature");
    
        if (s == null) {
            return;
        }

        for (int i = 0; i < s.length; i++) {
            // IllegalArgumentException
            if (!(s[i] instanceof JdfSignature)) {
                throw new IllegalArgumentException();
            }
            JdfSignature ss = (JdfSignature) s[i];
            jdfElement.CopyElement(ss.getJdfElement());
        }
    }
    
    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#getTransferCurvePool()
     */
    public TransferCurvePool getTransferCurvePool() {
        TransferCurvePool res = null;
        // Null when there is no TransferCurvePool child; otherwise the element from GetElement is
        // wrapped.
        if (jdfElement.HasChildElement("TransferCurvePool")) {
            res = new JdfTransferCurvePool(jdfElement.GetElement(
                    "TransferCurvePool"));
        }
        return res;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#setTransferCurvePool(
     * jp.co.pelvalix.pia.ticket.impif.TransferCurvePool)
     */
    public void setTransferCurvePool(TransferCurvePool tcp) {
        // removeChild
        if (tcp == null) {
            // A null argument only removes the existing pool.
            jdfElement.RemoveChild("TransferCurvePool");
            return;
        }

        // IllegalArgumentException
        if (!(tcp instanceof JdfTransferCurvePool)) {
            throw new IllegalArgumentException();
        }

        JdfTransferCurvePool t = (JdfTransferCurvePool) tcp;

        // The old pool is removed only once the type check has passed, so a rejected argument
        // leaves it untouched.
        jdfElement.RemoveChild("TransferCurvePool");
        jdfElement.CopyElement(t.getJdfElement());
    }
    
    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#getScrBindingDirection()
     */
    public String getScrBindingDirection() {
        return jdfElement.HasAttribute("scr:BindingDirection")
            ? jdfElement.GetAttribute("scr:BindingDirection")
            : null;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#setScrBindingDirection(
      * java.lang.String)
     */
    public void setScrBindingDirection(String s) {
        // Null removes the attribute; otherwise it is appended when missing or overwritten when
        // present. setName, setBookPageNum and setTplUsage follow the same rule.
        if (s == null) {
            jdfElement.RemoveAttribute("scr:BindingDirection");
            return;
        }
        if (!jdfElement.HasAttribute("scr:BindingDirection")) {
            jdfElement.AppendAttribute("scr:BindingDirection", s);
        } else {
            jdfElement.SetAttribute("scr:BindingDirection", s);
        }
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#getName()
     */
    public String getName() {
        return jdfElement.HasAttribute("Name")
            ? jdfElement.GetAttribute("Name")
            : null;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#setName(java.lang.String)
     */
    public void setName(String s) {
        if (s == null) {
            jdfElement.RemoveAttribute("Name");
            return;
        }
        if (!jdfElement.HasAttribute("Name")) {
            jdfElement.AppendAttribute("Name", s);
        } else {
            jdfElement.SetAttribute("Name", s);
        }
    }
    
    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#getID()
     */
    public String getID() {
        return jdfElement.HasAttribute("ID")
            ? jdfElement.GetAttribute("ID")
            : null;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#setID(java.lang.String)
     */
    public void setID(String s) {
        // There is no null branch here, unlike setName: the given value always goes to
        // AppendAttribute or SetAttribute. renumberSurfaceID later builds surface IDs from this
        // value.
        if (!jdfElement.HasAttribute("ID")) {
            jdfElement.AppendAttribute("ID", s);
        } else {
            jdfElement.SetAttribute("ID", s);
        }
    }

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.Layout#getDefaultPageSize()
	 */
	public double[] getDefaultPageSize() {
		// Reading is handed to JdfLibUtil under the attribute name scr:DefaultPageSize. The
		// matching setter uses its _withFmt writer.
		return JdfLibUtil.getDouble2("scr:DefaultPageSize", jdfElement);
	}
    
	/* (非 Javadoc)
	 * @see 
     * jp.co.pelvalix.pia.ticket.impif.Layout#setDefaultPageSize(double[])
	 */
	public void setDefaultPageSize(double[] position) {
		JdfLibUtil.setDouble2_withFmt(
			"scr:DefaultPageSize", jdfElement, position);
	}

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#setBookPageNum(Integer)
     */
    public void setBookPageNum(Integer i) {
        if (i == null) {
            jdfElement.RemoveAttribute("scr:BookPageNum");
            return;
        }
        if (!jdfElement.HasAttribute("scr:BookPageNum")) {
            jdfElement.AppendAttribute("scr:BookPageNum", String.valueOf(i));
        } else {
            jdfElement.SetAttribute("scr:BookPageNum", String.valueOf(i));
        }
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.Layout#getBookPageNum()
     */
    public Integer getBookPageNum() {
        // Integer.valueOf parses the text as decimal, for example "32" gives 32. Non-numeric text
        // throws NumberFormatException.
        return jdfElement.HasAttribute("scr:BookPageNum")
            ? Integer.valueOf(jdfElement.GetAttribute("scr:BookPageNum"))
            : null;
    }

    /**
     * @return TplUsageの値。
     */
    public String getTplUsage() {
        return jdfElement.HasAttribute("scr:TplUsage")
            ? jdfElement.GetAttribute("scr:TplUsage")
            : null;
    }

    /**
     * @param s TplUsageの値。
     */
    public void setTplUsage(String s) {
        if (s == null) {
            jdfElement.RemoveAttribute("scr:TplUsage");
            return;
        }
        if (!jdfElement.HasAttribute("scr:TplUsage")) {
            jdfElement.AppendAttribute("scr:TplUsage", s);
        } else {
            jdfElement.SetAttribute("scr:TplUsage", s);
        }
    }
}
