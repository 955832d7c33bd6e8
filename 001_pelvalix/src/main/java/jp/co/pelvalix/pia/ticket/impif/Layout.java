/*
 * Interface over a Layout element, covering its signatures (read by index or appended one at a
 * time), transfer curve pool, name, ID, binding direction, default page size, book page count and
 * Status, plus an initialize step that resets the element.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * Layoutに対応するインタフェース.
 *
 */
public interface Layout {

	/**
	 * Layout要素の初期化.
	 * <br>(Layout要素の子要素をすべて削除する)
	 * <br>(Layout要素のID/Class/Status属性以外を削除する)
	 */
	public void initialize();

	public Signature[] getSignature();

	/**
	 * Index-based access throws IndexOutOfBoundsException when n falls outside the array that
	 * getSignature() returns.
	 */
	public Signature getSignature(int n) throws IndexOutOfBoundsException;

	public void addSignature(Signature s);

	public TransferCurvePool getTransferCurvePool();

	public void setTransferCurvePool(TransferCurvePool tcp);

	public String getScrBindingDirection();

	public void setScrBindingDirection(String s);

	public String getName();

	public void setName(String s);

	public String getID();

	public void setID(String s);

	public double[] getDefaultPageSize();

	public void setDefaultPageSize(double[] position);

	public Integer getBookPageNum();

	/**
	 * @return TplUsageの値。
	 */
	public String getTplUsage();

	/**
	 * Status属性を設定する.
	 */
	public void setStatus(String status);
}
