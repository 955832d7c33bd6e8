/*
 * Reads a multi-color setup text file in two independent ways and serves the color names it holds.
 * load parses the file as Java properties into the inherited mSetupProp, stripping quotes and the
 * first two key characters; get, getMultiColorNames and getMultiColorName read that map. loadEx
 * instead scans lines containing MCLR_, keeping each quoted value in mColorList, or splitting the
 * swath banding value on commas into mSwath. The two paths share no state, so getColorList and
 * getSwath reflect only loadEx calls.
 */
package jp.co.pelvalix.pia.util;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

public class MultiColorSetupInfo extends AbSetupInfo
{
  public static final String FILE_NAME = "MultiColor_Setup.txt";
  public static final String KEY_MCLR_C = "MCLR_C";
  public static final String KEY_MCLR_M = "MCLR_M";
  public static final String KEY_MCLR_Y = "MCLR_Y";
  public static final String KEY_MCLR_K = "MCLR_K";
  public static final String KEY_MCLR_O = "MCLR_O";
  public static final String KEY_MCLR_G = "MCLR_G";
  public static final String KEY_MCLR_R = "MCLR_R";
  public static final String KEY_MCLR_B = "MCLR_B";
  /**
   * getMultiColorNames returns this array only while mSetupProp is null, for example before any
   * load call.
   */
  public static final String[] DEFAULT_MULTI_PROCESS_COLORS = {
  "MultiColor_Cyan",
  "MultiColor_Magenta",
  "MultiColor_Yellow",
  "MultiColor_Black",
	"MultiColor_Orange",
	"MultiColor_Green",
  "MultiColor_Red",
  "MultiColor_Blue"};
  
  public static final String KEY_MCLR_SWATH_BANDING = "MCLR_SWATH_BANDING";
  
  /**
   * loadEx only appends and nothing clears this list, so a second loadEx call adds its values
   * after the first call's values.
   */
  private List mColorList = new ArrayList();
  /**
   * Stays null until loadEx reads a line containing MCLR_SWATH_BANDING.
   */
  private String[] mSwath = null;
  
  public String get(String key)
  {
    if (!checkKey(key)) {
      return null;
    }
    if (mSetupProp == null) {
      return null;
    }
    return mSetupProp.getProperty(key);
  }

  public void load(File setupFile)
  {
    // The map is replaced before the null check, so load(null) discards earlier settings, and
    // getMultiColorNames then returns an empty array rather than the defaults.
    mSetupProp = new Properties();
    if (setupFile == null) {
      return;
    }
    Properties p = new Properties();

    FileInputStream fis = null;
    try
    {
      fis = new FileInputStream(setupFile);
      p.load(fis);
      String kyeStr = null;
      String value = null;

      for (Enumeration keys = p.keys(); keys.hasMoreElements(); )
      {
        kyeStr = (String)keys.nextElement();
        value = p.getProperty(kyeStr);
        // An entry whose value is empty or a single quote character, or whose key is shorter than
        // two characters, throws here; the empty catch skips that entry and the loop continues
        // with the rest.
        try
        {
          // strip the surrounding double quotes and the two-character key prefix
          if (value.substring(0, 1).equals("\"")) {
            value = value.substring(1);
          }
          int len = value.length();
          if (value.substring(len - 1).equals("\"")) {
            value = value.substring(0, len - 1);
          }
          // Worked example: a file entry abMCLR_C="Cyan" is stored under MCLR_C with value Cyan.
          kyeStr = kyeStr.substring(2);
          mSetupProp.put(kyeStr, value);
        }
        catch (Exception e)
        {
        }
      }
    }
    catch (Exception e)
    {
      // A failure such as a missing file keeps any entries already put into mSetupProp before the
      // error.
      e.printStackTrace();
    }
    finally
    {
      try {
        if (fis != null)
          fis.close(); 
      }
      catch (Exception ex)
      {
      }
    }
  }

  public String[] getMultiColorNames()
  {
    if (mSetupProp == null) {
      return DEFAULT_MULTI_PROCESS_COLORS;
    }
    List list = new ArrayList();
    Iterator it = mSetupProp.keySet().iterator();
    while (it.hasNext())
    {
      String key = (String)it.next();
      // Values come out in the Properties hash order, not in file order.
      list.add(mSetupProp.getProperty(key));
    }
    return (String[])list.toArray(new String[0]);
  }

  public String getMultiColorName(String colorName)
  {
    if (mSetupProp == null) {
      return colorName;
    }
    if (colorName == null) {
      return colorName;
    }
    Iterator it = mSetupProp.keySet().iterator();
    while (it.hasNext())
    {
      String key = (String)it.next();
      String target = mSetupProp.getProperty(key);
      // A case-insensitive match returns the configured spelling, so "cyan" gives "Cyan" when
      // "Cyan" is configured; with no match the input is returned unchanged.
      if (target.equalsIgnoreCase(colorName)) {
        return target;
      }
    }
    return colorName;
  }
  
  public void loadEx(File setupFile)
  {
  	if(setupFile == null) return;
  	
  	FileReader reader = null;
  	BufferedReader br = null;
  	try
  	{
  		reader = new FileReader(setupFile);
  		br = new BufferedReader(reader);
  		
  		for(String line = br.readLine();line != null; line = br.readLine())
  		{
  			if(line.indexOf("MCLR_") == -1) continue;
  			// value between the first and the last double quote
  			String value = line.substring(line.indexOf("\"") + 1);
  			// MCLR_C="Cyan" yields Cyan. A matching line without two quotes throws here, and the
  			// outer catch ends the read, keeping only the values collected so far.
  			value = value.substring(0, value.lastIndexOf("\""));
  			// A banding value "1,2,3" becomes the array {"1","2","3"}; a later banding line
  			// replaces the earlier array.
  			if(line.indexOf(KEY_MCLR_SWATH_BANDING) != -1) mSwath = value.split(",");
  			else mColorList.add(value);
  		}
  	}
  	catch(Exception e)
  	{
  		e.printStackTrace();
  	}
  	finally
  	{
  		try
    {
      if (br != null) br.close();
      if (reader != null) reader.close();
    }
    catch (Exception ex)
    {
    }
  	}
  }
  
  public String[] getColorList()
  {
  	return (String[])mColorList.toArray(new String[0]);
  }
  
  /**
   * Returns the stored array itself, or null when no banding line was read.
   */
  public String[] getSwath() {return mSwath;}
}
