/*
 * Models an SCR-extension TotalOutputLog query that carries one ScrLogFilter child. parse reads
 * the ID and the filter from an incoming JDFMessage and fixes the family and the prefixed type.
 * build appends a new Query node to a JMF document, writes the ID and type, and hands the filter
 * to ScrLogFilter.build. Both paths call isValid, which asks only that a filter is held, so a
 * filter must be set or parsed before build. makeResponse pairs the query with a
 * ResponseScrTotalOutputLog keyed by this query's ID.
 */
package jp.co.pelvalix.pia.jmfrw.query;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQuery;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrLogFilter;
import jp.co.pelvalix.pia.jmfrw.part.ScrRecordingOutputLog;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrTotalOutputLog;

/**
 * SCR拡張用のTotalOutputLogクエリを表現するクラス。<br>
 * <br>
 *
 */
public class QueryScrTotalOutputLog extends Query {
	/** TotalOutputLogの種類を表すタイプ文字列 */
	private static final String TYPE_TOTALOUTPUTLOG
		= "TotalOutputLog";

	/** ScrLogFilterフィールド */
	private ScrLogFilter mScrLogFilter;

	/**
	 * ScrLogFilterを取得する。<br>
	 * 
	 * @return	ScrLogFilter
	 */
	public ScrLogFilter getScrLogFilter() {
		return mScrLogFilter;
	}

	/**
	 * ScrLogFilterを設定する。<br>
	 * 
	 * @param	ScrLogFilter
	 */
	public void setScrLogFilter(ScrLogFilter scrLogFilter) {
		mScrLogFilter = scrLogFilter;
	}

	/* (非 Javadoc)
	 * 「JDFMessage から値を読み取る」という趣旨のコメントに従う。
	 *
	 * @param jdfMessage JDFMessageのノード
	 */
	@Override
	public boolean parse(JDFMessage jdfMessage) {
		JDFQuery jdfQuery = new JDFQuery(jdfMessage);
		setFamily(JMFUtility.getFamilyQuery());
		setID(jdfQuery.GetID());
		// The type is qualified: a prefix P from JMFUtility gives "P:TotalOutputLog", and build
		// writes the same string.
		setType(JMFUtility.getScrNamespacePrefix()
			+ ":" + TYPE_TOTALOUTPUTLOG);

		// ScrLogFilter要素を読み取る。
		mScrLogFilter = new ScrLogFilter();
		// The filter is looked up by both element name and namespace URI; the field keeps the new
		// filter even when its parse fails.
		if (!mScrLogFilter.parse(jdfQuery.GetElement(
			ScrLogFilter.getElementName(), ScrLogFilter.getNamespaceURI()))) {
			return false;
		}

		// A filter was just assigned, so this is true whenever the filter parsed.
		return isValid();
	}

	/**
	 * 「TotalOutputLogクエリを構築する」という意味のコメント。<br>
	 *
	 * @param jdfJMF JMFのノード
	 */
	@Override
	public boolean build(JDFJMF jdfJMF) {
		// フィールドが正当かチェックする。
		if (!isValid()) {
			return false;
		}

		// Queryのノードを生成する。
		JDFQuery jdfQuery = jdfJMF.AppendQuery();
		jdfQuery.init();

		// 新たに属性を設定する。
		String id = getID();
		if (null != id) {
			jdfQuery.SetID(id);
		}
		jdfQuery.SetType(JMFUtility.getScrNamespacePrefix()
			+ ":" + TYPE_TOTALOUTPUTLOG);

		// ScrLogFilterの子要素を生成する。
		if (!mScrLogFilter.build(jdfQuery)) {
			// Reached only when the filter fails to build; isValid has already ruled out a null
			// filter, and the Query node is already appended by now.
			return false;
		}
		return true;
	}

	/* (非 Javadoc)
	 * 「JDFMessageから有効な文字列か数値かをチェックする」という趣旨のコメントに従う。
	 */
	@Override
	public boolean isValid() {
		return null != mScrLogFilter;
	}

	/* (非 Javadoc)
	 * 「ResponseScrTotalOutputLogオブジェクトを生成する」という趣旨のコメントに従う。
	 */
	@Override
	public Response makeResponse() {
		// 独自の応答メッセージの要素を生成する。
		ScrRecordingOutputLog scrRecordingOutputLog
			= new ScrRecordingOutputLog();

		// 独自の応答メッセージを生成する。
		ResponseScrTotalOutputLog response
			= new ResponseScrTotalOutputLog();
		// The refID carries this query's ID so the reply can be matched to it; the response also
		// gets a newly constructed ScrRecordingOutputLog.
		response.setRefID(getID());
		response.setScrRecordingOutputLog(scrRecordingOutputLog);

		return response;
	}

}
