/*
 * Static helpers for values read from resource files: splitting quoted lists, lookups in
 * Properties that either tolerate or reject missing data, and removing surrounding double quotes.
 * None of them keeps state.
 */
package jp.co.pelvalix.pia.util.reslib;

import java.util.Properties;
import java.util.Vector;

import jp.co.pelvalix.pia.util.EccException;

/** リソース関連のUtilメソッド
 * 
 *
 */
public class ResUtil {

	/** リソース文字列からStringの配列を取得
	 * 
	 */
	public static String[] getResStrs(String inStr){
		//検索中の文字列にnullが来たら対応文字列はnull
		if(inStr == null) return null;
		// Example: "A,B", "C" first rejects the comma inside the quotes, then splits at the second
		// comma, giving A,B and C.
		Vector lVec = new Vector();
		int lIndex = 0;
		String lNewStr = inStr;

		// Searches from lIndex in the current remainder. The text before a comma is taken only if
		// it is fully quoted and the rest starts with a quote; otherwise the search moves past
		// that comma.
		while(true){
			//,を検索
			int lCommaIndex = lNewStr.indexOf(",", lIndex);
			//発見できず
			if(lCommaIndex < 0) break;
			//String 終端
			if(lCommaIndex >= lNewStr.length()-1) break;
		
			// Reached only when the comma is before the last character. A comma in the last
			// position ends the loop and leaves the whole remainder as one item.
			String lStr1 = lNewStr.substring(0, lCommaIndex).trim();
			String lStr2 = lNewStr.substring(lCommaIndex+1).trim();
			
			//lStr1, lStr2が両方あったら配列に追加
			if(lStr1.startsWith("\"") && lStr1.endsWith("\"") && lStr2.startsWith("\"")){
				//ダブルコーテーションを取り除く
				lStr1 = removeDoubleQuotation(lStr1);
				//nullチェック
				if(lStr1 != null) lVec.addElement(lStr1);
				//次のループ準備
				//残りの文字列で検索を続ける
				lNewStr = lStr2;
				lIndex = 0;
			}else{
				lIndex = lCommaIndex+1;
			}
		}

		//最後の終端 Strが残っている場合はそれを加える
		if(lNewStr != null){
			//ダブルコーテーション削除
			lNewStr = removeDoubleQuotation(lNewStr);
			// The remainder is added with its quotes removed, so input with no valid split gives a
			// single element.
			if(lNewStr != null) lVec.addElement(lNewStr);	
		}
			
		
		//Vecが0の場合はnullを返す
		if(lVec.size()==0){
			return null;
		}
		//要素があれば配列にセットして返す
		String[] lNewStr_S = new String[lVec.size()]; 
		for(int lCount=0; lCount < lNewStr_S.length; lCount++){
			lNewStr_S[lCount] = (String)lVec.elementAt(lCount);
		}
	
		return lNewStr_S;
	}
	
	/**
	 * 指定されたPropertiesから、指定されたkeyのオブジェクトを取得する。
	 * @param inProperties	オブジェクトを探すPropertiesリソース
	 * @param inKey	取得するオブジェクトのkey
	 * @return Object 指定されたKeyのオブジェクト
	 */
	public static Object getValue(Properties inProperties, String inKey){
		// Returns the raw object, so it also works for the Font values stored by FontStorage.
		if (inProperties == null || inKey == null) {
			return null;
		}
		
		return inProperties.get(inKey);
	}
	
	/**
	 * 指定されたPropertiesから、指定されたkeyの文字列を取得する。
	 * @param inProperties	オブジェクトを探すPropertiesリソース
	 * @param inKey	取得するオブジェクトのkey
	 * @return String 指定されたKeyの文字列
	 * @throws EccException
	 */
	public static String getProperty(Properties inProperties, String inKey) throws EccException{
		EccException lEx = null;
		String lValue = null;
		
		try{
			//引数nullチェック
			if (inProperties == null) {
				throw new EccException("The param(inProperties) is null.");
			}
			if (inKey == null) {
				throw new EccException("The param(inKey) is null.");
			}
			
			// A missing key is an error here, not a null return.
			lValue = (String) inProperties.get(inKey);
			
			if (lValue == null) {
				throw new EccException("The value of property is null.");
			}
		}catch(EccException e){
			lEx = e;
		}
		if(lEx!=null) throw lEx;
		return lValue;
	}
	
	
	/** ダブルコーテーションを取り除いたリソース文字列を返す。
	 * 
	 * ダブルコーテーションで囲まれていない場合はそのまま返す。
	 * 「""」の場合は空文字列を返す。
	 */
	public static String removeDoubleQuotation(String inStr){
		String lStr = inStr;
		if(isText(inStr)){
			// "" becomes empty text; a lone " has length 1 and is returned unchanged.
			if(inStr.length() == 2) lStr = "";
			else if(inStr.length() > 2) lStr = inStr.substring(1, inStr.length()-1);
		}
			
		return lStr;
	}

	/** 文字列の両端が「"」の場合はtrueを返す。
	 * 
	 */
	public static boolean isText(String inStr){
		// The argument must not be null.
		if(inStr.startsWith("\"") && inStr.endsWith("\"")){
			return true;
		}else{
			return false;
		}
	}
	
}
