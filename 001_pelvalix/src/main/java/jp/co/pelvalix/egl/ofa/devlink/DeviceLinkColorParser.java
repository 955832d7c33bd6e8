package jp.co.pelvalix.egl.ofa.devlink;

import java.io.File;
import java.util.List;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * Devicelinkカラー置換リストの解析. Reads DlcolorList.xml in the given folder; a Classifier per
 * print name holds a Classifier per collection name, whose ParameterFiles name the device-link
 * information and its folder:
 * <pre>
 * &lt;DlcolorList&gt;
 *   &lt;Classifier ClassName="PrintA"&gt;
 *     &lt;Classifier ClassName="Collection1"&gt;
 *       &lt;ParameterFile Name="Replace1" Path="replace1"/&gt;
 *     &lt;/Classifier&gt;
 *   &lt;/Classifier&gt;
 * &lt;/DlcolorList&gt;
 * </pre>
 * A relative Path is taken from the folder; an unknown print or collection gives empty lists.
 */
public class DeviceLinkColorParser {
	private static final String LIST_NAME = "DlcolorList.xml";
	private File mDir;
	private Element mRoot;

	/**
	 * @param dir Devicelinkカラー置換のフォルダ
	 */
	public DeviceLinkColorParser(File dir) {
		mDir = dir;
	}

	/**
	 * @exception OfaException リストがない、壊れている
	 */
	public void load() throws OfaException {
		mRoot = OfaXml.load(new File(mDir, LIST_NAME), "DlcolorList");
	}

	public String[] getDlColorNameList(String printName, String collectionName) {
		return OfaXml.attrs(files(printName, collectionName), "Name");
	}

	public String[] getDlColorPathList(String printName, String collectionName) {
		return OfaXml.paths(files(printName, collectionName), mDir);
	}

	private List<Element> files(String printName, String collectionName) {
		Element print = (mRoot == null) ? null : OfaXml.classifier(mRoot, printName);
		Element collection = (print == null) ? null : OfaXml.classifier(print, collectionName);
		return OfaXml.children(collection, "ParameterFile");
	}
}
