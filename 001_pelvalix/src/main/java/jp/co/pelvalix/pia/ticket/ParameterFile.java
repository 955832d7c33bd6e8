package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;

/**
 * パラメータリスト定義ファイルの ParameterFile 要素 (Name, Path 属性).
 */
public final class ParameterFile extends ParameterFileList {

	ParameterFile(KElement e) {
		super(e) ;
	}

	/** パラメータ名 */
	public String getName(){
		return element.GetAttribute("Name") ;
	}

	/** パラメータファイルパス */
	public String getPath(){
		return element.GetAttribute("Path") ;
	}
}
