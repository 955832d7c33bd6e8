package jp.co.pelvalix.pia.jmfrw.common;

/**
 * JMFに関するユーティリティを提供するクラス
 *
 */
public class JMFUtility {

	/**
	 * Query Familyの文字列を取得する
	 * @return Query Familyの文字列
	 */
	public static String getFamilyQuery() {
		// MessageMap uses these family strings as search keys, so each must equal the family name
		// taken from an incoming JDFMessage.
		return "Query";
	}

	/**
	 * Command Familyの文字列を取得する
	 * @return Command Familyの文字列
	 */
	public static String getFamilyCommand() {
		return "Command";
	}

	/**
	 * Response Familyの文字列を取得する
	 * @return Response Familyの文字列
	 */
	public static String getFamilyResponse() {
		return "Response";
	}

	/**
	 * Acknowledge Familyの文字列を取得する
	 * @return Acknowledge Familyの文字列
	 */
	public static String getFamilyAcknowledge() {
		return "Acknowledge";
	}

	/**
	 * Signal Familyの文字列を取得する
	 * @return Signal Familyの文字列
	 */
	public static String getFamilySignal() {
		return "Signal";
	}

	/**
	 * SCRネームスペース定義のURIを取得する
	 * @return SCRネームスペース定義のURIの文字列
	 */
	public static String getScrNamespaceURI() {
		return "http://www.maker.example/JDF/JDFSchema_3_0";
	}

	/**
	 * SCRネームスペース定義のPrefixを取得する
	 * @return SCRネームスペース定義のPrefixの文字列
	 */
	public static String getScrNamespacePrefix() {
		// Extension keys in MessageMap are this prefix, a colon and the type, e.g. scr:RedoTask.
		return "scr";
	}
}
