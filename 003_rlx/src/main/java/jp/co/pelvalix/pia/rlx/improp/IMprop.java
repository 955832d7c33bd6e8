package jp.co.pelvalix.pia.rlx.improp;

import java.io.IOException;
import java.io.Reader;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Element;
import org.xml.sax.SAXException;

import jp.co.pelvalix.pia.rlx.RBinding;

/**
 * Bound to the root IMprop element of an imposition template folder's .improperty file: the type
 * (such as Signature, Imposition, Rubber or ImportImposition), FolderType, Displayname, Comment,
 * Created and LastModified attributes (times as numbers), the ThumbnailPath children with a path
 * as text, and the Summary children.
 */
public class IMprop extends RBinding {

	public IMprop(Reader reader) throws IOException, SAXException,
			ParserConfigurationException {
		super(UJAXP.getDocument(reader, 0).getDocumentElement());
	}

	/**
	 * The type attribute, or null when absent.
	 */
	public String getType() {
		return getAttribute("type");
	}

	/**
	 * "Collection" or "Template", or null when absent.
	 */
	public String getFolderType() {
		return getAttribute("FolderType");
	}

	public String getDisplayname() {
		return getAttribute("Displayname");
	}

	public String getComment() {
		return getAttribute("Comment");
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
	 * The text of the ThumbnailPath child at the index.
	 * @throws IndexOutOfBoundsException when there are not that many
	 */
	public String getThumbnailPath(int index) {
		return getChildElements("ThumbnailPath").get(index).getTextContent();
	}

	/**
	 * The Summary children in document order, each bound in place; an empty array when there is
	 * none.
	 */
	public Summary[] getSummary() {
		List<Element> list = getChildElements("Summary");
		Summary[] array = new Summary[list.size()];
		for (int i = 0; i < array.length; i++) {
			array[i] = new Summary(list.get(i));
		}
		return array;
	}
}
