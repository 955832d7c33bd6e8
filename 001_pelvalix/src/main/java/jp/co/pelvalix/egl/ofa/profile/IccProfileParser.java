package jp.co.pelvalix.egl.ofa.profile;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * ICCプロファイルリストの解析. Reads ICCList.xml in the given folder:
 * <pre>
 * &lt;ICCList Target="Japan Color 2001 Coated"&gt;
 *   &lt;Classifier ClassName="CMYK"&gt;
 *     &lt;ParameterFile Name="Japan Color 2001 Coated" Path="JapanColor2001Coated.icc"/&gt;
 *   &lt;/Classifier&gt;
 *   &lt;Classifier ClassName="RGB"&gt;...&lt;/Classifier&gt;
 *   &lt;Classifier ClassName="Gray"&gt;...&lt;/Classifier&gt;
 * &lt;/ICCList&gt;
 * </pre>
 * Name is the profile name, Path its file name; Target (optional) names the RIP target profile,
 * whose Path is taken from the folder for getTargetICCPath.
 */
public class IccProfileParser extends ProfileListParser {
	private static final String LIST_NAME = "ICCList.xml";
	private File mDir;
	private String mTargetICC;
	private String mTargetICCPath;

	/**
	 * @param dir ICCプロファイルのフォルダ
	 */
	public IccProfileParser(File dir) {
		mDir = dir;
	}

	/**
	 * @exception OfaException リストがない、壊れている、Targetがリストにない
	 */
	public void load() throws OfaException {
		Element root = OfaXml.load(new File(mDir, LIST_NAME), "ICCList");
		read(root);
		mTargetICC = OfaXml.attr(root, "Target");
		mTargetICCPath = null;
		if (mTargetICC != null) {
			String file = fileOf(mTargetICC);
			if (file == null) {
				throw new OfaException("target profile not in the list: " + mTargetICC);
			}
			mTargetICCPath = OfaXml.resolve(mDir, file);
		}
	}

	public String getTargetICC() {
		return mTargetICC;
	}

	public String getTargetICCPath() {
		return mTargetICCPath;
	}
}
