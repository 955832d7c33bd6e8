/*
 * Loads font resource files in which each key maps to a spec such as "Dialog", BOLD, 12, and
 * stores java.awt.Font objects rather than strings in the per-section Properties of BaseStorage.
 * The overridden read reuses the base line tests and turns each value into a Font through getFont
 * and getFontStyle. Fonts are obtained from one FontList shared by this singleton, so the same
 * name, style and size return the same Font instance across every file it reads.
 */
package jp.co.pelvalix.pia.util.reslib;

import java.awt.Font;
import java.io.BufferedReader;
import java.io.FileReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Properties;
import java.util.StringTokenizer;
import java.util.Vector;

import jp.co.pelvalix.pia.util.EccException;
import jp.co.pelvalix.pia.util.Pair;
import jp.co.pelvalix.pia.util.StringEx;

/** Font情報を格納するクラス
 * 
 * resファイルを読み込む
 * 一つのフォントリストだけをもつ
 */
public class FontStorage extends BaseStorage {

	/** 埋め込み無くす for Holder Pattern
	 * 
	 */
	protected FontStorage() {
		super();
	}

	/**
	 * Holder idiom: the instance is created when getInstance first touches this nested class, and
	 * JVM class initialization makes that happen once.
	 */
	private static class FontStorageHolder {
		static final FontStorage m_Instance = new FontStorage();
	}
	
	public static FontStorage getInstance() {
		return FontStorageHolder.m_Instance;
	}
	
	// FontList
	private FontList m_FontList = new FontList();
	
	/** フォント属性
	 * 
	 */
	public static String BOLD = "BOLD";
	public static String PLAIN = "PLAIN";
	public static String ITALIC = "ITALIC";
	
	/** デバッグ用のメインメソッド
	 * 
	 * @param args
	 */
	public static void main(String[] args){
	
	}

	/** 指定されたフォントからフォントを取得
	 * 
	 * @param inFontSpec	"フォント名","フォントスタイル", フォントサイズ
	 * @return
	 */
	private Font getFont(String inFontSpec){
		
		//フォント情報がnullの場合は、nullを返す
		if(inFontSpec == null) {
			return null;
		}
		
		//inFontSpecは必ず、フォント名 + フォント属性 + フォントサイズとする
		StringTokenizer lFontSpec = new StringTokenizer(inFontSpec, ",");
		//必ず３つの要素が想定される
		if(lFontSpec.countTokens() != 3) {
			// The spec is split on "," by StringTokenizer, so a font name that contains a comma,
			// or any count other than three parts, returns null.
			return null;
		}
		//Font名
		String lFontName = ResUtil.removeDoubleQuotation(lFontSpec.nextToken().trim());
		int lStyle = getFontStyle(lFontSpec.nextToken().trim());
		
		//サイズが数値でない場合は-1
		int lSize = new StringEx(lFontSpec.nextToken().trim()).intValue(-1);
		// A negative size, including the -1 fallback, rejects the spec; a size of zero passes.
		if(lSize < 0) return null;
		
		// Example: "Dialog", BOLD+ITALIC, 12 loses its quotes to give the name Dialog, style 1|2 =
		// 3 and size 12, and FontList then returns a cached equal font or creates one.
		Font lFont = m_FontList.getFont(lFontName,lStyle,lSize);
		return lFont;
	}

	/** フォントスタイルを取得
	 * 
	 * @param inStyle	"フォントスタイル"(BOLD+ITALIC)のような形式
	 * @return
	 */
	private int getFontStyle(String inStyle){
		StringTokenizer lFontStyle = new StringTokenizer(inStyle, "+");
		
		//PLAIN指定
		int lReturnStyle = 0;
		while(lFontStyle.hasMoreTokens()){
			// Matching is exact and case-sensitive. Unknown words such as bold are ignored and
			// PLAIN adds 0, so BOLD+PLAIN gives BOLD and an empty style gives PLAIN.
			String lStyleString = lFontStyle.nextToken().trim();
			//PLAINの場合 0指定
			if(lStyleString.compareTo(PLAIN)==0){
				lReturnStyle |= Font.PLAIN;
			}
			else if(lStyleString.compareTo(BOLD)==0){
				lReturnStyle |= Font.BOLD;
			}else if(lStyleString.compareTo(ITALIC)==0){
				lReturnStyle |= Font.ITALIC;
			}
		}
		return lReturnStyle;
	}
	
	/**
	 * 指定された属性ファイルを読み込み、クラスごとの属性情報を読み込む。<br>
	 * 値はFontに変換して格納する。
	 * @param inFilePath 読み込む属性ファイル
	 * @return Hashtable 属性ファイル単位の属性情報(クラス単位のPropertyのHashTable)
	 * @throws EccException
	 */
	protected Hashtable read(String inFilePath) throws EccException{
		
		BufferedReader lReader = null;
		
		try{
			// Unlike the base read, the path is opened as given with FileReader, so no
			// PathLocalizer conversion takes place and the platform default charset is used.
			Hashtable lPropList = new Hashtable();
			String lClassName = null;
			Properties lProperties = null;
			
			//ファイルをパス指定して読み込み
			lReader = new BufferedReader(new FileReader(inFilePath));
			
			String lLine = null;
			while( (lLine = lReader.readLine()) != null ){
				//空白文字を削除
				lLine = lLine.trim();
				//空白文字、コメント行の場合は何もしない
				if(super.isSpace(lLine)) continue;
				if(isComment(lLine)) continue;

				//クラス名の場合
				if(super.isClassName(lLine)){
					lClassName = getClassName(lLine);
					lProperties = new Properties();
					lPropList.put(lClassName, lProperties);
				}else{
					//key = value の行を分解する。
					Pair lPair = super.getKeyValue(lLine);
					
					//プロパティがない場合は何もしない。
					if(lPair == null) continue;
					
					//クラス名の前に現れたプロパティは無視する。
					if(lProperties != null) {
						// Values are Font objects, not strings. An invalid spec gives null, and
						// such a line is skipped.
						Font lFont = getFont((String)lPair.getSecondObject());
						if(lFont != null) lProperties.put((String)lPair.getFirstObject(), lFont);
					}
					
				}
			} // end of while
			
			lReader.close();
			lReader = null;

			return lPropList;
		
		}catch(Exception ex){
			EccException lEx = new EccException("failed to read resouce file. ");
			
			try{
				if(lReader != null) lReader.close();
			}catch(Exception e){
				
			}
			if(lEx!=null) throw lEx;
			return null;		
		}
	} // end of read method
	
	
	/** フォントリスト
	 * 
	 * 同じフォント設定されているかどうかを確認する
	 */
	class FontList {
		/**
		 * Holds every Font created by this storage, searched linearly in insertion order; entries
		 * are only ever added.
		 */
		Vector theFontList = new Vector();

		public FontList(){
		}
		
		/**
		 * @param inFontName	FontName
		 * @param inStyle	FontStyle
		 * @param inSize	Size
		 * @return
		 */
		public Font getFont(String inFontName, int inStyle, int inSize){
			Enumeration lFontList = theFontList.elements();
			while(lFontList.hasMoreElements()){
				Font lFont = (Font)lFontList.nextElement();
				if(isSame(lFont, inFontName, inStyle, inSize)){
					return lFont;
				}
			}
			//見つからない場合は新規生成
			Font lFont = new Font(inFontName, inStyle, inSize);
			
			if(lFont != null) theFontList.addElement(lFont);
			return lFont;
		}
		
		private boolean isSame(Font inFont, String inName, int inStyle, int inSize){
			// Fonts are compared by style, then size, then getName, which returns the name passed
			// to the Font constructor, so "Dialog" and "dialog" become separate entries.
			if(inFont.getStyle() != inStyle) return false;
			if(inFont.getSize() != inSize) return false;
			String lName = inFont.getName();
			if(lName.compareTo(inName) != 0) return false;
			return true;
		}
	}
	
	
} // end of FontStorage
