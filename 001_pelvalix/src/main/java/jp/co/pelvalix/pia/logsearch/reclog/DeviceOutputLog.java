/*
 * Sums the faces output by one device and turns that sum into a share of a grand total. setRate
 * also passes this device's own sum to each added MediaOutputLog as the base for that log's rate.
 * For that reason, all addAmount calls must come before setRate.
 */
package jp.co.pelvalix.pia.logsearch.reclog;

import java.util.ArrayList;
import java.util.List;

/**
 * 同一デバイスの出力記録に関する情報を保持するクラスです。<br/>
 */
public class DeviceOutputLog {
	/**
	 * デバイスIDです。<br/>
	 */
	private String mDeviceID;
	/**
	 * 出力された数（面数）の累計です。<br/>
	 */
	private int mAmount;
	/**
	 * 記録全体の総出力数に占める当該デバイス出力数の比率です。<br/>
	 */
	private float mRate;
	/**
	 * メディア毎の出力情報です。<br/>
	 */
	private List mMediaOutputLogList = new ArrayList();

	/**
	 * インスタンスを生成します。<br/>
	 * @param deviceID String [in] デバイスIDです。<br/>
	 */
	public DeviceOutputLog(String deviceID) {
		this.mDeviceID = deviceID;
	}

	public String getDeviceID() {
		return mDeviceID;
	}

	public int getAmount() {
		return mAmount;
	}

	/**
	 * 出力された数（面数）を追加します。<br/>
	 * @param amount int [in] 追加する出力を何面とするかを指定します。
	 */
	public void addAmount(int amount) {
		this.mAmount += amount;
	}

	public float getRate() {
		return mRate;
	}

	/**
	 * この比率を設定し、メディア毎の比率をこのデバイスの出力数を基準に設定します。<br/>
	 * @param total int [in] 比率を算出するために用いる基準値を面数で指定します。
	 * 0を指定した場合、比率は0となります。
	 */
	public void setRate(int total) {
		// Multiplying by 1f forces float division, so 30 of 120 faces gives 0.25. A total of 0
		// gives 0 instead of NaN or infinity.
		this.mRate = (0==total)? 0f : (mAmount*1f/total);
		for (int i=0; i<mMediaOutputLogList.size(); i++) {
			((MediaOutputLog)mMediaOutputLogList.get(i)).setRate(mAmount);
		}
	}

	public void addMediaOutputLog(MediaOutputLog mediaOutputLog) {
		mMediaOutputLogList.add(mediaOutputLog);
	}

	/**
	 * @return MediaOutputLog[] メディア毎の出力情報を追加順に返します。<br/>
	 */
	public MediaOutputLog[] getMediaOutputLogs() {
		return (MediaOutputLog[])mMediaOutputLogList.toArray(new MediaOutputLog[0]);
	}
}
