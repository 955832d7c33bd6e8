/*
 * Wraps a namespaced BaseConditionParams element that holds a list of ScrConditionParam children.
 * parse wraps each child whose name matches ScrConditionParam.getElementName and fails on the
 * first child that does not parse. build appends the scr-prefixed element and builds each stored
 * condition under it in order.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * jp.co.pelvalix.pia.jmfrw.part
 * JDFBaseConditionParams Wrapper
 * 
 */
public class ScrBaseConditionParams extends PartElement {

	private static final String ELEMENT_NAME = "BaseConditionParams";

	public static String getElementName() {
		return ELEMENT_NAME;
	}

	public static String getNamespaceURI() {
		return JMFUtility.getScrNamespaceURI();
	}

	/** ScrCondition */
	private List<ScrConditionParam> mScrConditionParam = null;

	/**
	 * ScrConditionParamを取得します。
	 *
	 * @return ScrCondition
	 */
	public ScrConditionParam[] getScrConditionParams() {
		return (null == mScrConditionParam) ? null : mScrConditionParam.toArray(new ScrConditionParam[0]);
	}

	/**
	 * ScrConditionParamを追加します。
	 *
	 * @param param
	 *            param
	 */
	public void addScrConditionParam(ScrConditionParam param) {
		if (null == mScrConditionParam) {
			mScrConditionParam = new ArrayList<ScrConditionParam>();
		}
		mScrConditionParam.add(param);
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean parse(KElement parent) {
		// Only children whose name equals ScrConditionParam.getElementName() are read; other
		// children are ignored.
		vElement vem = parent.GetChildElementVector(ScrConditionParam.getElementName());
		int index = 0;
		int size = 0;
		size = (null == vem) ? 0 : vem.size();
		while (index < size) {
			ScrConditionParam param = new ScrConditionParam();
			// Conditions parsed before a failure stay in the list, and the list keeps growing if
			// parse is called again on the same instance.
			if (!(param.parse(new KElement(vem.Item(index))))) {
				return false;
			}
			addScrConditionParam(param);
			index++;
		}
		return isValid();
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean build(KElement parent) {
		if (!(isValid())) {
			return false;
		}
		int index = 0;
		int size = 0;
		// The element is appended even when no conditions are stored, giving an empty
		// BaseConditionParams.
		KElement baseConditionParams = parent
				.AppendElement(JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME, JMFUtility.getScrNamespaceURI());
		size = (null == mScrConditionParam) ? 0 : mScrConditionParam.size();
		while (index < size) {
			if (!(mScrConditionParam.get(index).build(baseConditionParams))) {
				return false;
			}
			index++;
		}
		return true;
	}

	/**
	 * {@inheritDoc}
	 */
	@Override
	public boolean isValid() {
		// Nothing is required here, so parse and build fail only through a condition child.
		return true;
	}

}
