package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.profile.DlProfileParser;
import jp.co.pelvalix.pia.util.OptionalFileException;
import jp.co.pelvalix.pia.util.ProfileList;

/**
 * ProfileList over device-link files. getTargetICC and getTargetICCPath always return null, so
 * code using a ProfileList must accept a null target.
 */
public class DeviceLinkProfile implements ProfileList {
	private DlProfileParser mDlProfileParser;

	/**
	 * コンストラクタ
	 * 
	 * @param path フォルダパス
	 * @param printerType プリンタ定義名
	 */
	public DeviceLinkProfile(File path, String printerType) {
		mDlProfileParser = new DlProfileParser(path, printerType);
	}

	/**
	 * 各頁情報ファイルのロード及びチェック
	 * 
	 * @exception OptionalFileException 各頁情報パラメータのエラー
	 */
	public void load() throws OptionalFileException {
		try {
			mDlProfileParser.load();
		} catch (OfaException e) {
			// Load failures are reported with code 4, the same code that getFileName and
			// getProfileName use below.
			throw new OptionalFileException(e, 4);
		}
	}

	/**
	 * CMYKDevicelinkリストの取得
	 * 
	 * @return CMYKDevicelinkリスト
	 */
	public String[] getCMYKList() {
		return mDlProfileParser.getCMYKList();
	}

	/**
	 * DeviceGrayDevicelinkリストの取得
	 * 
	 * @return DeviceGrayDevicelinkリスト
	 */
	public String[] getGrayList() {
		return mDlProfileParser.getGrayList();
	}

	/**
	 * RGBDevicelinkリストの取得
	 * 
	 * @return RGBDevicelinkリスト
	 */
	public String[] getRGBList() {
		return mDlProfileParser.getRGBList();
	}

	/**
	 * RIPターゲットプロファイルの取得
	 * 
	 * @return RIPターゲットプロファイル
	 */
	public String getTargetICC() {
		// Devicelinkファイルなので返す値がない。
		return null;
	}

	/**
	 * RIPターゲットプロファイルのフルパスの取得
	 * 
	 * @return RIPターゲットプロファイルのフルパス
	 */
	public String getTargetICCPath() {
		// Devicelinkファイルなので返す値がない。
		return null;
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
			// A lookup failure is rewrapped with the same code 4 as a load failure, so the code
			// alone doesn't tell which step failed.
			profileFileName = mDlProfileParser.getProfileFileName(usage, colorSpace);
		} catch (OfaException e) {
			throw new OptionalFileException(e, 4);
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
			profileName = mDlProfileParser.getProfileName(usage, colorSpace);
		} catch (OfaException e) {
			throw new OptionalFileException(e, 4);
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
		// colorSpace is passed to the parser as given, without a check.
		return mDlProfileParser.isGrayProfile(colorSpace);
	}

}
