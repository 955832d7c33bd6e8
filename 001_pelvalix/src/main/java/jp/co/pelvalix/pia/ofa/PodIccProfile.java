/*
 * Wraps a profile parser built from a file and a base path as a ProfileList. The lists and the
 * gray check are forwarded directly. load() and the two name lookups catch the parser's
 * OfaException and rethrow it as OptionalFileException with code 16, passing the original
 * exception along.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.profile.PodIccProfileParser;
import jp.co.pelvalix.pia.util.OptionalFileException;
import jp.co.pelvalix.pia.util.ProfileList;

public class PodIccProfile implements ProfileList {
	private PodIccProfileParser mProfileParser = null;

	public PodIccProfile(File file, String basePath) {
		this.mProfileParser = new PodIccProfileParser(file, basePath);
	}

	public void load() throws OptionalFileException {
		try {
			mProfileParser.load();
		} catch (OfaException oe) {
			throw new OptionalFileException(oe, 16);
		}
	}

	public String[] getCMYKList() {
		return mProfileParser.getCMYKList();
	}

	public String[] getGrayList() {
		return mProfileParser.getGrayList();
	}

	public String[] getRGBList() {
		return mProfileParser.getRGBList();
	}

	/**
	 * Returns null unconditionally; no target profile is taken from the parser.
	 */
	public String getTargetICC() {
		return null;
	}

	/**
	 * Also returns null unconditionally, like getTargetICC.
	 */
	public String getTargetICCPath() {
		return null;
	}

	/**
	 * proc and format pass through unchanged, and an OfaException from the lookup is converted
	 * just as in load().
	 */
	public String getFileName(int proc, String format) throws OptionalFileException {
		String result = null;
		try {
			result = mProfileParser.getProfileFileName(proc, format);
		} catch (OfaException oe) {
			throw new OptionalFileException(oe, 16);
		}
		return result;
	}

	public String getProfileName(int proc, String format) throws OptionalFileException {
		String result = null;
		try {
			result = mProfileParser.getProfileName(proc, format);
		} catch (OfaException oe) {
			throw new OptionalFileException(oe, 16);
		}
		return result;
	}

	public boolean isGrayProfile(String profileName) {
		return mProfileParser.isGrayProfile(profileName);
	}
}
