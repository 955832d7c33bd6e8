/*
 * Id and Name pair fixed at construction; PodDeviceInfoParser passes null for either attribute the
 * file omits.
 */
package jp.co.pelvalix.egl.ofa.pod;

/**
 * POD機の両面印刷の選択肢: ID と名前.
 */
public class PrintBothSideItem {
	private String mId;
	private String mName;

	public PrintBothSideItem(String id, String name) {
		mId = id;
		mName = name;
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}
}
