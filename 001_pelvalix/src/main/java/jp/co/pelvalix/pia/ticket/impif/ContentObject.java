package jp.co.pelvalix.pia.ticket.impif;

/**
 * ContentObjectに対応するインタフェース.
 *
 */
public interface ContentObject extends PlacedObject {


	/**
	 * 指定されたAssignStatusを返す.
	 * @return AssignStatus.
	 */
	public String getAssignStatus();
	/**
	 * AssignStatusを指定する.
	 * @param value　指定する情報."Reserved","Assigned","Available".
	 */
	public void setAssignStatus(String value);

	/**
	 * intemediateVersionでの情報を返す.
	 * @return 成否.
	 */
	public Boolean getIsSpread();
	/**
	 * intemediateVersionでの情報を指定する.
	 * @param value 指定する情報.
	 */
	public void setIsSpread(Boolean value);

	/**
	 * リソースのORD属性を返す.

	 * @return ORD属性.
	 */
	public Integer getOrd();
	/**
	 * リソースのORD属性を指定する.

	 * @param ord ORD属性.
	 */
	public void setOrd(Integer ord);

	/**
	 * PageListでのインデックス番号を返す.
	 * @return PageLocation
	 */
	public int[] getPageLocation();
	/**
	 * PageListでのインデックス番号を指定する.
	 * @param location　正の整数を指定する.
	 */
	public void setPageLocation(int[] location);

	/**
	 * PageOrdを返す.
	 * @return pageOrd
	 */
	public Integer getPageOrd();
	/**
	 * PageOrdを設定する.
	 * @param pageOrd
	 */
	public void setPageOrd(Integer pageOrd);

	/**
	 * SpreadIndexを取得する.
	 * @return spreadIndexを取得する
	 */
	public Integer getSpreadIndex();
	/**
	 * spreadIndexを設定する.
	 * @param spreadIndex
	 */
	public void setSpreadIndex(Integer spreadIndex);

	/**
	 * ContentObjectのFilmMarkを取得する.
	 */
	public String getClipPathURL();
	/**
	 * ContentObjectのFilmMarkを設定する.
	 */
	public void setClipPathURL(String filmMark);
	/**
	 * ContentObjectのFilmMarkを取得する.
	 */
	public Integer getClipPathOrd();
	/**
	 * ContentObjectのFilmMarkを設定する.
	 */
	public void setClipPathOrd(Integer filmMarkOrd);
	/**
	 * Sets the creep box as a coordinate array. The interface fixes neither its length nor its
	 * unit, so callers and implementations must agree on both.
	 */
	public void setCreepBox(double[] creepBox);
	/**
	 * Returns the creep box as an array reference, which may be null when no box has been set.
	 */
	public double[] getCreepBox();
}
