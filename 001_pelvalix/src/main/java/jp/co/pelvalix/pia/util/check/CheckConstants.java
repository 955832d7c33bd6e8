package jp.co.pelvalix.pia.util.check;

/**
 * This class is a constant of the chk package.
 */
public class CheckConstants
{
	/** Normal number of pages max of HotFolder */
	public final static int HF_NPAGE_MAX = 100000;

	/** Error code that a set overlap */
	public final static int CONFLICT_CODE = 471;

	/** Error code that the allocation page ranges is out of the range of the number of pages */
	public final static int OUTOFBOUNDS_CODE = 472;

	/** Error code that consistency is not achieved */
	public final static int CONFLICT_WITH_SETTING_CODE = 473;

	/** Code of the notice of when not having a license */
	public final static int NOLICENCE_CODE = 474;
	
	/** Page existence of unassign */
	public final static int NOT_FLLASSIGN_CODE = 491;
}
