package jp.co.pelvalix.egl.ofa.joboption;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * ジョブオプションリストの解析. Reads JobOptionList.xml in the given folder:
 * <pre>
 * &lt;JobOptionList&gt;
 *   &lt;ParameterFile Name="Press Quality" Path="PressQuality.joboptions"/&gt;
 * &lt;/JobOptionList&gt;
 * </pre>
 * A relative Path is taken from the folder.
 */
public class JobOptionParser {
	private static final String LIST_NAME = "JobOptionList.xml";
	private File mDir;
	private List<Element> mFiles = new ArrayList<Element>();

	/**
	 * @param dir ジョブオプションのフォルダ
	 */
	public JobOptionParser(File dir) {
		mDir = dir;
	}

	/**
	 * @exception OfaException リストがない、壊れている
	 */
	public void load() throws OfaException {
		mFiles = OfaXml.children(OfaXml.load(new File(mDir, LIST_NAME), "JobOptionList"), "ParameterFile");
	}

	public String[] getJobOptionFileNameList() {
		return OfaXml.attrs(mFiles, "Name");
	}

	public String[] getJobOptionPathList() {
		return OfaXml.paths(mFiles, mDir);
	}
}
