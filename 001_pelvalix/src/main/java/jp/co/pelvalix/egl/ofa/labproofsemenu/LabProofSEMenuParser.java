package jp.co.pelvalix.egl.ofa.labproofsemenu;

import java.io.File;
import java.util.List;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * LabProofSEメニューの解析. Reads the given file; the menu items are the ParameterFiles of the
 * Classifier whose ClassName is the multi option, the error folder the ParameterFile named
 * labproofse_errorpath under the root:
 * <pre>
 * &lt;LabProofSEMenuList&gt;
 *   &lt;ParameterFile Name="labproofse_errorpath" Path="error"/&gt;
 *   &lt;Classifier ClassName="Multi"&gt;
 *     &lt;ParameterFile Name="Hexa proof" Path="hexa"/&gt;
 *   &lt;/Classifier&gt;
 * &lt;/LabProofSEMenuList&gt;
 * </pre>
 * A relative Path is taken from the folder of the file. No Classifier for the option gives no
 * items; no error folder gives null.
 */
public class LabProofSEMenuParser {
	private static final String ERROR_PATH = "labproofse_errorpath";
	private File mFile;
	private String mMultiOption;
	private LabProofSEMenuInfo[] mInfoList = new LabProofSEMenuInfo[0];
	private LabProofSEMenuInfo mErrorFolder;

	/**
	 * @param file 設定ファイル
	 * @param multiOption マルチオプション (Classifierの名前)
	 */
	public LabProofSEMenuParser(File file, String multiOption) {
		mFile = file;
		mMultiOption = multiOption;
	}

	/**
	 * @exception OfaException ファイルがない、壊れている
	 */
	public void load() throws OfaException {
		Element root = OfaXml.load(mFile, "LabProofSEMenuList");
		mInfoList = infos(OfaXml.children(OfaXml.classifier(root, mMultiOption), "ParameterFile"));
		mErrorFolder = null;
		for (LabProofSEMenuInfo info : infos(OfaXml.children(root, "ParameterFile"))) {
			if (ERROR_PATH.equals(info.getName())) {
				mErrorFolder = info;
			}
		}
	}

	public LabProofSEMenuInfo[] getLabProofSEMenuInfoList() {
		return mInfoList;
	}

	public LabProofSEMenuInfo getLabProofSEErrorfolder() {
		return mErrorFolder;
	}

	private LabProofSEMenuInfo[] infos(List<Element> items) {
		String[] names = OfaXml.attrs(items, "Name");
		String[] paths = OfaXml.paths(items, mFile.getParentFile());
		LabProofSEMenuInfo[] infos = new LabProofSEMenuInfo[names.length];
		for (int i = 0; i < infos.length; i++) {
			infos[i] = new LabProofSEMenuInfo(names[i], paths[i]);
		}
		return infos;
	}
}
