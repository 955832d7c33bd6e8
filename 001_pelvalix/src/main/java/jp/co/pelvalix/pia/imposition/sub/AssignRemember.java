package jp.co.pelvalix.pia.imposition.sub;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;

import jp.co.pelvalix.pia.ticket.TicketProcess;

/**
 * Process の DefaultJDF から自動スプレッド設定を読み込み、
 * Process のパラメータとして登録するクラス
 *
 */
public class AssignRemember {

	private TicketProcess mProcess;

	public AssignRemember(TicketProcess process) {
		mProcess = process;
	}

	/**
	 * 自動スプレッドに関する情報を読み込む。
	 */
	public void readJdfOfAutoSpread() {

		// Row 0 holds attribute names and row 1 holds parameter names, paired by index. Row 1 must
		// be at least as long as row 0.
		String paramNames[][] = {
				{"scr:AutoSpreadFlag", "scr:SpreadHeadAndTail", 
					"scr:PageArrangeManner", "scr:PageAdaptationScheme"},
				{"AutoSpreadSW", "SpreadSW", 
					"PageArrangeEnum", "PageAdaptationEnum"}
		};

		// スプレッド情報を scr 名前空間上で持っているノードを取得
		KElement strElement = getTargetKElement("scr:AutoSpreadParams");
		
		// 情報が存在すれば、属性値＝自動スプレッド情報を取得して登録
		putAttributeToProcess(strElement, paramNames);
	}

	/**
	 * 欲しいJDFノードを、リソースプールから切り出す
	 * @param targetName 目的のJDFノードの[@Name]
	 * @return リソースプール内で [@Name] が targetName と一致する KElement.<br>
	 * getJdfDoc() の結果がnullの場合はnull.
	 */
	public KElement getTargetKElement(String targetName) {
		// With no default JDF this returns null, and putAttributeToProcess then leaves every
		// parameter untouched.
		if (getJdfDoc() == null) {
			return null;
		}
		return getTargetKElement(getChildJdf(getJdfDoc()), targetName);
	}

	/**
	 * 指定されたKElementの属性値を、Processのパラメータとして保存する。
	 * @param element 情報が収められているKElement
	 * @param paramName [0]に属性名、[1]に対応するProcessのパラメータ名
	 */
	public void putAttributeToProcess(KElement element, String paramName[][]) {
		// The loop length comes from row 0 only.
		for (int i = 0; i < paramName[0].length; i++) { 
			putAttributeToProcess(element, paramName[0][i], paramName[1][i]);
		}
	}

	/**
	 * Process の defaultJDF取得
	 * @return defaultJDF
	 */
	public JDFDoc getJdfDoc() {
		return ImpUtil.getRootForMemory(mProcess.getDefaultJDF());
	}

	/**
	 * 先頭の子ノードを取得する
	 * @return 先頭の子ノード
	 */
	public JDFNode getChildJdf(JDFDoc doc) {
		// Only the first JDF node under the root is searched.
		return (JDFNode) doc.GetJDFRoot().GetvJDFNode().get(0);
	}

	/**
	 * srcNodeのリソースプールから、[@Name]=targetName な KElement を取得する
	 * @param srcNode 情報を収めている JDFNode
	 * @param targetName KElementを表す文字列
	 */
	public KElement getTargetKElement(JDFNode srcNode, String targetName) {
		return srcNode.GetResourcePool().GetElement(targetName);
	}

	/**
	 * 指定された属性値のデータを Processにセットする。
	 * @param srcKElement スプレッド設定値を収めているKElement
	 * @param attrName 属性値名
	 * @param paramName Processのパラメータ名
	 */
	public void putAttributeToProcess(KElement srcKElement, String attrName, 
								String paramName) {
		// KElement ノードなしの場合は何もしない
		if (srcKElement == null) {
			return;
		}
		
		// 属性値がnull（＝無い状態）の場合は""を設定する
		if (srcKElement.GetAttribute(attrName) == null) {
			// A missing attribute overwrites the parameter with "". A missing element leaves
			// earlier values in place.
			mProcess.putParam(paramName, "");
		} else {
			mProcess.putParam(paramName, srcKElement.GetAttribute(attrName));
		}
	}
}
