/*
 * Declares accessors for an imposed page cell: page index, page location array, rotation in
 * degrees, trim size array and a dot-gain flag.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * ImposedPageCellに対応するインタフェース.
 *
 */
public interface ImposedPageCell {

	public boolean isDotGain();

	public int getPageIndex();

	public int[] getPageLocation();

	public double getRotateDeg();

	public double[] getTrimSize();

	public void setDotGain(boolean isDotGain);

	public void setPageIndex(int pageIndex);

	public void setPageLocation(int[] pageLocation);

	public void setRotateDeg(double rotateDeg);

	public void setTrimSize(double[] trimSize);

}
