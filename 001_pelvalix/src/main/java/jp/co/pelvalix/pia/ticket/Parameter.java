package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;

/**
 * パラメータ一覧ファイルの Parameter 要素 (KeyName, Value 属性).
 */
public final class Parameter extends ParameterFileList {

	Parameter(KElement e) {
		super(e) ;
	}

	/** キー名 */
	public String getKeyName(){
		return element.GetAttribute("KeyName") ;
	}

	/** 値 */
	public String getValue(){
		return element.GetAttribute("Value") ;
	}
}
