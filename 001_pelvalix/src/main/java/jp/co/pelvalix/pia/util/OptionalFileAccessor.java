/*
 * Provides a single entry point to the optional configuration lists and per-item records: action
 * and preflight lists, CLz, dot gain, job option and recipe lists, ICC and device link profiles,
 * DOT-DCS and DOT-TIFF outputs, recorders, OL systems, multi-color sets, menu files, and POD
 * devices. Every getter declares OptionalFileException except getPodDeviceInfo and
 * getPodDeviceList. The string constants name the color classes and the device link kinds.
 */
package jp.co.pelvalix.pia.util;

public abstract interface OptionalFileAccessor
{
    public static final String CLASS_NAME_GRAY = "Gray";

    public static final String CLASS_NAME_RGB = "RGB";

    public static final String CLASS_NAME_CMYK = "CMYK";

    public static final String DEV_LINK_OL_SYSTEM = "OL System";

    public static final String DEV_LINK_DOT_DCS2 = "DOT-DCS2";

    public static final String DEV_LINK_DOT_TIFF = "DOT-TIFF";

    public static final String DEV_LINK_MONO_TIFF = "MONO-TIFF";

    public static final String DEV_LINK_RIPED_PDF = "RIPED-PDF";

    public static final String DEV_LINK_RIPED_PS = "RIPED-PS";

    public static final String DEV_LINK_PPF = "PPF";

    public static final String DEV_LINK_TIFF = "TIFF";

    public static final String DEV_LINK_TIFF_IT = "TIFF-IT";

    public static final String DEV_LINK_JPEG = "JPEG";

    public static final String DEV_LINK_PROOF_PDF = "PROOF-PDF";

    /**
     * Shares its return type with getPreflightProfileList; only the method chosen tells the two
     * lists apart.
     */
    public abstract PitStopFileList getActionFileList()
		throws OptionalFileException;

    public abstract ClzList getClzList2()
		throws OptionalFileException;

    public abstract DeviceLinkColorProFileList getDeviceLinkColorProFileList()
		throws OptionalFileException;

    /**
     * Looks up one record by file name, alongside getDotDcsOutList, which returns the whole list.
     */
    public abstract DotDcsOutInfo getDotDcsOutInfo(String a_strFileName)
		throws OptionalFileException;

    public abstract DotDcsOutList getDotDcsOutList()
		throws OptionalFileException;

    public abstract DotGainList getDotGainList2()
		throws OptionalFileException;

    public abstract DotTiffOutInfo getDotTiffOutInfo(String a_strFileName)
		throws OptionalFileException;

    public abstract DotTiffOutList getDotTiffOutList()
		throws OptionalFileException;

    public abstract ProfileList getIccProfileList()
		throws OptionalFileException;

    public abstract ProfileList getDlProfileList(String a_strClass)
		throws OptionalFileException;

    public abstract JobOptionFileList getJobOptionFileList()
		throws OptionalFileException;

    public abstract PitStopFileList getPreflightProfileList()
		throws OptionalFileException;

    public abstract RecipeFileList getRecipeFileList()
		throws OptionalFileException;

	/**
	 * These three recipe variants return the same RecipeFileList type as getRecipeFileList.
	 */
	public abstract RecipeFileList getMultiColorRecipeFileList()
			throws OptionalFileException;
	
	public abstract RecipeFileList getCMYKRecipeFileList()
			throws OptionalFileException;
	
	public abstract RecipeFileList getMultiColorCMYKRecipeFileList()
	throws OptionalFileException;

    public abstract RecorderInfo getRecorderInfo(String a_strRecorderName)
		throws OptionalFileException;

    public abstract RecorderList getRecorderList()
		throws OptionalFileException;

    public abstract OLSystemList getOLSystemList()
		throws OptionalFileException;

    /**
     * Has the same signature as OLSystemList.getOLSystemInfo, so one server's info can be fetched
     * without first taking the list.
     */
    public abstract OLSystemInfo getOLSystemInfo(String a_strServerName)
		throws OptionalFileException;
	

	public abstract MultiColorSetFileList getMultiColorSetFileList()
		throws OptionalFileException;
	
	public abstract PDFPrintMenuFileList getPDFPrintMenuFileList()
		throws OptionalFileException;
	
	public abstract LabProofSEMenuFileList getLabProofSEMenuFileList()
		throws OptionalFileException;
	
	/**
	 * Unlike the other getters, these two declare no checked exception, so callers have no
	 * OptionalFileException to catch here.
	 */
	public abstract PodDeviceInfo getPodDeviceInfo(String deviceName);
	public abstract PodDeviceList getPodDeviceList();
	
	/**
	 * Takes POD ICC profiles per device name and returns the same ProfileList type as
	 * getIccProfileList.
	 */
	public abstract ProfileList getPodIccProfileList(String deviceName)
		throws OptionalFileException;
	
	
}
