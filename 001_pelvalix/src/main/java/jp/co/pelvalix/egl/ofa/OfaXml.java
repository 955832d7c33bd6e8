package jp.co.pelvalix.egl.ofa;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.helpers.DefaultHandler;

/**
 * Reading help shared by the egl.ofa list parsers. The lists are plain XML in the style of the
 * other parameter lists (ICCList.xml, DotgainList.xml ...): a root element, Classifier elements
 * with a ClassName, ParameterFile elements with a Name and a Path. A relative Path is taken
 * from the folder of the list file.
 */
public final class OfaXml {
	private OfaXml() {
	}

	/**
	 * リストファイルを読み込み、ルート要素を返す
	 * 
	 * @param file リストファイル
	 * @param rootName ルート要素名
	 * @return ルート要素
	 * @exception OfaException ファイルがない、XMLでない、ルート要素名が違う
	 */
	public static Element load(File file, String rootName) throws OfaException {
		if (file == null || !file.isFile()) {
			throw new OfaException("list file not found: " + file);
		}
		Element root;
		try {
			DocumentBuilder builder = DocumentBuilderFactory.newInstance().newDocumentBuilder();
			builder.setErrorHandler(new DefaultHandler());
			root = builder.parse(file).getDocumentElement();
		} catch (Exception e) {
			throw new OfaException("list file not readable: " + file, e);
		}
		if (!rootName.equals(root.getTagName())) {
			throw new OfaException("not a " + rootName + ": " + file);
		}
		return root;
	}

	/**
	 * 指定名の子要素 (直下のみ、文書順)
	 */
	public static List<Element> children(Element parent, String name) {
		List<Element> list = new ArrayList<Element>();
		if (parent == null) {
			return list;
		}
		for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
			if (n instanceof Element && name.equals(((Element) n).getTagName())) {
				list.add((Element) n);
			}
		}
		return list;
	}

	/**
	 * 指定名の最初の子要素、なければnull
	 */
	public static Element child(Element parent, String name) {
		List<Element> list = children(parent, name);
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * ClassNameが一致する最初のClassifier子要素、なければnull
	 */
	public static Element classifier(Element parent, String className) {
		for (Element e : children(parent, "Classifier")) {
			if (e.getAttribute("ClassName").equals(className)) {
				return e;
			}
		}
		return null;
	}

	/**
	 * 属性値、属性がなければnull
	 */
	public static String attr(Element e, String name) {
		return e.hasAttribute(name) ? e.getAttribute(name) : null;
	}

	/**
	 * 各要素の属性値 (属性がなければnull)
	 */
	public static String[] attrs(List<Element> list, String name) {
		String[] values = new String[list.size()];
		for (int i = 0; i < values.length; i++) {
			values[i] = attr(list.get(i), name);
		}
		return values;
	}

	/**
	 * 各要素のPath、相対パスはbaseから
	 */
	public static String[] paths(List<Element> list, File base) {
		String[] paths = attrs(list, "Path");
		for (int i = 0; i < paths.length; i++) {
			paths[i] = resolve(base, paths[i]);
		}
		return paths;
	}

	/**
	 * Pathの絶対化: 相対パスはbaseから
	 */
	public static String resolve(File base, String path) {
		if (path == null || new File(path).isAbsolute()) {
			return path;
		}
		return new File(base, path).getPath();
	}
}
