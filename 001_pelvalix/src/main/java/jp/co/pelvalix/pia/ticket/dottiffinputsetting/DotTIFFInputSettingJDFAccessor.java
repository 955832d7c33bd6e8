/*
 * Reads the PlateRecogniseParams and LinkParams resources of a JDF node into string fields, lets
 * callers read or replace them, and writes them back. loadParams copies attributes and the
 * ColorPool into fields. saveParams writes the non-null fields back onto the same resources and
 * rebuilds the ColorPool from a cloned template child. saveJDF calls saveParams and then renumbers
 * the node, resource and link IDs from a child index. The fields are the state shared by load, the
 * accessors and save, so a value set through a setter reaches the JDF only on the next save.
 */
package jp.co.pelvalix.pia.ticket.dottiffinputsetting;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.node.JDFNode;
import com.heidelberg.JDFLib.pool.JDFResourceLinkPool;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Fields stay null until loadParams finds the matching resource or a setter assigns them. A null
 * field is skipped on save, which leaves the JDF attribute as it was.
 */
public class DotTIFFInputSettingJDFAccessor {

	/**
	 * ネゴシエータプロセス型名.
	 */
	public static final String PROCESS_TYPE = "scr:DotTIFFInputSetting";

	// --- PlateRecogniseParams.
	private static final String PARAMNAME_PLATERECOGNISE = "scr:PlateRecogniseParams";
	/**
	 * The link name is the resource name with "Link" appended, giving
	 * scr:PlateRecogniseParamsLink, which saveJDF looks up in the resource link pool.
	 */
	private static final String LINKNAME_PLATERECOGNISE = PARAMNAME_PLATERECOGNISE + "Link";

	// ファイル名版指定のパラメータ.
	private static final String ATTRNAME_DIVIDECHAR        = "scr:DivideChar";
	private static final String ATTRNAME_TERMINATECHAR     = "scr:TerminateChar";
	private static final String ATTRNAME_NODETECTIVECONDITION   = "scr:NoDetectiveCondition";

	// ColorPool.
	private static final String PARAMNAME_COLORPOOL = "ColorPool";
	private static final String PARAMNAME_COLOR     = "Color";
	private static final String ATTRNAME_CMYK        = "CMYK";
	private static final String ATTRNAME_NAME        = "Name";
	private static final String ATTRNAME_COMPARECHAR = "scr:CompareChar";
	private static final String ATTRNAME_COLORCODE   = "scr:ColorCode";

	// ステータス.
	private static final String ATTRNAME_STATUS = "Status";
	private String mStatusOfPlateRecogniseParams;

	// ファイル名版指定のパラメータ.
	private String mDivideChar;
	private String mTerminateChar;
	private String mNoDetectiveCondition;

	// ColorPool.
	private List mColors[];

	// --- LinkParams.
	private static final String PARAMNAME_LINK = "scr:LinkParams";
	private static final String LINKNAME_LINK  = PARAMNAME_LINK + "Link";

	// リンク処理のパラメータ.
	private static final String ATTRNAME_LINKCONDITION = "scr:LinkCondition";
	private static final String ATTRNAME_MIXEDFILENAME = "scr:MixedFileName";
	private static final String ATTRNAME_NUMOFFILE     = "scr:NumOfFile";
	private static final String ATTRNAME_TIMEOUTERROR  = "scr:TimeOutError";
	private static final String ATTRNAME_TIMEOUTSEC    = "scr:TimeOutSec";

	// ステータス.
	private String mStatusOfLinkParams;

	// リンク処理のパラメータ.
	private String mLinkCondition;
	private String mMixedFileName;
	private String mNumOfFile;
	private String mTimeOutError;
	private String mTimeOutSec;


	/**
	 * JDFからのパラメータロード.
	 *
	 * @param node ネゴシエータプロセスを含むJDFNode.
	 *
	 * @return パラメータロードの成否.
	 */
	public boolean loadParams(JDFNode node) {

		JDFResourcePool resPool = node.GetResourcePool();

		// PlateRecogniseParams.
		KElement elem = resPool.GetElement(PARAMNAME_PLATERECOGNISE);
		// When the resource is absent, the fields and mColors keep whatever values they already
		// held, so a later load does not clear them.
		if (elem != null) {
			// ファイル名版指定のパラメータ.
			mDivideChar        = elem.GetAttribute(ATTRNAME_DIVIDECHAR);
			mTerminateChar     = elem.GetAttribute(ATTRNAME_TERMINATECHAR);
			mNoDetectiveCondition = elem.GetAttribute(ATTRNAME_NODETECTIVECONDITION);

			// ステータス.
			mStatusOfPlateRecogniseParams = elem.GetAttribute(ATTRNAME_STATUS);

			// ColorPool.
			loadColorPool(elem.GetElement(PARAMNAME_COLORPOOL));
		}

		// LinkParams.
		elem = resPool.GetElement(PARAMNAME_LINK);
		if (elem != null) {
			// リンク処理のパラメータ.
			mMixedFileName     = elem.GetAttribute(ATTRNAME_MIXEDFILENAME);
			mLinkCondition     = elem.GetAttribute(ATTRNAME_LINKCONDITION);
			mNumOfFile         = elem.GetAttribute(ATTRNAME_NUMOFFILE);
			mTimeOutSec        = elem.GetAttribute(ATTRNAME_TIMEOUTSEC);
			mTimeOutError      = elem.GetAttribute(ATTRNAME_TIMEOUTERROR);
			// ステータス.
			mStatusOfLinkParams = elem.GetAttribute(ATTRNAME_STATUS);
		}

		// Always true: a missing resource or attribute is not reported as a failure.
		return true;
	}

	/**
	 * ColorPoolからデータを読み込みする.
	 *
	 * @param colorPool ColorPool情報.
	 */
	private void loadColorPool(KElement colorPool) {

		// Without a ColorPool child, mColors is left unchanged.
		if (colorPool == null) {
			return;
		}

		// Four parallel lists are built, where index 0 holds CMYK, 1 CompareChar, 2 Name and 3
		// ColorCode, so entry i of each list comes from the same Color element.
		List infos[] = new List[4];
		infos[0] = new ArrayList();
		infos[1] = new ArrayList();
		infos[2] = new ArrayList();
		infos[3] = new ArrayList();

		KElement color;
		for (Iterator i = colorPool.GetChildElementVector().iterator(); i.hasNext(); ) {
			color = (KElement) i.next();
			// Children with any other node name are skipped, so they do not shift the list
			// positions.
			if (color.GetNodeName().equals(PARAMNAME_COLOR)) {

				infos[0].add(color.GetAttribute(ATTRNAME_CMYK));
				infos[1].add(color.GetAttribute(ATTRNAME_COMPARECHAR));
				infos[2].add(color.GetAttribute(ATTRNAME_NAME));
				infos[3].add(color.GetAttribute(ATTRNAME_COLORCODE));
			}
		}
		// The array is assigned only after the loop and replaces any earlier one. A ColorPool with
		// no Color children yields four empty lists, which saveColorPool then treats as not
		// loaded.
		mColors = infos;
	}

	/**
	 * JDFファイルへの格納を行う.
	 *
	 * @param node ネゴシエータプロセスを含むJDFNode.
	 * @param index ProcessGroupChildのインデックス番号.
	 */
	public void saveJDF(JDFNode node, int index) {

		// パラメタ保存.
		this.saveParams(node);

		// Indices are zero-based but the IDs are one-based: index 0 gives node ID CHILD-1 and
		// resource IDs CHILD-1-1 and CHILD-1-2.
		String idNum = String.valueOf(index + 1);
		String id;

		// ノードIDを振り直し.
		id = "CHILD-" + idNum;
		node.SetAttribute("ID", id);
		// Status is set to Waiting on every call, whatever its previous value.
		node.SetAttribute("Status", "Waiting");

		// リソースのIDも振り直し.
		JDFResourcePool resPool = node.GetResourcePool();
		JDFResourceLinkPool resLinkPool = node.GetResourceLinkPool();

		// PlateRecogniseParams関連.
		id = "CHILD-" + idNum + "-1";
		// The resource ID and the link rRef get the same value, so the link still points at its
		// resource after renumbering.
		setID(resPool.GetElement(PARAMNAME_PLATERECOGNISE),
				resLinkPool.GetElement(LINKNAME_PLATERECOGNISE), id);

		// LinkParams関連.
		id = "CHILD-" + idNum + "-2";
		setID(resPool.GetElement(PARAMNAME_LINK),
				resLinkPool.GetElement(LINKNAME_LINK), id);

	}

	/**
	 * プロパティ値をJDFファイルに格納する.
	 *
	 * @param node ネゴシエータプロセスを含むJDFNode.
	 */
	public void saveParams(JDFNode node) {

		JDFResourcePool resPool = node.GetResourcePool();

		// PlateRecogniseParams.
		KElement elem;
		// Both resources must already exist in the pool, because the returned elements are
		// dereferenced directly.
		elem = resPool.GetElement(PARAMNAME_PLATERECOGNISE);
		// ファイル名版指定のパラメータ.
		setAttribute(elem, ATTRNAME_DIVIDECHAR, mDivideChar);
		setAttribute(elem, ATTRNAME_TERMINATECHAR, mTerminateChar);
		setAttribute(elem, ATTRNAME_NODETECTIVECONDITION, mNoDetectiveCondition);
		// ステータス.
		setAttribute(elem, ATTRNAME_STATUS, mStatusOfPlateRecogniseParams);
		// ColorPool.
		saveColorPool(elem.GetChildByTagName(PARAMNAME_COLORPOOL));

		// LinkParams
		elem = resPool.GetElement(PARAMNAME_LINK);
		// リンク処理のパラメータ.
		setAttribute(elem, ATTRNAME_MIXEDFILENAME, mMixedFileName);
		setAttribute(elem, ATTRNAME_LINKCONDITION, mLinkCondition);
		setAttribute(elem, ATTRNAME_NUMOFFILE, mNumOfFile);
		setAttribute(elem, ATTRNAME_TIMEOUTSEC, mTimeOutSec);
		setAttribute(elem, ATTRNAME_TIMEOUTERROR, mTimeOutError);
		// ステータス.
		setAttribute(elem, ATTRNAME_STATUS, mStatusOfLinkParams);

	}

	/**
	 * ColorPoolをJDFファイルに格納する.
	 *
	 * @param colorPool ColorPool情報のエレメント.
	 */
	private void saveColorPool(KElement colorPool) {

		// ColorPool未読込の場合は何もしない.
		if (mColors == null || mColors.length != 4 || mColors[0].size() == 0) {
			// The existing ColorPool children are left untouched when nothing was loaded or set,
			// including when the first list is empty.
			return;
		}

		// The first child is deep-cloned as a template before RemoveChildren, so any attributes
		// other than the four written below carry into the new elements. The ColorPool needs at
		// least one child at this point.
		KElement color =
				new KElement(colorPool.getFirstChild().cloneNode(true));
		colorPool.RemoveChildren();

		// Each new element clones the previous one, and setAttribute skips nulls, so a null entry
		// inherits the prior Color's value. For example, if mColors[2].get(1) is null, the second
		// Color keeps the first Color's Name. Lists 1 to 3 must be at least as long as list 0.
		for (int i = 0; mColors[0].size() > i; i++) {
			color = new KElement(color.cloneNode(true));
			// Entries are cast to String, so the lists must hold Strings or nulls.
			setAttribute(color, ATTRNAME_CMYK, (String) mColors[0].get(i));
			setAttribute(color, ATTRNAME_COMPARECHAR, (String) mColors[1].get(i));
			setAttribute(color, ATTRNAME_NAME, (String) mColors[2].get(i));
			setAttribute(color, ATTRNAME_COLORCODE, (String) mColors[3].get(i));
			colorPool.appendChild(color);
		}
	}


	/**
	 * 属性を格納する.
	 *
	 * @param elem 格納先要素.
	 * @param name 属性名.
	 * @param value 属性値.
	 */
	private void setAttribute(KElement elem, String name, String value) {
		// Null means not set: the attribute is left as it is rather than removed or blanked.
		if (value != null) {
			elem.SetAttribute(name, value);
		}
	}

	/**
	 * JDFリソースのIDとリンクのrRef値を振り直す.
	 *
	 * @param res JDFリソースエレメント.
	 * @param resLink JDFリソースリンクエレメント.
	 * @param id 新しく設定するID.
	 */
	private void setID(KElement res, KElement resLink, String id) {
		res.SetAttribute("ID", id);
		resLink.SetAttribute("rRef", id);
	}


	/**
	 * ファイル名版指定のパラメータ.DivideCharを取得する.
	 *
	 * @return DivideChar.
	 */
	public String getDivideChar() {
		return mDivideChar;
	}
	/**
	 * リンク処理のパラメータ.LinkConditionを取得する.
	 *
	 * @return LinkCondition.
	 */
	public String getLinkCondition() {
		return mLinkCondition;
	}
	/**
	 * リンク処理のパラメータ.MixedFileNameを取得する.
	 *
	 * @return MixedFileName.
	 */
	public String getMixedFileName() {
		return mMixedFileName;
	}
	/**
	 * ファイル名版指定のパラメータ.NoDetectiveConditionを取得する.
	 *
	 * @return NoDetectiveCondition.
	 */
	public String getNoDetectiveCondition() {
		return mNoDetectiveCondition;
	}
	/**
	 * リンク処理のパラメータ.NumOfFileを取得する.
	 *
	 * @return NumOfFile.
	 */
	public String getNumOfFile() {
		return mNumOfFile;
	}
	/**
	 * LinkParamsのステータスを取得する.
	 *
	 * @return StatusOfLinkParams.
	 */
	public String getStatusOfLinkParams() {
		return mStatusOfLinkParams;
	}
	/**
	 * PlateRecogniseParamsのステータスを取得する.
	 *
	 * @return StatusOfPlateRecogniseParams.
	 */
	public String getStatusOfPlateRecogniseParams() {
		return mStatusOfPlateRecogniseParams;
	}
	/**
	 * ファイル名版指定のパラメータ.TerminateCharを取得する.
	 *
	 * @return TerminateChar.
	 */
	public String getTerminateChar() {
		return mTerminateChar;
	}
	/**
	 * リンク処理のパラメータ.TimeOutErrorを取得する.
	 *
	 * @return TimeOutError.
	 */
	public String getTimeOutError() {
		return mTimeOutError;
	}
	/**
	 * リンク処理のパラメータ.TimeOutSecを取得する.
	 *
	 * @return TimeOutSec.
	 */
	public String getTimeOutSec() {
		return mTimeOutSec;
	}
	/**
	 * ColorPool情報を取得する.
	 *
	 * @return Colors.
	 */
	public List[] getColors() {
		// The held array itself is returned, so changes to its lists alter what saveParams will
		// write.
		return mColors;
	}

	/**
	 * ファイル名版指定のパラメータ.DivideCharを設定する.
	 *
	 * @param divideChar DivideChar.
	 */
	public void setDivideChar(String divideChar) {
		this.mDivideChar = divideChar;
	}
	/**
	 * リンク処理のパラメータ.LinkConditionを設定する.
	 *
	 * @param linkCondition LinkCondition.
	 */
	public void setLinkCondition(String linkCondition) {
		this.mLinkCondition = linkCondition;
	}
	/**
	 * リンク処理のパラメータ.MixedFileNameを設定する.
	 *
	 * @param mixedFileName MixedFileName.
	 */
	public void setMixedFileName(String mixedFileName) {
		this.mMixedFileName = mixedFileName;
	}
	/**
	 * ファイル名版指定のパラメータ.NoDetectiveConditionを設定する.
	 *
	 * @param noDetectiveCondition NoDetectiveCondition.
	 */
	public void setNoDetectiveCondition(String noDetectiveCondition) {
		this.mNoDetectiveCondition = noDetectiveCondition;
	}
	/**
	 * リンク処理のパラメータ.NumOfFileを設定する.
	 *
	 * @param numOfFile NumOfFile.
	 */
	public void setNumOfFile(String numOfFile) {
		this.mNumOfFile = numOfFile;
	}
	/**
	 * LinkParamsのステータスを設定する.
	 *
	 * @param statusOfLinkParams StatusOfLinkParams.
	 */
	public void setStatusOfLinkParams(String statusOfLinkParams) {
		// This value is written to the Status attribute of the LinkParams resource on save.
		// saveJDF separately sets the node's own Status to Waiting.
		this.mStatusOfLinkParams = statusOfLinkParams;
	}
	/**
	 * PlateRecogniseParamsのステータスを設定する.
	 *
	 * @param statusOfPlateRecogniseParams StatusOfPlateRecogniseParams.
	 */
	public void setStatusOfPlateRecogniseParams(String statusOfPlateRecogniseParams) {
		this.mStatusOfPlateRecogniseParams = statusOfPlateRecogniseParams;
	}
	/**
	 * ファイル名版指定のパラメータ.TerminateCharを設定する.
	 *
	 * @param terminateChar TerminateChar.
	 */
	public void setTerminateChar(String terminateChar) {
		this.mTerminateChar = terminateChar;
	}
	/**
	 * リンク処理のパラメータ.TimeOutErrorを設定する.
	 *
	 * @param timeOutError TimeOutError.
	 */
	public void setTimeOutError(String timeOutError) {
		this.mTimeOutError = timeOutError;
	}
	/**
	 * リンク処理のパラメータ.TimeOutSecを設定する.
	 *
	 * @param timeOutSec TimeOutSec.
	 */
	public void setTimeOutSec(String timeOutSec) {
		this.mTimeOutSec = timeOutSec;
	}
	/**
	 * ColorPool情報を設定する.
	 *
	 * @param colors Colors.
	 */
	public void setColors(List[] colors) {
		// The array is stored as given. saveColorPool expects four lists of Strings in the order
		// CMYK, CompareChar, Name, ColorCode, and ignores the array unless the first list is
		// non-empty.
		this.mColors = colors;
	}
}
