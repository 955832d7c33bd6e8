/*
 * Reads one recorder list file through a parser and serves four kinds of output device from it:
 * recorders, DCS outputs, TIFF outputs and OL systems. Each list method returns the parser's
 * entries. Each get*Info call builds a fresh info object from the given path, the parser's
 * recorder root and the device link directory, loads it at once and returns it. Nothing is cached,
 * so repeated calls for the same path create and load a new object each time.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.reclist.RecListParser;
import jp.co.pelvalix.pia.util.DotDcsOutInfo;
import jp.co.pelvalix.pia.util.DotDcsOutList;
import jp.co.pelvalix.pia.util.DotTiffOutInfo;
import jp.co.pelvalix.pia.util.DotTiffOutList;
import jp.co.pelvalix.pia.util.OLSystemInfo;
import jp.co.pelvalix.pia.util.OLSystemList;
import jp.co.pelvalix.pia.util.OptionalFileException;
import jp.co.pelvalix.pia.util.RecorderInfo;
import jp.co.pelvalix.pia.util.RecorderList;

public class RecorderAllList implements RecorderList, DotDcsOutList, DotTiffOutList, OLSystemList {
	private RecListParser mRecListParser;
	/**
	 * Not read by this class itself; it is only handed to each info object it creates.
	 */
	private File mDeviceLinkDir;

	public RecorderAllList(File recorderAllList, File deviceLinkDir) {
		mRecListParser = new RecListParser(recorderAllList);
		mDeviceLinkDir = deviceLinkDir;
	}

	/**
	 * Parse failures surface as OptionalFileException with code 5, passing the original exception
	 * along.
	 */
	public void load() throws OptionalFileException {
		try {
			mRecListParser.load();
		} catch (OfaException oe) {
			throw new OptionalFileException(oe, 5);
		}
	}

	public String[] getOLSystemList() {
		return mRecListParser.getOLSystemList();
	}

	public OLSystemInfo getOLSystemInfo(String path) throws OptionalFileException {
		// Any OptionalFileException from this load propagates to the caller, and in that case no
		// object is returned.
		OLSystemInformation olSysInfo = new OLSystemInformation(path, mRecListParser.getRecRoot(), mDeviceLinkDir);
		olSysInfo.load();
		return olSysInfo;
	}

	public String[] getDotDcsOutList() {
		return mRecListParser.getDotDcsList();
	}

	public DotDcsOutInfo getDotDcsOutInfo(String path) throws OptionalFileException {
		DotDcsOutInformation dotDcsOutInfo = new DotDcsOutInformation(path, mRecListParser.getRecRoot(), mDeviceLinkDir);
		dotDcsOutInfo.load();
		return dotDcsOutInfo;
	}

	public String[] getDotTiffOutList() {
		return mRecListParser.getDotTiffList();
	}

	public DotTiffOutInfo getDotTiffOutInfo(String path) throws OptionalFileException {
		DotTiffOutInformation dotTiffInfo = new DotTiffOutInformation(path, mRecListParser.getRecRoot(), mDeviceLinkDir);
		dotTiffInfo.load();
		return dotTiffInfo;
	}

	public String[] getRecorderList() {
		return mRecListParser.getRecorderList();
	}

	public RecorderInfo getRecorderInfo(String path) throws OptionalFileException {
		RecorderInformation recorderInfo = new RecorderInformation(path, mRecListParser.getRecRoot(), mDeviceLinkDir);
		recorderInfo.load();
		return recorderInfo;
	}
}
