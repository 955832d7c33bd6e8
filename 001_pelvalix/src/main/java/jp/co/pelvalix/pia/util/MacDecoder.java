/*
 * URL-decodes each slash-separated segment of a path as UTF-8, or hands HTTP paths to HttpDecoder.
 * Failures are printed and leave the input, or the failing segment, unchanged.
 */
package jp.co.pelvalix.pia.util;

import java.net.URLDecoder;
import java.util.StringTokenizer;

import jp.co.pelvalix.egl.stuff.rac.util.HttpDecoder;
import jp.co.pelvalix.egl.stuff.rac.util.RacUtil;

/**
 * Mac形式のファイルパスをデコードします。
 */
public class MacDecoder {
	private static String PATH_SEPARATOR = "/";
	private static String DEF_ENC = "UTF-8";

	/**
	 * Mac形式のファイル パスをデコードします。
	 * @param encPath Mac形式のファイルパス
	 * @return 正常時はデコードされたMac形式のファイルパス
	 */
	public static String decode(String encPath){
		String tmpStr = null;
		StringTokenizer tokenizer;
		StringBuffer strBuf;
		String path = encPath;
		boolean first = true;
		boolean isRoot = false;
		if(path == null) {
			return null;
		}

		try {
			/*
			 * HTTPプロトコルの場合
			 */
			if(RacUtil.isHttp(path)){
				return HttpDecoder.decodeURL(path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return path;
		}
		if(path.startsWith(PATH_SEPARATOR)) {
			isRoot = true;
		}
		// StringTokenizer skips empty segments, so doubled and trailing slashes vanish and a bare
		// / yields an empty string. Example: /a%20b//c/ becomes /a b/c.
		tokenizer = new StringTokenizer(path, PATH_SEPARATOR);
		strBuf = new StringBuffer();
		while(tokenizer.hasMoreElements()) {
			if(isRoot) {
				strBuf.append(PATH_SEPARATOR);
				isRoot = false;
			}
			if (!first) {
				strBuf.append(PATH_SEPARATOR);
			}
			tmpStr = tokenizer.nextToken();
			try {
				// URLDecoder also turns + into a space; a bad escape throws, and the raw segment
				// is kept.
				strBuf.append(URLDecoder.decode(tmpStr, DEF_ENC));
			} catch(Exception e) {
				strBuf.append(tmpStr);
				e.printStackTrace();
			}
			first = false;
		}
		return strBuf.toString();
	}

}
