package jp.co.pelvalix.pia.ticket.impif;

/**
 * GutterInformationに対応するインタフェース.
 *
 */
public interface GutterInformation {

	/**
	 * GutterType属性にある指定できる値.
	 */
	public static final String TYPE_VERTICAL = "Vertical";
	/**
	 * These are the two GutterType values named here. Width is in turns and WhiteMargin in points,
	 * so the two must not be added or compared directly.
	 */
	public static final String TYPE_HORIZONTAL = "Horizontal";


	/**
	 * GutterType属性(縦の溝や横の溝).
	 * @return GutterType("Vertical"or"Horizontal").
	 */
	public String getGutterType();
	/**
	 * GutterType属性を設定する.
	 * @param gutterType "Vertical"or"Horizontal".
	 */
	public void setGutterType(String gutterType);

	/**
	 * LocationInformationを取得する.
	 * @return 「表面（または版面）をx等分で区切った時にと横の溝または縦の溝が何カラム目か」という情報.
	 */
	public int getLocation();
	/**
	 * LocationInformationを設定する.
	 * @param location LocationInformation.
	 */
	public void setLocation(int location);

	/**
	 * WhiteMargin属性（溝の両側の白いマージン）を取得する.
	 * @return WhiteMargin　ポイント.
	 */
	public double getWhiteMargin();
	/**
	 * WhiteMargin属性（溝の両側の白いマージン）を指定する.
	 * @param ポイント.
	 */
	public void setWhiteMargin(double value);
	/**
	 * Width属性（溝の幅）を取得する.

	 * @return 「属性」そのもの（turns).
	 */
	public double getWidth();
	/**
	 * Width属性（溝の幅）を設定する.
	 * @param width turns　ポイントではない。
	 */
	public void setWidth(double width);
}
