/*
 * Default resource set for a general ticket, fixed at construction, together with the code that
 * writes it into a JDF root. The constructor fills the list with six conditions: required
 * ColorPool, ColorantControl and a Document RunList partitioned by Run for ps or pdf, then
 * optional scr:ProcessChain, MISDetails and an InspectionReference RunList. addResourceCondition
 * appends to that same list and getResourceCondtion returns it, so additions show up in later
 * reads. saveJdf writes the colour resources, the RunList, and the ProcessChain and MISDetails
 * entries that depend on the dependency list into one appended pool.
 */
package jp.co.pelvalix.pia.ticket.tec;

import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.ResourceCondition;
import jp.co.pelvalix.pia.ticket.TicketProcess;

public class NormalDefaultResourceInfo extends DefaultResource{
	/**
	 * Created once per instance and never reassigned, unlike in the job subclasses, so all reads
	 * and additions share this one list.
	 */
	private List mResourceCondition = new ArrayList();

	/**
	 * Conditions are added in the order ColorPool, ColorantControl, RunList, ProcessChain,
	 * MISDetails, InspectionReference, which is the order callers see.
	 */
	public NormalDefaultResourceInfo(){
		ResourceCondition condition;

		// Pool
		{
			// ================================================================================
			// リソース名　　　		：ColorPool
			// ドメイン名　　　		：
			// プロセス使用法		：
			// パーティションキー		：
			// MIMEType			：
			// 説明				：カラーマッチ指定のリソース
			// ================================================================================
			condition = new ResourceCondition();
			condition.setResourceType("ColorPool");
			condition.setProcessUsage("");
			condition.addPartDivideKey("");
			condition.addMimeType("");
			condition.setOptional(false);

			mResourceCondition.add(condition);
		}

		// ColorantControl
		{
			// ================================================================================
			// リソース名　　　		：ColorantControl
			// ドメイン名　　　		：
			// プロセス使用法		：
			// パーティションキー		：
			// MIMEType			：
			// 説明				：カラーマッチ指定のリソース
			// ================================================================================
			condition = new ResourceCondition();
			condition.setResourceType("ColorantControl");
			condition.setProcessUsage("");
			condition.addPartDivideKey("");
			condition.addMimeType("");
			condition.setOptional(false);

			mResourceCondition.add(condition);
		}

		// RunList
		{
			// ================================================================================
			// リソース名　　　		：RunList
			// ドメイン名　　　		：ps/pdf
			// プロセス使用法		：Document
			// パーティションキー		：Run
			// MIMEType			：ps
			//					：pdf
			// 説明				：
			// ================================================================================
			condition = new ResourceCondition();
			condition.setResourceType("RunList");
			condition.setProcessUsage("Document");
			condition.addPartDivideKey("Run");
			condition.addMimeType("ps");
			condition.addMimeType("pdf");
			condition.setOptional(false);

			mResourceCondition.add(condition);
		}

		// ProcessChain
		{
			// ================================================================================
			// リソース名　　　		：scr:ProcessChain
			// ドメイン名　　　		：
			// プロセス使用法		：
			// パーティションキー		：
			// MIMEType			：
			// 説明				：
			// ================================================================================
			condition = new ResourceCondition();
			condition.setResourceType("scr:ProcessChain");
			condition.setProcessUsage("");
			condition.addPartDivideKey("");
			condition.addMimeType("");
			condition.setOptional(true);

			mResourceCondition.add(condition);
		}

		// MIS Details
		{
			// ================================================================================
			// リソース名　　　		：MISDetails
			// ドメイン名　　　		：
			// プロセス使用法		：
			// パーティションキー		：
			// MIMEType			：
			// 説明				：
			// ================================================================================
			condition = new ResourceCondition();
			condition.setResourceType("MISDetails");
			condition.setProcessUsage("");
			condition.addPartDivideKey("");
			condition.addMimeType("");
			condition.setOptional(true);

			mResourceCondition.add(condition);
		}

		// Inspection Reference
		{
			// ================================================================================
			// リソース名　　　		：InspectionReference　of RunList
			// ドメイン名　　　		：
			// プロセス使用法		：
			// パーティションキー		：
			// MIMEType			：
			// 説明				：
			// ================================================================================
			condition = new ResourceCondition();
			// A second RunList in the list, set apart from the Document one only by its
			// InspectionReference usage and its optional flag.
			condition.setResourceType("RunList");
			condition.setProcessUsage("InspectionReference");
			condition.addPartDivideKey("");
			condition.setOptional(true);
			condition.addMimeType("");

			mResourceCondition.add(condition);
		}
	}

	/**
	 * Returns the live list, not a copy, so changes by the caller alter this instance's
	 * conditions.
	 */
	public List getResourceCondtion() {
		return mResourceCondition;
	}

	/**
	 * Appends at the end with no duplicate test, so adding a condition of a type already present
	 * leaves two entries of that type.
	 */
	public void addResourceCondition(ResourceCondition condition){
		mResourceCondition.add(condition);
	}

	public JDFRoot saveJdf(JDFRoot jdfRoot, TicketProcess process, List dependencys){

		JDFResourcePool resourcePool;

		// Every resource below goes into this one pool in the order written. ColorPool must come
		// before ColorantControl because the result of makeColorPool is passed to
		// makeColorantControl.
		resourcePool = jdfRoot.AppendResourcePool();

		// =========================================================
		// ColorPool		：カラーマッチ指定
		// =========================================================
		com.heidelberg.JDFLib.resource.process.JDFColorPool colorPool = makeColorPool(resourcePool, process);

		// =========================================================
		// ColorantControl
		// =========================================================
		makeColorantControl(resourcePool, colorPool, process);

		// =========================================================
		// RunListResource
		// =========================================================
		appendRunList(resourcePool);

		// =========================================================
		// ProcessChain
		// =========================================================
		if(useProcessChain(dependencys)){
			// Index 0 serves both ProcessChain and MISDetails, since each is written at most once
			// per call.
			appendResource(resourcePool, "scr:ProcessChain", 0);
		}

		// =========================================================
		// MISDetails
		// =========================================================
		if(useMISDetails(dependencys)){
			appendResource(resourcePool, "MISDetails", 0);
		}

		return jdfRoot;
	}
}
