package jp.co.pelvalix.egl.ofa.multicolor;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * マルチカラー設定リストの解析. Reads the given list file; one ParameterFile per multicolor
 * set, with the print name it serves, its ICC profile, the screen settings of the print and the
 * RGB / CMYK values of each colour category (space-separated):
 * <pre>
 * &lt;MultiColorList&gt;
 *   &lt;ParameterFile Name="Hexa" Path="hexa.mcs" PrintName="PrintA" ICC="icc/hexa.icc"&gt;
 *     &lt;Screen Name="AM175"/&gt;
 *     &lt;Color Category="Orange" RGB="255 128 0" CMYK="0 50 100 0"/&gt;
 *   &lt;/ParameterFile&gt;
 * &lt;/MultiColorList&gt;
 * </pre>
 * A relative Path or ICC is taken from the folder of the list file. Look-ups by an unknown print
 * name or category give null.
 */
public class MultiColorParser {
	private File mFile;
	private List<Element> mSets = new ArrayList<Element>();

	/**
	 * @param file マルチカラー設定リストファイル
	 */
	public MultiColorParser(File file) {
		mFile = file;
	}

	/**
	 * @exception OfaException リストがない、壊れている
	 */
	public void load() throws OfaException {
		mSets = OfaXml.children(OfaXml.load(mFile, "MultiColorList"), "ParameterFile");
	}

	public String[] getMultiColorSetNameList() {
		return OfaXml.attrs(mSets, "Name");
	}

	public String[] getMultiColorSetFileNameList() {
		return OfaXml.paths(mSets, mFile.getParentFile());
	}

	/**
	 * プリント名からマルチカラー設定のファイル名
	 */
	public String getMultiColorSetFileName(String printName) {
		Element set = find(printName);
		return (set == null) ? null : fileName(OfaXml.attr(set, "Path"));
	}

	/**
	 * プリント名 → マルチカラー設定のファイル名
	 */
	public Properties getMultiColorSetFileNameProp() {
		Properties prop = new Properties();
		for (Element set : mSets) {
			String file = fileName(OfaXml.attr(set, "Path"));
			if (set.hasAttribute("PrintName") && file != null) {
				prop.setProperty(set.getAttribute("PrintName"), file);
			}
		}
		return prop;
	}

	public String getICCProfileName(String printName) {
		Element set = find(printName);
		return (set == null) ? null : fileName(OfaXml.attr(set, "ICC"));
	}

	public String getICCProfilePath(String printName) {
		Element set = find(printName);
		return (set == null) ? null : OfaXml.resolve(mFile.getParentFile(), OfaXml.attr(set, "ICC"));
	}

	public String[] getPrintList(String printName) {
		Element set = find(printName);
		return (set == null) ? null : OfaXml.attrs(OfaXml.children(set, "Screen"), "Name");
	}

	public String[] getRGBValues(String printName, String category) {
		return values(printName, category, "RGB");
	}

	public String[] getCMYKValues(String printName, String category) {
		return values(printName, category, "CMYK");
	}

	private String[] values(String printName, String category, String table) {
		for (Element color : OfaXml.children(find(printName), "Color")) {
			if (color.getAttribute("Category").equals(category) && color.hasAttribute(table)) {
				return color.getAttribute(table).trim().split("\\s+");
			}
		}
		return null;
	}

	private Element find(String printName) {
		for (Element set : mSets) {
			if (set.hasAttribute("PrintName") && set.getAttribute("PrintName").equals(printName)) {
				return set;
			}
		}
		return null;
	}

	private static String fileName(String path) {
		return (path == null) ? null : new File(path).getName();
	}
}
