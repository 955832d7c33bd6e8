package jp.co.pelvalix.egl.ofa.dotgain;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * ドットゲインリストの解析. Reads DotgainList.xml in the given folder; one Classifier per
 * category, whose ClassType "Std" or "Multi" says which list its dot gains belong to:
 * <pre>
 * &lt;DotgainList&gt;
 *   &lt;Classifier ClassName="Offset" ClassType="Std"&gt;
 *     &lt;ParameterFile Name="DG15" Path="dg15.dgc"/&gt;
 *   &lt;/Classifier&gt;
 *   &lt;Classifier ClassName="Hexa" ClassType="Multi"&gt;...&lt;/Classifier&gt;
 * &lt;/DotgainList&gt;
 * </pre>
 */
public class DotGainParser {
	private static final String LIST_NAME = "DotgainList.xml";
	private File mDir;
	private List<Element> mCategories = new ArrayList<Element>();

	/**
	 * @param dir ドットゲインのフォルダ
	 */
	public DotGainParser(File dir) {
		mDir = dir;
	}

	/**
	 * @exception OfaException リストがない、壊れている
	 */
	public void load() throws OfaException {
		mCategories = OfaXml.children(OfaXml.load(new File(mDir, LIST_NAME), "DotgainList"), "Classifier");
	}

	public String[] getStdDotGainList() {
		return namesOfType("Std");
	}

	public String[] getMultiDotGainList() {
		return namesOfType("Multi");
	}

	public String[] getCategories() {
		return OfaXml.attrs(mCategories, "ClassName");
	}

	/**
	 * ドットゲイン名称のカテゴリ、なければnull
	 */
	public String getCategory(String dgName) {
		for (Element cat : mCategories) {
			for (Element pf : OfaXml.children(cat, "ParameterFile")) {
				if (pf.getAttribute("Name").equals(dgName)) {
					return cat.getAttribute("ClassName");
				}
			}
		}
		return null;
	}

	/**
	 * カテゴリのドットゲイン名称、カテゴリがなければ空
	 */
	public String[] getDotGains(String category) {
		List<Element> files = new ArrayList<Element>();
		for (Element cat : mCategories) {
			if (cat.getAttribute("ClassName").equals(category)) {
				files.addAll(OfaXml.children(cat, "ParameterFile"));
			}
		}
		return OfaXml.attrs(files, "Name");
	}

	private String[] namesOfType(String type) {
		List<Element> files = new ArrayList<Element>();
		for (Element cat : mCategories) {
			if (cat.getAttribute("ClassType").equals(type)) {
				files.addAll(OfaXml.children(cat, "ParameterFile"));
			}
		}
		return OfaXml.attrs(files, "Name");
	}
}
