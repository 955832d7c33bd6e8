/*
 * Serves page size names from a text table read from a fixed relative path into three static
 * collections: size key to name, names in file order, and name to size key. Each getter reads the
 * file on first use when its collection is null, and initialize forces that read; a failed read is
 * logged and the getters return null. Sizes are keyed as whole numbers joined by "x".
 */
package jp.co.pelvalix.pia.imposition.sub;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.pia.util.DebugLog;



public class PageSizeChanger implements ImpConstant
{
	private  static Map       mPageSizeNameTable  = null;
	private  static List      mPageSizeNameList   = null;
	private  static Map       mPageSizeWHTable    = null;


	private PageSizeChanger()
	{
	}


	public static void initialize()
	{
		if (mPageSizeNameTable == null || mPageSizeWHTable == null )
		{
			if ( !( read() ) )
				return;
		}
	}


	private static boolean read()
	{
		String temStr = "./../../Src/MainWindow/test/jp/co/pelvalix/pia/mainte/jdf/PageSizeTable.txt";
		File pageSizeFile = new File( temStr);
		
		try {
			if( !(pageSizeFile.exists()) )
			{
				throw new Exception("PageSizeTable File is missing...");
			}
				
			BufferedReader reader = new BufferedReader( new FileReader( pageSizeFile) );

			// A successful read replaces all three collections, so a later read discards earlier
			// entries.
			mPageSizeNameTable  = (Map)new HashMap();
			mPageSizeNameList   = new ArrayList();
			mPageSizeWHTable    = (Map)new HashMap();
			String buffer = null;

			// lines are "WxH=name"; lines with '#' are comments
			while ( ( buffer = reader.readLine() ) != null)
			{
				if ( buffer.indexOf( "#") > -1)
					continue;
				// Text splits at the first '='; a repeated key keeps the last line's value, while
				// the name list keeps every line.
				if ( buffer.indexOf( "=") <= -1)
					continue;

				mPageSizeNameTable.put( buffer.substring( 0, buffer.indexOf( "=")), buffer.substring( buffer.indexOf( "=") + 1));
				mPageSizeNameList.add( buffer.substring( buffer.indexOf( "=") + 1) );
				mPageSizeWHTable.put( buffer.substring( buffer.indexOf( "=") + 1), buffer.substring( 0, buffer.indexOf( "=")));
			}
			// The custom entry closes the name list and has no size in either map.
			mPageSizeNameList.add( "カスタム");
			reader.close();
		}
		catch ( Exception ex)
		{
			DebugLog.getInstance().errorWrite("PageSizeChanger", "read", ex.getMessage() );
			return false;
		}
		return true;
	}


	public static String getPageSizeName( double x, double y)
	{
		if( mPageSizeNameTable == null )
			if ( !( read() ) )
			return null;
			
		// Fractions are truncated, so 210.7 by 297.2 looks up "210x297"; sizes not in the table
		// return the custom name.
		String xStr = String.valueOf( new Double( x).intValue() );
		String yStr = String.valueOf( new Double( y).intValue() );

		if (mPageSizeNameTable.get( xStr + "x" + yStr) == null)
			return "カスタム";
		return (String)mPageSizeNameTable.get( xStr + "x" + yStr);
	}


	public static List getPageSizeNameList()
	{
		if (mPageSizeNameList == null )
			if ( !( read() ) )
				return null;
		return mPageSizeNameList;
	}


	/**
	 * A name not in the table, such as the custom fallback, yields null.
	 */
	public static String[] getPageSizeWH( String name)
	{
		if (mPageSizeWHTable == null )
			if ( !( read() ) )
				return null;

		String WH = (String)mPageSizeWHTable.get( name);
		if ( WH == null)
			return null;
		String[] temp = new String[2];
		// Splits at the first "x": "210x297" gives "210" and "297".
		temp[0] = WH.substring( 0, WH.indexOf( "x"));
		temp[1] = WH.substring( WH.indexOf( "x") + 1);
		return temp;
	}


}
