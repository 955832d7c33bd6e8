/*
 * Wraps a ResourceInfo element: an optional ResourceName attribute and every child element kept as
 * an UnparsedElement. parse reads the attribute through a JDFResourceCmdParams view of the parent
 * and wraps all children in document order. build appends ResourceInfo, writes ResourceName only
 * when set, and rebuilds the children. Because isValid always holds, success depends only on the
 * children.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFResourceCmdParams;

import java.util.ArrayList;
import java.util.List;

/**
 * jp.co.pelvalix.pia.jmfrw.part
 * ResourceInfo Wrapper
 * 
 */
public class ResourceInfo extends PartElement {
	private static final String ELEMENT_NAME = "ResourceInfo";

	public static String getElementName () {
		return ELEMENT_NAME;
	}

// Attribute ResourceName
	private String mResourceName;
	private static final String ATTRIBUTE_RESOURCENAME = "ResourceName";

	public String getResourceName () {
		return mResourceName;
	}

	public void setResourceName (String resourceName) {
		mResourceName = resourceName;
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
		mResourceName = resourceCmdParams.GetAttribute(ATTRIBUTE_RESOURCENAME);
// child Element processing
		vElement embed = parent.GetChildElementVector();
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
		KElement resourceInfo = parent.AppendElement(ELEMENT_NAME);
// Attribute processing
		if (null != mResourceName) {
			resourceInfo.AppendAttribute(ATTRIBUTE_RESOURCENAME, mResourceName);
		}
// child Element processing
		int embedSize = (null == mResourceList) ? 0 : mResourceList.size();
		// The first child whose build fails ends the method with false, and children already
		// written stay in place.
		for (int index = 0; index < embedSize; ++index) {
			UnparsedElement resource = mResourceList.get(index);
			if (!(resource.build(resourceInfo))) {
				return false;
			}
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isValid() {
		// No field is required, so parse fails only through a child and build only through a
		// child.
		return true;
	}


}
