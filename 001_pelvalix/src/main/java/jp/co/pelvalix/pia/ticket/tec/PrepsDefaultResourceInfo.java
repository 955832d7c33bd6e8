/*
 * Defines the resource conditions for a second ticket type and writes the matching resources into
 * a JDF document. It holds eleven entries and has no InspectionReference RunList or
 * RipInformation; its Marks RunList is keyed by Run alone, with ps and pdf. The constructor fills
 * the list once and getResourceCondtion returns it. saveJdf appends a resource pool to the given
 * root through inherited DefaultResource helpers.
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
public class PrepsDefaultResourceInfo extends DefaultResource {

	/** リソース管理. */
	private List mResourceCondition = new ArrayList();

	/** リソース構築.
	 */
	public PrepsDefaultResourceInfo() {
		// Each block assigns a new ResourceCondition before filling it, so the single variable
		// never makes two entries share one object; list order follows the add order.
		ResourceCondition resourceCondition;

		//ColorPool
		resourceCondition = new ResourceCondition();
		// ColorPool, ColorantControl and both RunLists are the four required entries; the seven
		// after them all pass true to setOptional.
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
		// Document and Marks share the RunList type, the Run key and the ps and pdf MIME types, so
		// process usage is the only field telling them apart.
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
		resourceCondition.addPartDivideKey("Run");
		resourceCondition.addMimeType("ps");
		resourceCondition.addMimeType("pdf");
		resourceCondition.setOptional(false);
		mResourceCondition.add(resourceCondition);

		//Layout
		resourceCondition = new ResourceCondition();
		// Only these four Layout entries call setReference, each with false, differing from one
		// another only in process usage.
		resourceCondition.setResourceType("Layout");
		resourceCondition.setProcessUsage("BasicOutput");
		resourceCondition.addPartDivideKey("");
		resourceCondition.addMimeType("");
		resourceCondition.setOptional(true);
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
		// This is the only entry that never calls setProcessUsage, leaving its usage at the
		// ResourceCondition default.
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
	}

	/**リソース条件定義の取得
	 * @return リソース条件定義
	 */
	public List getResourceCondtion() {
		// Returns the live field rather than a copy, so changes made by a caller show up in later
		// calls.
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
		// makeColorPool runs before makeColorantControl because its result feeds that call.
		// Layouts are then added for BasicOutput, PlateOutput, DividedOutput and PJobOutput.
		// MacroExpansionParams is appended with ResStatus_Available. RunList is appended twice,
		// with 0 and then 1 as the last argument. ProcessChain and MISDetails are appended only
		// when their fileHooks checks return true.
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
		
		// RunList(Document)
		appendResource(jdfResourcePool, "RunList", 0);

		// RunList(Marks)
		appendResource(jdfResourcePool, "RunList", 1);

		// ProcessChain
		if (useProcessChain(fileHooks))
			appendResource(jdfResourcePool, "scr:ProcessChain", 0);

		// MISDetails
		if (useMISDetails(fileHooks))
			appendResource(jdfResourcePool, "MISDetails", 0);

		// Hands back the root that was passed in, now carrying the new pool.
		return jdfRoot;
	}

}
