/*
 * Wraps TicketMerge so that a ticket merge reports its result as a boolean instead of throwing,
 * and carries its own table of default properties.
 */
package jp.co.pelvalix.pia.core;

import java.util.Properties;

import jp.co.pelvalix.pia.merge.TicketMerge;

public class EccTicketMerge {

	private TicketMerge m_Merge = null;
	private Properties m_Properties = null;

	public EccTicketMerge() {
		final EccDefaults	def = new EccDefaults();
		// getDefaultProperties builds a new table, so edits made through getProperties affect only
		// this object.
		m_Properties = def.getDefaultProperties();
	}

	/**
	 * プロパティの取得
	 * 
	 * @return プロパティ
	 */
	public Properties getProperties() {
		return m_Properties;
	}

	/**
	 * チケットファイルのマージ実行
	 * 
	 * @param	template	テンプレート用チケット
	 * @param	ticket		マージ先 チケット
	 * @param	result		変更があった場合に書き込むファイル
	 * @return	チケット更新成功フラグ
	 */
	public boolean executeMerge(
			String	template,
			String	ticket,
			String	result) {
		// A new TicketMerge is made on each call and kept in m_Merge; a false merge result or any
		// exception, which is only printed, returns false.
		try {			m_Merge = new TicketMerge();

			if (!m_Merge.executeMerge(
				template,
				ticket,
				result)) {
				return false;
			}

		} catch (Exception e) {			e.printStackTrace();
			return false;		}		return true;
	}

}
