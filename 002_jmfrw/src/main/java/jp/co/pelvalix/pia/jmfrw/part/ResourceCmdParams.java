/*
 * Wraps a ResourceCmdParams element: a required JobID attribute plus any number of resource
 * children kept as UnparsedElement. parse reads JobID and wraps every child element, whatever its
 * name, stopping at the first child that fails to parse. build appends the element, writes JobID,
 * and rebuilds each stored child under it in the stored order.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFResourceCmdParams;

import java.util.ArrayList;
import java.util.List;

/**
 * jp.co.pelvalix.pia.jmfrw.part
 * JDFResourceCmdParams Wrapper
 * 
 */
public class ResourceCmdParams extends PartElement {
	private static final String ELEMENT_NAME = "ResourceCmdParams";

	public static String getElementName () {
		return ELEMENT_NAME;
	}

// Attribute JobID
	private String mJobID;
	private static final String ATTRIBUTE_JOBID = "JobID";

	public String getJobID () {
		return mJobID;
	}

	public void setJobID (String jobID) {
		mJobID = jobID;
	}

// Child Element [Resource]
	private List<UnparsedElement> mResourceList = null;

	public UnparsedElement[] getResources () {
		return (null == mResourceList) ? null : mResourceList.toArray(new UnparsedElement[0]);
	}

	public void addResource (UnparsedElement esource) {
		if (null == mResourceList) {
			mResourceList = new ArrayList<UnparsedElement>();
		}
		mResourceList.add (esource);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean parse(KElement parent) {
		JDFResourceCmdParams resourceCmdParams = new JDFResourceCmdParams(parent);
		mJobID = resourceCmdParams.GetAttribute(ATTRIBUTE_JOBID);
// child Element processing
		vElement embed = resourceCmdParams.GetChildElementVector();
		int embedSize = (null == embed) ? 0 : embed.size();
		for (int index = 0; index < embedSize; ++index) {
			UnparsedElement resource = new UnparsedElement();
			if (!(resource.parse(new KElement(embed.Item(index))))) {
				return false;
			}
			addResource(resource);
		}
		return isValid ();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean build(KElement parent) {
		if (!isValid ()) {
			return false;
		}
		boolean ret = true;
		KElement resourceCmdParams = parent.AppendElement(ELEMENT_NAME);
// Attribute processing
		resourceCmdParams.AppendAttribute(ATTRIBUTE_JOBID, mJobID);
// child Element processing
		int embedSize = (null == mResourceList) ? 0 : mResourceList.size();
		for (int index = 0; index < embedSize; ++index) {
			UnparsedElement resource = mResourceList.get(index);
			// A failing child stops the build, leaving the children before it already appended.
			if (!(resource.build(resourceCmdParams))) {
				return false;
			}
		}
		return ret;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isValid() {
		// Only JobID is required, so a command with no resources is valid.
		if (null == mJobID) {
			return false;
		}
		return true;
	}


}
