/*
 * Id, Name, Gsm and TransProfile fixed at construction; Gsm stays an unparsed string and
 * TransProfile an unresolved name, each null when the file omits it.
 */
package jp.co.pelvalix.egl.ofa.pod;

/**
 * POD機の用紙種類の選択肢: ID、名前、坪量 (gsm) と変換プロファイル.
 */
public class PrintMediaTypeItem {
	private String mId;
	private String mName;
	private String mGsm;
	private String mTransProfile;

	public PrintMediaTypeItem(String id, String name, String gsm, String transProfile) {
		mId = id;
		mName = name;
		mGsm = gsm;
		mTransProfile = transProfile;
	}

	public String getId() {
		return mId;
	}

	public String getName() {
		return mName;
	}

	public String getGsm() {
		return mGsm;
	}

	public String getTransProfile() {
		return mTransProfile;
	}
}
