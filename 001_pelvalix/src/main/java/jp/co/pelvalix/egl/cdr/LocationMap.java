/*
 * Loads a device list file through RlxDeviceList and keeps its update value, device pool and
 * device-link pool in a HashMap under fixed string keys, which the getters read back and cast. The
 * URL factory reads the resource first and falls back to an empty map on IOException.
 */
package jp.co.pelvalix.egl.cdr;

import java.io.File;
import java.io.IOException;
import java.net.URL;
import java.util.HashMap;

import jp.co.pelvalix.egl.stuff.rac.ResourceReader;
import jp.co.pelvalix.pia.rlx.locationmap.RlxDeviceLinkPool;
import jp.co.pelvalix.pia.rlx.locationmap.RlxDeviceList;
import jp.co.pelvalix.pia.rlx.locationmap.RlxDevicePool;
import jp.co.pelvalix.pia.util.LocationMapAccessor;

public class LocationMap implements LocationMapAccessor {

	private HashMap mMap = new HashMap();

	public static LocationMap newInstance(URL inURL) {
		if (null == inURL)
			throw new IllegalArgumentException("inURL is null");

		ResourceReader rr = new ResourceReader(inURL);

		try {
			rr.readResource();
		} catch (IOException e) {
			e.printStackTrace();
			return new LocationMap();
		}

		return newInstance(rr.getResource());
	}

	public static LocationMap newInstance(File inFile) {
		if (null == inFile)
			throw new IllegalArgumentException("inFile is null");

		LocationMap lm = new LocationMap();
		lm.load(inFile);

		return lm;
	}

	private LocationMap() {

	}

	private void load(File inFile) {
		// A missing file or a parse failure leaves the map empty, so every getter returns null; a
		// path that exists but is not a regular file throws.
		if (!inFile.exists())
			return;
		if (!inFile.isFile())
			throw new IllegalArgumentException("inFile is not File");

		RlxDeviceList dl = null;
		try {
			dl = new RlxDeviceList(inFile);
		} catch (Exception e) {
			e.printStackTrace();
			return;
		}

		// Each key string must match its getter's key exactly, and each stored value must have the
		// type that getter casts to.
		mMap.put("Update"		, dl.getUpdate());
		mMap.put("DevicePool"	, dl.getDevicePool());
		mMap.put("DeviceLinkPool"	, dl.getDeviceLinkPool());
	}

	public String getUpdate() {
		return (String) mMap.get("Update");
	}

	public RlxDevicePool getDevicePool() {
		return (RlxDevicePool) mMap.get("DevicePool");
	}

	public RlxDeviceLinkPool getDeviceLinkPool() {
		return (RlxDeviceLinkPool) mMap.get("DeviceLinkPool");
	}

}
