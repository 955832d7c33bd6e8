/*
 * Adapts a device-info parser built over one file to the PodDeviceInfo interface that the UI layer
 * reads. Flags and strings are forwarded unchanged. Each list of parsed option items is wrapped
 * one-to-one in a private PodUiItemImpl subclass, which turns the item's id, name and extra fields
 * into a display string or resource key. The wrappers keep a reference to their parsed item and
 * build text only when asked, so the text reflects what the item returns at that moment. load()
 * forwards to the same parser that every getter reads.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.pod.PodDeviceInfoParser;
import jp.co.pelvalix.egl.ofa.pod.PrintBothSideItem;
import jp.co.pelvalix.egl.ofa.pod.PrintHalfToneItem;
import jp.co.pelvalix.egl.ofa.pod.PrintMediaSizeItem;
import jp.co.pelvalix.egl.ofa.pod.PrintMediaTypeItem;
import jp.co.pelvalix.egl.ofa.pod.PrintOutTrayItem;
import jp.co.pelvalix.egl.ofa.pod.PrintResolutionItem;
import jp.co.pelvalix.pia.util.IntegerRange;
import jp.co.pelvalix.pia.util.PodDeviceInfo;
import jp.co.pelvalix.pia.util.PodUiItem;

public class PodDeviceInfoImpl implements PodDeviceInfo {
	/**
	 * Created once in the constructor and shared by every method: load() and all getters go
	 * through this one instance.
	 */
	private PodDeviceInfoParser mPodDeviceInfoParser;

	public PodDeviceInfoImpl(File podDeviceInfoFile) {
		mPodDeviceInfoParser = new PodDeviceInfoParser(podDeviceInfoFile);
	}

	/**
	 * Each isVisible* method returns the parser's flag for that print option as is, with no
	 * defaulting here.
	 */
	public boolean isVisiblePrint() {
		return mPodDeviceInfoParser.isVisiblePrint();
	}

	public boolean isVisiblePrintCopies() {
		return mPodDeviceInfoParser.isVisiblePrintCopies();
	}

	public boolean isVisiblePrintBothSide() {
		return mPodDeviceInfoParser.isVisiblePrintBothSide();
	}

	public boolean isVisiblePrintMediaSize() {
		return mPodDeviceInfoParser.isVisiblePrintMediaSize();
	}

	public boolean isVisiblePrintMediaType() {
		return mPodDeviceInfoParser.isVisiblePrintMediaType();
	}

	public boolean isVisiblePrintOutTray() {
		return mPodDeviceInfoParser.isVisiblePrintOutTray();
	}

	public boolean isVisiblePrintResolution() {
		return mPodDeviceInfoParser.isVisiblePrintResolution();
	}

	public boolean isVisiblePrintHalfTone() {
		return mPodDeviceInfoParser.isVisiblePrintHalfTone();
	}

	public boolean isVisiblePrintCollate() {
		return mPodDeviceInfoParser.isVisiblePrintCollate();
	}

	public boolean isVisiblePdf() {
		return mPodDeviceInfoParser.isVisiblePdf();
	}

	public boolean isVisibleSpread() {
		return mPodDeviceInfoParser.isVisibleSpread();
	}

	public boolean isVisibleColor() {
		return mPodDeviceInfoParser.isVisibleColor();
	}

	/**
	 * Both bounds come from the parser as Integer objects and are passed to IntegerRange
	 * unchecked, so a null bound from the parser reaches it as null and min is not compared with
	 * max here.
	 */
	public IntegerRange getPrintCopiesRange() {
		Integer min = mPodDeviceInfoParser.getPrintCopiesMin();
		Integer max = mPodDeviceInfoParser.getPrintCopiesMax();

		return new IntegerRange(min, max);
	}

	/**
	 * Every get*Items method has the same shape. A null array from the parser is returned as null,
	 * and an empty one gives an empty array. Otherwise item i is wrapped at index i, keeping the
	 * parser's order. The runtime element type is the concrete wrapper class, although the
	 * declared return type is PodUiItem[].
	 */
	public PodUiItem[] getPrintBothSideItems() {
		PrintBothSideItem[] items = mPodDeviceInfoParser.getPrintBothSideItems();
		if (null == items) {
			return null;
		}

		int i, size = items.length;
		PrintBothSideUiItem[] pbsItems = new PrintBothSideUiItem[size];

		for (i = 0; i < size; i++) {
			pbsItems[i] = new PrintBothSideUiItem(items[i]);
		}

		return pbsItems;
	}

	public PodUiItem[] getPrintResolutionItems() {
		PrintResolutionItem[] items = mPodDeviceInfoParser.getPrintResolutionItems();
		if (null == items) {
			return null;
		}

		int i, size = items.length;
		PrintResolutionUiItem[] uiItems = new PrintResolutionUiItem[size];

		for (i = 0; i < size; i++) {
			uiItems[i] = new PrintResolutionUiItem(items[i]);
		}

		return uiItems;
	}

	public PodUiItem[] getPrintHalfToneItems() {
		PrintHalfToneItem[] items = mPodDeviceInfoParser.getPrintHalfToneItems();
		if (null == items) {
			return null;
		}

		int i, size = items.length;
		PrintHalfToneUiItem[] uiItems = new PrintHalfToneUiItem[size];

		for (i = 0; i < size; i++) {
			uiItems[i] = new PrintHalfToneUiItem(items[i]);
		}

		return uiItems;
	}

	public PodUiItem[] getPrintOutTrayItems() {
		PrintOutTrayItem[] items = mPodDeviceInfoParser.getPrintOutTrayItems();
		if (null == items) {
			return null;
		}

		int i, size = items.length;
		PrintOutTrayUiItem[] uiItems = new PrintOutTrayUiItem[size];

		for (i = 0; i < size; i++) {
			uiItems[i] = new PrintOutTrayUiItem(items[i]);
		}

		return uiItems;
	}

	/**
	 * The unit code is set on every wrapper right after it is built. It is not checked here;
	 * getResource decides what an unknown code produces.
	 */
	public PodUiItem[] getPrintMediaSizeItems(int unit) {
		PrintMediaSizeItem[] items = mPodDeviceInfoParser.getPrintMediaSizeItems();
		if (null == items) {
			return null;
		}

		int i, size = items.length;
		PrintMediaSizeUiItem[] uiItems = new PrintMediaSizeUiItem[size];

		for (i = 0; i < size; i++) {
			uiItems[i] = new PrintMediaSizeUiItem(items[i]);
			uiItems[i].setUnit(unit);
		}

		return uiItems;
	}

	public PodUiItem[] getPrintMediaTypeItems() {
		PrintMediaTypeItem[] items = mPodDeviceInfoParser.getPrintMediaTypeItems();
		if (null == items) {
			return null;
		}

		int i, size = items.length;
		PrintMediaTypeUiItem[] uiItems = new PrintMediaTypeUiItem[size];

		for (i = 0; i < size; i++) {
			uiItems[i] = new PrintMediaTypeUiItem(items[i]);
		}

		return uiItems;
	}

	public String getVendor() {
		return mPodDeviceInfoParser.getVendor();
	}

	public String getType() {
		return mPodDeviceInfoParser.getType();
	}

	public String getSubmit() {
		return mPodDeviceInfoParser.getSubmit();
	}

	public String getHost() {
		return mPodDeviceInfoParser.getHost();
	}

	public void load() {
		mPodDeviceInfoParser.load();
	}

	/**
	 * Unlike the other wrappers, this one overrides getResourceKey, returning the raw name, and
	 * leaves getResource to the base class, which throws IllegalAccessError.
	 */
	private class PrintBothSideUiItem extends PodUiItemImpl {
		private PrintBothSideItem mPrintBothSideItem;

		private PrintBothSideUiItem(PrintBothSideItem item) {
			mPrintBothSideItem = item;
		}

		public String getId() {
			return mPrintBothSideItem.getId();
		}

		public String getResourceKey() {
			return mPrintBothSideItem.getName();
		}
	}

	private class PrintResolutionUiItem extends PodUiItemImpl {
		private static final String DPI = "dpi";
		private PrintResolutionItem mPrintResolutionItem;

		private PrintResolutionUiItem(PrintResolutionItem item) {
			mPrintResolutionItem = item;
		}

		public String getId() {
			return mPrintResolutionItem.getId();
		}

		/**
		 * Appends the suffix straight to the name with no space, so a name of 600 yields 600dpi.
		 * With no name, the id is shown instead.
		 */
		public String getResource() {
			String resource = null;
			String name = mPrintResolutionItem.getName();
			if (null != name) {
				resource = name.concat(DPI);
			} else {
				resource = getId();
			}

			return resource;
		}
	}

	private class PrintHalfToneUiItem extends PodUiItemImpl {
		private PrintHalfToneItem mPrintHaflToneItem;

		private PrintHalfToneUiItem(PrintHalfToneItem item) {
			mPrintHaflToneItem = item;
		}

		public String getId() {
			return mPrintHaflToneItem.getId();
		}

		public String getResource() {
			return mPrintHaflToneItem.getName();
		}
	}

	private class PrintOutTrayUiItem extends PodUiItemImpl {
		private PrintOutTrayItem mPrintOutTrayItem;

		private PrintOutTrayUiItem(PrintOutTrayItem item) {
			mPrintOutTrayItem = item;
		}

		public String getId() {
			return mPrintOutTrayItem.getId();
		}

		public String getResource() {
			return mPrintOutTrayItem.getName();
		}
	}

	/**
	 * Formats a media size as its name plus width and height, converted into the unit chosen by
	 * setUnit.
	 */
	private class PrintMediaSizeUiItem extends PodUiItemImpl {
		private static final double MM_PER_INCH = 25.4;
		private static final double POINT_PER_INCH = 72.0;
		private static final String STR_UNIT_MM = "mm";
		private static final String STR_UNIT_INCH = "inch";
		private static final String STR_UNIT_POINT = "point";
		private PrintMediaSizeItem mPrintMediaSizeItem;
		/**
		 * Zero selects millimetres, so an item whose setUnit is never called is shown in mm.
		 */
		private int mUnit = 0;

		private PrintMediaSizeUiItem(PrintMediaSizeItem item) {
			mPrintMediaSizeItem = item;
		}

		public String getId() {
			return mPrintMediaSizeItem.getId();
		}

		public void setUnit(int unit) {
			mUnit = unit;
		}

		public String getResource() {
			String resource = null;
			String name = mPrintMediaSizeItem.getName();
			String width = mPrintMediaSizeItem.getWidth();
			String height = mPrintMediaSizeItem.getHeight();

			// All three values must be present. If any is null, the label falls back to the bare
			// id with no size text.
			if (null != name && null != width && null != height) {
				String unitStr = STR_UNIT_MM;
				// unit: 0 = mm, 1 = inch, 2 = point
				switch (mUnit) {
					case 0:
						unitStr = STR_UNIT_MM;
						// In mm the values are only rounded: 210 prints as 210.0, since the result
						// is formatted from a double. Double.parseDouble throws
						// NumberFormatException on text that is not a number, and it is not caught
						// here.
						width = roundValue(Double.parseDouble(width), 3);
						height = roundValue(Double.parseDouble(height), 3);
						break;
					case 1:
						unitStr = STR_UNIT_INCH;
						width = mmToInch(width);
						height = mmToInch(height);
						break;
					case 2:
						unitStr = STR_UNIT_POINT;
						width = mmToPoint(width);
						height = mmToPoint(height);
						break;
				}
				StringBuffer buf = new StringBuffer();
				// Example: name X, width 210, height 297 and unit 0 give X (210.0x297.0 mm).
				buf.append(name).append(" (").append(width).append("x").append(height).append(" ").append(unitStr).append(")");
				resource = buf.toString();
			} else {
				resource = mPrintMediaSizeItem.getId();
			}

			return resource;
		}

		/**
		 * Divides by 25.4 and keeps four decimals: 210 becomes 8.26771... and is returned as
		 * 8.2677.
		 */
		private String mmToInch(String mmValue) {
			double inchValue = Double.parseDouble(mmValue) / MM_PER_INCH;
			return roundValue(inchValue, 4);
		}

		/**
		 * Converts through inches at 72 points each and keeps three decimals: 210 * 72 / 25.4 =
		 * 595.2755... is returned as 595.276.
		 */
		private String mmToPoint(String mmValue) {
			double pointValue = Double.parseDouble(mmValue) * POINT_PER_INCH / MM_PER_INCH;
			return roundValue(pointValue, 3);
		}

		/**
		 * Scales by 10^digits, rounds to the nearest whole number with Math.round (ties go up),
		 * then scales back. With 3 digits, 1.23456 becomes 1234.56, then 1235, then 1.235. Because
		 * the string comes from a double, trailing zeros are dropped, and very large or small
		 * results may appear in exponent form.
		 */
		private String roundValue(double value, int digits) {
			double man = Math.pow(10, digits);
			return String.valueOf(((double) Math.round(value * man) / man));
		}
	}

	private class PrintMediaTypeUiItem extends PodUiItemImpl {
		private static final String GSM = "gsm";
		private PrintMediaTypeItem mPrintMediaTypeItem;

		private PrintMediaTypeUiItem(PrintMediaTypeItem item) {
			mPrintMediaTypeItem = item;
		}

		public String getId() {
			return mPrintMediaTypeItem.getId();
		}

		/**
		 * Joins the name, a colon, the grammage and the gsm suffix, so Coated and 128 give
		 * Coated:128gsm. If either the name or the grammage is null, only the id is returned.
		 */
		public String getResource() {
			String resource = null;
			String name = mPrintMediaTypeItem.getName();
			String gsm = mPrintMediaTypeItem.getGsm();

			if (null != name && null != gsm) {
				StringBuffer buf = new StringBuffer();
				buf.append(name).append(":").append(gsm).append(GSM);
				resource = buf.toString();
			} else {
				resource = mPrintMediaTypeItem.getId();
			}

			return resource;
		}

		/**
		 * Only the key trans-profile is answered here, from the item's trans profile. Any other
		 * key, including null, goes to the base class, which throws IllegalAccessError.
		 */
		public String getAttributeValue(String key) {
			String value = null;
			if (null != key && key.equals("trans-profile")) {
				value = mPrintMediaTypeItem.getTransProfile();
			} else {
				value = super.getAttributeValue(key);
			}

			return value;
		}
	}
}
