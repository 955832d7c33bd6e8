/*
 * Carries the data for a collation mark: a 1-based sheet number, the collation text and up to ten
 * accessory replacement texts. One constructor reads these from a MacroExpansionParams text
 * variable, and exportToJDF builds a new TextVariable from them. The stored number is one more
 * than the JDF sheet index offset, so offset 0 reads as 1 and 1 is written back as 0.
 */
package jp.co.pelvalix.pia.imposition.sub;

import jp.co.pelvalix.pia.imposition.TextVariableInfo;
import jp.co.pelvalix.pia.ticket.impif.MacroExpansionParams;
import jp.co.pelvalix.pia.ticket.impif.SimpleAccessoryField;
import jp.co.pelvalix.pia.ticket.impif.TextVariable;
import jp.co.pelvalix.pia.ticket.jdflib.JdfSimpleAccessoryField;
import jp.co.pelvalix.pia.ticket.jdflib.JdfTextVariable;

/**
 * 「帳合の記号」に付属する文字列を保持するクラス<BR>
 * テキスト変数の保持も行う．<br>
 *
 */
public class CommentMacro implements TextVariableInfo{

	// 面NO(帳合のマーク)
	private Integer mSigIndex = null; 
	// 帳合の記号文字列
	private String  mCollation = null; 
	// 置換テキスト TextVariable.getSimpleAccessoryField().getReplacedText()
	private String mSimpleText[] = new String[10]; 

	/**
	 * デフォルトコンストラクタ
	 */
	public CommentMacro(){
	}

	/**
	 * JDFからの読み込みを行う
	 * @param macro 読み込み元
	 */
	public CommentMacro(MacroExpansionParams macro){
		readFromJDF(macro);
	}

	/**
	 * マクロ展開パラメータからの読み込みを行う
	 * @param macro
	 */
	private void readFromJDF(MacroExpansionParams macro){

		/** MacroExpansionParams.getTextVariable()の取得 */
		TextVariable textVariable = macro.getTextVariable();
		// Without a text variable all fields stay null and exportToJDF returns null unless a
		// setter fills something. Otherwise the sheet index offset is unboxed without a check, so
		// it must be present.
		if(textVariable == null){
			return;
		}
		/** JdfTextVariable.getSheetIndexOffset()による取得 */
		mSigIndex = new Integer(textVariable.getSheetIndexOffset().intValue() + 1);
		/** JdfTextVariable.getCollationField()による取得 */
		mCollation = textVariable.getCollationField();
		/** TextVariable.getSimpleAccessoryField()による取得 */
		SimpleAccessoryField sf[] = textVariable.getSimpleAccessoryField();
		for(int i = 0 ; i < sf.length ; ++i){
			String key = sf[i].getFieldID();
			// Field IDs are 1-based slot numbers: ID "3" fills mSimpleText[2]. An ID that is not a
			// number throws NumberFormatException out of the constructor, and one outside 1 to 10
			// throws ArrayIndexOutOfBoundsException.
			int no = Integer.parseInt(key) - 1;
			/** JdfSimpleAccessoryField.getReplacedText()による取得 */
			mSimpleText[no] = sf[i].getReplacedText();
		}
	}

	/**
	 * JDFへの書き出し
	 * @return TextVariable
	 */
	public TextVariable exportToJDF(){

		TextVariable textVariable = JdfTextVariable.create();

		if(mSigIndex != null)
			/** JdfTextVariable.setSheetIndexOffset() 書き込み */
			textVariable.setSheetIndexOffset(new Integer(mSigIndex.intValue() - 1));

		/** JdfTextVariable.setCollationField() 書き込み */
		textVariable.setCollationField(mCollation);

		SimpleAccessoryField sf;
		boolean bSimple = false;
		// Exactly ten slots are visited, so an array given to setSimpleAcsStrings must hold at
		// least ten entries. Null and empty texts are skipped, and slot i is written with ID i+1.
		for(int i = 0; i < 10; ++i){
			if(mSimpleText[i] == null || mSimpleText[i].equals("")){
				continue;
			}
			bSimple = true;
			sf = JdfSimpleAccessoryField.create();
			/** JdfSimpleAccessoryField.setFieldID() 書き込み */
			sf.setFieldID(Integer.toString(i + 1));
			/** JdfSimpleAccessoryField.setReplacedText() 書き込み */
			sf.setReplacedText(mSimpleText[i]);
			/** JdfTextVariable.addSimpleAccessoryField() 登録 */
			textVariable.addSimpleAccessoryField(sf);
		}

		/** すべて空文字 or null の場合はnullを返す．（記号情報無しとする．） */
		if(bSimple == false && mSigIndex == null && mCollation == null)
			textVariable = null;
		// An empty collation string is not null, so on its own it still keeps the TextVariable
		// from being dropped.
		return textVariable;
	}

	/**
	 * マークのある面NO(帳合においてのみ使用)を設定する
	 * @param sigIndex 面NO
	 */
	public void setSignatureNo(Integer sigIndex) {
		mSigIndex = sigIndex;
	}
	/**
	 * マークのある面NO(帳合においてのみ使用)を取得する
	 * @return 面NO
	 */
	public Integer getSignatureNo() {
		return mSigIndex;
	}
	/**
	 * 帳合マーク文字列（帳合においてのみ使用）の設定を行う．<br>
	 * null or 文字列のみ
	 *
	 * @param spineStr 帳合マーク文字列
	 */
	public void setSpineMarkString(String spineStr){
		mCollation = spineStr;
	}

	/**
	 * 帳合マーク文字列（帳合においてのみ使用）の取得を行う．<br>
	 * null or 文字列のみ
	 *
	 * @return 帳合マーク文字列
	 */
	public String getSpineMarkString(){
		return mCollation;
	}

	/**
	 * 文字列[10]の設定
	 * @param newSimpleText 文字列[10]
	 */
	public void setSimpleAcsStrings(String[] newSimpleText){
		// The array is kept by reference, as is the one getSimpleAcsString hands out, so a
		// caller's later edits to it show up in the next export.
		mSimpleText = newSimpleText;
	}

	/**
	 * 文字列[10]の取得
	 * @return 文字列[10]
	 */
	public String[] getSimpleAcsString(){
		return mSimpleText;
	}
}
