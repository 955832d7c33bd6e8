/*
 * Caches resource files parsed into per-section Properties, keyed first by absolute file path and
 * then by section name. getProperties makes the path absolute and calls read on the first request
 * for that path, then keeps the result, so later requests for the same file are served from
 * memory. remove drops an entry, so the next request reads the file again. Subclasses override
 * read to change the encoding or the value type, while reusing the line tests isSpace, isComment,
 * isClassName, getClassName and getKeyValue. loadPropertyFile is a separate route for classpath
 * properties files and never touches the cache.
 */
package jp.co.pelvalix.pia.util.reslib;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;

import jp.co.pelvalix.pia.util.EccException;
import jp.co.pelvalix.pia.util.Pair;
import jp.co.pelvalix.pia.util.PathLocalizer;
import jp.co.pelvalix.pia.util.StringEx;

/** コントロールライブラリで共通に利用するリソース格納クラス
 * 
 * この抽象クラスをベースとして、具体的な主要リソース格納クラスを作成する場合、以下の手順に従います<br>
 *   1.classで分けられた情報は、hashtableで管理<br>
 *      key=クラス名(ソースファイルの##class##、sheetの##class##)<br>
 *      value=プロパティ<br>
 *   2.プロパティは管理を行わない(ユーザクラスで行う) -> 取り出し口用意<br>
 */
public abstract class BaseStorage{
	
	//メンバ変数の定義****************************************************************
	/**
	 * プロパティ情報を保持する。
	 * key = 属性ファイルのフルパス、value = クラス名ごとのPropertiesのHashtable
	 */
	private Hashtable m_PropertyList = new Hashtable();
	
	
	/**コントラクタ
	 * ユーザから呼び出されてはいけない
	 */
	protected BaseStorage(){
		
	}
		
	/** 指定されたクラスに対応したPropertyを返します。
	 * 
	 * @param inFilePath	getPropertiesで欲しい情報があるsheetのパス。
	 * @param inClass	getPropertiesで欲しい情報があるクラス
	 * @return inClassで指定されたクラスに対応したPropertyを返す。
	 * @throws EccException
	 */
	public Properties getProperties(String inFilePath, Class inClass) throws EccException{
		try{
			// Only nulls are checked here. The lookup key is Class.getName, so a nested class is
			// looked up as Outer$Inner, and the section header in the file must match that
			// exactly.
			if (inClass == null) {
				throw new EccException("The param(inClass) is null.");
			}
			
			Properties lProperties = getProperties(inFilePath, inClass.getName());
			return lProperties;
		}catch(EccException e){
			throw e;
		}
	} // end of getProperties method

	
	/** 指定されたクラス名に対応したPropertyを返します。
	 * 
	 * @param inFilePath	getPropertiesで欲しい情報があるsheetのパス。
	 * @param inClassName	getPropertiesで欲しい情報があるクラスの名前
	 * @return inClassNameで指定されたクラスに対応したPropertyを返す。
	 * @throws EccException
	 */
	public Properties getProperties(String inFilePath, String inClassName) throws EccException{
		
		EccException lEx = null;
		
		try{
			if (inFilePath == null) {
				throw new EccException("The param(inFilePath) is null.");
			}

			if (inClassName == null){
				throw new EccException("The param(inClassName) is null.");
			}
		
			//フルパスにする。
			File lFile = new File(inFilePath);
			// The absolute path is the cache key, so a relative path is resolved against the JVM
			// working directory at the time of the call.
			String lFull = lFile.getAbsolutePath();
			
			Hashtable lPropList = (Hashtable)m_PropertyList.get(lFull);
			// On a miss the file is parsed once and stored. A null from an overriding read is
			// returned without being cached, so the next call tries the file again.
			if (lPropList == null) {
					//未読み込みの場合は属性ファイル読み込み
					lPropList = read(lFull);
					if(lPropList == null){
						return null;
					}
					else{
						m_PropertyList.put(lFull, lPropList);
					}
				}
			
			String lClassName = inClassName;
			// Returns null when the file has no section with exactly this name; the lookup is
			// case-sensitive.
			Properties lProperties = (Properties)lPropList.get(lClassName);			
			return lProperties;
			
		}catch(EccException e){
			lEx = e;
		}
		catch(Exception e){
			// Unchecked failures, such as those from a subclass read, are rewrapped so that
			// callers only see EccException; the message is kept but the original exception is
			// not.
			lEx = new EccException(e.getMessage());
		}
		if(lEx!=null) throw lEx;
		return null;
	} // end of getProperties method

	
	/**
	 * 指定されたファイルのPropertyを削除する。
	 * @param inFilePath 格納する属性ファイル
	 * @throws EccException
	 */
	public void remove(String inFilePath) throws EccException{
		
		EccException lEx = null;
		
		try{
			if (inFilePath == null) {
				throw new EccException("The param(inFilePath) is null.");
			}
			
			//フルパスにする。
			File lFile = new File(inFilePath);
			String lFull = lFile.getAbsolutePath();
			// After removal, the next getProperties for this path reads the file again, which
			// picks up changes to it. Removing a path that was never loaded has no effect.
			m_PropertyList.remove(lFull);
			
		}catch(Exception e){
			lEx = new EccException(e.getMessage());
		}
		if(lEx!=null) throw lEx;
	} // end of remove method
	
	
	
	
	/**
	 * 格納している要素をすべて表示する。
	 */
	public void print(){
		// キー(属性ファイルのフルパス)を列挙
		Enumeration lKeys = m_PropertyList.keys();
		// Walks file, then section, then key, and prints each section name and each key/value pair
		// to standard output. The order follows Hashtable enumeration, not the order in the file.
		while(lKeys.hasMoreElements()){
			// 属性ファイル(フルパス)単位の、属性ファイルから、クラス単位の各属性情報を読み込む
			String lSheetPath = (String)lKeys.nextElement();
			Hashtable lPropertyList = (Hashtable)m_PropertyList.get(lSheetPath);
			// キー(クラス名)を列挙
			Enumeration lClassNames = lPropertyList.keys();
			while(lClassNames.hasMoreElements()){
				// クラス単位の属性情報を読み込む
				String lClassName = (String)lClassNames.nextElement();
				System.out.println("class name = "+ lClassName);
				Properties lPropertyValue = (Properties)lPropertyList.get(lClassName);
				// キー(Property名)を列挙
				Enumeration lPropertyNames = lPropertyValue.keys();
				while(lPropertyNames.hasMoreElements()){
					// Property単位の属性情報を読み込む
					String lPropertyName = (String)lPropertyNames.nextElement();
					String lProperty = (String)lPropertyValue.get(lPropertyName);
					System.out.println("key = "+ lPropertyName + " , value = "+ lProperty);
				}
			}
		}
	} // end of print method
	
	
	/**
	 * 指定された属性ファイルを読み込み、クラスごとの属性情報を読み込む。
	 * @param inFilePath 読み込む属性ファイル
	 * @return Hashtable 属性ファイル単位の属性情報(クラス単位のPropertyのHashTable)
	 * @throws EccException
	 */
	protected Hashtable read(String inFilePath) throws EccException{
		
		BufferedReader lReader = null;
		
		try{
			//コンバート（装飾文字処理）
			String lBasicFilePath = PathLocalizer.convertResourcePath(inFilePath);
			
			Hashtable lPropList = new Hashtable();
			String lClassName = null;
			Properties lProperties = null;
			Pair lPair = null;
			
			//ファイルをパス指定して読み込み
			FileInputStream lFis = new FileInputStream(lBasicFilePath);
			// The file opened is the path returned by PathLocalizer.convertResourcePath, and its
			// bytes are decoded as MS932, the Windows Japanese charset.
			InputStreamReader lIr = new InputStreamReader(lFis, "MS932");
			lReader = new BufferedReader(lIr);
						
			String lLine = null;
			while( (lLine = lReader.readLine()) != null ){
				//空白文字を削除
				lLine = lLine.trim();
				//空白文字、コメント行の場合は何もしない
				if(isSpace(lLine)) continue;
				// Lines are trimmed above, so blank lines, indented // comments and indented
				// headers are all recognized.
				if(isComment(lLine)) continue;

				//クラス名の場合
				if(isClassName(lLine)){
					// A header such as [Button] starts a fresh Properties. If the same header
					// appears twice, the later section replaces the earlier one in the table, and
					// the earlier keys are lost.
					lClassName = getClassName(lLine);
					lProperties = new Properties();
					lPropList.put(lClassName, lProperties);
				}else{
					//key = value の行を分解する。
					lPair = getKeyValue(lLine);
					
					//プロパティがない場合は何もしない。
					if(lPair == null) continue;
					
					//クラス名の前に現れたプロパティは無視する。
					if(lProperties != null){
						// Within one section a repeated key overwrites its earlier value. Values
						// stay raw strings, including any quotes.
						lProperties.put((String)lPair.getFirstObject(), (String)lPair.getSecondObject());
					}
					
				}
			} // end of while
			
			lReader.close();
			lReader = null;

			return lPropList;
		
		}catch(Exception ex){
			// Any failure, including a missing file, becomes a generic EccException, and the
			// reader is closed quietly.
			EccException lEx = new EccException("failed to read resouce file.");
			
			try{
				if(lReader != null) lReader.close();
			}catch(Exception e){
				
			}
			if(lEx!=null) throw lEx;
			return null;
		}
	} // end of read method

	
	/**
	 * 指定された設定ファイルを読み込み、Propertiesに変換し、該当するリソースのPropertiesを返す。
	 * @param inResourceFile 読み込む設定ファイル
	 * @return Properties 設定ファイルの内容から生成したPropertiesのリソース
	 * @throws EccException 設定ファイルからPropertiesに変換できない場合(IOExceptionを含む)
	 */
	protected Properties loadPropertyFile(String inResourceFile) throws EccException{
		
		InputStream lInputStream = null;
		
		try{
			// getResource is called on the runtime class, so a name without a leading slash
			// resolves relative to the subclass's package. A missing resource yields null, and the
			// openStream call that follows then fails into EccException.
			URL lLoaderFileName = this.getClass().getResource(inResourceFile);

			//クラスのインスタンスを作成、Propertiesを取得
			Properties lProperties = new Properties();
			//read
			lInputStream = lLoaderFileName.openStream();
			// Properties.load uses the standard key=value syntax with ISO 8859-1 decoding, unlike
			// the MS932 line format of read.
			lProperties.load(lInputStream);			

			lInputStream.close();
			lInputStream = null;
			
			return lProperties;
		
		}
		catch(Exception ex){
			EccException lEx = new EccException("failed to load Property file. ");
			
			try{
				if(lInputStream != null) lInputStream.close();
			}catch(Exception e){
				
			}
			if(lEx!=null) throw lEx;
			return null;
			
		}
	} // end of loadPropertyFile method
	
	/*
	 * このクラスのサブクラスの、ソースファイルとシートで共通に使うチェック系のメソッド群。
	 */
	
	/**
	 * コメント記号used by ソース&sheet
	 * @param inLine
	 * @return
	 */
	protected boolean isComment(String inLine){
		// Expects a trimmed line: only text that begins exactly with // counts as a comment.
		if(inLine.startsWith("//") == true) return true;
		return false;
	}
	/**
	 * クラス記号used by ソース&sheet
	 * @param inLine
	 * @return
	 */
	protected boolean isClassName(String inLine){
		// "[]" also counts as a header, and getClassName turns it into an empty name.
		if (inLine.startsWith("[") == true && inLine.endsWith("]") == true) return true;
		return false;
	}
	/**
	 * 空白検証used by ソース&sheet
	 * @param inStr
	 * @return
	 */
	protected boolean isSpace(String inStr){
		// Checks only for null or empty. Lines of spaces count as blank only because callers trim
		// them first.
		if (inStr == null || inStr.length() <= 0)	return true;
		return false;
	}

	/**
	 * クラス名取得メソッド
	 * @param inLine
	 * @return
	 */
	protected String getClassName(String inLine){
		String lClassName = "";
		// "[Button]" gives "Button"; strings of two characters or fewer give "".
		if(inLine.length()>2) lClassName = inLine.substring(1, inLine.length()-1);
		return lClassName;
	}

	/**
	 * プロパティ取得メソッド
	 * @param inLine
	 * @return
	 */
	protected Pair getKeyValue(String inLine){
		Pair lKeyValue = null;
		StringEx lStr = new StringEx(inLine);
		String[] lSplit_S = lStr.divideStr("=");
		// The line is split on "=" by StringEx.divideStr. A pair is made only when both parts are
		// non-null, and both sides are trimmed, so "title = OK" gives key "title" and value "OK".
		if(lSplit_S[0] != null && lSplit_S[1] != null){
			String lKey = lSplit_S[0].trim();
			String lValue = lSplit_S[1].trim();
			lKeyValue = new Pair(lKey, lValue);
		}
		return lKeyValue;
	}
	
} // end of BaseStorage class
