/*
 * Holds the DeviceID, JobID and JobPartID of a NotificationFilter element and copies them to or
 * from a JMF Signal. Writing appends a NotificationFilter only when all three values are set.
 * Reading takes the filter at index 0 and leaves the fields unchanged if there is none. The fields
 * start null and get no checks beyond the null tests.
 */
package jp.co.pelvalix.pia.jmfrw;

import com.heidelberg.JDFLib.jmf.JDFSignal;
import com.heidelberg.JDFLib.resource.process.JDFNotificationFilter;

/**
 * <b>jmf</b>要素内の<b>NotificationFilter</b>要素に対応するクラス。<br>
 */
public class NotificationFilter {

    //------------------------------------------------------------------
    // 非静的なフィールド
    //------------------------------------------------------------------
    /** DeviceID属性値 */
    private String mDeviceID;

    /** JobID属性値 */
    private String mJobID;

    /** JobPartID属性値 */
    private String mJobPartID;

    //------------------------------------------------------------------
    // コンストラクタ
    //------------------------------------------------------------------
    /**
     * コンストラクタ。<br>
     */
    public NotificationFilter() {
    }

    //------------------------------------------------------------------
    // 非静的メソッド（外部インタフェース）
    //------------------------------------------------------------------
    /**
     * DeviceID属性を取得する。<br>
     * 
     * @return DeviceID属性値
     */
    public String getDeviceID() {

        return mDeviceID;
    }

    /**
     * DeviceID属性値を設定する。<br>
     * 
     * @param inDeviceID DeviceID属性値
     */
    public void setDeviceID(String inDeviceID) {

        mDeviceID = inDeviceID;

        return;
    }

    /**
     * JobID属性を取得する。<br>
     * 
     * @return JobID属性値
     */
    public String getJobID() {

        return mJobID;
    }

    /**
     * JobID属性値を設定する。<br>
     * 
     * @param inJobID JobID属性値
     */
    public void setJobID(String inJobID) {

        mJobID = inJobID;

        return;
    }

    /**
     * JobPartID属性を取得する。<br>
     * 
     * @return JobPartID属性値
     */
    public String getJobPartID() {

        return mJobPartID;
    }

    /**
     * JobPartID属性値を設定する。<br>
     * 
     * @param inJobPartID JobPartID属性値
     */
    public void setJobPartID(String inJobPartID) {

        mJobPartID = inJobPartID;

        return;
    }

    /**
     * 必須プロパティがセットされているかを確認する。<br>
     * 
     * @return true :全ての必須プロパティがセットされている場合<br>
     *         false:セットされていない必須プロパティがある場合
     */
    public boolean isSetRequiredProperties() {

        // DeviceID属性をチェック
        if (null == mDeviceID) {
            return false;
        }

        // JobID属性をチェック
        if (null == mJobID) {
            return false;
        }

        // JobPartID属性をチェック
        if (null == mJobPartID) {
            return false;
        }

        // True only when all three IDs are non-null; empty strings pass.
        return true;
    }

    /**
     * JDFSignalノードに対して、値をセットする。<br>
     * 
     * @param inSignal JDFSignal要素
     * @return true :正常終了<br>
     *         false:異常終了
     */
    public boolean setToJDFSignal(JDFSignal inSignal) {

        // 必須属性のチェックをする
        if (!this.isSetRequiredProperties()) {
            // Any missing ID returns false before a filter is appended to the signal.
            return false;
        }

        // Appends a new filter on each call, so writing twice gives two NotificationFilter
        // children.
        JDFNotificationFilter obj = inSignal.AppendNotificationFilter();
        obj.SetDeviceID(mDeviceID);
        obj.SetJobID(mJobID);
        obj.SetJobPartID(mJobPartID);

        return true;
    }

    /**
     * JDFSignalノードから値を取得する。<br>
     * 
     * @param inSignal JDFSignal要素
     */
    public void setByJDFSignal(JDFSignal inSignal) {

        JDFNotificationFilter notificationFilter = inSignal
                .GetNotificationFilter(0);
        // No filter at index 0 leaves all three fields as they were.
        if (null == notificationFilter) {
            return;
        }

        // DeviceID属性を取得する
        mDeviceID = notificationFilter.GetDeviceID();

        // JobID属性を取得する
        mJobID = notificationFilter.GetJobID();

        // JobPartID属性を取得する
        mJobPartID = notificationFilter.GetJobPartID();

        return;
    }

}
