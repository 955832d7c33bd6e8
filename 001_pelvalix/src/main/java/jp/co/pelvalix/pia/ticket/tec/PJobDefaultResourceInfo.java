/*
 * Defines which resources one ticket type expects and writes the matching resources into a JDF
 * document. The constructor fills a list of ResourceCondition entries once, in a fixed order, and
 * getResourceCondtion hands that list out. saveJdf works separately: it appends a resource pool to
 * the given root and fills it through helpers inherited from DefaultResource. Some of those helper
 * calls are gated by the fileHooks list.
 */
package jp.co.pelvalix.pia.ticket.tec;

import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;
import com.heidelberg.JDFLib.resource.JDFResource;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.ResourceCondition;
import jp.co.pelvalix.pia.ticket.TicketProcess;

/** 標準モデルコントローラ標準リソース定義定数クラスです.
 */
public class PJobDefaultResourceInfo extends DefaultResource{

	/** リソース管理. */
	private List mResourceCondition = new ArrayList();

	/** リソース構築.
	 */
	public PJobDefaultResourceInfo() {
		// One variable is reused, but each block assigns a fresh ResourceCondition before filling
		// it, so every list entry is a separate object; the add order here is the order callers
		// see.
		ResourceCondition resourceCondition;

		//ColorPool
		resourceCondition = new ResourceCondition();
		// Of the thirteen entries, only ColorPool, ColorantControl and the Document and Marks
		// RunLists are set non-optional; every later entry passes true to setOptional.
		resourceCondition.setResourceType("ColorPool");
		resourceCondition.setProcessUsage("");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(false);
		mResourceCondition.add(resourceCondition);

		//ColorantControl
		resourceCondition = new ResourceCondition();
		resourceCondition.setResourceType("ColorantControl");
		resourceCondition.setProcessUsage("");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(false);
		mResourceCondition.add(resourceCondition);

		//RunList(Document)
		resourceCondition = new ResourceCondition();
		// RunList appears three times in this list, told apart only by process usage: Document
		// here, then Marks and InspectionReference.
		resourceCondition.setResourceType("RunList");
		resourceCondition.setProcessUsage("Document");
		resourceCondition.addPartDivideKey("Run");
		resourceCondition.addMimeType("ps");
		resourceCondition.addMimeType("pdf");
		resourceCondition.setOptional(false);
		mResourceCondition.add(resourceCondition);

		//RunList(Marks)
		resourceCondition = new ResourceCondition();
		resourceCondition.setResourceType("RunList");
		resourceCondition.setProcessUsage("Marks");
		// Marks is the only entry with two partition keys, Run then RunPage, and its single MIME
		// type is trp rather than the ps and pdf of Document.
		resourceCondition.addPartDivideKey("Run");
		resourceCondition.addPartDivideKey("RunPage");
		resourceCondition.addMimeType("trp");
		resourceCondition.setOptional(false);
		mResourceCondition.add(resourceCondition);

		//Layout
		resourceCondition = new ResourceCondition();
		resourceCondition.setResourceType("Layout");
		resourceCondition.setProcessUsage("BasicOutput");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(true);
		// Only the four Layout entries call setReference, each with false; the other entries keep
		// whatever ResourceCondition holds by default.
		resourceCondition.setReference(false);
		mResourceCondition.add(resourceCondition);

		resourceCondition = new ResourceCondition();
		resourceCondition.setResourceType("Layout");
		resourceCondition.setProcessUsage("PlateOutput");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(true);
		resourceCondition.setReference(false);
		mResourceCondition.add(resourceCondition);

		resourceCondition = new ResourceCondition();
		resourceCondition.setResourceType("Layout");
		resourceCondition.setProcessUsage("DividedOutput");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(true);
		resourceCondition.setReference(false);
		mResourceCondition.add(resourceCondition);

		resourceCondition = new ResourceCondition();
		resourceCondition.setResourceType("Layout");
		resourceCondition.setProcessUsage("PJobOutput");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(true);
		resourceCondition.setReference(false);
		mResourceCondition.add(resourceCondition);

		// MacroExpansionParams(入力)
		resourceCondition = new ResourceCondition();
		// Unlike every other entry, this one never calls setProcessUsage, so its usage stays at
		// the ResourceCondition default.
		resourceCondition.setResourceType("scr:MacroExpansionParams");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(true);
		mResourceCondition.add(resourceCondition);

		// ProcessChain
		resourceCondition = new ResourceCondition();
		resourceCondition.setResourceType("scr:ProcessChain");
		resourceCondition.setProcessUsage("");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(true);
		mResourceCondition.add(resourceCondition);

		// MISDetails
		resourceCondition = new ResourceCondition();
		resourceCondition.setResourceType("MISDetails");
		resourceCondition.setProcessUsage("");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(true);
		mResourceCondition.add(resourceCondition);

		//RunList(InspectionReference)
		resourceCondition = new ResourceCondition();
		resourceCondition.setResourceType("RunList");
		resourceCondition.setProcessUsage("InspectionReference");
		resourceCondition.addPartDivideKey("");
		resourceCondition.setOptional(true);
		resourceCondition.addMimeType("");
		mResourceCondition.add(resourceCondition);

		// RipInformation
		resourceCondition = new ResourceCondition();
		resourceCondition.setResourceType("scr:RipInformation");
		resourceCondition.setProcessUsage("");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(true);
		mResourceCondition.add(resourceCondition);
	}

	/**リソース条件定義の取得
	 * @return リソース条件定義
	 */
	public List getResourceCondtion() {
		// Returns the field itself, so a caller that adds or removes entries changes what this
		// instance reports afterwards.
		return mResourceCondition;
	}

	/**JDFリソースプールの保存.
	 *
	 * @param jdfRoot JDFデータ
	 * @param ticket チケット情報
	 * @param fileHooks リソース出力の判定に使うリスト
	 * @return JDFデータ
	 */
	public JDFRoot saveJdf(JDFRoot jdfRoot, TicketProcess ticket, List fileHooks) {
		// ColorPool must be made first because its result is passed into makeColorantControl. The
		// four Layout kinds follow in the constructor's order. MacroExpansionParams and
		// RipInformation are always appended with ResStatus_Available, and RunList is added
		// through appendRunList. ProcessChain and MISDetails are added only when useProcessChain
		// or useMISDetails accepts fileHooks.
		JDFResourcePool jdfResourcePool = jdfRoot.AppendResourcePool();

		// カラープール
		makeColorantControl(jdfResourcePool, makeColorPool(jdfResourcePool, ticket), ticket);

		//layoutリソースを追加 - BasicOutput
		createLayoutResource(jdfResourcePool, fileHooks, "BasicOutput");

		//layoutリソースを追加 - PlateOutput
		createLayoutResource(jdfResourcePool, fileHooks, "PlateOutput");

		//layoutリソースを追加 - DividedOutput
		createLayoutResource(jdfResourcePool, fileHooks, "DividedOutput");

		//layoutリソースを追加 - PJobOutput
		createLayoutResource(jdfResourcePool, fileHooks, "PJobOutput");

		// macroExpansionParams(入力用)
		appendResource(jdfResourcePool, "scr:MacroExpansionParams", 0, JDFResource.ResStatus_Available);

		// RunList
		appendRunList(jdfResourcePool);

		// ProcessChain
		if (useProcessChain(fileHooks))
			appendResource(jdfResourcePool, "scr:ProcessChain", 0);

		// MISDetails
		if (useMISDetails(fileHooks))
			appendResource(jdfResourcePool, "MISDetails", 0);

		// RipInformation
		appendResource(jdfResourcePool, "scr:RipInformation", 0, JDFResource.ResStatus_Available);

		// The same root object that was passed in is returned, now holding the added pool.
		return jdfRoot;
	}
}
