/*
 * Plain holder for one item's properties. Callers outside the package see it read-only through
 * ItemInfo, while the package-private setters let code in this package fill it in. Nothing here
 * validates, derives or cross-checks values: each getter returns exactly what its setter last
 * stored. Fields that were never set keep Java defaults: null for strings, the Integer and the
 * array; false for booleans; zero for numbers.
 */
package jp.co.pelvalix.pia.imposition.sub;

import jp.co.pelvalix.pia.imposition.ItemInfo;

class ItemInfoS implements ItemInfo {


    private int mGroupNum;

    private String mNumber;

    private String mMergeNo;

    private String mName;

    private String mDevide;

    private String mPlate;

    private String mPlateStyle;

    private String mArrange;

    private double mPageSize[];

    private String mPageScheme;

    private boolean mCreep;

    private double mInitail;

    private double mTotal;

    private String mModifyTime;

    private boolean mIsEdited;

    /**
     * Boxed, so it can stay null when no number was assigned; the primitive fields default to zero
     * or false instead.
     */
    private Integer mSigNum;

    private boolean mSingleMerge;

    private boolean mBasicEditable;

    /**
     * Plate editability is kept as text, while basic editability is a boolean.
     */
    private String mPlateEditable;

    private boolean mCompatible;


    private boolean mSamePage;

    private boolean mAutomate;

    private String mPattern;

	
	/**
	 * Stays zero until setAccessoryGathering is called.
	 */
	private int mAccessory;

    /**
     * Only code in this package can create items. The empty constructor leaves every field at its
     * default until the setters run.
     */
    ItemInfoS() {

    }


    public int getGroupNum() {
        return mGroupNum;
    }

    void setGroupNum(int inNo) {
        mGroupNum = inNo;
    }

    public String getNumber() {
        return mNumber;
    }

    void setNumber(String inNo) {
        mNumber = inNo;
    }

    public String getMergeNo() {
        return mMergeNo;
    }

    void setMergeNo(String inNo) {
        mMergeNo = inNo;
    }

    public String getTemplateName() {
        return mName;
    }

    void setTemplateName(String inName) {
        mName = inName;
    }

    public String getDevide() {
        return mDevide;
    }

    void setDevide(String inDevide) {
        mDevide = inDevide;
    }

    public String getPlate() {
        return mPlate;
    }

    void setPlate(String inPlate) {
        mPlate = inPlate;
    }

    public String getPlateStyle() {
        return mPlateStyle;
    }

    void setPlateStyle(String inPlate) {
        mPlateStyle = inPlate;
    }

    public String getArrange() {
        return mArrange;
    }

    void setArrange(String inArrange) {
        mArrange = inArrange;
    }

    public double[] getPageSize() {
        return mPageSize;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show through
     * getPageSize.
     */
    void setPageSize(double[] inPageSize) {
        mPageSize = inPageSize;
    }

    public String getPageSheme() {
        return mPageScheme;
    }

    void setPageSheme(String inPage) {
        mPageScheme = inPage;
    }

    public boolean getCreep() {
        return mCreep;
    }

    void setCreep(boolean inCreep) {
        mCreep = inCreep;
    }

    /**
     * Initail and Total are separate doubles with no range check, and this holder does not relate
     * one to the other.
     */
    public double getInitail() {
        return mInitail;
    }

    void setInitail(double inInit) {
        mInitail = inInit;
    }

    public double getTotal() {
        return mTotal;
    }

    void setTotal(double inTotal) {
        mTotal = inTotal;
    }

    public String getModifyTime() {
        return mModifyTime;
    }

    void setModifyTime(String inTime) {
        mModifyTime = inTime;
    }

    /**
     * Only setEdited changes this flag; no other setter marks the item as edited.
     */
    public boolean isEdited() {
        return mIsEdited;
    }

    void setEdited(boolean inEdit) {
        mIsEdited = inEdit;
    }

    public Integer getSigNum() {
        return mSigNum;
    }

    void setSigNum(Integer inSigNum) {
        mSigNum = inSigNum;
    }

    public boolean isSingleMerge() {
        return mSingleMerge;
    }

    void setSingleMerge(boolean inSingle) {
        mSingleMerge = inSingle;
    }

    public boolean isBasicEditable() {
        return mBasicEditable;
    }

    void setBasicEditable(boolean inBasicEditable) {
        this.mBasicEditable = inBasicEditable;
    }

    public String getPlateEditable() {
        return mPlateEditable;
    }

    void setPlateEditable(String inPlateEditable) {
        this.mPlateEditable = inPlateEditable;
    }

    /**
     * Returns exactly the value setCompatible stored, without negating it.
     */
    public boolean getNotCompatible() {
        return mCompatible;
    }

    void setCompatible(boolean inCompatible) {
        this.mCompatible = inCompatible;
    }

    public boolean isSamePageSize() {
        return mSamePage;
    }

    void setSamePageSize(boolean inSamePage) {
        mSamePage = inSamePage;
    }

    public boolean isAutomate() {
        return mAutomate;
    }

    void setAutomate(boolean inAutomate) {
        mAutomate = inAutomate;
    }

    /**
     * The pattern text is stored as given, with no check against a list of formats.
     */
    public String getPatternFormat() {
        return mPattern;
    }

    void setPatternFormat(String inFormat) {
        mPattern = inFormat;
    }

	
	public int getAccessoryGathering() {
		return mAccessory;	
	}
	void setAccessoryGathering(int inNum) {
		mAccessory = inNum;
	}
}
