/*
 * Wraps a JDF PageCell node and converts its ClipBox attribute to and from four space-separated
 * numbers, and its TrimSize to and from two. The getters scan the attribute text for spaces, and
 * the setters join Double.toString values with single spaces, so values written here parse back
 * unchanged.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccPageCell extends TicketResource {

	public EccPageCell(KElement el) {
		super(el);
	}
	
	/**
	 * Each call builds the element in its own new JDFDoc.
	 */
	public static EccPageCell createPageCell() {
		EccPageCell eccPageCell = new EccPageCell(
				new JDFDoc(0).CreateElement("PageCell"));
		return eccPageCell;
	}
	
	/**
	 * ClipBoxの取得を行います。<br>
	 * 
	 * @return ClipBoxのdouble型配列
	 */
	public double[] getClipBox() {
		// Same scanner as the LayoutElement source boxes: the first three spaces split off entries
		// 0 to 2, and the text after the third becomes entry 3, e.g. "0 0 612 792" gives {0.0,
		// 0.0, 612.0, 792.0}; entries not reached stay 0.0.
		String clipBoxStr = this.jdfElement
				.GetAttribute("ClipBox");

		double[] clipBox = new double[4];

		for (int i = 0, j = 0, s = 0; i < clipBoxStr.length(); i++) {
			if ((' ' == clipBoxStr.charAt(i)) && (j == 0)) {
				clipBox[j++] = Double.parseDouble(clipBoxStr
						.substring(0, i));
				s = i + 1;
			} else if ((' ' == clipBoxStr.charAt(i)) && (j == 1)) {
				clipBox[j++] = Double.parseDouble(clipBoxStr
						.substring(s, i));
				s = i + 1;
			} else if ((' ' == clipBoxStr.charAt(i)) && (j == 2)) {
				clipBox[j++] = Double.parseDouble(clipBoxStr
						.substring(s, i));
				s = i + 1;
				clipBox[j] = Double.parseDouble(clipBoxStr
						.substring(s));
			}
		}
		return clipBox;
	}

	/**
	 * ClipBoxの設定を行います。<br>
	 * 
	 * @param clipBox
	 *            ClipBoxのdouble配列
	 */
	public void setClipBox(double[] clipBox) {
		// Null keeps the stored ClipBox; otherwise at least four entries are needed.
		if (clipBox == null) {
			return;
		}
		
		String[] clipBoxStr = new String[4];
		for (int i = 0; i < 4; i++) {
			clipBoxStr[i] = Double.toString(clipBox[i]);
		}
		
		if (!jdfElement.HasAttribute("ClipBox")) {
			jdfElement.AppendAttribute("ClipBox", "");	
		}
		
		String newClipBox = clipBoxStr[0].concat(" ").concat(clipBoxStr[1]).concat(" ").
		concat(clipBoxStr[2]).concat(" ").concat(clipBoxStr[3]);
		
		jdfElement.SetAttribute("ClipBox", newClipBox);
	}
	
	/**
	 * TrimSizeの取得を行います。<br>
	 * 
	 * @return TrimSizeのdouble型配列
	 */
	public double[] getTrimSize() {
		// Splits at the first space, e.g. "612 792" gives {612.0, 792.0}. With no space both
		// entries stay 0.0, and everything after the first space must form one number.
		String trimSizeStr = this.jdfElement
				.GetAttribute("TrimSize");

		double[] trimSize = new double[2];

		for (int i = 0; i < trimSizeStr.length(); i++) {
			if (' ' == trimSizeStr.charAt(i)) {
				trimSize[0] = Double.parseDouble(trimSizeStr
						.substring(0, i));
				trimSize[1] = Double.parseDouble(trimSizeStr
						.substring(i + 1));
				break;
			}
		}
		return trimSize;
	}
	
	/**
	 * TrimSizeの設定を行います。<br>
	 * 
	 * @param trimSize
	 *            TrimSizeのdouble配列
	 */
	public void setTrimSize(double[] trimSize) {
		// Null keeps the stored TrimSize; otherwise at least two entries are needed, joined as
		// e.g. "612.0 792.0".
		if (trimSize == null) {
			return;
		}
		
		String[] trimSizeStr = new String[2];
		for (int i = 0; i < 2; i++) {
			trimSizeStr[i] = Double.toString(trimSize[i]);
		}
		
		if (!jdfElement.HasAttribute("TrimSize")) {
			jdfElement.AppendAttribute("TrimSize", "");	
		}
		
		String newTrimSize = trimSizeStr[0].concat(" ").concat(trimSizeStr[1]);
		
		jdfElement.SetAttribute("TrimSize", newTrimSize);
	}

}
