package jp.co.pelvalix.pia.util.check;

/**
 * This is an exception class for the core function of the Product Check UI Panel.
 */
public class CoreFolderCheckException extends Exception
{
	/** Code number */
	private int mCode = 0;

	/**
	 * The item text becomes the exception message; the code, such as CheckConstants.CONFLICT_CODE,
	 * is read back with getErrCode.
	 */
	public CoreFolderCheckException(int code, String item)
	{
		super(item);
		mCode = code;
	}
	
	/** Returns a code. */
	public int getErrCode()
	{
		return mCode;	
	}
}
