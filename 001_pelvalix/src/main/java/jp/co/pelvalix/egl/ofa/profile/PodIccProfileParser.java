package jp.co.pelvalix.egl.ofa.profile;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

/**
 * POD機のICCプロファイルリストの解析. Reads the given file, the CMYK/RGB/Gray lists of
 * ICCList.xml under the root PodICCList (no Target):
 * <pre>
 * &lt;PodICCList&gt;
 *   &lt;Classifier ClassName="CMYK"&gt;
 *     &lt;ParameterFile Name="Pod Coated" Path="icc/podcoated.icc"/&gt;
 *   &lt;/Classifier&gt;
 * &lt;/PodICCList&gt;
 * </pre>
 * A relative Path is taken from basePath; file names are returned that way.
 */
public class PodIccProfileParser extends ProfileListParser {
	private File mFile;
	private String mBasePath;

	/**
	 * @param file リストファイル
	 * @param basePath プロファイルの基準パス
	 */
	public PodIccProfileParser(File file, String basePath) {
		mFile = file;
		mBasePath = basePath;
	}

	/**
	 * @exception OfaException リストがない、壊れている
	 */
	public void load() throws OfaException {
		read(OfaXml.load(mFile, "PodICCList"));
	}

	protected String toFile(String path) {
		return OfaXml.resolve(mBasePath == null ? null : new File(mBasePath), path);
	}
}
