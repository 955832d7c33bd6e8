package jp.co.pelvalix.pia.jmfrw;

/**
 * ディスク情報格納用クラス
 * 
 *
 */
public class DiskInfo {
    /**
     * ディスクタイプ
     */
    public static final String DISK_TYPES[] = {
        "Local", "System", "Work"
    };
    
    /**
     * Type
     */
    private String mType = null;
    /**
     * DriveName
     */
    private String mDriveName = null;
    /**
     * Free
     */
    private int mFree = 0;
    /**
     * Total
     */
    private int mTotal = 0;
    /**
     * Used
     */
    private int mUsed = 0;
    
    /**
     * コンストラクタ
     *
     */
    public DiskInfo() {
    }
    
    /**
     * ディスクタイプ設定
     * @param type
     */
    public void setDiskType(String type) {
        mType = type;
    }
    
    /**
     * ドライブ名設定
     * @param name
     */
    public void setDriveName(String name) {
        mDriveName = name;
    }
    
    /**
     * Free設定
     * @param free int型
     */
    public void setFree(int free) {
        // Sizes stay 0 unless set, and CommandResponse leaves them 0 when parsing fails.
        mFree = free;
    }
    
    /**
     * Total設定
     * @param total int型
     */
    public void setTotal(int total) {
        mTotal = total;
    }
    
    /**
     * Used設定
     * @param used int型
     */
    public void setUsed(int used) {
        mUsed = used;
    }

    /**
     * ドライブ名取得
     * @return
     */
    public String getDriveName() {
        return mDriveName;
    }

    /**
     * Free取得
     * @return int型
     */
    public int getFree() {
        return mFree;
    }

    /**
     * Free取得
     * @return String型
     */
    public String getStrFree() {
        // This returns the decimal text of the int, so 512 gives "512", and a value that was never
        // set gives "0".
        return (new Integer(mFree)).toString();
    }

    /**
     * Total取得
     * @return int型
     */
    public int getTotal() {
        return mTotal;
    }

    /**
     * Total取得
     * @return String型
     */
    public String getStrTotal() {
        return (new Integer(mTotal)).toString();
    }

    /**
     * Used取得
     * @return int型
     */
    public int getUsed() {
        return mUsed;
    }

    /**
     * Used取得
     * @return String型
     */
    public String getStrUsed() {
        return (new Integer(mUsed)).toString();
    }


    /**
     * ディスクタイプ取得
     * @return
     */
    public String getDiskType() {
        return mType;
    }
    
    /**
     * ローカルディスクかどうか
     * @return true:ローカルディスク
     */
    public boolean isLocalDisk() {
        // Indexes 0, 1 and 2 of DISK_TYPES are tied to the local, system and work checks, so
        // reordering the array changes their results. Matching ignores case, so "local" counts. A
        // null type throws NullPointerException.
        if (mType.equalsIgnoreCase(DISK_TYPES[0])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * システムディスクかどうか
     * @return true:システムディスク
     */
    public boolean isSystemDisk() {
        if (mType.equalsIgnoreCase(DISK_TYPES[1])) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * ワークディスクかどうか
     * @return true:ワークディスク
     */
    public boolean isWorkDisk() {
        if (mType.equalsIgnoreCase(DISK_TYPES[2])) {
            return true;
        } else {
            return false;
        }
    }
}
