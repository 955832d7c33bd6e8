/*
 * Reads language resource files in which a quoted value may continue over the following quoted
 * lines, and stores the joined text as String values. Each read keeps one pending key and value.
 * The pending pair is written into the current section when a blank line, comment, header, new key
 * line or end of file arrives, and is then cleared. As in the base read, the path passes through
 * PathLocalizer and the file is decoded as MS932.
 */
package jp.co.pelvalix.pia.util.reslib;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;
import java.util.Properties;

import jp.co.pelvalix.pia.util.EccException;
import jp.co.pelvalix.pia.util.Pair;
import jp.co.pelvalix.pia.util.PathLocalizer;

public class LangStorage extends BaseStorage{
	
	protected LangStorage(){
		super();
	}
	
	private static class LangStorageHolder {
		static final LangStorage m_Instance = new LangStorage();
	}
	
	public static LangStorage getInstance(){
		return LangStorageHolder.m_Instance;
	}
	
	/**
	 * 文字列表現の読み込み
	 * 		key = "value" の後に続く「"」で囲まれた行は、改行でつないで値に追加する。
	 * 		空行、コメント行、次のkeyまたはクラス名の行で値を確定して登録する。
	 * @param inFilePath
	 * @return
	 * @throws EccException
	 */
	protected Hashtable read(String inFilePath) throws EccException{
		
		BufferedReader lReader = null;
		
		try{
			Hashtable lPropList = new Hashtable();
			String lClassName = null;
			Properties lProperties = null;
			
			//コンバート（装飾文字処理）
			String lBasicFilePath = PathLocalizer.convertResourcePath(inFilePath);
		
			//ファイルをパス指定して読み込み
			FileInputStream lFis = new FileInputStream(lBasicFilePath);
			InputStreamReader lIr = new InputStreamReader(lFis, "MS932");
			lReader = new BufferedReader(lIr);
			
			// Key=Value つまり１対になって処理する
			String lKey = null;
			String lValue = null;
						
			String lLine = null;
			while( (lLine = lReader.readLine()) != null ){
				//空白文字を削除
				lLine = lLine.trim();
				
				//空白文字、コメント行の場合は値を確定する
				if(super.isSpace(lLine) || super.isComment(lLine)){
					// A blank or comment line ends the value, so a quoted line that follows it is
					// no longer treated as a continuation.
					if((lKey != null)&&(lValue != null)&&(lProperties != null)){
						lProperties.put(lKey, lValue);
					}
					
					//クリア
					lKey = null;
					lValue = null;
					continue;
				}
				//クラス名の場合
				if(super.isClassName(lLine)){

					//Key=Valueもチェック
					if((lKey != null)&&(lValue != null)&&(lProperties != null)){
						lProperties.put(lKey, lValue);
					}
					
					//クリア
					lKey = null;
					lValue = null;
										
					lClassName = super.getClassName(lLine);
					lProperties = new Properties();
					lPropList.put(lClassName, lProperties);
					continue;
				}else{
					//文字列(Text)の場合
					if(ResUtil.isText(lLine)){
						//直前にKeyとValueがある場合のみ
						if((lKey != null)&&(lValue != null)){
							// ダブルコーテーションを消して\nでつなぐ
							lValue = lValue + "\n" + ResUtil.removeDoubleQuotation(lLine);
						}
						// The quoted-line test runs before key parsing, so a line quoted at both
						// ends is always a continuation and never a key=value line. Example: msg =
						// "Hello" followed by "World" stores Hello\nWorld. With no pending pair,
						// such a line is dropped.
						continue;
					}
					
					//前のKey=Valueを登録
					if((lKey != null)&&(lValue != null)&&(lProperties != null)){
						lProperties.put(lKey, lValue);
					}
					//初期化
					lKey = null;
					lValue = null;
	
					//key = value の行を分解する。
					Pair lPair = super.getKeyValue(lLine);
					
					//プロパティがない場合は何もしない。
					if(lPair == null){
						continue;
					}
					
					// A key given before any header is held but never stored, because every commit
					// requires lProperties.
					lKey = (String)lPair.getFirstObject();
					
					// The value's own quotes are removed now; continuation lines are appended
					// later after a \n.
					lValue = ResUtil.removeDoubleQuotation((String)lPair.getSecondObject());
				}
				
			} // end of while
			
			//ファイル終端で残っているKey=Valueを登録
			if((lKey != null)&&(lValue != null)&&(lProperties != null)){
				lProperties.put(lKey, lValue);
			}			
			lReader.close();
			lReader = null;

			return lPropList;
		
		}catch(Exception ex){
			
			// Unlike the other readers, the cause's message is appended here.
			String lMessage = "failed to read resouce file. "+ ex.getMessage();
			EccException lEx = new EccException(lMessage);
			
			try{
				if(lReader != null)	lReader.close();
			}catch(Exception e){
				
			}
			if(lEx!=null) throw lEx;
			return null;
			
		}
	}
	
}
