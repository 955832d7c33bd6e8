/*
 * Holds the URL, ResourceUsage and MimeType of a referenced file and serializes them as a FileSpec
 * element. getRealPath turns the URL into a local path, resolving relative forms against the
 * folder of the document path mPath. toImpJDF and toJDFTemplate switch an output mode that
 * makeTextDocument checks. toImpJDF also rewrites the URL to just the encoded file name, so it
 * changes what getRealPath later sees.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;

import jp.co.pelvalix.egl.util.DakutenMixer;
import jp.co.pelvalix.pia.imposition.anyjdf.common.util.FileOperation;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.XMLEntity;
import jp.co.pelvalix.pia.util.ConverterCreater;
import jp.co.pelvalix.pia.util.URLDecorder;

import org.w3c.dom.Element;

/**
 * <p>Title: FileSpecクラス</p>
 * <p>Description: FileSpecエンティティ</p>
 */
public class FileSpec extends XMLEntity {
	public static final String NODE_FILESPEC       = "FileSpec";
	public static final String ATT_URL             = "URL";
	public static final String ATT_RESOURCEUSAGE   = "ResourceUsage";
	public static final String ATT_MIMETYPE        = "MimeType";

	private String mURL = null;
	private String mResourceUsage = null;
	private String mMimeType = null;
	/**
	 * At most one of these two is true, since toImpJDF and toJDFTemplate each set one and clear
	 * the other.
	 */
	private boolean mToImpJDF = false;
	private boolean mToImpJDFTemplate = false;
	/**
	 * Only affects ImpJDF or template output, where it swaps the URL for a path under ./original/.
	 */
	private boolean mIsMarkFile = false;

	/**
	 * Leaves the mode flags and the mark flag unchanged.
	 */
	public void clear() {
		mURL = null;
		mResourceUsage = null;
		mMimeType = null;
	}

	/**
	 * コンストラクタ
	 */
	public FileSpec() {
		super(NODE_FILESPEC, "");
	}

	/**
	 * URLを取得する
	 * @return String
	 */
	public String getAttURL() {
		return mURL;
	}

	/**
	 * ResourceUsageを取得する
	 * @return String
	 */
	public String getAttResourceUsage() {
		return mResourceUsage;
	}

	/**
	 * MimeTypeを取得する
	 * @return String
	 */
	public String getAttMimeType() {
		return mMimeType;
	}

	public String getRealPath() throws UnsupportedEncodingException {
		// ".." -> 1つ前
		// ../../ 2つ前

		String path = new String(mURL);

		StringBuffer tmp = new StringBuffer();
		if (path.startsWith("file://localhost")) {
			path = path.substring(16);
			try {
				tmp.append("\\\\");
				// If the host name lookup fails, the exception is ignored and the prefix stays as
				// just the two backslashes.
				tmp.append(InetAddress.getLocalHost().getHostName());
			} catch (Exception ex) {
			}
		} else if (path.startsWith("file://")) {
			path = path.substring(7);
		}

		if (path.startsWith("./") || path.startsWith(".\\")) {
			String folder = FileOperation.deleteLastSeparateString(mPath.getAbsoluteUNCPath());
			String tmpPath = path.substring(1);
			path = folder + tmpPath;
		} else if (path.startsWith("../")) {
			String folder = FileOperation.deleteLastSeparateString(mPath.getAbsoluteUNCPath());
			int index = 0;
			int point = -1;
			int count = 0;
			// Counts every "../" in the path, not only the leading ones, and leaves index just
			// past the last one. For "../../img/a.pdf", count is 2 and index is 6, so the folder
			// is trimmed twice and "img/a.pdf" is appended after a slash.
			while((point = path.indexOf("../", index)) >= 0) {
				index = point + 3;
				count++;
			}

			for (int i = 0; i < count; ++i) {
				folder = FileOperation.deleteLastSeparateString(folder);
			}
			path = folder + "/" + path.substring(index); // 3: "../".length()
		} else if (path.startsWith("..\\")) {
			String folder = FileOperation.deleteLastSeparateString(mPath.getAbsoluteUNCPath());
			int index = 0;
			int point = -1;
			int count = 0;
			while((point = path.indexOf("..\\", index)) >= 0) {
				index = point + 3;
				count++;
			}

			for (int i = 0; i < count; ++i) {
				folder = FileOperation.deleteLastSeparateString(folder);
			}
			path = folder + "/" + path.substring(index); // 3: "..\"
		} else {
			// The path is decoded only for the existence check. If the file is missing, the path
			// is treated as relative to the document folder, and tmp is cleared so no UNC host
			// prefix is kept.
			File file = new File(URLDecorder.decode(path));
			if (!file.exists()) {
				String folder = FileOperation.deleteLastSeparateString(mPath.getAbsoluteUNCPath());
				tmp.setLength(0);
				if (path.startsWith("/")) {
					path = folder + path;
				} else {
					StringBuffer buf = new StringBuffer();
					buf.append(folder);
					buf.append("/");
					buf.append(path);
					path = buf.toString();
				}
			}
		}

		// Decoding runs once on the whole combined string, so the folder part goes through
		// URLDecorder.decode as well.
		tmp.append(URLDecorder.decode(path));
		path = tmp.toString();
		System.out.println("Path = [" + path + "]");
		return path;
	}

	//
	// 設定メソッド
	//
	/**
	 * URLを設定
	 * @param URL String
	 */
	public void setAttURL(String URL) {
		mURL = URL;
	}

	/**
	 * ResourceUsageを設定する
	 * @param resourceUsage String
	 */
	public void setAttResourceUsage(String resourceUsage) {
		mResourceUsage = resourceUsage;
	}

	/**
	 * MimeTypeを設定する
	 * @param MimeType String
	 */
	public void setAttMimeType(String MimeType) {
		mMimeType = MimeType;
	}

	/**
	 * マークファイルをセットする
	 * @param isMarkFile
	 */
	public void setMarkFile(boolean isMarkFile) {
		mIsMarkFile = isMarkFile;
	}

	/**
	 * Only checks that the resolved file exists and logs the outcome; nothing is read. Only
	 * UnsupportedEncodingException is caught around getRealPath, so other runtime exceptions from
	 * it, such as the one from a null URL, reach the caller.
	 */
	public void loadPDF() {
		try {
			String path = getRealPath();
			File file = new File(path);
			try {
				boolean exists = file.exists();
				if (exists) {
					System.err.println("Success Load PDF " + path);
				} else {
					System.err.println("Failure Load PDF " + path);
				}
			} catch (Exception ex) {
				System.err.println("Failed to load PDF. Path = [" + mURL + "]");
			}
		} catch (UnsupportedEncodingException ex) {
			System.err.println("Failed to load PDF. Path = [" + mURL + "]" + ex.getMessage());
		}
	}

	//---------------------------【オーバーライドメソッド】
	/**
	 * 属性を設定
	 * @param attributeName String 属性名
	 * @param value String 値
	 */
	public void setAttribute(String attributeName, String value) {
		// Unknown attribute names are silently ignored.
		if (attributeName.equals(ATT_URL)) {
			setAttURL(value);
		} else if (attributeName.equals(ATT_RESOURCEUSAGE)) {
			setAttResourceUsage(value);
		} else if (attributeName.equals(ATT_MIMETYPE)) {
			setAttMimeType(value);
		}
	}

	/**
	 * 子ノードを設定
	 * @param childNode Element 子ノード
	 */
	public boolean setChildNode(Element childNode) throws ToImpJDFException {
		return false;
	}

	/**
	 * エンティティ情報をテキストファイル用に編集
	 * @return String
	 */
	public String makeTextDocument() throws ToImpJDFException {
		// In ImpJDF or template mode the output comes from makeImpJDFDocument instead. Only the
		// URL is escaped; ResourceUsage and MimeType are written as they are.
		if (mToImpJDF || mToImpJDFTemplate) {
			return makeImpJDFDocument();
		}

		StringBuffer doc = new StringBuffer();

		doc.append("<" + NODE_FILESPEC);
		if (mURL != null) {
			doc.append(" " + ATT_URL + "=\"" + toXMLString(mURL) + "\"");
		}
		if (mResourceUsage != null) {
			doc.append(" " + ATT_RESOURCEUSAGE + "=\"" + mResourceUsage + "\"");
		}
		if (mMimeType != null) {
			doc.append(" " + ATT_MIMETYPE + "=\"" + mMimeType + "\"");
		}
		doc.append(">\n");

		// 各種子ノード
		// なし

		doc.append("</" + NODE_FILESPEC + ">\n");
		return doc.toString();
	}

	public String makeImpJDFDocument() throws ToImpJDFException {
		StringBuffer doc = new StringBuffer();

		doc.append("<" + NODE_FILESPEC);
		if (mURL != null) {
			if (mIsMarkFile) {
				// For a mark file only the last path segment is kept and placed under ./original/;
				// for example, a URL ending in "marks/crop.pdf" becomes "./original/crop.pdf", as
				// long as getLastSeparateString returns that last segment.
				String path = FileOperation.getLastSeparateString(mURL);
				doc.append(" " + ATT_URL + "=\"./original/" + toXMLString(path) + "\"");
			} else {
				doc.append(" " + ATT_URL + "=\"" + toXMLString(mURL) + "\"");
			}
		}
		if (mResourceUsage != null) {
			doc.append(" " + ATT_RESOURCEUSAGE + "=\"" + mResourceUsage + "\"");
		}
		if (mMimeType != null) {
			doc.append(" " + ATT_MIMETYPE + "=\"" + mMimeType + "\"");
		}
		doc.append(">\n");

		// 各種子ノード
		// なし

		doc.append("</" + NODE_FILESPEC + ">\n");
		return doc.toString();
	}

	public void toImpJDF() {
		// The mode is switched before the conversion is tried, so makeTextDocument uses the ImpJDF
		// form even if the rewrite fails and mURL stays as it was.
		mToImpJDFTemplate = false;
		mToImpJDF = true;
		try {
			System.out.println("--------------------------");
			System.out.println("start FileSpec@toImpJDF:" + mURL);
			System.out.println("--------------------------");

			// The order is: decode, then mix dakuten, then keep the last path segment, then
			// re-encode. The end result is the file name alone. Only the decode can throw (a bad
			// % escape or no URL), and it throws before mURL changes; the failure is reported.
			mURL = URLDecorder.decode(mURL);

			mURL = DakutenMixer.mixDakuten(mURL);

			String tmpURL = FileOperation.getLastSeparateString(mURL);

			mURL = ConverterCreater.getConverter().encode(tmpURL);

			System.out.println("--------------------------");
			System.out.println("end FileSpec@toImpJDF:" + mURL);
			System.out.println("--------------------------");

		} catch (Exception ex) {
			System.err.println("Failed FileSpec@toImpJDF. URL = [" + mURL + "]" + ex.getMessage());
		}
	}

	/**
	 * Only switches the output mode; unlike toImpJDF, it leaves mURL unchanged.
	 */
	public void toJDFTemplate() {
		mToImpJDFTemplate = true;
		mToImpJDF = false;
	}
}
