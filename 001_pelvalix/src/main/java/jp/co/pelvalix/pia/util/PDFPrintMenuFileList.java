/*
 * Contract for a source that supplies PDF print menu entries as a PDFPrintMenuInfo array.
 */
package jp.co.pelvalix.pia.util;

import jp.co.pelvalix.egl.ofa.pdfprintmenu.PDFPrintMenuInfo;

public interface PDFPrintMenuFileList {

	/**
	 * PDFPrintMenuInfoList を返す
	 * @return PDFPrintMenuInfoList
	 */
	public PDFPrintMenuInfo[] getPDFPrintMenuInfoList();
}
