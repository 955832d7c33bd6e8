package jp.co.pelvalix.egl.ofa.pdfprintmenu;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * PDFプリントメニューの解析. Reads the given file, one ParameterFile per menu item:
 * <pre>
 * &lt;PDFPrintMenuList&gt;
 *   &lt;ParameterFile Name="Proof A3" Path="proofA3.xml"/&gt;
 * &lt;/PDFPrintMenuList&gt;
 * </pre>
 * A relative Path is taken from the folder of the file.
 */
public class PDFPrintMenuParser {
	private File mFile;
	private PDFPrintMenuInfo[] mInfoList = new PDFPrintMenuInfo[0];

	/**
	 * @param file 設定ファイル
	 */
	public PDFPrintMenuParser(File file) {
		mFile = file;
	}

	/**
	 * @exception OfaException ファイルがない、壊れている
	 */
	public void load() throws OfaException {
		List<Element> items = OfaXml.children(OfaXml.load(mFile, "PDFPrintMenuList"), "ParameterFile");
		String[] names = OfaXml.attrs(items, "Name");
		String[] paths = OfaXml.paths(items, mFile.getParentFile());
		List<PDFPrintMenuInfo> list = new ArrayList<PDFPrintMenuInfo>();
		for (int i = 0; i < names.length; i++) {
			list.add(new PDFPrintMenuInfo(names[i], paths[i]));
		}
		mInfoList = list.toArray(new PDFPrintMenuInfo[0]);
	}

	public PDFPrintMenuInfo[] getPDFPrintMenuInfoList() {
		return mInfoList;
	}
}
