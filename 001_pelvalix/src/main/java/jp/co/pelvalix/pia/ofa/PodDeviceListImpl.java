/*
 * Exposes a parsed device list as a PodDeviceList by passing every call to one parser: the
 * nicknames, the path for a given nickname and load().
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.pod.PodDeviceListParser;
import jp.co.pelvalix.pia.util.PodDeviceList;

public class PodDeviceListImpl implements PodDeviceList {
	private PodDeviceListParser mPodDeviceListParser;

	/**
	 * Builds the parser with no file argument, so which list it reads is left to the parser.
	 */
	public PodDeviceListImpl() {
		mPodDeviceListParser = new PodDeviceListParser();
	}

	public PodDeviceListImpl(File podDeviceListfile) {
		mPodDeviceListParser = new PodDeviceListParser(podDeviceListfile);
	}

	public String[] getPodDeviceNicknames() {
		return mPodDeviceListParser.getPodDeviceNicknames();
	}

	public String getPath(String nickname) {
		return mPodDeviceListParser.getPath(nickname);
	}

	public void load() {
		mPodDeviceListParser.load();
	}
}
