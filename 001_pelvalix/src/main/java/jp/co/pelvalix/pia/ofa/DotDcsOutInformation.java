/*
 * Recorder information for the DOT-DCS2 type, which builds its device-link profile through the
 * base class's createDeviceLinkProfile. A display type is given only for usage 1; any other usage
 * yields null.
 */
package jp.co.pelvalix.pia.ofa;

import java.io.File;

import jp.co.pelvalix.pia.util.DotDcsOutInfo;
import jp.co.pelvalix.pia.util.OptionalFileException;
import jp.co.pelvalix.pia.util.ProfileList;

public class DotDcsOutInformation extends RecorderInformation implements DotDcsOutInfo {
	public DotDcsOutInformation(String name, File printDir, File rdrtDir) {
		super(name, printDir, rdrtDir);
	}

	public ProfileList getDeviceLinkProfile() throws OptionalFileException {
		return createDeviceLinkProfile("DOT-DCS2");
	}

	public String getDisplayType(int usage) throws OptionalFileException {
		String type = null;
		switch (usage) {
		case 1:
			// Calls the base two-argument form with 1 as the first argument and the caller's usage
			// as the second.
			type = super.getDisplayType(1, usage);
			break;
		}
		return type;
	}
}
