package jp.co.pelvalix.egl.ofa.pod;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.egl.ofa.OfaException;
import jp.co.pelvalix.egl.ofa.OfaXml;

import org.w3c.dom.Element;

/**
 * POD機リストの解析. Reads the given file, one ParameterFile per device, Name its nickname and
 * Path its device information file (see PodDeviceInfoParser):
 * <pre>
 * &lt;PodDeviceList&gt;
 *   &lt;ParameterFile Name="Pod1" Path="pod1/PodDeviceInfo.xml"/&gt;
 * &lt;/PodDeviceList&gt;
 * </pre>
 * A relative Path is taken from the folder of the file. Without a file, or when it is missing or
 * broken, the list is empty.
 */
public class PodDeviceListParser {
	private File mFile;
	private List<Element> mDevices = new ArrayList<Element>();

	public PodDeviceListParser() {
	}

	/**
	 * @param file POD機リストファイル
	 */
	public PodDeviceListParser(File file) {
		mFile = file;
	}

	public void load() {
		mDevices = new ArrayList<Element>();
		if (mFile == null) {
			return;
		}
		try {
			mDevices = OfaXml.children(OfaXml.load(mFile, "PodDeviceList"), "ParameterFile");
		} catch (OfaException e) {
			e.printStackTrace();
		}
	}

	public String[] getPodDeviceNicknames() {
		return OfaXml.attrs(mDevices, "Name");
	}

	/**
	 * ニックネームから機器情報ファイルのパス、なければnull
	 */
	public String getPath(String nickname) {
		for (Element device : mDevices) {
			if (device.getAttribute("Name").equals(nickname)) {
				return OfaXml.resolve(mFile.getParentFile(), OfaXml.attr(device, "Path"));
			}
		}
		return null;
	}
}
