/*
 * Reads one device-information XML file into a root element and answers every query straight from
 * that DOM, so load must run before the getters, and each call walks the tree again. load catches
 * any OfaException and leaves the root null; the private attr, child and items helpers all accept
 * a null element, so after a failed or skipped load every flag is false and every getter returns
 * null. Visibility flags come from attributes of the first Visible child, copy limits from the
 * first PrintCopies child, and each option array from the Item children of its section.
 */
package jp.co.pelvalix.egl.ofa.pod;

import java.io.File;
import java.util.List;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * POD機の機器情報の解析. Reads the given file:
 * <pre>
 * &lt;PodDeviceInfo Vendor="V" Type="T" Submit="lpr" Host="pod1"&gt;
 *   &lt;Visible Print="true" PrintCopies="true" PrintBothSide="true" PrintMediaSize="true"
 *     PrintMediaType="true" PrintOutTray="true" PrintResolution="true" PrintHalfTone="true"
 *     PrintCollate="true" Pdf="true" Spread="true" Color="true"/&gt;
 *   &lt;PrintCopies Min="1" Max="999"/&gt;
 *   &lt;PrintBothSide&gt;&lt;Item Id="duplex" Name="Duplex"/&gt;&lt;/PrintBothSide&gt;
 *   &lt;PrintResolution&gt;&lt;Item Id="r600" Name="600"/&gt;&lt;/PrintResolution&gt;
 *   &lt;PrintHalfTone&gt;&lt;Item Id="ht1" Name="Fine"/&gt;&lt;/PrintHalfTone&gt;
 *   &lt;PrintOutTray&gt;&lt;Item Id="tray1" Name="Tray 1"/&gt;&lt;/PrintOutTray&gt;
 *   &lt;PrintMediaSize&gt;&lt;Item Id="a4" Name="A4" Width="210" Height="297"/&gt;&lt;/PrintMediaSize&gt;
 *   &lt;PrintMediaType&gt;&lt;Item Id="c128" Name="Coated" Gsm="128" TransProfile="coated.icc"/&gt;&lt;/PrintMediaType&gt;
 * &lt;/PodDeviceInfo&gt;
 * </pre>
 * Width and Height are in mm. A Visible flag is true only when written "true"; a missing
 * section gives null items, a missing attribute null. A missing or broken file leaves all empty.
 */
public class PodDeviceInfoParser {
	private File mFile;
	private Element mRoot;

	/**
	 * @param file 機器情報ファイル
	 */
	public PodDeviceInfoParser(File file) {
		mFile = file;
	}

	public void load() {
		// Cleared first so a failed reload does not keep the previous file's root.
		mRoot = null;
		try {
			mRoot = OfaXml.load(mFile, "PodDeviceInfo");
		} catch (OfaException e) {
			e.printStackTrace();
		}
	}

	public boolean isVisiblePrint() {
		return isVisible("Print");
	}

	public boolean isVisiblePrintCopies() {
		return isVisible("PrintCopies");
	}

	public boolean isVisiblePrintBothSide() {
		return isVisible("PrintBothSide");
	}

	public boolean isVisiblePrintMediaSize() {
		return isVisible("PrintMediaSize");
	}

	public boolean isVisiblePrintMediaType() {
		return isVisible("PrintMediaType");
	}

	public boolean isVisiblePrintOutTray() {
		return isVisible("PrintOutTray");
	}

	public boolean isVisiblePrintResolution() {
		return isVisible("PrintResolution");
	}

	public boolean isVisiblePrintHalfTone() {
		return isVisible("PrintHalfTone");
	}

	public boolean isVisiblePrintCollate() {
		return isVisible("PrintCollate");
	}

	public boolean isVisiblePdf() {
		return isVisible("Pdf");
	}

	public boolean isVisibleSpread() {
		return isVisible("Spread");
	}

	public boolean isVisibleColor() {
		return isVisible("Color");
	}

	/**
	 * Null, not zero, when PrintCopies or its Min attribute is absent.
	 */
	public Integer getPrintCopiesMin() {
		return copies("Min");
	}

	public Integer getPrintCopiesMax() {
		return copies("Max");
	}

	/**
	 * One item per Item element in document order, with Id and Name kept as raw strings; either is
	 * null when absent.
	 */
	public PrintBothSideItem[] getPrintBothSideItems() {
		List<Element> items = items("PrintBothSide");
		if (items == null) {
			return null;
		}
		PrintBothSideItem[] result = new PrintBothSideItem[items.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new PrintBothSideItem(attr(items.get(i), "Id"), attr(items.get(i), "Name"));
		}
		return result;
	}

	public PrintResolutionItem[] getPrintResolutionItems() {
		List<Element> items = items("PrintResolution");
		if (items == null) {
			return null;
		}
		PrintResolutionItem[] result = new PrintResolutionItem[items.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new PrintResolutionItem(attr(items.get(i), "Id"), attr(items.get(i), "Name"));
		}
		return result;
	}

	public PrintHalfToneItem[] getPrintHalfToneItems() {
		List<Element> items = items("PrintHalfTone");
		if (items == null) {
			return null;
		}
		PrintHalfToneItem[] result = new PrintHalfToneItem[items.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new PrintHalfToneItem(attr(items.get(i), "Id"), attr(items.get(i), "Name"));
		}
		return result;
	}

	public PrintOutTrayItem[] getPrintOutTrayItems() {
		List<Element> items = items("PrintOutTray");
		if (items == null) {
			return null;
		}
		PrintOutTrayItem[] result = new PrintOutTrayItem[items.size()];
		for (int i = 0; i < result.length; i++) {
			result[i] = new PrintOutTrayItem(attr(items.get(i), "Id"), attr(items.get(i), "Name"));
		}
		return result;
	}

	/**
	 * Width and Height are copied as written, unparsed and untrimmed.
	 */
	public PrintMediaSizeItem[] getPrintMediaSizeItems() {
		List<Element> items = items("PrintMediaSize");
		if (items == null) {
			return null;
		}
		PrintMediaSizeItem[] result = new PrintMediaSizeItem[items.size()];
		for (int i = 0; i < result.length; i++) {
			Element e = items.get(i);
			result[i] = new PrintMediaSizeItem(attr(e, "Id"), attr(e, "Name"), attr(e, "Width"), attr(e, "Height"));
		}
		return result;
	}

	/**
	 * Gsm and TransProfile also stay raw strings; TransProfile is not resolved against any folder,
	 * unlike Path values elsewhere.
	 */
	public PrintMediaTypeItem[] getPrintMediaTypeItems() {
		List<Element> items = items("PrintMediaType");
		if (items == null) {
			return null;
		}
		PrintMediaTypeItem[] result = new PrintMediaTypeItem[items.size()];
		for (int i = 0; i < result.length; i++) {
			Element e = items.get(i);
			result[i] = new PrintMediaTypeItem(attr(e, "Id"), attr(e, "Name"), attr(e, "Gsm"), attr(e, "TransProfile"));
		}
		return result;
	}

	/**
	 * These four root attributes return null before load or after a failed one.
	 */
	public String getVendor() {
		return attr(mRoot, "Vendor");
	}

	public String getType() {
		return attr(mRoot, "Type");
	}

	public String getSubmit() {
		return attr(mRoot, "Submit");
	}

	public String getHost() {
		return attr(mRoot, "Host");
	}

	/**
	 * Exact, case-sensitive match, so "TRUE", "yes" or a missing Visible element or attribute all
	 * give false.
	 */
	private boolean isVisible(String name) {
		return "true".equals(attr(OfaXml.child(mRoot, "Visible"), name));
	}

	/**
	 * Trims before parsing, so Max=" 999 " gives 999; a non-numeric value throws
	 * NumberFormatException out of the getter, since nothing here catches it.
	 */
	private Integer copies(String name) {
		String value = attr(OfaXml.child(mRoot, "PrintCopies"), name);
		return (value == null) ? null : Integer.valueOf(value.trim());
	}

	/**
	 * Separates a missing section (null) from a section with no Item children (empty list), so the
	 * typed getters return null or an empty array.
	 */
	private List<Element> items(String section) {
		Element e = OfaXml.child(mRoot, section);
		return (e == null) ? null : OfaXml.children(e, "Item");
	}

	/**
	 * Guards OfaXml.attr, which calls hasAttribute on its element, so lookups on a missing root or
	 * section fall through to null.
	 */
	private static String attr(Element e, String name) {
		return (e == null) ? null : OfaXml.attr(e, name);
	}
}
