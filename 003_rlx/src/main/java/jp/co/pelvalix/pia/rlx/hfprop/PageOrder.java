package jp.co.pelvalix.pia.rlx.hfprop;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Bound to a PageOrder element, holding the RunList of the folder.
 * The binding reads and edits the element itself, so attributes, children and text it does not
 * know stay in place and are written back by makeElement and makeTextElement.
 */
public class PageOrder implements Cloneable {

	/** The element read, or made for a new instance; getters and setters go through it. */
	private Element element_;

	/**
	 * An empty PageOrder element in a document of its own.
	 */
	public PageOrder() {
		element_ = UJAXP.makeElement("PageOrder");
	}

	public PageOrder(PageOrder pageOrder) {
		setup(pageOrder);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public PageOrder(RStack stack) {
		setup(stack);
	}

	public PageOrder(Document document) {
		setup(document);
	}

	public PageOrder(Element element) {
		setup(element);
	}

	/**
	 * Copies the whole element, so the copy and the original are edited apart.
	 */
	public void setup(PageOrder pageOrder) {
		element_ = UJAXP.copyElement(pageOrder.element_);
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
		return new PageOrder(this);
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
	 * The first RunList child, bound in place, or null when there is none.
	 */
	public RunList getRunList() {
		RStack stack = new RStack(element_);
		while (!stack.isEmptyElement()) {
			if (RunList.isMatch(stack)) {
				return new RunList(stack);
			}
			stack.popElement();
		}
		return null;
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
	 * Matches a PageOrder element; attributes and children are not checked.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "PageOrder");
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
