package jp.co.pelvalix.pia.imposition.anyjdf.common.util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * パス文字列とファイルの操作
 */
public class FileOperation {

	/**
	 * 最後の区切り文字（/ または \）の位置を返す
	 */
	private static int lastSeparator(String path) {
		return Math.max(path.lastIndexOf('/'), path.lastIndexOf('\\'));
	}

	/**
	 * パスの最後の要素を取得する（"a/b/c.pdf" → "c.pdf"）
	 * @param path パス
	 * @return 最後の要素（区切りがない場合はpathそのもの）
	 */
	public static String getLastSeparateString(String path) {
		return path.substring(lastSeparator(path) + 1);
	}

	/**
	 * パスの最後の要素を除いたものを取得する（"a/b/c.pdf" → "a/b"）
	 * @param path パス
	 * @return 親のパス（区切りがない場合は空文字列）
	 */
	public static String deleteLastSeparateString(String path) {
		int index = lastSeparator(path);
		if (index < 0) {
			return "";
		}
		return path.substring(0, index);
	}

	/**
	 * ファイルを作成する
	 * @param path 作成するファイルのパス
	 * @param data 書き込むデータ
	 * @param lastModified 更新日時（ミリ秒、負の場合は設定しない）
	 * @return 作成できた場合true
	 */
	public static boolean CreateFile(String path, byte[] data, long lastModified) {
		File file = new File(path);
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write(data);
		} catch (IOException e) {
			return false;
		}
		if (lastModified >= 0) {
			file.setLastModified(lastModified);
		}
		return true;
	}
}
