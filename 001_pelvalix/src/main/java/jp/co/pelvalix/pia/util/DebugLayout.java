/*
 * Turns one log record map into a single comma-separated line: an optional bracketed date, then
 * level, class name, method and message.
 */
package jp.co.pelvalix.pia.util;

import java.util.Map;

/**
 * デバッグ用のレイアウトを提供するクラスです。
 * */
public class DebugLayout extends AbLogLayout {
	/**
	 * ログの書式を指定します。
	 * @param data ログのデータ
	 * @return ログの文字列
	 * */
	public String format(Map data){
		StringBuffer log_str = new StringBuffer();
		// 時刻出力オプションを参照。
		if ( mTimeOutput != 0 ){
			log_str.append("[");
			log_str.append((String)data.get(DebugLog.CURRENTDATE));
			log_str.append("]");
			// The date is followed by CRLF when this option is nonzero, otherwise by a comma. For
			// example, "[d]\r\nERROR,C,m,msg" versus "[d],ERROR,C,m,msg".
			if ( mCurrentTimeNewLine != 0 ){
				log_str.append("\r\n");
			}
			else {
				log_str.append(",");
			}
		}
		
		// エラーレベル
		log_str.append((String)data.get(DebugLog.ERRORLEVEL));
		log_str.append(",");
		// クラス名
		log_str.append((String)data.get(DebugLog.CLASSNAME));
		log_str.append(",");
		// メソッド名
		log_str.append((String)data.get(DebugLog.METHOD));
		log_str.append(",");
		// ログの内容
		log_str.append((String)data.get(DebugLog.MESSAGE));
		return log_str.toString();
	}
}
