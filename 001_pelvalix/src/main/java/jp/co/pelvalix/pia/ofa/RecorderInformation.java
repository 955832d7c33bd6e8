/*
 * Gives typed access to one output device's RecorderInfo.xml. load parses the file into a DOM root
 * and into a map from each Parameter KeyName to its Values. Afterwards, the simple getters read
 * that map through value, list and flag, while the magazine and SPM look-ups walk the DOM
 * directly. load must therefore run before any getter, and a changed file is only seen after load
 * runs again. The Devicelink profile list is built separately on each call, from its own folder,
 * using the RecorderType parameter.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;
import jp.co.pelvalix.pia.util.OptionalFileException;
import jp.co.pelvalix.pia.util.ProfileList;
import jp.co.pelvalix.pia.util.RecorderInfo;
import jp.co.pelvalix.pia.util.SPM;

import org.w3c.dom.Element;

/**
 * 出力デバイス (レコーダ) の設定. One device's settings are the file RecorderInfo.xml in the
 * device folder &lt;printDir&gt;/&lt;name&gt;:
 * <pre>
 * &lt;RecorderInfo&gt;
 *   &lt;Parameter KeyName="NickName" Value="Recorder A"/&gt;
 *   &lt;Parameter KeyName="RecordModeList" Value="0"/&gt;
 *   &lt;Parameter KeyName="RecordModeList" Value="1"/&gt;
 *   &lt;Parameter KeyName="DisplayType.1.1" Value="A"/&gt;
 *   &lt;Magazine Name="M1" Width="457.2" Height="600" InchWidth="18" InchHeight="23.62" MediaType="Film"/&gt;
 *   &lt;Classifier ClassName="2400"&gt;
 *     &lt;Classifier ClassName="Round"&gt;
 *       &lt;ParameterFile Name="175" Path="spm/r175.spm" CIResolution="2438"/&gt;
 *     &lt;/Classifier&gt;
 *   &lt;/Classifier&gt;
 * &lt;/RecorderInfo&gt;
 * </pre>
 * <ul>
 * <li>Parameter: the KeyName of each getter is its name without get/is (NickName, Tiling,
 * UnEditableFTBL, ModifiedPpfFlag, DisplayCLzMenu ...). A list getter (...List,
 * ProcessColorOrder) gives the Values of every Parameter of its KeyName in order; the other
 * getters the first Value, null when missing; a boolean getter true for Value "true".
 * getRecorderName gives the device name of the list. getDisplayType(io, screenID) reads
 * "DisplayType.&lt;io&gt;.&lt;screenID&gt;". EnableIconPath and DisenableIconPath are files; a relative
 * one is taken from the device folder.</li>
 * <li>Magazine: sizes in mm (Width, Height) and inch (InchWidth, InchHeight), and MediaType. In
 * the 3-argument size getters mode is MAGAZINE_UNIT_MM or MAGAZINE_UNIT_INCH and printWidthMode
 * a record mode: a width is divided by 1, 2 or 4 for RECORD_MODE_SINGLE, HALF or FOURTH.</li>
 * <li>SPM: Classifier of the primary resolution, holding Classifiers of the recording paper
 * sizes (shape), holding one ParameterFile per gradation (Name), with the SPM file (Path, a
 * relative one taken from the device folder) and its C/I resolution (CIResolution).</li>
 * </ul>
 * Errors use code 5: a missing or broken file in load, an unknown magazine, SPM or C/I
 * resolution in the look-ups that declare OptionalFileException.
 */
public class RecorderInformation implements RecorderInfo {
	private static final String FILE_NAME = "RecorderInfo.xml";
	/**
	 * This code goes on every OptionalFileException that this class raises itself; errors from
	 * createDeviceLinkProfile come from DeviceLinkProfile.load instead.
	 */
	private static final int ERR_CODE = 5;
	private String mName;
	private File mDir;
	/**
	 * This folder is separate from the device folder, and only createDeviceLinkProfile uses it.
	 */
	private File mRdrtDir;
	/**
	 * The parsed root stays null until load succeeds; the magazine and SPM look-ups read from it
	 * directly.
	 */
	private Element mRoot;
	/**
	 * Each KeyName maps to all of its Values in file order. A key has an entry only when the file
	 * holds it, which is how value and list tell a missing key apart.
	 */
	private Map<String, List<String>> mParams = new LinkedHashMap<String, List<String>>();

	/**
	 * コンストラクタ
	 * 
	 * @param name デバイス名 (デバイスフォルダ名)
	 * @param printDir デバイスフォルダのルート
	 * @param rdrtDir Devicelinkプロファイルのフォルダ
	 */
	public RecorderInformation(String name, File printDir, File rdrtDir) {
		mName = name;
		// The device folder is printDir/name. The XML file and the relative icon and SPM paths are
		// all taken from this folder.
		mDir = new File(printDir, name);
		mRdrtDir = rdrtDir;
	}

	/**
	 * 設定ファイルの読み込み
	 * 
	 * @exception OptionalFileException 設定ファイルがない、壊れている (コード5)
	 */
	public void load() throws OptionalFileException {
		try {
			// An OfaException is rewrapped with code 5. Because it is thrown before the map is
			// cleared, the values from an earlier load stay in place.
			mRoot = OfaXml.load(new File(mDir, FILE_NAME), "RecorderInfo");
		} catch (OfaException e) {
			throw new OptionalFileException(e, ERR_CODE);
		}
		// The map is cleared so that a second load replaces the earlier values instead of adding
		// to them.
		mParams.clear();
		for (Element p : OfaXml.children(mRoot, "Parameter")) {
			String key = p.getAttribute("KeyName");
			// Repeated KeyNames collect into one list. The two RecordModeList entries 0 and 1 give
			// [0, 1], and value on that key gives 0.
			if (!mParams.containsKey(key)) {
				mParams.put(key, new ArrayList<String>());
			}
			// By the DOM rules, a Parameter without a Value attribute adds an empty string, not
			// null.
			mParams.get(key).add(p.getAttribute("Value"));
		}
	}

	/**
	 * デバイス名のDevicelinkプロファイルリストを読み込む
	 * 
	 * @param printerType プリンタ定義名
	 * @return Devicelinkプロファイルリスト
	 * @exception OptionalFileException 読み込みエラー (コード4)
	 */
	protected ProfileList createDeviceLinkProfile(String printerType) throws OptionalFileException {
		// A new DeviceLinkProfile is built and loaded on every call. Nothing is cached, so
		// repeated calls load again.
		DeviceLinkProfile profile = new DeviceLinkProfile(mRdrtDir, printerType);
		profile.load();
		return profile;
	}

	public ProfileList getDeviceLinkProfile() throws OptionalFileException {
		// The RecorderType parameter serves as the printer definition name; when that key is
		// missing, null is passed on.
		return createDeviceLinkProfile(getRecorderType());
	}

	public String getDisplayType(int io, int screenID) throws OptionalFileException {
		return value("DisplayType." + io + "." + screenID);
	}

	public boolean isDisplayCLzMenu() {
		return flag("DisplayCLzMenu");
	}

	public String getRecorderName() {
		// This returns the folder name given to the constructor, not the NickName parameter.
		return mName;
	}

	/**
	 * Each one-line getter maps to one KeyName: value gives the first entry or null, list gives an
	 * empty array for a missing key, and flag gives true only for the text true.
	 */
	public String getNickName() { return value("NickName"); }
	public String getPortNumber() { return value("PortNumber"); }
	public String getCardNumber() { return value("CardNumber"); }
	public String getDeviceIDString() { return value("DeviceIDString"); }
	public String getRecorderType() { return value("RecorderType"); }
	public String getFlyingSW() { return value("FlyingSW"); }
	public String getRecordMode() { return value("RecordMode"); }
	public String[] getRecordModeList() { return list("RecordModeList"); }
	public boolean getRecordModeSwitch() { return flag("RecordModeSwitch"); }
	public boolean isPermitTilingOutput() { return flag("PermitTilingOutput"); }
	public String getTiling() { return value("Tiling"); }
	public String[] getTilingList() { return list("TilingList"); }
	public String getFilmOutType() { return value("FilmOutType"); }
	public boolean isUnEditableFilmOutType() { return flag("UnEditableFilmOutType"); }
	public boolean isUnEditableDensity() { return flag("UnEditableDensity"); }
	public boolean isUnEditableCopyNum() { return flag("UnEditableCopyNum"); }
	public String[] getFilmOutTypeList() { return list("FilmOutTypeList"); }
	public String[] getFineScreenModeList() { return list("FineScreenModeList"); }
	public String getFineScreenMode() { return value("FineScreenMode"); }
	public boolean isUnEditableFineScreenMode() { return flag("UnEditableFineScreenMode"); }
	public String getDensityTable() { return value("DensityTable"); }
	public String[] getDensityTableList() { return list("DensityTableList"); }
	public String getFunctionTable() { return value("FunctionTable"); }
	public String[] getFunctionTableList() { return list("FunctionTableList"); }
	public boolean isUnEditableFTBL() { return flag("UnEditableFTBL"); }
	public String getNegaPosi() { return value("NegaPosi"); }
	public boolean isUnEditableNegaPosi() { return flag("UnEditableNegaPosi"); }
	public String[] getNegaPosiList() { return list("NegaPosiList"); }
	public String getPunchType() { return value("PunchType"); }
	public boolean isUnEditablePunchType() { return flag("UnEditablePunchType"); }
	public String getRotationType() { return value("RotationType"); }
	public boolean isUnEditableRotationType() { return flag("UnEditableRotationType"); }
	public String[] getRotationTypeList() { return list("RotationTypeList"); }
	public String getRegistFlag() { return value("RegistFlag"); }
	public boolean isUnEditableRegistFlag() { return flag("UnEditableRegistFlag"); }
	public boolean isPloofer() { return flag("Ploofer"); }
	public String getPpfOption() { return value("PpfOption"); }
	public String getPpfOnOff() { return value("PpfOnOff"); }
	public String getPpfOutputFileName() { return value("PpfOutputFileName"); }
	public String getPpfOutputPath() { return value("PpfOutputPath"); }
	public String getPpfQuality() { return value("PpfQuality"); }
	public String[] getPpfQualityList() { return list("PpfQualityList"); }
	public String getPpfOutputPathAuto() { return value("PpfOutputPathAuto"); }
	public String getPpfRotation() { return value("PpfRotation"); }
	public String getComment() { return value("Comment"); }
	public boolean isModifiedRegistFlag() { return flag("ModifiedRegistFlag"); }
	public boolean isModifiedFrameOutputMode() { return flag("ModifiedFrameOutputMode"); }
	public boolean isModifiedMirrorFlag() { return flag("ModifiedMirrorFlag"); }
	public boolean isModifiedRotationType() { return flag("ModifiedRotationType"); }
	public boolean isModifiedSplitControl() { return flag("ModifiedSplitControl"); }
	public boolean isModifiedNegaPosi() { return flag("ModifiedNegaPosi"); }
	public boolean isModifiedSCGRAFlag() { return flag("ModifiedSCGRAFlag"); }
	public boolean isModifiedIccFlag() { return flag("ModifiedIccFlag"); }
	public boolean isModifiedIccBlack() { return flag("ModifiedIccBlack"); }
	public boolean isModifiedIccMode() { return flag("ModifiedIccMode"); }
	public boolean isModifiedIccArea() { return flag("ModifiedIccArea"); }
	public boolean isModifiedIccPaperColor() { return flag("ModifiedIccPaperColor"); }
	public boolean isModifiedRecordMode() { return flag("ModifiedRecordMode"); }
	public boolean isModifiedMultipleMode() { return flag("ModifiedMultipleMode"); }
	public boolean isModifiedPreload() { return flag("ModifiedPreload"); }
	public boolean isModifiedOutputType() { return flag("ModifiedOutputType"); }
	public boolean isModifiedOutputScaleX() { return flag("ModifiedOutputScaleX"); }
	public boolean isModifiedOutputScaleY() { return flag("ModifiedOutputScaleY"); }
	public boolean isModifiedPpfQuality() { return flag("ModifiedPpfQuality"); }
	public boolean isModifiedPpfFlag() { return flag("ModifiedPpfFlag"); }
	public boolean isUnEditableSCGRAFlag() { return flag("UnEditableSCGRAFlag"); }
	public boolean isUnEditableFrameOutputMode() { return flag("UnEditableFrameOutputMode"); }
	public boolean isUnEditableMirrorFlag() { return flag("UnEditableMirrorFlag"); }
	public boolean isUnEditableRecordMode() { return flag("UnEditableRecordMode"); }
	public boolean isUnEditableMultipleMode() { return flag("UnEditableMultipleMode"); }
	public boolean isUnEditablePreload() { return flag("UnEditablePreload"); }
	public boolean isUnEditableOutputScale() { return flag("UnEditableOutputScale"); }
	public boolean isUnEditablePpfQuality() { return flag("UnEditablePpfQuality"); }
	public boolean isUnEditablePpfFlag() { return flag("UnEditablePpfFlag"); }
	public boolean isOutProcColorOnly() { return flag("OutProcColorOnly"); }
	public boolean isNeedAllProcColorOut() { return flag("NeedAllProcColorOut"); }
	public String getMaxColorNum() { return value("MaxColorNum"); }
	public String getIccMode() { return value("IccMode"); }
	public String[] getIccModeList() { return list("IccModeList"); }
	public boolean isUnEditableIccMode() { return flag("UnEditableIccMode"); }
	public String getIccPaperColor() { return value("IccPaperColor"); }
	public boolean isUnEditableIccPaperColor() { return flag("UnEditableIccPaperColor"); }
	public String getIccBlack() { return value("IccBlack"); }
	public boolean isUnEditableIccBlack() { return flag("UnEditableIccBlack"); }
	public String getIccArea() { return value("IccArea"); }
	public String[] getIccAreaList() { return list("IccAreaList"); }
	public boolean isUnEditableIccArea() { return flag("UnEditableIccArea"); }
	public String getOutputType() { return value("OutputType"); }
	public String[] getOutputTypeList() { return list("OutputTypeList"); }
	public boolean isUnEditableOutputType() { return flag("UnEditableOutputType"); }
	public String getOutputScaleX() { return value("OutputScaleX"); }
	public String getOutputScaleY() { return value("OutputScaleY"); }
	public String getMultipleMode() { return value("MultipleMode"); }
	public String[] getMultipleModeList() { return list("MultipleModeList"); }
	public String getDivisionMode() { return value("DivisionMode"); }
	public String[] getDivisionModeList() { return list("DivisionModeList"); }
	public boolean isUnEditableSplitControl() { return flag("UnEditableSplitControl"); }
	public String getProcColorAlwaysOut() { return value("ProcColorAlwaysOut"); }
	public String[] getProcessColorOrder() { return list("ProcessColorOrder"); }
	public String getPreload() { return value("Preload"); }
	public String[] getPreLoadList() { return list("PreLoadList"); }
	public String getSCGRAFlag() { return value("SCGRAFlag"); }
	public String[] getSCGRAFlagList() { return list("SCGRAFlagList"); }
	public String getIccFlag() { return value("IccFlag"); }
	public boolean isUnEditableIccFlag() { return flag("UnEditableIccFlag"); }
	public String getIccProfileType() { return value("IccProfileType"); }
	public String getMirrorFlag() { return value("MirrorFlag"); }
	public String getOrientation() { return value("Orientation"); }

	public File getEnableIconPath() {
		// A missing key gives null rather than a File built from an empty path.
		return file(value("EnableIconPath"));
	}

	public File getDisenableIconPath() {
		return file(value("DisenableIconPath"));
	}

	public String[] getMagazineNameList() throws OptionalFileException {
		List<Element> magazines = OfaXml.children(mRoot, "Magazine");
		// Unlike the other list look-ups, an empty result is an error here: a device with no
		// Magazine element raises code 5 naming the device.
		if (magazines.isEmpty()) {
			throw new OptionalFileException(new OfaException("no magazine: " + mName), ERR_CODE);
		}
		return OfaXml.attrs(magazines, "Name");
	}

	public String getMediaType(String magazineName) throws OptionalFileException {
		// All single-value magazine getters go through magazine(), so an unknown name raises code
		// 5 rather than returning null.
		return magazine(magazineName, "MediaType");
	}

	public String getMagazineWidth(String magazneName) throws OptionalFileException {
		return magazine(magazneName, "Width");
	}

	public String getMagazineHeight(String magazneName) throws OptionalFileException {
		return magazine(magazneName, "Height");
	}

	public String getMagazineInchWidth(String magazneName) throws OptionalFileException {
		return magazine(magazneName, "InchWidth");
	}

	public String getMagazineInchHeight(String magazneName) throws OptionalFileException {
		return magazine(magazneName, "InchHeight");
	}

	public String getMagazineWidth(String magazineName, int mode, int printWidthMode) throws OptionalFileException {
		// Any mode other than MAGAZINE_UNIT_INCH falls back to the millimetre width.
		String width = (mode == MAGAZINE_UNIT_INCH) ? getMagazineInchWidth(magazineName) : getMagazineWidth(magazineName);
		// A record mode other than HALF or FOURTH counts as single. A width of 457.2 mm gives
		// 228.6 for RECORD_MODE_HALF and 114.3 for RECORD_MODE_FOURTH.
		int parts = (printWidthMode == RECORD_MODE_HALF) ? 2 : (printWidthMode == RECORD_MODE_FOURTH) ? 4 : 1;
		// Dividing by 1, 2 or 4 always gives a terminating decimal, so divide needs no rounding
		// mode. stripTrailingZeros shortens 18.0 halved from 9.0 to 9. toPlainString keeps 600 as
		// 600 rather than 6E+2. A Value that is not a number throws NumberFormatException.
		return new BigDecimal(width).divide(BigDecimal.valueOf(parts)).stripTrailingZeros().toPlainString();
	}

	public String getMagazineHeight(String magazneName, int mode, int printWidthMode) throws OptionalFileException {
		// Height keeps the stored text in the chosen unit; no division by record mode applies
		// here.
		return (mode == MAGAZINE_UNIT_INCH) ? getMagazineInchHeight(magazneName) : getMagazineHeight(magazneName);
	}

	public String getSPMFilePath(String resolution, String shape, String sgd) throws OptionalFileException {
		// The search descends from the resolution Classifier to the shape Classifier and then to
		// its ParameterFiles. The first ParameterFile whose Name equals sgd wins, and its Path is
		// taken from the device folder when relative.
		for (Element pf : OfaXml.children(OfaXml.classifier(OfaXml.classifier(mRoot, resolution), shape), "ParameterFile")) {
			if (pf.getAttribute("Name").equals(sgd)) {
				return OfaXml.resolve(mDir, OfaXml.attr(pf, "Path"));
			}
		}
		// This is reached when no ParameterFile under that shape has the given Name; the message
		// carries all three keys.
		throw new OptionalFileException(new OfaException("no SPM: " + resolution + " " + shape + " " + sgd), ERR_CODE);
	}

	public String[] getSPMResolutionList() throws OptionalFileException {
		// The top-level Classifier ClassNames are the primary resolutions, such as 2400 in the
		// sample file.
		return OfaXml.attrs(OfaXml.children(mRoot, "Classifier"), "ClassName");
	}

	public String[] getSPMShapeList(String resolution) throws OptionalFileException {
		return OfaXml.attrs(OfaXml.children(OfaXml.classifier(mRoot, resolution), "Classifier"), "ClassName");
	}

	public String[] getSPMSgdList(String resolution, String shape) throws OptionalFileException {
		return OfaXml.attrs(OfaXml.children(OfaXml.classifier(OfaXml.classifier(mRoot, resolution), shape), "ParameterFile"), "Name");
	}

	public String getSPMResolution(String resolution) throws OptionalFileException {
		// These three getters share selectedSPM, so each call rescans the whole tree, and an
		// unknown C/I resolution raises code 5 instead of returning null.
		return selectedSPM(resolution).getResolution();
	}

	public String getSPMShape(String resolution) throws OptionalFileException {
		return selectedSPM(resolution).getShape();
	}

	public String getSPMSgd(String resolution) throws OptionalFileException {
		return selectedSPM(resolution).getSgd();
	}

	/**
	 * C/I解像度のSPM、なければnull
	 */
	public SPM getSelectedSPM(String resolution) {
		// Scans every resolution, shape and ParameterFile in document order and returns the first
		// whose CIResolution equals the argument. With the sample file, 2438 gives resolution
		// 2400, shape Round and sgd 175. A null argument matches nothing, since equals(null) is
		// false.
		for (Element res : OfaXml.children(mRoot, "Classifier")) {
			for (Element shape : OfaXml.children(res, "Classifier")) {
				for (Element pf : OfaXml.children(shape, "ParameterFile")) {
					if (pf.getAttribute("CIResolution").equals(resolution)) {
						SPM spm = new SPM();
						spm.setResolution(res.getAttribute("ClassName"));
						spm.setShape(shape.getAttribute("ClassName"));
						spm.setSgd(pf.getAttribute("Name"));
						return spm;
					}
				}
			}
		}
		return null;
	}

	private SPM selectedSPM(String resolution) throws OptionalFileException {
		SPM spm = getSelectedSPM(resolution);
		if (spm == null) {
			throw new OptionalFileException(new OfaException("no C/I resolution: " + resolution), ERR_CODE);
		}
		return spm;
	}

	private String magazine(String magazineName, String attribute) throws OptionalFileException {
		// This is a linear scan, so when two Magazines share a Name the first one wins.
		for (Element m : OfaXml.children(mRoot, "Magazine")) {
			if (m.getAttribute("Name").equals(magazineName)) {
				return OfaXml.attr(m, attribute);
			}
		}
		throw new OptionalFileException(new OfaException("no magazine: " + magazineName), ERR_CODE);
	}

	private String value(String key) {
		List<String> values = mParams.get(key);
		// Index 0 is always in range for a present key, because load creates a list only while
		// adding a value to it.
		return (values == null) ? null : values.get(0);
	}

	private String[] list(String key) {
		List<String> values = mParams.get(key);
		// A missing key gives an empty array, never null, so callers can loop without a null
		// check.
		return (values == null) ? new String[0] : values.toArray(new String[values.size()]);
	}

	private boolean flag(String key) {
		// Boolean.parseBoolean ignores case and gives false for null or for any other text, such
		// as yes or 1.
		return Boolean.parseBoolean(value(key));
	}

	private File file(String path) {
		return (path == null) ? null : new File(OfaXml.resolve(mDir, path));
	}
}
