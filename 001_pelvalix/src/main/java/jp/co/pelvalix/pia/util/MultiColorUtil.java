/*
 * Extends PlateColorUtil so that plate names produced by the parent's conversions are mapped to
 * the spelling configured in a MultiColorSetupInfo. It also adds checks that match a name against
 * the setup's MCLR_C, MCLR_M, MCLR_Y and MCLR_K entries. Each name conversion first calls the
 * parent and then passes the result through getMultiColorName. With a null setup, conversions
 * return the parent's result unchanged, every isMulti check returns false, and getAngle returns
 * null. The other overrides only delegate to the parent.
 */
package jp.co.pelvalix.pia.util;

public class MultiColorUtil extends PlateColorUtil
{
  /**
   * May be null; every method that reads it checks for null first.
   */
  private MultiColorSetupInfo mMultiColorSetupInfo = null;

  public MultiColorUtil(MultiColorSetupInfo setupInfo)
  {
    mMultiColorSetupInfo = setupInfo;
  }

  public String convertPlateName(String srcName)
  {
    String converted = super.convertPlateName(srcName);
    if (mMultiColorSetupInfo == null) {
      return converted;
    }
    // Example: if the parent yields "CYAN" and the setup holds "Cyan", the result is "Cyan"; a
    // name not in the setup passes through unchanged.
    converted = mMultiColorSetupInfo.getMultiColorName(converted);

    return converted;
  }

  public String reversePlateName(String srcName)
  {
    String converted = super.reversePlateName(srcName);
    if (mMultiColorSetupInfo == null) {
      return converted;
    }
    // The reverse direction is also normalised, so both directions end with the configured
    // spelling.
    converted = mMultiColorSetupInfo.getMultiColorName(converted);

    return converted;
  }

  public String convertScreenAngle(String srcName)
  {
    String converted = super.convertScreenAngle(srcName);

    return converted;
  }

  public String reverseScreenAngle(String srcName)
  {
    String converted = super.reverseScreenAngle(srcName);

    return converted;
  }

  public boolean isProcessColor(String colorName)
  {
    boolean ret = super.isProcessColor(colorName);

    return ret;
  }

  public boolean isCyan(String colorName)
  {
    boolean ret = super.isCyan(colorName);

    return ret;
  }

  public boolean isMagenta(String colorName)
  {
    boolean ret = super.isMagenta(colorName);

    return ret;
  }

  public boolean isYellow(String colorName)
  {
    boolean ret = super.isYellow(colorName);

    return ret;
  }

  public boolean isBlack(String colorName)
  {
    boolean ret = super.isBlack(colorName);

    return ret;
  }

  /**
   * Maps a multi-process color name to the letter of its setup key. The checks run in the order C,
   * M, Y, K, so if two keys share a value the earlier one wins; any other name gives null.
   */
  public String getAngle(String colorName)
  {
    if (colorName == null) {
      return null;
    }
    if (isMultiCyan(colorName)) {
      return "C";
    }
    if (isMultiMagenta(colorName)) {
      return "M";
    }
    if (isMultiYellow(colorName)) {
      return "Y";
    }
    if (isMultiBlack(colorName)) {
      return "K";
    }
    return null;
  }

  public boolean isMultiProcessColor(String colorName)
  {
    if (colorName == null) {
      return false;
    }
    // True only when the name equals one of the four configured process entries.
    return (isMultiCyan(colorName)) || (isMultiMagenta(colorName)) || (isMultiYellow(colorName)) || (isMultiBlack(colorName));
  }

  public boolean isMultiCyan(String colorName)
  {
    if (colorName == null) {
      return false;
    }
    if (mMultiColorSetupInfo == null) {
      return false;
    }
    // The match is exact and case-sensitive, unlike getMultiColorName; when get returns null for
    // an absent or rejected key, equals gives false.
    return colorName.equals(mMultiColorSetupInfo.get("MCLR_C"));
  }

  public boolean isMultiMagenta(String colorName)
  {
    if (colorName == null) {
      return false;
    }
    if (mMultiColorSetupInfo == null) {
      return false;
    }
    return colorName.equals(mMultiColorSetupInfo.get("MCLR_M"));
  }

  public boolean isMultiYellow(String colorName)
  {
    if (colorName == null) {
      return false;
    }
    if (mMultiColorSetupInfo == null) {
      return false;
    }
    return colorName.equals(mMultiColorSetupInfo.get("MCLR_Y"));
  }

  public boolean isMultiBlack(String colorName)
  {
    if (colorName == null) {
      return false;
    }
    if (mMultiColorSetupInfo == null) {
      return false;
    }
    return colorName.equals(mMultiColorSetupInfo.get("MCLR_K"));
  }

  public String convertAllArbitraryPlateName(String srcName)
	{
    String converted = super.convertAllArbitraryPlateName(srcName);
		if (mMultiColorSetupInfo == null) {
			return converted;
		}
		// Follows the same parent-then-setup normalisation as convertPlateName.
		converted = mMultiColorSetupInfo.getMultiColorName(converted);

		return converted;
	}

	public String reverseAllArbitraryPlateName(String srcName)
	{
    String converted = super.reverseAllArbitraryPlateName(srcName);

		if (mMultiColorSetupInfo == null) {
			return converted;
		}
		converted = mMultiColorSetupInfo.getMultiColorName(converted);

		return converted;
	}

	public boolean isAppeProcessColor(String colorName)
	{
		return super.isAppeProcessColor(colorName);
	}
	
	public boolean isAppeCyan(String colorName)
	{
		return super.isAppeCyan(colorName);
	}
	
	public boolean isAppeMagenta(String colorName)
	{
		return super.isAppeMagenta(colorName);
	}
	
	public boolean isAppeYellow(String colorName)
	{
		return super.isAppeYellow(colorName);
	}
	
	public boolean isAppeBlack(String colorName)
	{
		return super.isAppeBlack(colorName);
	}

}
