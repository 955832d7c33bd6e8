package jp.co.pelvalix.pia.rlx.improp;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.Writer;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * Bound to a Summary element of an .improperty file: the layout's NumberUp ("1 1"), Sides,
 * PatternFormat, BindingDirection, PageDistributionScheme, EditableMakeup, EditablePlate,
 * ModifiedMakeupBasePoint, VersionNumber and AccessoryGathering attributes. Each getter gives null
 * when its attribute is absent.
 * The binding reads and edits the element itself, so attributes, children and text it does not
 * know stay in place and are written back by makeElement and makeTextElement.
 */
public class Summary implements Cloneable {

	/** The element read, or made for a new instance; getters and setters go through it. */
	private Element element_;

	/**
	 * An empty Summary element in a document of its own.
	 */
	public Summary() {
		element_ = UJAXP.makeElement("Summary");
	}

	public Summary(Summary summary) {
		setup(summary);
	}

	/**
	 * Takes the next element off the given stack, so the caller's stack moves past it.
	 */
	public Summary(RStack stack) {
		setup(stack);
	}

	public Summary(Document document) {
		setup(document);
	}

	public Summary(Element element) {
		setup(element);
	}

	/**
	 * Copies the whole element, so the copy and the original are edited apart.
	 */
	public void setup(Summary summary) {
		element_ = UJAXP.copyElement(summary.element_);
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
		return new Summary(this);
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

	public String getNumberUp() {
		return URelaxer.getAttributePropertyAsString(element_, "NumberUp");
	}

	public String getSides() {
		return URelaxer.getAttributePropertyAsString(element_, "Sides");
	}

	public String getPatternFormat() {
		return URelaxer.getAttributePropertyAsString(element_, "PatternFormat");
	}

	public String getBindingDirection() {
		return URelaxer.getAttributePropertyAsString(element_, "BindingDirection");
	}

	public String getPageDistributionScheme() {
		return URelaxer.getAttributePropertyAsString(element_, "PageDistributionScheme");
	}

	public String getEditableMakeup() {
		return URelaxer.getAttributePropertyAsString(element_, "EditableMakeup");
	}

	public String getEditablePlate() {
		return URelaxer.getAttributePropertyAsString(element_, "EditablePlate");
	}

	public String getModifiedMakeupBasePoint() {
		return URelaxer.getAttributePropertyAsString(element_, "ModifiedMakeupBasePoint");
	}

	/**
	 * The VersionNumber attribute as a number.
	 * @throws NumberFormatException when it is absent or not a number
	 */
	public int getVersionNumber() {
		return Integer.parseInt(URelaxer.getAttributePropertyAsString(element_, "VersionNumber"));
	}

	public String getAccessoryGathering() {
		return URelaxer.getAttributePropertyAsString(element_, "AccessoryGathering");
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
	 * Matches a Summary element; attributes and children are not checked.
	 */
	public static boolean isMatch(Element element) {
		return URelaxer.isTargetElement(element, "Summary");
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
