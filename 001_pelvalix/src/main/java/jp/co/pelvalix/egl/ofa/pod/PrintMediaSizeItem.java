/*
 * Id, Name, Width and Height fixed at construction and kept as strings exactly as written in the
 * file; PodDeviceInfoParser passes null for any omitted attribute.
 */
package jp.co.pelvalix.egl.ofa.pod;

/**
 * POD機の用紙サイズの選択肢: ID、名前、幅と高さ (mm).
 */
public class PrintMediaSizeItem {
	private String mId;
	private String mName;
	private String mWidth;
	private String mHeight;

	public PrintMediaSizeItem(String id, String name, String width, String height) {
		mId = id;
		mName = name;
		mWidth = width;
		mHeight = height;
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public String getWidth() {
		return mWidth;
	}

	public String getHeight() {
		return mHeight;
	}
}
