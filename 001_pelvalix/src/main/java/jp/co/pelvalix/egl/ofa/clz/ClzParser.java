package jp.co.pelvalix.egl.ofa.clz;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * キャラクタリゼーションリストの解析. Reads ClzList.xml in the given folder:
 * <pre>
 * &lt;ClzList&gt;
 *   &lt;Classifier ClassName="Std"&gt;&lt;ParameterFile Name="Offset" Path="offset.clz"/&gt;&lt;/Classifier&gt;
 *   &lt;Classifier ClassName="Multi"&gt;&lt;ParameterFile Name="Hexa" Path="hexa.clz"/&gt;&lt;/Classifier&gt;
 * &lt;/ClzList&gt;
 * </pre>
 * The lists hold the Names; a missing Classifier gives an empty list.
 */
public class ClzParser {
	private static final String LIST_NAME = "ClzList.xml";
	private File mDir;
	private String[] mStdClzList = new String[0];
	private String[] mMultiClzList = new String[0];

	/**
	 * @param dir キャラクタリゼーションのフォルダ
	 */
	public ClzParser(File dir) {
		mDir = dir;
	}

	/**
	 * @exception OfaException リストがない、壊れている
	 */
	public void load() throws OfaException {
		Element root = OfaXml.load(new File(mDir, LIST_NAME), "ClzList");
		mStdClzList = OfaXml.attrs(OfaXml.children(OfaXml.classifier(root, "Std"), "ParameterFile"), "Name");
		mMultiClzList = OfaXml.attrs(OfaXml.children(OfaXml.classifier(root, "Multi"), "ParameterFile"), "Name");
	}

	public String[] getStdClzList() {
		return mStdClzList;
	}

	public String[] getMultiClzList() {
		return mMultiClzList;
	}
}
