package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
* ScreenJMF RWライブラリ - Report要素部分
*/
public class ScrReport extends PartElement {

	/** 要素名 */
	private static final String ELEMENT_NAME = "Report";
	/** 要素名取得 */
	public static String getElementName(){
		return ELEMENT_NAME;
	}

	/** 名前空間URI取得 */
	public static String getNamespaceURI(){
		return JMFUtility.getScrNamespaceURI();
	}
	/** テキストフィールド */
	private String mReport;

	/** パース */
	public boolean parse(final KElement e){
		// Any text is accepted, so parse always returns true; the replacements made by build are
		// not undone here.
		mReport = e.GetText();
		return true;
	}

	/** ビルド */
	public boolean build(final KElement e){
		if( false == isValid() ) return false;

		// 自身の要素を構築
		final KElement item = e.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME
			,JMFUtility.getScrNamespaceURI());

		// Line feeds and spaces become the literal texts "&#xD;" and "&#x20;", e.g. "a b\n" gives
		// "a&#x20;b&#xD;".
		item.AppendAnyText(mReport.replaceAll("\n", "&#xD;").replaceAll(" ", "&#x20;"));
		return true;
	}

	/** 妥当性チェック */
	public boolean isValid(){
		return null != mReport;
	}
	/** 【GET】Report */
	public String getReport(){
		return mReport;
	}
	/** 【SET】Report */
	public void setReport(final String report){
		mReport = report;
	}
}
