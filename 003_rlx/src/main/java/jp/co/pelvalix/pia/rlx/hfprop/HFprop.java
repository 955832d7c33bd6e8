package jp.co.pelvalix.pia.rlx.hfprop;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import jp.co.pelvalix.pia.rlx.RBinding;

/**
 * Bound to the root HFprop element of a hot folder's or container's .property file: the
 * Displayname, Comment, Iconname, Created and LastModified attributes (times as numbers) and the
 * content, a HotFolder or a Container element. A plain folder has neither.
 */
public class HFprop extends RBinding {

	public HFprop(InputStream inputStream) throws IOException, SAXException,
			ParserConfigurationException {
		super(UJAXP.getDocument(inputStream, 0).getDocumentElement());
	}

	public String getDisplayname() {
		return getAttribute("Displayname");
	}

	public String getComment() {
		return getAttribute("Comment");
	}

	/**
	 * The name of the folder's label icon, or null when absent.
	 */
	public String getIconname() {
		return getAttribute("Iconname");
	}

	/**
	 * 0 when absent.
	 */
	public long getCreated() {
		return getLongAttribute("Created");
	}

	/**
	 * 0 when absent.
	 */
	public long getLastModified() {
		return getLongAttribute("LastModified");
	}

	/**
	 * The first HotFolder or Container child, bound to the element in place, or null when there
	 * is neither.
	 */
	public IHFpropChoice getContent() {
		RStack stack = new RStack(element_);
		while (!stack.isEmptyElement()) {
			Element element = stack.popElement();
			if (URelaxer.isTargetElement(element, "HotFolder")) {
				return new HotFolder(element);
			}
			if (URelaxer.isTargetElement(element, "Container")) {
				return new Container(element);
			}
		}
		return null;
	}
}
