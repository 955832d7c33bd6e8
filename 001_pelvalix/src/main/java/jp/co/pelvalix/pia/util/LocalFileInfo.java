/*
 * A java.io.File that lists its directory through the FileInfo interface, filtering out hidden
 * entries, suffix mismatches and OS-specific system names. list applies the filters, and
 * getSubFolders reuses it with no suffix filter and keeps only directories. getParentFileInfos
 * climbs through getParentFileInfo up to the working directory. The exclusion arrays are chosen
 * through OsJudge on each call: Mac names on macOS, Windows names otherwise.
 */
package jp.co.pelvalix.pia.util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class LocalFileInfo extends File implements FileInfo {

	/**
	 * File names excluded by an exact, case-insensitive match when not on macOS.
	 */
	public static String[] EXCLUSIVE_FILENAME_WIN = {
		"hiberfil.sys",
		"pagefile.sys",
		"AUTOEXEC.BAT",
		"CONFIG.SYS"
	};
	public static String[] EXCLUSIVE_FILENAME_MAC = {
		"mach_kernel",
		"mach.sym",
		"mach",
		"AppleShare PDS",
		"Desktop DB",
		"Desktop DF"
	};
	/**
	 * Substrings that exclude a directory when they appear anywhere in its name; the match is
	 * case-sensitive and these are used only on macOS.
	 */
	public static String[] EXCLUSIVE_INCLUDEFOLDERNAME_MAC = {
		"Move&Rename",
		"TheVolumeSettingsFolder",
		"TheFindByContentFolder"
	};


	/**
	 * @param pathname パス名
	 */
	public LocalFileInfo(String pathname) {
		super(pathname);
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.util.FileInfo#list(java.util.List)
	 */
	public FileInfo[] list(List suffixes) {
		// listFiles returns null when this is not a readable directory, which leaves tmpList
		// empty.
		File[] files = super.listFiles();
		List tmpList = new ArrayList();
		if (files != null) {
			boolean isAdd;
			for (int i = 0; i < files.length; i++) {
				isAdd = true;
				// Entries that are neither a file nor a directory are skipped, as are hidden ones.
				// Files must pass the suffix filter and the name exclusion, and directories only
				// the folder-name exclusion.
				if (files[i].isFile() || files[i].isDirectory()) {
					if(files[i].isHidden()) {
						isAdd = false;
					} else {
						if (! files[i].isDirectory()) {
							if (! checkPrefixAndSuffix(files[i].getPath(), suffixes)
								||
								isExclusiveFile(files[i].getName())
							) {
								isAdd = false;
							}
						} else {
							if(isExclusiveFolderInclude(files[i].getName())) {
								isAdd = false;
							}
						}
					}
					if (isAdd) {
						tmpList.add(files[i].getPath());
					}
				}
			}
		}
		LocalFileInfo[] fis = null;
		// Returns null rather than an empty array when nothing passes, so callers must check for
		// null.
		if (tmpList.size() != 0) {
			fis = new LocalFileInfo[tmpList.size()];
			for (int i = 0; i < tmpList.size(); i++) {
				fis[i] = new LocalFileInfo((String) tmpList.get(i));
			}
		}
		return fis;
	}

	/**
	 * サブフォルダのみ取得します。
	 * @return FileInfo配列
	 */
	public FileInfo[] getSubFolders() {
		// An empty list turns off suffix filtering, so all visible entries come back and only
		// directories are kept below. The result is null when list found nothing, and otherwise a
		// possibly empty array.
		FileInfo[] ins = list(new ArrayList());
		List lstFile = new ArrayList();
		FileInfo[] infos = null;
		if (ins != null && ins.length > 0) {
			for (int i = 0; i < ins.length; i++) {
				/*
				 * ディレクトリ、非隠蔽、対象外以外をAdd
				 */
				if (
					(ins[i].isDirectory())
					&& (! ((File)ins[i]).isHidden())
					&& (! isExclusiveFolderInclude(ins[i].getName()))
				) {
					lstFile.add(ins[i]);
				}
			}
			infos = new FileInfo[lstFile.size()];
			for (int i = 0; i < lstFile.size(); i++) {
				infos[i] = (FileInfo) lstFile.get(i);
			}
		}
		return infos;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.util.FileInfo#getParentFileInfo()
	 */
	public FileInfo getParentFileInfo() {
		return FileInfoCreater.getTopFileInfo(super.getParent());
	}

	/**
	 * ファイル自身の親FileInfoを、コンテンツルートに達するまで(ルートも含めて)上位から順に取得します。
	 * @return 親FileInfo配列
	 */
	public FileInfo[] getParentFileInfos() {
		String rootContentPath = this.getContentsRoot();
		FileInfo parentFileInfo = this;
		List allFileInfoList = new ArrayList();
		// Climbs one parent per pass and stops after adding the entry whose path equals user.dir,
		// or when no parent remains. Example: with user.dir /work and this file /work/a/b.txt,
		// /work/a then /work are collected and returned reversed as [/work, /work/a].
		do {
			parentFileInfo = parentFileInfo.getParentFileInfo();
			if (parentFileInfo == null) {
				break;
			}
			allFileInfoList.add(parentFileInfo);
		} while (!parentFileInfo.getPath().equals(rootContentPath));

		int size = allFileInfoList.size();
		if (size == 0) {
			return null;
		}

		FileInfo[] parentFileInfos = new FileInfo[allFileInfoList.size()];
		int count = 0;
		for (int i = (size - 1); i >= 0; i--) {
			parentFileInfos[count] = (FileInfo) allFileInfoList.get(i);
			count++;
		}
		return parentFileInfos;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.util.FileInfo#getParent()
	 */
	public String getParent() {
		return super.getParent();
	}

	/**
	 * 作業ディレクトリから、解析するコンテンツの場所を取得します。
	 * @return コンテンツルートの場所
	 */
	private String getContentsRoot() {
		return System.getProperty("user.dir");
	}

	/**
	 * 引数のパスのSuffixを検査します。
	 * @param file　検査対象のパス
	 * @return 抽出対象であればtrue
	 */
	protected boolean checkPrefixAndSuffix(String file,
		List suffixes) {
		// Null or empty suffixes accept every file; otherwise the path must end with one of them
		// ignoring case, so .pdf matches a.PDF.
		if (suffixes == null || suffixes.size() == 0) {
			/*
			 * 取得対象Suffixがないので、全ファイルがOK
			 */
			return true;
		} else {
			/*
			 * 取得対象Suffixがあるので、Suffixに合致するもののみOK
			 */
			for (int i = 0; i < suffixes.size(); i++) {
				/*
				 * 大文字小文字を区別しない
				 */
				if (file.toUpperCase().endsWith(
					((String)suffixes.get(i)).toUpperCase())) {
						return true;
				}
			}
			return false;
		}
	}

	/**
	 * 該当ファイル名が除外ファイルかを調べます。
	 * @param name ファイル名
	 * @return 除外ファイルであればtrue
	 */
	protected boolean isExclusiveFile(String name) {
		if (name == null) {
			return true;
		}
		boolean ret = false;
		String[] excFileNames = this.getExcludeFileNames();
		for (int i = 0; i < excFileNames.length; i++) {
			if (name.equalsIgnoreCase(excFileNames[i])) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/**
	 * 該当ファイル名が対象外フォルダーを含むかを調べます。
	 * @param name ファイル名
	 * @return 対象外フォルダーであればtrue
	 */
	protected boolean isExclusiveFolderInclude(String name) {
		if (name == null) {
			return true;
		}
		boolean ret = false;
		String[] excFileNames = this.getExcludeFolderNamesInclude();
		for (int i = 0; i < excFileNames.length; i++) {
			// This is a substring test, so any name containing Move&Rename is excluded, not only
			// an exact match.
			if (name.indexOf(excFileNames[i]) != -1) {
				ret = true;
				break;
			}
		}
		return ret;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.util.FileInfo#getThisFile()
	 */
	public File getThisFile() {
		return this;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.util.FileInfo#getEncodeThisFile()
	 */
	public File getEncodeThisFile() {
		LocalFileInfo retInfo = null;
		try {
			// Returns null when MacEncoder throws; the exception is only printed.
			retInfo = new LocalFileInfo(MacEncoder.encode(super.getAbsolutePath()));
		} catch (Exception ibEx) {
			ibEx.printStackTrace();
		}
		return retInfo;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.util.FileInfo#getDecodeThisFile()
	 */
	public File getDecodeThisFile() {
		LocalFileInfo retInfo = null;
		try {
			retInfo = new LocalFileInfo(MacDecoder.decode(super.getAbsolutePath()));
		} catch (Exception ibEx) {
			ibEx.printStackTrace();
		}
		return retInfo;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.util.FileInfo#getListRoots()
	 */
	public FileInfo[] getListRoots() {
		File[] roots = File.listRoots();
		if(null == roots) {
			return null;
		}
		FileInfo[] fileInfos = new FileInfo[roots.length];
		for(int i = 0;i < roots.length;i++){
			fileInfos[i] = new LocalFileInfo(roots[i].getPath());
		}
		return fileInfos;
	}

	/* (非 Javadoc)
	 * @see jp.co.pelvalix.pia.util.FileInfo#getName()
	 */
	public String getName() {
		String tmpName = super.getName();
		// For a root such as C:\ File.getName is empty, so the whole path is returned as the name.
		if (tmpName.equals("")) {
			//Value が "¥" のみのとき super.getName() は""を返す => "C:¥" は#getName()だけでだめ
			tmpName = super.getPath();
		}
		return tmpName;
	}

	private String[] getExcludeFileNames() {
		if(OsJudge.isMacOS()) {
			return EXCLUSIVE_FILENAME_MAC;
		}
		else {
			return EXCLUSIVE_FILENAME_WIN;
		}
	}

	private String[] getExcludeFolderNamesInclude() {
		if(OsJudge.isMacOS()) {
			return EXCLUSIVE_INCLUDEFOLDERNAME_MAC;
		}
		else {
			return new String[0];
		}
	}

}
