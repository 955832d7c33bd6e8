/*
 * URL-encodes each segment of a path as UTF-8 after turning backslashes into slashes, keeping a
 * drive prefix such as C:/ and a leading slash unencoded. HTTP paths go to HttpEncoder instead.
 * The joined result passes through HttpEncoder.replaceSpace before it is returned.
 */
package jp.co.pelvalix.pia.util;

import java.net.URLEncoder;
import java.util.StringTokenizer;

import jp.co.pelvalix.egl.stuff.rac.util.HttpEncoder;
import jp.co.pelvalix.egl.stuff.rac.util.RacUtil;

/**
 * ファイル パスをMac形式にエンコードします。
 */
public class MacEncoder {
	private static String PATH_SEPARATOR = "/";
	private static String DEF_ENC = "UTF-8";

	/**
	 * ファイルパスをMac形式にエンコードします。
	 * @param path ファイルパス
	 * @return 正常時はMac形式にエンコードされたファイル パス
	 */
	public static String encode(String path) {
		String retPath;
		String tmpStr = null;
		StringTokenizer tokenizer = null;
		StringBuffer strBuf = null;
		int idx;
		String headPath = "";
		if (path == null) {
			return null;
		}

		try {
			/*
			 * HTTPプロトコルの場合
			 */
			if (RacUtil.isHttp(path)) {
				return HttpEncoder.encodeURL(path);
			}
		} catch (Exception e) {
			e.printStackTrace();
			return path;
		}

		/*
		 * ¥→/
		 */
		path = path.replace('\\', '/');
		String bodyPath = path;

		/*
		 * (D:\)のようなドライブ指定パターン対応
		 */
		idx = path.indexOf(":/");
		if (idx != -1) {
			headPath = path.substring(0, idx + 2);
			bodyPath = path.substring(idx + 2);
		}

		/*
		 * 先頭が/の場合は先頭に/を付加する
		 */
		boolean addRoot = false;
		if(path.startsWith(PATH_SEPARATOR)){
			addRoot = true;
		}
		boolean first = true;
		// Empty segments are skipped, and headPath is only written inside the loop, so a bare
		// drive like C:\ with no body yields an empty string.
		tokenizer = new StringTokenizer(bodyPath, PATH_SEPARATOR);
		strBuf = new StringBuffer();
		/*
		 * セパレーターで分割
		 */
		while(tokenizer.hasMoreElements()) {
			/*
			 * 先行スラッシュの追加
			 */
			if(addRoot) {
				strBuf.append(PATH_SEPARATOR);
				addRoot = false;
			}
			/*
			 * 区切片にルート情報を付加
			 */
			if(first) {
				strBuf.append(headPath);
			} else {
				strBuf.append(PATH_SEPARATOR);
			}

			tmpStr = tokenizer.nextToken();
			/*
			 * エンコード
			 */
			try {
				// URLEncoder turns spaces into +; example: C:\My Docs\a.txt becomes
				// C:/My+Docs/a.txt before replaceSpace.
				strBuf.append(URLEncoder.encode(tmpStr, DEF_ENC));
			} catch(Exception e) {
				strBuf.append(tmpStr);
				e.printStackTrace();
			}
			first = false;
		}
		/*
		 * 未変換スペース変換
		 */
		retPath = HttpEncoder.replaceSpace(strBuf.toString());
		return retPath;
	}

}
