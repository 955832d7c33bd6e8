/*
 * Exposes ICC profile data from an IccProfileParser built on a folder. load() parses the folder;
 * the list getters, target profile getters and gray check then read from the parser. Every parser
 * failure, whether during load or during a file-name or profile-name lookup, becomes an
 * OptionalFileException with code 3, so callers see lookup and load errors under the same code.
 * Unlike the device-link variant, the target ICC name and path come from the parser instead of
 * being null.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.profile.IccProfileParser;
import jp.co.pelvalix.pia.util.OptionalFileException;
import jp.co.pelvalix.pia.util.ProfileList;

public class IccProfile implements ProfileList {
	private IccProfileParser mIccProfileParser;
	/**
	 * A manual entry point that loads a fixed local folder and prints the target ICC name; any
	 * load failure propagates out of main.
	 */
	public static void main(String []args) throws OptionalFileException {
		IccProfile profile = new IccProfile(new File("D:/Test/Eagle/Result/IccProfileCreator"));
		profile.load();
		System.out.println(profile.getTargetICC());
	}

	/**
	 * コンストラクタ
	 * 
	 * @param path フォルダパス
	 */
	public IccProfile(File path) {
		mIccProfileParser = new IccProfileParser(path);
	}

	/**
	 * 各頁情報ファイルのロード及びチェック
	 * 
	 * @exception OptionalFileException 各頁情報パラメータのエラー
	 */
	public void load() throws OptionalFileException {
		try {
			mIccProfileParser.load();
		} catch (OfaException e) {
			// Code 3 identifies ICC profile failures.
			throw new OptionalFileException(e, 3);
		}

	}

	/**
	 * CMYKICCリストの取得
	 * 
	 * @return CMYKICCリスト
	 */
	public String[] getCMYKList() {
		return mIccProfileParser.getCMYKList();
	}

	/**
	 * DeviceGrayICCリストの取得
	 * 
	 * @return DeviceGrayICCリスト
	 */
	public String[] getGrayList() {
		return mIccProfileParser.getGrayList();
	}

	/**
	 * RGBICCリストの取得
	 * 
	 * @return RGBICCリスト
	 */
	public String[] getRGBList() {
		return mIccProfileParser.getRGBList();

	}

	/**
	 * RIPターゲットプロファイルの取得
	 * 
	 * @return RIPターゲットプロファイル
	 */
	public String getTargetICC() {
		// The value is read from the parser, which is filled by load.
		return mIccProfileParser.getTargetICC();
	}

	/**
	 * RIPターゲットプロファイルのフルパスの取得
	 * 
	 * @return RIPターゲットプロファイルのフルパス
	 */
	public String getTargetICCPath() {
		return mIccProfileParser.getTargetICCPath();
	}

	/**
	 * プロファイル名からファイル名を取得
	 * 
	 * @param usage 使用方法
	 * @param colorSpace カラースペース名
	 * @return プロファイルのファイル名
	 */
	public String getFileName(int usage, String colorSpace) throws OptionalFileException {
		String profileFileName = null;
		try {
			profileFileName = mIccProfileParser.getProfileFileName(usage, colorSpace);
		} catch (OfaException e) {
			// A lookup failure is reported with the same code 3 as a load failure.
			throw new OptionalFileException(e, 3);
		}
		return profileFileName;
	}

	/**
	 * プロファイル名からプロファイル名称を取得
	 * 
	 * @param usage 使用方法
	 * @param colorSpace カラースペース名
	 * @return プロファイル名称
	 */
	public String getProfileName(int usage, String colorSpace) throws OptionalFileException {
		String profileName = null;
		try {
			profileName = mIccProfileParser.getProfileName(usage, colorSpace);
		} catch (OfaException e) {
			throw new OptionalFileException(e, 3);
		}
		return profileName;
	}

	/**
	 * ColorSpaceがDeviceGrayかの判定
	 * 
	 * @param colorSpace カラースペース名
	 * @return カラースペースがDeviceGrayの時はtrue,他はfalse
	 */
	public boolean isGrayProfile(String colorSpace) {
		return mIccProfileParser.isGrayProfile(colorSpace);
	}

}
