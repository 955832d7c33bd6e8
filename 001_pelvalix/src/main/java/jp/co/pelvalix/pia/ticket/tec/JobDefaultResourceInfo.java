/*
 * Shared save logic for job-level ticket resources, built on DefaultResource and left abstract for
 * subclasses. saveJdf first writes ColorPool and ColorantControl. It then writes one resource for
 * each required input condition of the process that canAppendedResource accepts, numbering repeats
 * of a type. Last come the ProcessChain and MISDetails entries, which depend on the dependency
 * list. getResourceCondition supplies the conditions and canAppendedResource filters them, so
 * changing either changes what is written.
 */
package jp.co.pelvalix.pia.ticket.tec;

import com.heidelberg.JDFLib.node.JDFRoot;
import com.heidelberg.JDFLib.pool.JDFResourcePool;
import com.heidelberg.JDFLib.resource.JDFResource;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import jp.co.pelvalix.pia.ticket.ResourceCondition;
import jp.co.pelvalix.pia.ticket.TicketProcess;

public abstract class JobDefaultResourceInfo extends DefaultResource{
	public JobDefaultResourceInfo(){
	}

	/**
	 * Copies the process's input conditions, dropping optional ones and the ColorPool and
	 * ColorantControl types that saveJdf writes separately. A null process gives an empty list, so
	 * the loop in saveJdf writes nothing.
	 */
	protected List getResourceCondition(TicketProcess process){
		List copyList = new ArrayList();
		List originalList;
		ResourceCondition resource;
		String resourceName;

		// process がNull = 入力・設定が未設定　⇒　初回保存時
		if(process != null){
			originalList = process.getInputResourceCondition();

			for(Iterator it = originalList.iterator() ; it.hasNext() ; ){
				resource = (ResourceCondition) it.next();
				resourceName = resource.getResourceType();

				if(!resourceName.equals("ColorPool") && !resourceName.equals("ColorantControl") && !resource.getOptional()){
					copyList.add(resource);
				}
			}
		}

		return copyList;
	}

	public JDFRoot saveJdf(JDFRoot jdfRoot, TicketProcess process, List dependencys){
		JDFResourcePool resourcePool;

		resourcePool = jdfRoot.AppendResourcePool();

		// =========================================================
		// ColorPool
		// =========================================================
		com.heidelberg.JDFLib.resource.process.JDFColorPool colorPool = makeColorPool(resourcePool, process);

		// =========================================================
		// ColorantControl
		// =============================================================
		makeColorantControl(resourcePool, colorPool, process);

		// IDを増加させるのに使う
		Map countMap = new HashMap();

		// =========================================================
		// 通常リソースの保存
		// =========================================================
		List info = getResourceCondition(process);

		ResourceCondition condition;
		String resourceName;

		// Indexes are kept per type. The first condition of a type gets 0, and each later one gets
		// the stored value plus 1. Example: Layout, Layout, Media gives Layout 0, Layout 1, Media
		// 0.
		for(Iterator it = info.iterator() ; it.hasNext() ; ){
			condition = (ResourceCondition) it.next();

			if(canAppendedResource(condition)){
				resourceName = condition.getResourceType();
				Integer count = (Integer) countMap.get(resourceName);
				int id = 0;

				if(count != null){
					id = count.intValue() + 1;
				}

				// RunList conditions are still counted in countMap but are not written here.
				// JobInput and JobOutput append their RunList after this method returns.
				if(!resourceName.equals("RunList")){
					appendResource(resourcePool, resourceName, id, JDFResource.ResStatus_Available);
				}

				countMap.put(resourceName, new Integer(id));
			}
		}

		// ================================================================================
		// ProcessChain
		// ================================================================================
		if(useProcessChain(dependencys)){
			appendResource(resourcePool, "scr:ProcessChain", 0);
		}

		// ================================================================================
		// MISDetails
		// ================================================================================
		if(useMISDetails(dependencys)){
			appendResource(resourcePool, "MISDetails", 0);
		}

		return jdfRoot;
	}


	/**
	 * Rejects a null condition, a null type, ColorPool, ColorantControl, and any condition whose
	 * getMySelfResource is Anyhow; everything else is accepted. A null getMySelfResource value
	 * counts as accepted because of the null test before equals.
	 */
	protected boolean canAppendedResource(ResourceCondition condition){
		boolean result = true;
		String createMethod, resourceName;

		if(condition == null){
			result = false;
		}else{
			resourceName = condition.getResourceType();
			createMethod = condition.getMySelfResource();

			if(resourceName == null){
				result = false;
			}else if(resourceName.equals("ColorPool")){

				// ColorPool は saveJdf で別に作成する
				result = false;

			}else if(resourceName.equals("ColorantControl")){

				// ColorantControl は saveJdf で別に作成する
				result = false;

			}else if(createMethod != null && createMethod.equals("Anyhow")){

				result = false;

			}
		}

		return result;
	}

}
