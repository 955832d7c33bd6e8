/*
 * Holds one plate's folder, URL, a delete-all flag and the lists of plates to delete and to lock.
 * Both lists start empty; the getters return the held lists themselves, so changes made through
 * them show here, and the package setters replace them.
 */
package jp.co.pelvalix.pia.imposition.sub;

import java.util.ArrayList;
import java.util.List;

class PlateInfo {

    private String mPlateFolder;
    
    private String mPlateUrl;
    
    private boolean mPlateDelAllFg = false;
    
    private List mPlateDelList = new ArrayList();

    private List mPlateLockList = new ArrayList();
    
    
    
    PlateInfo(){
    }
    
    public String getPlateFolder() {
        return mPlateFolder;
    }
    public void setPlateFolder( String plateFolder) {
        mPlateFolder = plateFolder;
    }
    
    public String getPlateUrl() {
        return mPlateUrl;
    }
    public void setPlateUrl( String plateUrl) {
        mPlateUrl = plateUrl;
    }
    
    public boolean isPlateDelAll() {
        return mPlateDelAllFg;
    }
    void setPlateDelAll( boolean plateDelAll) {
        mPlateDelAllFg = plateDelAll;
    }

    public List getPlateDelList() {
        return mPlateDelList;
    }
    void setPlateDelList( List plateDelList) {
        mPlateDelList = plateDelList;
    }
    
    public List getPlateLockList() {
        return mPlateLockList;
    }
    void setPlateLockList( List plateLockList) {
        mPlateLockList = plateLockList;
    }
    
}
