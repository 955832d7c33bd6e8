package jp.co.pelvalix.pia.imposition.anyjdf.entity;

/**
 * Entity class for SearchInfo
 * 
 */
public class SearchInfo {

	// Members
	private FileSpec mFileSpec = null;
	private int mPageNo = 0;
	/**
	 * The running ordinal shared across a recursive RunList search. Each node moves it past its
	 * own pages before its children are searched.
	 */
	private int mCrtOrd = 0;
	/**
	 * Set, with FileSpec cleared to null, when the matched page is a reservation. A null search
	 * result alone cannot tell this apart from no match.
	 */
	private boolean mReservation = false;

	/**
	 * Get the mFileSpec.
	 * @return FileSpec the mFileSpec.
	 */
	public FileSpec getFileSpec() {
		return mFileSpec;
	}

	/**
	 * Get the mPageNo.
	 * @return int the mPageNo.
	 */
	public int getPageNo() {
		return mPageNo;
	}

	/**
	 * Get the mCrtOrd.
	 * @return int the mCrtOrd.
	 */
	public int getCrtOrd() {
		return mCrtOrd;
	}

	/**
	 * Get the mReservation.
	 * @return boolean the mReservation.
	 */
	public boolean getReservation() {
		return mReservation;
	}

	/**
	 * Set mFileSpec.
	 * @param fileSpec mFileSpec.
	 */
	public void setFileSpec(FileSpec fileSpec) {
		mFileSpec = fileSpec;
	}

	/**
	 * Set mPageNo.
	 * @param pageNo mPageNo.
	 */
	public void setPageNo(int pageNo) {
		mPageNo = pageNo;
	}

	/**
	 * Set mCrtOrd.
	 * @param crtOrd mCrtOrd.
	 */
	public void setCrtOrd(int crtOrd) {
		mCrtOrd = crtOrd;
	}

	/**
	 * Set mReservation.
	 * @param reservation mReservation.
	 */
	public void setReservation(boolean reservation) {
		mReservation = reservation;
	}
}
