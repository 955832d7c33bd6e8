package jp.co.pelvalix.egl.ofa.profile;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * Common part of the profile list parsers: three lists of profiles (Classifier ClassName
 * "CMYK", "RGB", "Gray", each holding ParameterFile Name = profile name, Path = profile file)
 * and the look-ups between profile names and file names. Colour space bits: 0x01 CMYK, 0x02 RGB,
 * 0x04 Gray, as in pia.util.ProfileList; a look-up searches every list whose bit is set.
 */
abstract class ProfileListParser {
	private static final String[] CLASS_NAMES = {"CMYK", "RGB", "Gray"};
	/** [CMYK, RGB, Gray] の各リスト、要素は {名前, ファイル} */
	private List<List<String[]>> mLists = new ArrayList<List<String[]>>();

	/**
	 * holder直下のCMYK/RGB/Grayの3リストを読み込む
	 * 
	 * @param holder Classifierを持つ要素 (nullは空リスト)
	 */
	protected void read(Element holder) {
		mLists.clear();
		for (int i = 0; i < CLASS_NAMES.length; i++) {
			List<String[]> list = new ArrayList<String[]>();
			Element cla = (holder == null) ? null : OfaXml.classifier(holder, CLASS_NAMES[i]);
			for (Element pf : OfaXml.children(cla, "ParameterFile")) {
				list.add(new String[] {OfaXml.attr(pf, "Name"), toFile(OfaXml.attr(pf, "Path"))});
			}
			mLists.add(list);
		}
	}

	/**
	 * リストのPathから返すファイル名を作る (そのまま)
	 */
	protected String toFile(String path) {
		return path;
	}

	public String[] getCMYKList() {
		return names(0);
	}

	public String[] getRGBList() {
		return names(1);
	}

	public String[] getGrayList() {
		return names(2);
	}

	/**
	 * プロファイル名からファイル名を取得
	 * 
	 * @exception OfaException 該当プロファイルなし
	 */
	public String getProfileFileName(int colorSpace, String profileName) throws OfaException {
		return find(colorSpace, profileName, 0, 1);
	}

	/**
	 * ファイル名からプロファイル名を取得
	 * 
	 * @exception OfaException 該当ファイルなし
	 */
	public String getProfileName(int colorSpace, String fileName) throws OfaException {
		return find(colorSpace, fileName, 1, 0);
	}

	/**
	 * Grayリストにある名前またはファイル名ならtrue
	 */
	public boolean isGrayProfile(String profile) {
		for (String[] p : mLists.get(2)) {
			if (p[0] != null && p[0].equals(profile) || p[1] != null && p[1].equals(profile)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * 全リストから名前でファイルを探す、なければnull
	 */
	protected String fileOf(String profileName) {
		for (List<String[]> list : mLists) {
			for (String[] p : list) {
				if (p[0] != null && p[0].equals(profileName)) {
					return p[1];
				}
			}
		}
		return null;
	}

	private String find(int colorSpace, String key, int from, int to) throws OfaException {
		for (int i = 0; i < mLists.size(); i++) {
			if ((colorSpace & (1 << i)) == 0) {
				continue;
			}
			for (String[] p : mLists.get(i)) {
				if (p[from] != null && p[from].equals(key)) {
					return p[to];
				}
			}
		}
		throw new OfaException("profile not found: " + key);
	}

	private String[] names(int index) {
		List<String[]> list = mLists.isEmpty() ? new ArrayList<String[]>() : mLists.get(index);
		String[] names = new String[list.size()];
		for (int i = 0; i < names.length; i++) {
			names[i] = list.get(i)[0];
		}
		return names;
	}
}
