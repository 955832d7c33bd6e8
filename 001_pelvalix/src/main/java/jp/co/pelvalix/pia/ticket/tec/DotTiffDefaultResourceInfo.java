/*
 * Describes the resources a DotTiff step works with and writes them into a JDF ticket. Both
 * getResourceCondtion forms build a new list of four conditions. The first is a RunList
 * partitioned by Sheet, Side and Separation with MIME type DotTiff, followed by
 * scr:ProcessedDocument, scr:ProcessChain and MISDetails, which are marked optional. saveJdf
 * appends a resource pool to the given root and fills it with the RunList and, depending on the
 * dependency list, the ProcessChain and MISDetails entries, all at index 0. checkWorkFlow runs all
 * its checks over the process array and reports every failure at once through
 * IllegalWorkFlowException.
 */
package jp.co.pelvalix.pia.ticket.tec;

import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.ticket.ResourceCondition;
import jp.co.pelvalix.pia.ticket.TicketProcess;
import jp.co.pelvalix.pia.ticket.TicketResourceInfo;
import jp.co.pelvalix.pia.ticket.TicketResourceInfoRoot;

public class DotTiffDefaultResourceInfo extends DefaultResource{
	public DotTiffDefaultResourceInfo(){
	}

	/**
	 * Each call returns a new list, so a caller may change it without affecting later calls. The
	 * order is fixed: RunList, ProcessedDocument, ProcessChain, MISDetails.
	 */
	public List getResourceCondtion() {
		List list = new ArrayList();
		ResourceCondition condition;

		// ================================================================================
		// リソース名　　　		：RunList
		// ドメイン名　　　		：
		// プロセス使用法		：
		// パーティションキー		：Sheet
		//					：Side
		//					：Separation
		// MIMEType			：DotTiff
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		// RunList is the only condition here without a setOptional call, so it keeps the
		// ResourceCondition default, while the other three are set optional.
		condition.setResourceType("RunList");
		condition.addPartDivideKey("Sheet");
		condition.addPartDivideKey("Side");
		condition.addPartDivideKey("Separation");
		condition.addMimeType("DotTiff");
		list.add(condition);


		// ================================================================================
		// リソース名　　　		：scr:ProcessedDocument
		// ドメイン名　　　		：
		// プロセス使用法		：
		// パーティションキー		：
		// MIMEType			：
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		condition.setResourceType("scr:ProcessedDocument");
		condition.addPartDivideKey("");
		condition.addMimeType("");
		condition.setOptional(true);
		list.add(condition);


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
		list.add(condition);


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
		list.add(condition);

		return list;
	}

	/**
	 * Builds the same four conditions as the no-argument form, in the same order and with the same
	 * settings, into a list created on this call.
	 */
	public List getResourceCondtion(TicketProcess[] processes) {
		List list = new ArrayList();
		ResourceCondition condition;

		// ================================================================================
		// リソース名　　　		：RunList
		// ドメイン名　　　		：
		// プロセス使用法		：
		// パーティションキー		：Sheet
		//					：Side
		//					：Separation
		// MIMEType			：DotTiff
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		condition.setResourceType("RunList");
		condition.addPartDivideKey("Sheet");
		condition.addPartDivideKey("Side");
		condition.addPartDivideKey("Separation");
		condition.addMimeType("DotTiff");
		list.add(condition);


		// ================================================================================
		// リソース名　　　		：scr:ProcessedDocument
		// ドメイン名　　　		：
		// プロセス使用法		：
		// パーティションキー		：
		// MIMEType			：
		// 説明				：
		// ================================================================================
		condition = new ResourceCondition();
		condition.setResourceType("scr:ProcessedDocument");
		condition.addPartDivideKey("");
		condition.addMimeType("");
		condition.setOptional(true);
		list.add(condition);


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
		list.add(condition);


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
		list.add(condition);

		return list;
	}

	/**
	 * Appends a resource pool to jdfRoot and returns that same root object, so the caller's
	 * reference already holds the additions.
	 */
	public JDFRoot saveJdf(JDFRoot jdfRoot, TicketProcess process, List dependencys){
		JDFResourcePool resourcePool;

		resourcePool = jdfRoot.AppendResourcePool();

		int number;

		// All resources written here share index 0. Each type is appended at most once per call,
		// so no per-type counter is kept as in JobDefaultResourceInfo.
		number = 0;

		// RunList
		appendResource(resourcePool, "RunList", number);

		// ProcessChain and MISDetails are written only when the matching check on dependencys
		// returns true. The RunList above is written on every call.
		if(useProcessChain(dependencys)){
			// ProcessChain
			appendResource(resourcePool, "scr:ProcessChain", number);
		}

		if(useMISDetails(dependencys)){
			// MISDetails
			appendResource(resourcePool, "MISDetails", number);
		}

		return jdfRoot;
	}


	/**
	 * Counts the dependencies whose resource condition has type Device, walking the list by index.
	 * Each element must be a TicketResourceInfo or the cast throws ClassCastException, and an
	 * empty list gives 0. Example: types Device, RunList, Device give 2.
	 */
	private int getDeviceNumber(List dependencys) {
		int count;
		TicketResourceInfo resourceInfo;
		int deviceCount = 0;

		for(count = 0; count < dependencys.size(); count++){
			resourceInfo = (TicketResourceInfo) dependencys.get(count);

			if(resourceInfo.getResourceCondition().getResourceType().equals("Device")){
				deviceCount++;
			}
		}

		return deviceCount;
	}

	/**
	 * Collects errors instead of stopping at the first, so one exception can report a disconnected
	 * flow, a missing OutputProcess and every process returned by checkRefusalAction. Returns true
	 * only when no error was collected; otherwise it throws.
	 */
	public boolean checkWorkFlow(TicketProcess[] process, TicketResourceInfoRoot dependency) throws IllegalWorkFlowException {
		List errorList = new ArrayList();
		TicketProcess[] circularProcess;
		int count;
		boolean result = true;

		if(!isAllConnect(process, dependency)){
			errorList.add(new WorkFlowErrorInfo(17));
		}

		if(!hasProcessAtFlow(process, "OutputProcess")){
			errorList.add(new WorkFlowErrorInfo(11));
		}

		circularProcess = checkRefusalAction(process);

		// One error entry is added per returned process, so three processes give three entries,
		// each carrying its own process.
		for(count = 0; count < circularProcess.length; count++){
			errorList.add(new WorkFlowErrorInfo(13, circularProcess[count]));
		}

		// The collected infos are copied into a typed array for the exception, in the order the
		// checks ran.
		if(errorList.size() > 0){
			throw new IllegalWorkFlowException( (WorkFlowErrorInfo[]) errorList.toArray(new WorkFlowErrorInfo[0]));
		}

		return result;
	}
}
