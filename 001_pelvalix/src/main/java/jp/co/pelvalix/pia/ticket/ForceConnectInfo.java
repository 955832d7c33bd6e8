/*
 * Plain in-memory holder of connection rules: category names to include and to exclude, resource
 * conditions, and two flags, before-process (false by default) and neighbor (true by default). The
 * lists keep insertion order and accept duplicates. Each getter returns a new array built by
 * toArray, so changing that array does not alter the stored list.
 */
package jp.co.pelvalix.pia.ticket;

import java.util.ArrayList;
import java.util.List;

public class ForceConnectInfo {

    private boolean mIsBeforeProcess = false;

    private boolean mIsNeighbor = true;

    private List mCategoryList = new ArrayList();

    private List mExcludeCategoryList = new ArrayList();

    private List mResourceConditionList = new ArrayList();

    public ForceConnectInfo() {

    }

    /**
     * Equivalent to the no-argument constructor followed by addCategoryName.
     */
    public ForceConnectInfo(String categoryName) {
        this.mCategoryList.add(categoryName);
    }

    public void addCategoryName(String categoryName) {
        this.mCategoryList.add(categoryName);
    }

    public String[] getCategoryNames() {
        return (String[]) this.mCategoryList.toArray(new String[]{});
    }

    public void addExcludeCategoryName(String categoryName) {
        this.mExcludeCategoryList.add(categoryName);
    }

    public String[] getExcludeCategoryNames() {
        return (String[]) this.mExcludeCategoryList.toArray(new String[]{});
    }

    public void addResourceCondition(ResourceCondition cond) {
        this.mResourceConditionList.add(cond);
    }

    public ResourceCondition[] getResourceConditions() {
        return (ResourceCondition[]) this.mResourceConditionList.toArray(new ResourceCondition[] {});
    }

    public void setIsBeforeProcess(boolean flg) {
        this.mIsBeforeProcess = flg;
    }

    public boolean isBeforeProcess() {
        return this.mIsBeforeProcess;
    }

    /**
     * ForceConnectInfo#isNeighbor
     *
     * @param isNeighbor
     *            the mIsNeighbor to set
     */
    public void setIsNeighbor(boolean isNeighbor) {
        this.mIsNeighbor = isNeighbor;
    }

    /**
     * ForceConnectInfo#isNeighbor
     *
     * @return the mIsNeighbor
     */
    public boolean isNeighbor() {
        return this.mIsNeighbor;
    }

}
