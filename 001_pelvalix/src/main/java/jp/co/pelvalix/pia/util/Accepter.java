package jp.co.pelvalix.pia.util;

/** 帳票出力中継リスナー.
 * 
 */
public interface Accepter {
	/**
	 * 現在の進捗を設定.
	 * @param now 進捗
	 */
	public void progress(double now);
	/**
	 * 現在の状況変更に基づいてメッセージを設定.
	 * @param now 進捗
	 * @param message 状況文字列
	 */
	public void progress(double now, String message);
	/**
	 * 現在の状況変更に基づいてメッセージを設定.
	 * @param message 状況文字列
	 */
	public void notify(String message);
}
