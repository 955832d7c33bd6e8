package jp.co.pelvalix.egl.ofa.profile;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * Devicelinkプロファイルリストの解析. Reads DlProfileList.xml in the given folder; one
 * Classifier per printer definition holds the CMYK/RGB/Gray lists of ICCList.xml:
 * <pre>
 * &lt;DlProfileList&gt;
 *   &lt;Classifier ClassName="PrinterA"&gt;
 *     &lt;Classifier ClassName="CMYK"&gt;
 *       &lt;ParameterFile Name="CMYK to PrinterA" Path="cmyk2a.icc"/&gt;
 *     &lt;/Classifier&gt;
 *   &lt;/Classifier&gt;
 * &lt;/DlProfileList&gt;
 * </pre>
 * A printer definition missing from the list has empty lists.
 */
public class DlProfileParser extends ProfileListParser {
	private static final String LIST_NAME = "DlProfileList.xml";
	private File mDir;
	private String mPrinterType;

	/**
	 * @param dir Devicelinkプロファイルのフォルダ
	 * @param printerType プリンタ定義名
	 */
	public DlProfileParser(File dir, String printerType) {
		mDir = dir;
		mPrinterType = printerType;
	}

	/**
	 * @exception OfaException リストがない、壊れている
	 */
	public void load() throws OfaException {
		Element root = OfaXml.load(new File(mDir, LIST_NAME), "DlProfileList");
		read(OfaXml.classifier(root, mPrinterType));
	}
}
