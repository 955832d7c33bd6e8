/*
 * Maps an EventHandlingOption element in the Scr namespace to and from this object. parse reads a
 * required Chosen integer, an optional ChosenDate long and at least one ScrOption child, and build
 * writes them back under a parent node. Both methods depend on isValid, which requires Chosen and
 * a non-empty option list. An object filled through setters therefore needs setChosen and at least
 * one addScrOptions call before build succeeds.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 * EventHandlingOption要素を定義します。
 * 
 *
 */
public class ScrEventHandlingOption extends PartElement {
	private static final String ELEMENT_NAME	= "EventHandlingOption";

	private static final String ATTRIBUTE_CHOSEN		= "Chosen";		// attribute
	private static final String ATTRIBUTE_CHOSENDATE	= "ChosenDate";	// attribute

	/**
	 * Boxed so an unset value can be told apart from any real one; getChosen and getChosenDate
	 * turn null into -1.
	 */
	private Integer 	mChosen 	= null;
	private Long 		mChosenDate	= null;
	/**
	 * Created lazily by addScrOptions, so it stays null until the first option is added.
	 */
	private List		mScrOptionList = null;

	/**
	 * <b>EventHandlingOption</b> 要素名を返します。
	 * @return
	 */
	public static String getElementName() {
		return ELEMENT_NAME;
	}
	/**
	 * <b>EventHandlingOption</b> 要素の名前空間URIを返します。
	 * @return
	 */
	public static String getNamespaceURI() {
		return JMFUtility.getScrNamespaceURI();
	}

	public int getChosen() {
		return (null == mChosen) ? -1 : mChosen.intValue();
	}
	public long getChosenDate() {
		return (null == mChosenDate) ? -1 : mChosenDate.longValue();
	}
	public void setChosen(int chosen) {
		mChosen = new Integer(chosen);
	}
	public void setChosenDate(long chosenDate) {
		mChosenDate = new Long(chosenDate);
	}
	
	public ScrOption[] getScrOptions() {
		// Returns null, not an empty array, when no option was ever added.
		if (null == mScrOptionList) return null;
		return (ScrOption[])mScrOptionList.toArray(new ScrOption[]{});
	}
	public void addScrOptions(ScrOption scrOption) {
		if (null == mScrOptionList) {
			mScrOptionList = new ArrayList();
		}
		mScrOptionList.add(scrOption);
	}
	
	/** 
	 * 要素を解析してこのオブジェクトにセットします。
	 */
	public boolean parse(KElement parm) {
		// attribute
		try {
			// Chosen is required: a null, empty or non-numeric value makes new Integer throw
			// NumberFormatException, which becomes a false result.
			mChosen = new Integer(parm.GetAttribute(ATTRIBUTE_CHOSEN));
			if (parm.HasAttribute(ATTRIBUTE_CHOSENDATE)) {
				mChosenDate = new Long(parm.GetAttribute(ATTRIBUTE_CHOSENDATE));
			}
		} catch (NumberFormatException e) {
			return false;
		}
		// child
		vElement vOptionElement = parm.GetChildElementVector(ScrOption.getElementName());
		int nOptions = (null == vOptionElement) ? 0 : vOptionElement.size();
		// An element with no ScrOption child fails here, even though Chosen has already been
		// stored on this object.
		if (0 == nOptions) {
			return false;
		}
		for (int iOption=0; iOption<nOptions; iOption++) {
			// 子要素の取得
			KElement e = new KElement(vOptionElement.Item(iOption));
			ScrOption scrOption = new ScrOption();
			// Stops at the first child that fails to parse; options parsed before it stay in the
			// list.
			if (!scrOption.parse(e))
				return false;
			// Options are appended, so a second parse on the same object adds to the options from
			// the first.
			this.addScrOptions(scrOption);
		}
		
		return isValid();
	}

	/**
	 * DOMにこの要素のデータをセットします。
	 */
	public boolean build(KElement docNode) {
		if (!this.isValid()) return false;

		// EventHandlingOption
		KElement element = docNode.AppendElement(JMFUtility.getScrNamespacePrefix()+":"+ELEMENT_NAME, JMFUtility.getScrNamespaceURI());
		// attribute
		element.AppendAttribute(ATTRIBUTE_CHOSEN, mChosen.toString());
		// ChosenDate is optional, so the attribute is written only when it was set or parsed.
		if (null != mChosenDate)
			element.AppendAttribute(ATTRIBUTE_CHOSENDATE, mChosenDate.toString());
		// child
		for (int iOption=0, nOptions=mScrOptionList.size(); iOption<nOptions; iOption++) {
			ScrOption scrOption = (ScrOption)mScrOptionList.get(iOption);
			if (!scrOption.build(element))
				return false;
		}

		return true;
	}

	/**
	 * このオブジェクトの必須パラメータが設定されているかチェックします。
	 */
	public boolean isValid() {
		return !(	null == mChosen ||
					null == mScrOptionList ||
					0 >= mScrOptionList.size() );			
	}

}
