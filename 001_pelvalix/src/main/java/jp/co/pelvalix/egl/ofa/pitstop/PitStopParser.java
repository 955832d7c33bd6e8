package jp.co.pelvalix.egl.ofa.pitstop;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * PitStopファイルリストの解析. Reads PitStopList.xml in the given folder (ActionFiles or
 * PreflightProfiles):
 * <pre>
 * &lt;PitStopList&gt;
 *   &lt;ParameterFile Name="Remove Marks" Path="RemoveMarks.eal" Comment="removes printer marks"/&gt;
 * &lt;/PitStopList&gt;
 * </pre>
 * A relative Path is taken from the folder. The preflight profile map goes from Name to path.
 */
public class PitStopParser {
	private static final String LIST_NAME = "PitStopList.xml";
	private File mDir;
	private List<Element> mFiles = new ArrayList<Element>();

	/**
	 * @param dir PitStopファイルのフォルダ
	 */
	public PitStopParser(File dir) {
		mDir = dir;
	}

	/**
	 * @exception OfaException リストがない、壊れている
	 */
	public void load() throws OfaException {
		mFiles = OfaXml.children(OfaXml.load(new File(mDir, LIST_NAME), "PitStopList"), "ParameterFile");
	}

	public String[] getPitStopNameList() {
		return OfaXml.attrs(mFiles, "Name");
	}

	public String[] getPitStopPathList() {
		return OfaXml.paths(mFiles, mDir);
	}

	public String[] getPitStopCommentList() {
		return OfaXml.attrs(mFiles, "Comment");
	}

	public Map getPreflightProfileMap() {
		Map<String, String> map = new LinkedHashMap<String, String>();
		String[] names = getPitStopNameList();
		String[] paths = getPitStopPathList();
		for (int i = 0; i < names.length; i++) {
			map.put(names[i], paths[i]);
		}
		return map;
	}

	/**
	 * 名前からパス、なければnull
	 */
	public String getPitStopPath(String fileName) {
		int i = indexOf(fileName);
		return (i < 0) ? null : getPitStopPathList()[i];
	}

	/**
	 * 名前からコメント、なければnull
	 */
	public String getPitStopComment(String fileName) {
		int i = indexOf(fileName);
		return (i < 0) ? null : getPitStopCommentList()[i];
	}

	private int indexOf(String name) {
		String[] names = getPitStopNameList();
		for (int i = 0; i < names.length; i++) {
			if (names[i] != null && names[i].equals(name)) {
				return i;
			}
		}
		return -1;
	}
}
