package jp.co.pelvalix.pia.rlx.hfprop;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Bound to a RunList element: the FileType, NPage and CoverSpreading attributes and the
 * LayoutElement children, one for each content file assigned to pages.
 * The binding reads and edits the element itself, so attributes, children and text it does not
 * know stay in place and are written back by makeElement and makeTextElement.
 */
public class RunList implements Cloneable {

	/** The element read, or made for a new instance; getters and setters go through it. */
	private Element element_;

	/**
	 * An empty RunList element in a document of its own.
	 */
	public RunList() {
		element_ = UJAXP.makeElement("RunList");
	}

	public RunList(RunList runList) {
		setup(runList);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public RunList(RStack stack) {
		setup(stack);
	}

	public RunList(Document document) {
		setup(document);
	}

	public RunList(Element element) {
		setup(element);
	}

	/**
	 * Copies the whole element, so the copy and the original are edited apart.
	 */
	public void setup(RunList runList) {
		element_ = UJAXP.copyElement(runList.element_);
	}

	public void setup(Document document) {
		setup(document.getDocumentElement());
	}

	/**
	 * Binds to the element itself, not to a copy: edits change the given DOM.
	 */
	public void setup(Element element) {
		element_ = element;
	}

	public void setup(RStack stack) {
		setup(stack.popElement());
	}

	public Object clone() {
		return new RunList(this);
	}

	/**
	 * Appends a copy of the element, with all it holds, to parentNode.
	 */
	public void makeElement(Node parentNode) {
		URelaxer.appendCopy(parentNode, element_);
	}

	public Document makeDocument() throws ParserConfigurationException {
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	public String makeTextDocument() {
		StringBuffer buffer = new StringBuffer();
		makeTextElement(buffer);
		return new String(buffer);
	}

	public void makeTextElement(StringBuffer buffer) {
		URelaxer.makeTextElement(element_, buffer);
	}

	public void makeTextElement(Writer buffer) throws IOException {
		URelaxer.makeTextElement(element_, buffer);
	}

	public void makeTextElement(PrintWriter buffer) {
		URelaxer.makeTextElement(element_, buffer);
	}

	/**
	 * The file type the folder accepts, or null when absent.
	 */
	public String getFileType() {
		return URelaxer.getAttributePropertyAsString(element_, "FileType");
	}

	/**
	 * The page count; 0 when absent.
	 */
	public int getNPage() {
		return (int)URelaxer.getAttributePropertyAsLong(element_, "NPage");
	}

	/**
	 * True only for "true"; false when absent.
	 */
	public boolean getCoverSpreading() {
		return URelaxer.getAttributePropertyAsBoolean(element_, "CoverSpreading");
	}

	/**
	 * The LayoutElement children in document order, each bound in place.
	 */
	public LayoutElement[] getLayoutElement() {
		java.util.List list = new java.util.ArrayList();
		RStack stack = new RStack(element_);
		while (!stack.isEmptyElement()) {
			if (LayoutElement.isMatch(stack)) {
				list.add(new LayoutElement(stack));
			} else {
				stack.popElement();
			}
		}
		return (LayoutElement[])list.toArray(new LayoutElement[list.size()]);
	}

	/**
	 * Appends a copy of the element as the last child and binds the given object to that copy,
	 * so later edits through it reach this RunList.
	 */
	public void addLayoutElement(LayoutElement layoutElement) {
		layoutElement.setup(URelaxer.appendCopy(element_, layoutElement.rGetElement()));
	}

	/**
	 * Removes the child the given object is bound to; nothing happens for another element.
	 */
	public void removeLayoutElement(LayoutElement layoutElement) {
		Element element = layoutElement.rGetElement();
		if (element.getParentNode() == element_) {
			element_.removeChild(element);
		}
	}

	/**
	 * Removes the LayoutElement child at the index, counting LayoutElement children only.
	 */
	public void removeLayoutElement(int index) {
		removeLayoutElement(getLayoutElement()[index]);
	}

	/**
	 * The element this binding reads and edits.
	 */
	Element rGetElement() {
		return element_;
	}

	/**
	 * Falls back to Object.toString if building the text throws.
	 */
	public String toString() {
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	/**
	 * Matches a RunList element; attributes and children are not checked.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "RunList");
	}

	/**
	 * Looks at the top of the stack without removing it. An empty stack gives false.
	 */
	public static boolean isMatch(RStack stack) {
		Element element = stack.peekElement();
		return null != element && isMatch(element);
	}

	/**
	 * Removes the element from the stack only when it matches.
	 */
	public static boolean isMatchHungry(RStack stack) {
		if (isMatch(stack)) {
			stack.popElement();
			return true;
		}
		return false;
	}
}
