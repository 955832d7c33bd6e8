/*
 * Resource set, save logic and workflow checks for a job output step. getResourceCondtion with a
 * process array rebuilds the stored list with twelve conditions. These are a Document RunList and
 * a Marks RunList, both partitioned by Run and RunPage, then ColorPool, ColorantControl and
 * scr:ProcessChain. After them come four Layout conditions that differ only in process usage, then
 * scr:MacroExpansionParams, MISDetails and an InspectionReference RunList. saveJdf lets the base
 * class write the pooled resources, then adds one Layout per usage, the macro parameters and the
 * RunList. checkWorkFlow runs five kinds of check and throws once with every failure found.
 */
package jp.co.pelvalix.pia.ticket.tec;

import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;
import com.heidelberg.JDFLib.resource.JDFResource;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.ResourceCondition;
import jp.co.pelvalix.pia.ticket.TicketProcess;
import jp.co.pelvalix.pia.ticket.TicketResourceInfoRoot;

public class JobOutputDefaultResourceInfo extends JobDefaultResourceInfo{
	/**
	 * Each array call replaces this list rather than adding to it. The no-argument getter returns
	 * whatever list the last such call built, or the empty initial list.
	 */
	private List mResourceCondition = new ArrayList();

	public JobOutputDefaultResourceInfo(){
	}

	/**
	 * Returns the stored list itself, so later changes by the caller show through
	 * getResourceCondtion().
	 */
	public List getResourceCondtion(TicketProcess[] process){
		mResourceCondition = new ArrayList();
		ResourceCondition condition;

		// ================================================================================
		// リソース名　　　		：RunList
		// ドメイン名　　　		：Trp
		// プロセス使用法		：Document
		// パーティションキー		：Run
		//					：RunPage
		// MIMEType			：trp
		//					：PreparedPDF
		//					：TrappedPDF
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		// The Document RunList accepts three MIME types, is required, and is explicitly set as not
		// a reference.
		condition.setResourceType("RunList");
		condition.setProcessUsage("Document");
		condition.addPartDivideKey("Run");
		condition.addPartDivideKey("RunPage");
		condition.addMimeType("trp");
		condition.addMimeType("PreparedPDF");
		condition.addMimeType("TrappedPDF");
		condition.setOptional(false);
		condition.setReference(false);

		mResourceCondition.add(condition);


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


		// ================================================================================
		// リソース名　　　		：RunList　for Marks
		// ドメイン名　　　		：Trp
		// プロセス使用法		：Marks
		// パーティションキー		：Run
		//					：RunPage
		// MIMEType			：trp
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		// A second RunList, set apart from the Document one only by its Marks usage and its single
		// trp MIME type. It is required, and its reference flag keeps the ResourceCondition
		// default.
		condition.setResourceType("RunList");
		condition.setProcessUsage("Marks");
		condition.addPartDivideKey("Run");
		condition.addPartDivideKey("RunPage");
		condition.addMimeType("trp");
		condition.setOptional(false);

		mResourceCondition.add(condition);


		// ================================================================================
		// リソース名　　　		：Layout　for BasicOutput
		// ドメイン名　　　		：
		// プロセス使用法		：BasicOutput
		// パーティションキー		：
		// MIMEType			：
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		// The four Layout conditions share every setting except process usage; each is optional
		// and not a reference. saveJdf writes one Layout for each of the same four usage strings.
		condition.setResourceType("Layout");
		condition.setProcessUsage("BasicOutput");
		condition.addPartDivideKey("");
		condition.addMimeType("");
		condition.setOptional(true);
		condition.setReference(false);

		mResourceCondition.add(condition);


		// ================================================================================
		// リソース名　　　		：Layout　for PlateOutput
		// ドメイン名　　　		：
		// プロセス使用法		：PlateOutput
		// パーティションキー		：
		// MIMEType			：
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		condition.setResourceType("Layout");
		condition.setProcessUsage("PlateOutput");
		condition.addPartDivideKey("");
		condition.addMimeType("");
		condition.setOptional(true);
		condition.setReference(false);

		mResourceCondition.add(condition);


		// ================================================================================
		// リソース名　　　		：Layout　for DividedOutput
		// ドメイン名　　　		：
		// プロセス使用法		：DividedOutput
		// パーティションキー		：
		// MIMEType			：
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		condition.setResourceType("Layout");
		condition.setProcessUsage("DividedOutput");
		condition.addPartDivideKey("");
		condition.addMimeType("");
		condition.setOptional(true);
		condition.setReference(false);

		mResourceCondition.add(condition);


		// ================================================================================
		// リソース名　　　		：Layout　for PJobOutput
		// ドメイン名　　　		：
		// プロセス使用法		：PJobOutput
		// パーティションキー		：
		// MIMEType			：
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		condition.setResourceType("Layout");
		condition.setProcessUsage("PJobOutput");
		condition.addPartDivideKey("");
		condition.addMimeType("");
		condition.setOptional(true);
		condition.setReference(false);

		mResourceCondition.add(condition);


		// ================================================================================
		// リソース名　　　		：scr:MacroExpansionParams
		// ドメイン名　　　		：
		// プロセス使用法		：
		// パーティションキー		：
		// MIMEType			：
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		// Unlike the conditions around it, this one has no setProcessUsage call, so its usage
		// stays at the ResourceCondition default.
		condition.setResourceType("scr:MacroExpansionParams");
		condition.addPartDivideKey("");
		condition.addMimeType("");
		condition.setOptional(true);

		mResourceCondition.add(condition);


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

		// ================================================================================
		// リソース名　　　		：InspectionReference　of RunList
		// ドメイン名　　　		：
		// プロセス使用法		：
		// パーティションキー		：
		// MIMEType			：
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		// This is the third RunList in the list, and only its InspectionReference usage sets it
		// apart. Code that matches conditions here on type alone must also compare usage.
		condition.setResourceType("RunList");
		condition.setProcessUsage("InspectionReference");
		condition.addPartDivideKey("");
		condition.setOptional(true);
		condition.addMimeType("");

		mResourceCondition.add(condition);

		return mResourceCondition;
	}

	/**
	 * The base resources are written first, then the Layouts in BasicOutput, PlateOutput,
	 * DividedOutput, PJobOutput order, then the macro parameters, and finally the RunList.
	 */
	public JDFRoot saveJdf(JDFRoot jdfRoot, TicketProcess process, List dependencys){

		jdfRoot = super.saveJdf(jdfRoot, process, dependencys);

		// The base method's pool is local to it, so a pool is requested from the root again for
		// the resources added here.
		JDFResourcePool resourcePool = jdfRoot.AppendResourcePool();

		// createLayoutResource receives the dependency list on each call, so what it writes for a
		// usage can vary with the flow's dependencies.
		createLayoutResource(resourcePool, dependencys, "BasicOutput");

		createLayoutResource(resourcePool, dependencys, "PlateOutput");

		createLayoutResource(resourcePool, dependencys, "DividedOutput");

		createLayoutResource(resourcePool, dependencys, "PJobOutput");

		// Written at index 0 with Available status on every save, with no dependency test, unlike
		// ProcessChain and MISDetails in the base class.
		appendResource(resourcePool, "scr:MacroExpansionParams", 0, JDFResource.ResStatus_Available);

		appendRunList(resourcePool);

		return jdfRoot;
	}

	public List getResourceCondtion() {
		return mResourceCondition;
	}

	/**
	 * All checks run even after one fails, so the exception lists every problem. The result is
	 * true only when none is found.
	 */
	public boolean checkWorkFlow(TicketProcess[] process, TicketResourceInfoRoot dependency) throws IllegalWorkFlowException{
		List errorList = new ArrayList();
		TicketProcess[] circularProcess;
		TicketProcess tmpProcess;
		int count;
		boolean result = true;

		tmpProcess = getLastProcessAtFlow(process);

		// A missing last process is itself an error, and the entry is built with the null process.
		if(tmpProcess == null){
			errorList.add(new WorkFlowErrorInfo(16, tmpProcess));
		}

		if(!isAllConnect(process, dependency)){
			errorList.add(new WorkFlowErrorInfo(17));
		}

		// tmpProcess is reused: from here on it holds the result of checkRecorderConnection, and a
		// non-null value means an error entry carrying that process.
		tmpProcess = checkRecorderConnection(process);

		if(tmpProcess != null){
			errorList.add(new WorkFlowErrorInfo(12, tmpProcess));
		}

		circularProcess = checkRefusalAction(process);

		for(count = 0; count < circularProcess.length; count++){
			errorList.add(new WorkFlowErrorInfo(13, circularProcess[count]));
		}

		// Same pattern: a non-null process from checkInputLayoutOutputProcess is recorded together
		// with that process.
		tmpProcess = checkInputLayoutOutputProcess(process, dependency);

		if(tmpProcess != null){
			errorList.add(new WorkFlowErrorInfo(14, tmpProcess));
		}

		if(errorList.size() > 0){
			throw new IllegalWorkFlowException( (WorkFlowErrorInfo[]) errorList.toArray(new WorkFlowErrorInfo[0]));
		}

		return result;
	}

}
