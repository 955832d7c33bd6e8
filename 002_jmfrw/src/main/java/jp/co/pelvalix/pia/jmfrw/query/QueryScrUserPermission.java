/*
 * Models an SCR-extension UserPermission query with a ScrUserPermissionQuParams child. parse reads
 * the ID, fixes the family and prefixed type, and reads the parameters only when such a child
 * exists. isValid then demands non-null, valid parameters, so a query without that child parses as
 * false. build checks isValid first, appends a Query node to a JMF document, writes the ID and
 * type, and delegates the parameters to their own build. makeResponse returns a
 * ResponseScrUserPermission whose refID is this query's ID.
 */
package jp.co.pelvalix.pia.jmfrw.query;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQuery;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrUserPermissionQuParams;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrUserPermission;

/**
 * SCR拡張用の<b>UserPermission</b>クエリを表現するクラス。<br>
 * <br>
 *
 */
public class QueryScrUserPermission extends Query {
	/** UserPermissionの種類を表すタイプ文字列 */
	private static final String TYPE_USERPERMISSION
		= "UserPermission";

	/** ScrUserPermissionQuParamsフィールド */
	private ScrUserPermissionQuParams mScrUserPermissionQuParams;

	/**
	 * ScrUserPermissionQuParamsを取得する。<br>
	 * 
	 * @return	ScrUserPermissionQuParams
	 */
	public ScrUserPermissionQuParams getScrUserPermissionQuParams() {
		return mScrUserPermissionQuParams;
	}

	/**
	 * ScrUserPermissionQuParamsを設定する。<br>
	 * 
	 * @param	ScrUserPermissionQuParams
	 */
	public void setScrUserPermissionQuParams(
		ScrUserPermissionQuParams scrUserPermissionQuParams) {
		mScrUserPermissionQuParams = scrUserPermissionQuParams;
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
		setType(JMFUtility.getScrNamespacePrefix()
			+ ":" + TYPE_USERPERMISSION);

		// ScrUserPermissionQuParams要素がある場合は、読み取る。
		String scrUserPermissionQuParamsName
			= ScrUserPermissionQuParams.getElementName();
		// The child is found by element name alone, without a namespace; when it is absent, any
		// parameters already held stay in place.
		if (jdfQuery.HasChildElement(scrUserPermissionQuParamsName)) {
			ScrUserPermissionQuParams scrUserPermissionQuParams
				= new ScrUserPermissionQuParams();
			// The parameters are stored only after a successful parse, so a failure returns false
			// and leaves the field as it was.
			if (!scrUserPermissionQuParams.parse(
				jdfQuery.GetElement(scrUserPermissionQuParamsName))) {
				return false;
			}
			setScrUserPermissionQuParams(scrUserPermissionQuParams);
		}

		// True only if parameters are now held and report themselves valid.
		return isValid();
	}

	/**
	 * 「UserPermissionクエリを構築する」という意味のコメント。<br>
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
			+ ":" + TYPE_USERPERMISSION);

		// ScrUserPermissionQuParams要素を生成する。
		if (null != mScrUserPermissionQuParams) {
			// Once isValid has passed, the parameters are non-null here, so their build result
			// becomes this method's result.
			return mScrUserPermissionQuParams.build(jdfQuery);
		}

		return true;
	}

	/* (非 Javadoc)
	 * 「JDFMessageから有効な文字列か数値かをチェックする」という趣旨のコメントに従う。
	 */
	@Override
	public boolean isValid() {
		// A null field fails first, so the parameters' own isValid is only called on a non-null
		// object.
		if ((null == mScrUserPermissionQuParams)
			|| (!mScrUserPermissionQuParams.isValid())) {
			return false;
		}
		return true;
	}

	/* (非 Javadoc)
	 * 「ResponseScrUserPermission応答オブジェクトを返す」という趣旨のコメントに従う。
	 */
	@Override
	public Response makeResponse() {
		// 独自の応答メッセージを生成する。
		ResponseScrUserPermission response = new ResponseScrUserPermission();
		// Only the refID is set, from this query's ID; the return code stays at the int default of
		// 0.
		response.setRefID(getID());
		return response;
	}

}
