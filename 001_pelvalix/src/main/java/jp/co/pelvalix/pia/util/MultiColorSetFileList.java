/*
 * Declares lookups over a collection of multi-color set files: the set names and file names, a
 * name-to-file mapping as Properties, and, per name, an ICC profile name and path, a print list,
 * and RGB or CMYK value arrays.
 */
package jp.co.pelvalix.pia.util;

import java.util.Properties;

public interface MultiColorSetFileList
{
	public String[] getMultiColorSetNameList();
	
    public String[] getMultiColorSetFileNameList();

    public String getMultiColorSetFileName(String a_str);

    public Properties getMultiColorSetFileNameProp();

    public String getICCProfileName(String a_str);

    public String getICCProfilePath(String a_str);

    public String[] getPrintList(String a_str);

    public String[] getRGBValues(String a_str, String a_str1);

    public String[] getCMYKValues(String a_str, String a_str1);
}
