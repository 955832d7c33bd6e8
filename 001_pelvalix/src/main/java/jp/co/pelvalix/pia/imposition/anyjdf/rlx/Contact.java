/*
 * Binds a JDF Contact element, an optional ContactTypes attribute plus optional Address, Company,
 * Person and ComChannel children, to a Java object and back. Every constructor and setup overload
 * ends in init, which reads the attribute and fills the four child slots through an RInterleave
 * over the element's children. Output goes two ways, as DOM nodes through makeElement or as markup
 * text through makeTextElement, and both write the children in one fixed order. Each child setter
 * makes this object the child's parent, so the tree can be walked upward as well as down through
 * rGetRNodes.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.rlx;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.Reader;
import java.io.Serializable;
import java.io.Writer;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class Contact implements Serializable, Cloneable, IRNSContainer, IRNode {

	/**
	 * Each instance starts with its own namespace context on the JDF schema URI; makeElement and
	 * the text writers take their namespace declarations and prefix from it.
	 */
	private RNSContext rNSContext_ = new RNSContext(this, "http://www.CIP4.org/JDFSchema_1_1");


	private String contactTypes_;

	private Address address_;

	private Company company_;

	private Person person_;

	private ComChannel comChannel_;


	/**
	 * Set by the owning node's setter; none of this class's setup paths fill it, so a copy or
	 * fresh parse has no parent until an owner adopts it.
	 */
	private IRNode parentRNode_;

	/**
	 * default ctor
	 */
	public Contact() {
	}

	/**
	 * copy ctor - deep copy
	 */
	public Contact(Contact source) {
		// The copy starts with its own fresh namespace context and no parent, because this setup
		// never carries those two fields over.
		setup(source);
	}

	public Contact(RStack rStack) {
		// Takes the element off the top of the caller's stack, so parsing a Contact consumes it
		// from its parent's child sequence.
		setup(rStack);
	}

	public Contact(Document document) {
		setup(document.getDocumentElement());
	}

	public Contact(Element source) {
		setup(source);
	}

	public Contact(File file) throws IOException, SAXException, ParserConfigurationException {
		setup(file);
	}

	public Contact(String uri) throws IOException, SAXException, ParserConfigurationException {
		setup(uri);
	}

	public Contact(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(url);
	}

	public Contact(InputStream in) throws IOException, SAXException, ParserConfigurationException {
		setup(in);
	}

	public Contact(InputSource is) throws IOException, SAXException, ParserConfigurationException {
		setup(is);
	}

	public Contact(Reader reader) throws IOException, SAXException, ParserConfigurationException {
		setup(reader);
	}

	/**
	 * deep copy
	 */
	public void setup(Contact source) {
		// The attribute string is shared, not cloned, while each non-null child is cloned, so
		// edits to the copy's children never reach the source.
		setContactTypes(source.getContactTypes());
		if (source.address_ != null)
			setAddress((Address)source.getAddress().clone());
		if (source.company_ != null)
			setCompany((Company)source.getCompany().clone());
		if (source.person_ != null)
			setPerson((Person)source.getPerson().clone());
		if (source.comChannel_ != null)
			setComChannel((ComChannel)source.getComChannel().clone());
	}

	public void setup(Document document) {
		setup(document.getDocumentElement());
	}

	public void setup(Element source) {
		init(source);
	}

	/**
	 * Pops rather than peeks, so the caller should check isMatch first; otherwise the element is
	 * used up even if it is not a Contact.
	 */
	public void setup(RStack rStack) {
		init(rStack.popElement());
	}

	private void init(Element source) {
		// The new stack walks the children of source, and the interleave below draws its matches
		// from it.
		RStack rStack = new RStack(source);
		rNSContext_.declareNamespace(source);
		contactTypes_ = URelaxer.getAttributePropertyAsString(source, "ContactTypes");
		{
			// Each slot takes a class and the occurrence "?", so every child type may appear at
			// most once and in any order. The Class objects are loaded on first use and cached in
			// the static fields at the end of the class.
			RInterleave rInterleave = new RInterleave(rStack);
			rInterleave.addElementSlot((addressClass == null) ? (addressClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Address")) : addressClass, "?");
			rInterleave.addElementSlot((companyClass == null) ? (companyClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Company")) : companyClass, "?");
			rInterleave.addElementSlot((personClass == null) ? (personClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Person")) : personClass, "?");
			rInterleave.addElementSlot((comChannelClass == null) ? (comChannelClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ComChannel")) : comChannelClass, "?");
			// The four setters run only when the interleave matches, and each also links the child
			// back to this object as its parent.
			if (rInterleave.isMatch()) {
				setAddress((Address)rInterleave.getProperty((addressClass == null) ? (addressClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Address")) : addressClass));
				setCompany((Company)rInterleave.getProperty((companyClass == null) ? (companyClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Company")) : companyClass));
				setPerson((Person)rInterleave.getProperty((personClass == null) ? (personClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Person")) : personClass));
				setComChannel((ComChannel)rInterleave.getProperty((comChannelClass == null) ? (comChannelClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ComChannel")) : comChannelClass));
			}
		}
	}

	public Object clone() {
		return new Contact(this);
	}

	public void makeElement(Node node) {
		Document document;
		// The target may be a Document, whose getOwnerDocument would be null, or any node inside
		// one. In both cases the new element is made by that document and appended as the last
		// child of node.
		if (node instanceof Document)
			document = (Document)node;
		else
			document = node.getOwnerDocument();
		Element result;
		result = document.createElementNS("http://www.CIP4.org/JDFSchema_1_1", "Contact");
		// Namespace setup runs before the attribute and children are added, so the declarations
		// come first on the new element.
		rNSContext_.setupNamespace(result);
		if (contactTypes_ != null) {
			URelaxer.setAttributePropertyByString(result, "ContactTypes", contactTypes_);
		}
		if (address_ != null) {
			address_.makeElement(result);
		}
		if (company_ != null) {
			company_.makeElement(result);
		}
		if (person_ != null) {
			person_.makeElement(result);
		}
		if (comChannel_ != null) {
			comChannel_.makeElement(result);
		}
		node.appendChild(result);
	}

	public void setup(File file) throws IOException, SAXException, ParserConfigurationException {
		// A File is turned into a URL and parsed the same way as the URL overload.
		setup(file.toURL());
	}

	public void setup(String uri) throws IOException, SAXException, ParserConfigurationException {
		// Each text source is parsed by UJAXP with the same second argument, 2, and then bound
		// from the root element of the parsed document.
		setup(UJAXP.getDocument(uri, 2));
	}

	public void setup(URL url) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(url, 2));
	}

	public void setup(InputStream in) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(in, 2));
	}

	public void setup(InputSource  is) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(is, 2));
	}

	public void setup(Reader  reader) throws IOException, SAXException, ParserConfigurationException {
		setup(UJAXP.getDocument(reader, 2));
	}

	public org.w3c.dom.Document makeDocument() throws ParserConfigurationException {
		// Builds an empty document and makes the Contact element its root.
		Document document = UJAXP.makeDocument();
		makeElement(document);
		return document;
	}

	public final RNSContext rGetRNSContext() {
		return rNSContext_;
	}
	/**
	 * Replacing the context changes the prefix and declarations that later makeElement and
	 * makeTextElement calls write.
	 */
	public final void rSetRNSContext(RNSContext rnsContext) {
		rNSContext_ = rnsContext;
	}

	//<!-- attributes -->
	public final String getContactTypes() {
		return contactTypes_;
	}
	public final void setContactTypes(String contactTypes) {
		contactTypes_ = contactTypes;
	}


	//<!-- elements -->
	public final Address getAddress() {
		return address_;
	}
	/**
	 * A null argument clears the slot and touches no parent link. The other three child setters
	 * follow the same rule.
	 */
	public final void setAddress(Address address) {
		address_ = address;
		if (address != null) {
			address_.rSetParentRNode(this);
		}
	}

	public final Company getCompany() {
		return company_;
	}
	public final void setCompany(Company company) {
		company_ = company;
		if (company != null) {
			company_.rSetParentRNode(this);
		}
	}

	public final Person getPerson() {
		return person_;
	}
	public final void setPerson(Person person) {
		person_ = person;
		if (person != null) {
			person_.rSetParentRNode(this);
		}
	}

	public final ComChannel getComChannel() {
		return comChannel_;
	}
	public final void setComChannel(ComChannel comChannel) {
		comChannel_ = comChannel;
		if (comChannel != null) {
			comChannel_.rSetParentRNode(this);
		}
	}


	//------------- makeTextElement() -----------------
	public String makeTextDocument() {
		StringBuffer result;
		result = new StringBuffer();
		// Serialises into a buffer and returns it as a String, which toString then reuses.
		makeTextElement(result);
		return new String(result);
	}
	public void makeTextElement(StringBuffer result) {
		String prefixURI;
		// The prefix is looked up once and used for both the start and end tags, so the two tag
		// names always match.
		prefixURI = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
		result.append("<");
		URelaxer.makeQName(prefixURI, "Contact", result);
		// Namespace mappings are written inside the start tag, before the attribute.
		rNSContext_.makeNSMappings(result);
		if (contactTypes_ != null) {
			result.append(" ");
			rNSContext_.makeQName("", "ContactTypes", result);
			result.append("=\"");
			// The value is escaped for a double-quoted attribute. For example, ContactTypes set to
			// Customer adds ContactTypes="Customer" inside the start tag.
			result.append(URelaxer.escapeAttrQuot(URelaxer.getString(getContactTypes())));
			result.append("\"");
		}
		// The start tag is always closed with a separate end tag, even when there are no children,
		// so an empty Contact is never written in self-closing form.
		result.append(">");
		if (address_ != null) {
			address_.makeTextElement(result);
		}
		if (company_ != null) {
			company_.makeTextElement(result);
		}
		if (person_ != null) {
			person_.makeTextElement(result);
		}
		if (comChannel_ != null) {
			comChannel_.makeTextElement(result);
		}
		result.append("</");
		URelaxer.makeQName(prefixURI, "Contact", result);
		result.append(">");
	}
	/**
	 * Same output as the StringBuffer form, sent to a Writer, and any IOException from the writer
	 * reaches the caller.
	 */
	public void makeTextElement(Writer writer) throws IOException {
		String prefixURI;
		prefixURI = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
		writer.write("<");
		URelaxer.makeQName(prefixURI, "Contact", writer);
		rNSContext_.makeNSMappings(writer);
		if (contactTypes_ != null) {
			writer.write(" ");
			rNSContext_.makeQName("", "ContactTypes", writer);
			writer.write("=\"");
			writer.write(URelaxer.escapeAttrQuot(URelaxer.getString(getContactTypes())));
			writer.write("\"");
		}
		writer.write(">");
		if (address_ != null) {
			address_.makeTextElement(writer);
		}
		if (company_ != null) {
			company_.makeTextElement(writer);
		}
		if (person_ != null) {
			person_.makeTextElement(writer);
		}
		if (comChannel_ != null) {
			comChannel_.makeTextElement(writer);
		}
		writer.write("</");
		URelaxer.makeQName(prefixURI, "Contact", writer);
		writer.write(">");
	}
	/**
	 * Same output again for a PrintWriter, which raises no IOException.
	 */
	public void makeTextElement(PrintWriter writer) {
		String prefixURI;
		prefixURI = rNSContext_.getPrefixByUri("http://www.CIP4.org/JDFSchema_1_1");
		writer.print("<");
		URelaxer.makeQName(prefixURI, "Contact", writer);
		rNSContext_.makeNSMappings(writer);
		if (contactTypes_ != null) {
			writer.print(" ");
			rNSContext_.makeQName("", "ContactTypes", writer);
			writer.print("=\"");
			writer.print(URelaxer.escapeAttrQuot(URelaxer.getString(getContactTypes())));
			writer.print("\"");
		}
		writer.print(">");
		if (address_ != null) {
			address_.makeTextElement(writer);
		}
		if (company_ != null) {
			company_.makeTextElement(writer);
		}
		if (person_ != null) {
			person_.makeTextElement(writer);
		}
		if (comChannel_ != null) {
			comChannel_.makeTextElement(writer);
		}
		writer.print("</");
		URelaxer.makeQName(prefixURI, "Contact", writer);
		writer.print(">");
	}


	//------------- makeTextAttribute() -----------------
	public void makeTextAttribute(StringBuffer result) {
	}

	/**
	 * Contact's only attribute is written within makeTextElement, so the three makeTextAttribute
	 * overloads write nothing.
	 */
	public void makeTextAttribute(Writer writer) throws IOException {
	}

	public void makeTextAttribute(PrintWriter writer) {
	}


	public String getContactTypesAsString() {
		return URelaxer.getString(getContactTypes());
	}

	public void setContactTypesByString(String contactTypes) {
		setContactTypes(contactTypes);
	}

	public String toString() {
		// If serialising throws, the default Object text is returned instead of the markup.
		try {
			return makeTextDocument();
		} catch (Exception e) {
			return super.toString();
		}
	}

	public final IRNode rGetParentRNode() {
		return parentRNode_;
	}
	public final void rSetParentRNode(IRNode parentRNode) {
		parentRNode_ = parentRNode;
	}

	/**
	 * Collects the set children in the order Address, Company, Person, ComChannel. For example,
	 * with only a Company and a Person set, it returns an array of length 2 holding them in that
	 * order.
	 */
	public IRNode[] rGetRNodes() {
		List result;
		result = new ArrayList();
		if (address_ != null) {
			result.add((IRNode)address_);
		}
		if (company_ != null) {
			result.add((IRNode)company_);
		}
		if (person_ != null) {
			result.add((IRNode)person_);
		}
		if (comChannel_ != null) {
			result.add((IRNode)comChannel_);
		}
		return (IRNode[])result.toArray(new IRNode[result.size()]);
	}

	public static boolean isMatch(Element element) {
		// Checks the element's namespace and local name first; any other element is rejected
		// before its children are looked at.
		if (! URelaxer2.isTargetElement(element, "http://www.CIP4.org/JDFSchema_1_1", "Contact")) {
			return false;
		}
		RStack rStack;
		rStack = new RStack(element);
		boolean result = true;
		{
			RInterleave rInterleave = new RInterleave(rStack);
			rInterleave.addElementSlot((addressClass == null) ? (addressClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Address")) : addressClass, "?");
			rInterleave.addElementSlot((companyClass == null) ? (companyClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Company")) : companyClass, "?");
			rInterleave.addElementSlot((personClass == null) ? (personClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.Person")) : personClass, "?");
			rInterleave.addElementSlot((comChannelClass == null) ? (comChannelClass = loadClass("jp.co.pelvalix.pia.imposition.anyjdf.rlx.ComChannel")) : comChannelClass, "?");
			if (rInterleave.isMatch()) {
				result &= true;
			}
		}
		// The answer rests on the name check and this test. If children remain on the stack after
		// the interleave has run, for example an element type outside the four slots or a second
		// Address, the element is rejected.
		if (! rStack.isEmptyElement()) {
			return false;
		}
		return true;
	}

	public static boolean isMatch(RStack rStack) {
		Element element;
		// An empty stack, where peekElement gives null, is no match rather than an error.
		element = rStack.peekElement();
		if (element == null)
			return false;
		return isMatch(element);
	}

	public static boolean isMatchHungry(RStack rStack) {
		Element element;
		element = rStack.peekElement();
		if (element == null)
			return false;
		if (isMatch(element)) {
			// The element is removed from the stack only on a match, so a failed test leaves the
			// stack as it was.
			rStack.popElement();
			return true;
		}
		return false;
	}

	/**
	 * A missing class becomes a NoClassDefFoundError, an Error rather than a checked exception, so
	 * it escapes the parse and match methods without being declared.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	/**
	 * Cached lazily by the ternaries in init and isMatch. These are plain static fields, so two
	 * threads may both load a class on first use, and each stores the result from Class.forName
	 * for the same name.
	 */
	static Class addressClass;
	static Class companyClass;
	static Class personClass;
	static Class comChannelClass;
}
