package jp.co.pelvalix.pia.ticket.tec;

import jp.co.pelvalix.pia.ticket.TicketProcess;

/** ワークフローエラー.
 */
public class WorkFlowErrorInfo {

	/** ワークフロー生成失敗:接続不明. */
	public static final int ERROR_UNKNOWN = 1;
	/** ワークフロー生成失敗:プロセス入力なし. */
	public static final int ERROR_NOT_FOUND_INPUT = 10;
	/** ワークフロー生成失敗:プロセス出力なし. */
	public static final int ERROR_NOT_FOUND_OUTPUT = 11;
	/** ワークフロー生成失敗:接続出力. */
	public static final int ERROR_CONNECT_RECORDER = 12;
	/** ワークフロー生成失敗:存在しないエレメント. */
	public static final int ERROR_REFUSAL_ACTION = 13;

	/** ワークフロー生成失敗:接続順異常 - エラーとしては弾くが、ユーザ向けには同じメッセージを返す. */
	public static final int ERROR_ILLEGAL_ORDER = 14;
	
	/** 
	 * ワークフロー生成失敗:レイアウト作成ルートなし
	 * WORKFLOWタグ内のlayoutSetting属性がonでありながら、
	 * レイアウト作成ルートが見つからなかった場合にエラーとする
	 * 本来の上り下り親子入出力接続は結ばれているが、レイアウトとPS2PDFなど 
	 */
	public static final int ERROR_NO_LAYOUT_CREATION = 15;

	/** 
	 * ワークフロー生成失敗:処理なし
	 * WORKFLOWタグ内のsetting属性がoffでありながら、
	 * 単体のプロセスにも関わらずレイアウト作成ルート以外でjList<String> = 0の場合
	 */
	public static final int ERROR_NO_PROCESS = 16;

	/** 
	 * ワークフロー生成失敗:プロセス接続異常
	 * プロセスの上り接続、ないしは下り接続が親子関係にもレイアウト作成関係にもなく
	 * 浮いたプロセスになっている場合
	 */
	public static final int ERROR_CONNECT_PROCESS = 17;

	/** エラーコード. */
	private int mErrorCode = ERROR_UNKNOWN;

	/** チケット情報. */
	private TicketProcess mTicketProcss = null;

	/**
	 * コンストラクタ.
	 *
	 * @param error エラーコード
	 */
	public WorkFlowErrorInfo(int error) {
		// The code is stored as given and is not checked against the constants above.
		mErrorCode = error;
	}

	/**
	 * コンストラクタ.
	 *
	 * @param error エラーコード
	 * @param ticket チケット情報
	 */
	public WorkFlowErrorInfo(int error, TicketProcess ticket) {
		// Delegates so that the error code is set the same way in both constructors.
		this(error);
		mTicketProcss = ticket;
	}

	/**
	 * エラーコード識別の取得.
	 *
	 * @return エラーコード識別
	 */
	public int getErrorCode() {
		return mErrorCode;
	}

	/**
	 * チケット情報の取得.
	 *
	 * @return チケット情報
	 */
	public TicketProcess getTicketProcess() {
		// Returns null when the single-argument constructor was used.
		return mTicketProcss;
	}

}
