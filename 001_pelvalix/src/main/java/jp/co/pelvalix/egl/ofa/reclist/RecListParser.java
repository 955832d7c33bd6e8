package jp.co.pelvalix.egl.ofa.reclist;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * 出力デバイスリストの解析. Reads the given list file (RecorderAllList.xml); one Classifier per
 * device kind, each ParameterFile Name a device:
 * <pre>
 * &lt;RecorderAllList&gt;
 *   &lt;Classifier ClassName="Recorder"&gt;&lt;ParameterFile Name="REC-A"/&gt;&lt;/Classifier&gt;
 *   &lt;Classifier ClassName="OLSystem"&gt;&lt;ParameterFile Name="OL1"/&gt;&lt;/Classifier&gt;
 *   &lt;Classifier ClassName="DotDcs"&gt;&lt;ParameterFile Name="DCS1"/&gt;&lt;/Classifier&gt;
 *   &lt;Classifier ClassName="DotTiff"&gt;&lt;ParameterFile Name="TIFF1"/&gt;&lt;/Classifier&gt;
 * &lt;/RecorderAllList&gt;
 * </pre>
 * A missing Classifier gives an empty list. The folder of the list file is the root of the
 * device folders (getRecRoot), each named after its device.
 */
public class RecListParser {
	private File mFile;
	private Element mRoot;

	/**
	 * @param file 出力デバイスリストファイル
	 */
	public RecListParser(File file) {
		mFile = file;
	}

	/**
	 * @exception OfaException リストがない、壊れている
	 */
	public void load() throws OfaException {
		mRoot = OfaXml.load(mFile, "RecorderAllList");
	}

	public String[] getRecorderList() {
		return names("Recorder");
	}

	public String[] getOLSystemList() {
		return names("OLSystem");
	}

	public String[] getDotDcsList() {
		return names("DotDcs");
	}

	public String[] getDotTiffList() {
		return names("DotTiff");
	}

	/**
	 * デバイスフォルダのルート (リストファイルのフォルダ)
	 */
	public File getRecRoot() {
		return mFile.getAbsoluteFile().getParentFile();
	}

	private String[] names(String kind) {
		return OfaXml.attrs(OfaXml.children(OfaXml.classifier(mRoot, kind), "ParameterFile"), "Name");
	}
}
