/*
 * Parameter and ParameterFile read their attributes from the one element this base holds.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;

/**
 * パラメータリスト定義ファイルの要素を保持するベースクラス.
 */
public class ParameterFileList {
	/** 対応する要素 */
	protected KElement element ;

	ParameterFileList(KElement e) {
		element = e ;
	}

	/**
	 * 対応する要素を返す.
	 */
	public KElement getElement(){
		return element ;
	}
}
