package jp.co.pelvalix.pia.logsearch.reclog;

import java.util.HashMap;
import java.util.Map;

/**
 * 対象となる記録内容に関して集計した出力状態を表すクラスです。<br/>
 */
public class RecordingOutputLog {

	/**
	 * フラグです。停止状態かを示します。<br/>
	 */
	private boolean mIsStoppedCollecting;

	/**
	 * 出力された数（面数）の累計です。<br/>
	 */
	private int mAmount;
	
    /**
     * 構成デバイスID毎のログエントリを保持するMapです。<br/>
     */
    private Map mDeviceOutputLogMap;

    /**
     * コンストラクタです。<br/>
     *
     */
    public RecordingOutputLog() {
		// 停止状態と設定する。
		this.mIsStoppedCollecting = true;
		
    	// Raw map from device ID to DeviceOutputLog; every getter casts its values to
    	// DeviceOutputLog.
    	this.mDeviceOutputLogMap = new HashMap();
    }

    
    /**
	 * 採取停止状態かを取得します。<br/>
	 * @return boolean 開始の場合は false。停止の場合は true。
	 */
	public boolean isStoppedCollecting() {
		return mIsStoppedCollecting;
	}
	
	/**
	 * 停止状態を設定します。<br/>
	 * @param isStopped
	 * @return なし
	 */
	public void setIsStoppedCollecting(boolean isStopped) {
		this.mIsStoppedCollecting = isStopped;
	}
	
	/**
	 * 出力数（累計）を取得します。<br/>
	 * @return int
	 */
	public int getAmount() {
		return mAmount;
	}

	/**
	 * 出力された数（面数）を追加します。<br/>
	 * @param amount int [in] 追加する出力を何面とするかを指定します。
	 * @return なし
	 */
	public void addAmount(int amount) {
		this.mAmount += amount;
	}

	
	/**
	 * 比率を設定します。<br/>
	 */
	public void setRate() {
		// Each device's rate uses this recording's total as its base. Call this after all amounts
		// are added; nothing here runs it again when amounts change.
		DeviceOutputLog[] dols = (DeviceOutputLog[])mDeviceOutputLogMap.values().toArray(new DeviceOutputLog[0]);
		for (int i=0; i<dols.length; i++) {
			dols[i].setRate(mAmount);
		}
	}

    /**
     * 指定されたデバイスIDの出力情報がエントリされているかを返します。<br/>
     * @param deviceId String [in] デバイスIDを指定します。<br/>
     * @return boolean エントリされている場合は True を返します。<br/>
     *                 見つからない場合は False を返します。<br/>
     */
    public boolean hasDeviceOutputLog(String deviceId) {
        if (null == deviceId) {
            return false;
        }
        return mDeviceOutputLogMap.containsKey(deviceId);
    }
    
    /**
     * 指定されたデバイスIDの出力情報クラスを返します。<br/>
     * @param deviceId String [in] デバイスIDを指定します。<br/>
     * @return DeviceOutputLog 指定されたデバイスIDのクラスを返します。<br/>
     *                         指定されたデバイスIDのログが無い場合はnullを返します。<br/>
     */
    public DeviceOutputLog getDeviceOutputLog(String deviceId) {
        if (null == deviceId) {
            return null;
        }
        return (DeviceOutputLog)mDeviceOutputLogMap.get(deviceId);
    }

    /**
     * デバイス毎の出力情報全てを配列で取得します。<br/>
     * @return DeviceOutputLog[] デバイス毎のクラス配列を返します。<br/>
     *                           1つもログが無い場合はnullを返します。<br/>
     */
    public DeviceOutputLog[] getDeviceOutputLogs() {
        // An empty map gives null rather than an empty array, so callers must check for null.
        if (0 == mDeviceOutputLogMap.size()) {
            return null;
        }
        return (DeviceOutputLog[])mDeviceOutputLogMap.values().toArray(new DeviceOutputLog[0]);
    }

    /**
     * デバイス毎の出力情報を追加します。<br/>
     * @param deviceOutputLog DeviceOutputLog [in] 追加する出力情報クラスを指定します。<br/>
     * @return なし<br/>
     */
    public void addDeviceOutputLog(DeviceOutputLog deviceOutputLog) {
        if (null == deviceOutputLog) {
            return;
        }
        String deviceId = deviceOutputLog.getDeviceID();
        // Keyed by device ID, so a log with an ID already present replaces the earlier one instead
        // of being merged with it.
        mDeviceOutputLogMap.put(deviceId, deviceOutputLog);
    }
}
