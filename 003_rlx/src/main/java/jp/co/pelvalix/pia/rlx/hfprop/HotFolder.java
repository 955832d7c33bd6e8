package jp.co.pelvalix.pia.rlx.hfprop;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Bound to a HotFolder element: the Activation and Priority attributes and the PageOrder child.
 * The binding reads and edits the element itself, so attributes, children and text it does not
 * know stay in place and are written back by makeElement and makeTextElement.
 */
public class HotFolder implements Cloneable, IHFpropChoice {

	/** The element read, or made for a new instance; getters and setters go through it. */
	private Element element_;

	/**
	 * An empty HotFolder element in a document of its own.
	 */
	public HotFolder() {
		element_ = UJAXP.makeElement("HotFolder");
	}

	public HotFolder(HotFolder hotFolder) {
		setup(hotFolder);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public HotFolder(RStack stack) {
		setup(stack);
	}

	public HotFolder(Document document) {
		setup(document);
	}

	public HotFolder(Element element) {
		setup(element);
	}

	/**
	 * Copies the whole element, so the copy and the original are edited apart.
	 */
	public void setup(HotFolder hotFolder) {
		element_ = UJAXP.copyElement(hotFolder.element_);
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
		return new HotFolder(this);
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

	public String getActivation() {
		return URelaxer.getAttributePropertyAsString(element_, "Activation");
	}

	/**
	 * True when the element carries its own Priority attribute.
	 */
	public boolean checkPriority() {
		return element_.hasAttribute("Priority");
	}

	/**
	 * The Priority attribute; 0 when absent (see checkPriority).
	 */
	public int getPriority() {
		return (int)URelaxer.getAttributePropertyAsLong(element_, "Priority");
	}

	/**
	 * The first PageOrder child, bound in place, or null when there is none.
	 */
	public PageOrder getPageOrder() {
		RStack stack = new RStack(element_);
		while (!stack.isEmptyElement()) {
			if (PageOrder.isMatch(stack)) {
				return new PageOrder(stack);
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
	 * Matches a HotFolder element; attributes and children are not checked.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "HotFolder");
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
