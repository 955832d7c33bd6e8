package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.ticket.jdflib.JdfLCPSheetRef;

/**
 * シート参照情報(scr:LCPSheetRef)。参照先のシートは rRef で SheetWorker が探します。
 */
class SheetRefInfo extends JdfLCPSheetRef {

	/**
	 * コンストラクタ
	 * @param element scr:LCPSheetRef の要素
	 */
	SheetRefInfo(KElement element) {
		super(element);
	}
}
