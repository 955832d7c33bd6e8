package jp.co.pelvalix.pia.rlx.hfprop;

import java.util.List;

import org.w3c.dom.Element;

import jp.co.pelvalix.pia.rlx.RBinding;

/**
 * Bound to a RunList element: the FileType, NPage and CoverSpreading attributes and the
 * LayoutElement children, one for each content file assigned to pages.
 */
public class RunList extends RBinding {

	RunList(Element element) {
		super(element);
	}

	/**
	 * The file type the folder accepts, or null when absent.
	 */
	public String getFileType() {
		return getAttribute("FileType");
	}

	/**
	 * The page count; 0 when absent.
	 */
	public int getNPage() {
		return (int)getLongAttribute("NPage");
	}

	/**
	 * True only for "true"; false when absent.
	 */
	public boolean getCoverSpreading() {
		return Boolean.parseBoolean(getAttribute("CoverSpreading"));
	}

	/**
	 * The LayoutElement children in document order, each bound in place.
	 */
	public LayoutElement[] getLayoutElement() {
		List<Element> list = getChildElements("LayoutElement");
		LayoutElement[] array = new LayoutElement[list.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = new LayoutElement(list.get(i));
		}
		return array;
	}

	/**
	 * Appends a copy of the element as the last child and binds the given object to that copy,
	 * so later edits through it reach this RunList.
	 */
	public void addLayoutElement(LayoutElement layoutElement) {
		layoutElement.appendTo(element_);
	}

	/**
	 * Removes the child the given object is bound to; nothing happens for another element.
	 */
	public void removeLayoutElement(LayoutElement layoutElement) {
		layoutElement.removeFrom(element_);
	}

	/**
	 * Removes the LayoutElement child at the index, counting LayoutElement children only.
	 */
	public void removeLayoutElement(int index) {
		removeLayoutElement(getLayoutElement()[index]);
	}
}
