/*
 * Resource set and workflow checks for a job input step. getResourceCondtion with a process array
 * rebuilds the stored list with five conditions. These are a required Document RunList partitioned
 * by Run that accepts ps and pdf, required ColorPool and ColorantControl, and optional
 * scr:ProcessChain and MISDetails. The no-argument form returns the list from the last such call.
 * saveJdf lets the base class write the pooled resources and then adds the RunList.
 */
package jp.co.pelvalix.pia.ticket.tec;

import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.ResourceCondition;
import jp.co.pelvalix.pia.ticket.TicketProcess;
import jp.co.pelvalix.pia.ticket.TicketResourceInfoRoot;

public class JobInputDefaultResourceInfo extends JobDefaultResourceInfo{

	/**
	 * Holds the list from the most recent array call. Until then it is the empty list created
	 * here, and each array call replaces it rather than adding to it.
	 */
	private List mResourceCondition = new ArrayList();

	public JobInputDefaultResourceInfo(){
	}

	/**
	 * Returns the same list object it stores, so a caller who changes it also changes what the
	 * no-argument form returns later.
	 */
	public List getResourceCondtion(TicketProcess[] process){
		mResourceCondition = new ArrayList();
		ResourceCondition condition;

		// ================================================================================
		// リソース名　　　		：RunList
		// ドメイン名　　　		：ps/pdf
		// プロセス使用法		：Document
		// パーティションキー		：Run
		// MIMEType			：ps
		//						：pdf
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

		return mResourceCondition;

	}

	public List getResourceCondtion() {
		return mResourceCondition;
	}



	public JDFRoot saveJdf(JDFRoot jdfRoot, TicketProcess process, List dependencys){

		// The base class writes ColorPool, ColorantControl and the process's own resources before
		// the RunList is appended here. The returned root replaces the local reference.
		jdfRoot = super.saveJdf(jdfRoot, process, dependencys);

		// The base method keeps its pool in a local variable, so a pool is requested from the root
		// again for the RunList.
		JDFResourcePool resourcePool = jdfRoot.AppendResourcePool();

		appendRunList(resourcePool);

		return jdfRoot;
	}

	/**
	 * Requires an Interpreting process, a fully connected flow and a last process outside the
	 * LayoutCreation category, plus the checkRefusalAction results. Every failure becomes one
	 * entry of the single thrown exception.
	 */
	public boolean checkWorkFlow(TicketProcess[] process, TicketResourceInfoRoot dependency) throws IllegalWorkFlowException{

		List errorList = new ArrayList();
		TicketProcess[] circularProcess;
		TicketProcess tmpProcess;
		int count;
		boolean result = true;

		if(!hasProcessAtFlow(process, "Interpreting")){
			errorList.add(new WorkFlowErrorInfo(10));
		}

		if(!isAllConnect(process, dependency)){
			errorList.add(new WorkFlowErrorInfo(17));
		}

		tmpProcess = getLastProcessAtFlow(process);

		// The category test runs only when getLastProcessAtFlow finds a process; a null result
		// adds no error here.
		if(tmpProcess != null){
			if(tmpProcess.isBelongCategory("LayoutCreation")){
				errorList.add(new WorkFlowErrorInfo(14, tmpProcess));
			}
		}

		circularProcess = checkRefusalAction(process);

		for(count = 0; count < circularProcess.length; count++){
			errorList.add(new WorkFlowErrorInfo(13, circularProcess[count]));
		}

		if(errorList.size() > 0){
			throw new IllegalWorkFlowException( (WorkFlowErrorInfo[]) errorList.toArray(new WorkFlowErrorInfo[0]));
		}

		return result;
	}
}
