/*
 * Wraps an scr:LCPSurface JDF element and exposes several things on it: its scr:ImposedPageCell
 * and scr:GutterInformation children, its Accessory items, one FileSpec child and the scr:Side
 * attribute. Count and indexed getters query the element's children again on each call, so they
 * reflect changes made through the setters. List setters first clear the matching children, then
 * pass the JDF element of each JDF-backed wrapper to CopyElement. Any other implementation of the
 * interfaces is rejected with IllegalArgumentException. Accessory reads and writes are handed to
 * JdfLibUtil together with this element.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.Accessory;
import jp.co.pelvalix.pia.ticket.impif.FileSpec;
import jp.co.pelvalix.pia.ticket.impif.GutterInformation;
import jp.co.pelvalix.pia.ticket.impif.ImposedPageCell;
import jp.co.pelvalix.pia.ticket.impif.LCPSurface;

/**
 * LCPSurface
 */
public class JdfLCPSurface extends JdfResource implements LCPSurface {
	/**
     * コンストラクタ.
     * @param k JDF要素
     */
    public JdfLCPSurface(KElement k) {
        super(k);
    }
    
    /**
     * インスタンスを生成する.
     * @return インスタンス
     */
    public static LCPSurface create() {
        // Each call creates its own JDFDoc, so the new surface has no children or attributes and
        // shares no document with other instances.
        JDFDoc doc = new JDFDoc(0);
        KElement element = doc.CreateElement("scr:LCPSurface");
        return new JdfLCPSurface(element);
    }

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#getImposedPageCell()
	 */
	public ImposedPageCell[] getImposedPageCell() {

		// ImposedPageCellの数で初期化
		List l = jdfElement.GetChildElementVector("scr:ImposedPageCell");
        // No matching children gives an empty array. Otherwise the result holds one
        // JdfImposedPageCell per child, in list order.
        if (l.size() == 0) {
            return new ImposedPageCell[0];
        }
		JdfImposedPageCell[] res = new JdfImposedPageCell[l.size()];
		for (int i = 0; i < l.size(); i++) {
			res[i] = new JdfImposedPageCell((KElement)l.get(i));
		}
		return res;
	}

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#getImposedPageCellNum()
     */
    public int getImposedPageCellNum() {
        // Counts by querying the children directly, without building wrappers.
        List l = jdfElement.GetChildElementVector("scr:ImposedPageCell");
        return l.size();
    }
    
	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#getImposedPageCell(int)
	 */
	public ImposedPageCell getImposedPageCell(int n) 
		throws IndexOutOfBoundsException {
		// List.get throws IndexOutOfBoundsException when n is negative or not below the current
		// cell count.
		List l = jdfElement.GetChildElementVector("scr:ImposedPageCell");
        JdfImposedPageCell ipc = new JdfImposedPageCell((KElement)l.get(n));
        return ipc;
	}

	/* (非 Javadoc)
	 * @see 
     * jp.co.pelvalix.pia.ticket.impif.LCPSurface#setImposedPageCell(
     * jp.co.pelvalix.pia.ticket.impif.ImposedPageCell[])
	 */
	public void setImposedPageCell(ImposedPageCell[] ipc) 
		throws IndexOutOfBoundsException {
		// Clearing happens before validation. So null leaves the surface with no cells, and an
		// item rejected partway leaves only the items before it.
		jdfElement.RemoveChildren("scr:ImposedPageCell");
	
        if (ipc == null) {
            return;
        }

        for(int i = 0; i < ipc.length; i++) {
            // IllegalArgumentException
            if (!(ipc[i] instanceof JdfImposedPageCell)) {
                throw new IllegalArgumentException();
            }

            JdfImposedPageCell sipc = (JdfImposedPageCell) ipc[i];
            jdfElement.CopyElement(sipc.getJdfElement());
        }
	}
	
    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#addImposedPageCell(
     * jp.co.pelvalix.pia.ticket.impif.ImposedPageCell)
     */
    public void addImposedPageCell(ImposedPageCell ipc) {
        // IllegalArgumentException
        if (!(ipc instanceof JdfImposedPageCell)) {
            // The instanceof test is false for null as well, so null and foreign implementations
            // are both rejected before any child is touched.
            throw new IllegalArgumentException();
        }

        JdfImposedPageCell sipc = (JdfImposedPageCell) ipc;
        jdfElement.CopyElement(sipc.getJdfElement());
    }
    
    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#getGutterInformation()
     */
    public GutterInformation[] getGutterInformation() {
        // Same shape as getImposedPageCell: an empty array when there are no children, otherwise
        // one JdfGutterInformation per child.
        List l = jdfElement.GetChildElementVector("scr:GutterInformation");

        // GutterInformationの数で初期化
        if (l.size() == 0) {
            return new GutterInformation[0];
        }
        JdfGutterInformation[] res = new JdfGutterInformation[l.size()];
        for (int i = 0; i < l.size(); i++) {
            res[i] = new JdfGutterInformation((KElement)l.get(i));
        }
        return res;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#getFileSpec()
     */
    public FileSpec getFileSpec() {
        FileSpec res = null;
        // Returns null when there is no FileSpec child; otherwise wraps the element that
        // GetElement returns.
        if (jdfElement.HasChildElement("FileSpec")) {
            res = new JdfFileSpec(jdfElement.GetElement("FileSpec"));
        }
        return res;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#setFileSpec(
     * jp.co.pelvalix.pia.ticket.impif.FileSpec)
     */
    public void setFileSpec(FileSpec fs) {
        // removeChild
        if (fs == null) {
            // A null argument only clears the existing FileSpec child.
            jdfElement.RemoveChild("FileSpec");
            return;
        }

        // IllegalArgumentException
        if (!(fs instanceof JdfFileSpec)) {
            throw new IllegalArgumentException();
        }

        JdfFileSpec fsJdf = (JdfFileSpec) fs;

        // The old FileSpec is removed only after the type check passes, so a rejected argument
        // leaves the current child in place.
        jdfElement.RemoveChild("FileSpec");
        jdfElement.CopyElement(fsJdf.getJdfElement());
    }
    
	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#getGutterInformationNum()
	 */
	public int getGutterInformationNum() {
        List l = jdfElement.GetChildElementVector("scr:GutterInformation");
        return l.size();
	}

	/* (非 Javadoc)
	 * @see 
      * jp.co.pelvalix.pia.ticket.impif.LCPSurface#getGutterInformation(int)
	 */
	public GutterInformation getGutterInformation(int n) 
		throws IndexOutOfBoundsException {
        // Queries the children again on each call; a bad n makes List.get throw
        // IndexOutOfBoundsException.
        List l = jdfElement.GetChildElementVector("scr:GutterInformation");
        JdfGutterInformation gi = new JdfGutterInformation((KElement)l.get(n));
        return gi;
	}
	
	/* (非 Javadoc)
	 * @see 
     * jp.co.pelvalix.pia.ticket.impif.LCPSurface#setGutterInformation(
     * jp.co.pelvalix.pia.ticket.impif.GutterInformation[])
     */
	public void setGutterInformation(GutterInformation[] gis) 
		throws IndexOutOfBoundsException {

		// As with the cell setter, the old children are gone before validation, so a rejected item
		// leaves only the ones copied ahead of it.
		jdfElement.RemoveChildren("scr:GutterInformation");
        if (gis == null) {
            return;
        }

        for(int i = 0; i < gis.length; i++) {
            // IllegalArgumentException
            if (!(gis[i] instanceof JdfGutterInformation)) {
                throw new IllegalArgumentException();
            }

            JdfGutterInformation sgi = (JdfGutterInformation) gis[i];
            jdfElement.CopyElement(sgi.getJdfElement());
        }
	}
	
	/* (非 Javadoc)
	 * @see 
     * jp.co.pelvalix.pia.ticket.impif.LCPSurface#addGutterInformation(
     * jp.co.pelvalix.pia.ticket.impif.GutterInformation)
     */
	public void addGutterInformation(GutterInformation gi) {

        // IllegalArgumentException
        if (!(gi instanceof JdfGutterInformation)) {
            // Null and non-JDF implementations are rejected before any change is made.
            throw new IllegalArgumentException();
        }

        JdfGutterInformation sgi = (JdfGutterInformation) gi;
        jdfElement.CopyElement(sgi.getJdfElement());
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#getAccessory()
	 */
	public Accessory[] getAccessory() {
		return JdfLibUtil.getAccessory(jdfElement);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#getAccessoryNum()
	 */
	public int getAccessoryNum() {
		// Builds the whole accessory array only to read its length, so each call costs as much as
		// getAccessory.
		return getAccessory().length;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.ticket.impif.LCPSurface#getAccessory(int)
	 */
	public Accessory getAccessory(int n) throws IndexOutOfBoundsException {
		// A bad n throws ArrayIndexOutOfBoundsException, which is a subclass of the declared
		// IndexOutOfBoundsException.
		return getAccessory()[n];
	}

	/* (非 Javadoc)
	 * @see 
	  * jp.co.pelvalix.pia.ticket.impif.LCPSurface#setAccessory(
	   * jp.co.pelvalix.pia.ticket.impif.Accessory[])
	 */
	public void setAccessory(Accessory[] l)
		throws IndexOutOfBoundsException {
		JdfLibUtil.setAccessory(l, jdfElement);
	}

	/* (非 Javadoc)
	 * @see 
	  * jp.co.pelvalix.pia.ticket.impif.LCPSurface#addAccessory(
	   * jp.co.pelvalix.pia.ticket.impif.Accessory)
	 */
	public void addAccessory(Accessory elm) {
		JdfLibUtil.addAccessory(elm, jdfElement);
	}
	
    /**
     * @return Sideの値。
     */
    public String getSide() {
        // Returns null when the attribute is absent, so callers can tell a missing side from an
        // empty one.
        return jdfElement.HasAttribute("scr:Side")
            ? jdfElement.GetAttribute("scr:Side")
            : null;
    }
    
    /**
     * @param side Sideの値。
     */
    public void setSide(String side) {
        // There is no null branch here: the given value goes straight to AppendAttribute or
        // SetAttribute.
        if (!jdfElement.HasAttribute("scr:Side")) {
            jdfElement.AppendAttribute("scr:Side", side);
        } else {
            jdfElement.SetAttribute("scr:Side", side);
        }
    }
	
	
}
