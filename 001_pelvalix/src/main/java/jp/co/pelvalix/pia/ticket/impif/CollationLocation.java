package jp.co.pelvalix.pia.ticket.impif;

/**
 * CollationLocationに対応するインタフェース.
 *
 */
public interface CollationLocation {

	/**
	 * 丁合座標情報が存在する辺.
	 */
	public static final String SIDE_TOP = "Top";
	/**
	 * The SIDE_ and EDGE_ constants share the same four strings, so a side value also equals the
	 * matching EDGE_ constant.
	 */
	public static final String SIDE_BOTTOM = "Bottom";
	public static final String SIDE_LEFT = "Left";
	public static final String SIDE_RIGHT = "Right";

	/**
	 * 丁合座標情報を指定する辺.
	 */
	public static final String EDGE_TOP = "Top";
	/**
	 * These are the same strings as the SIDE_ constants, compared case-sensitively with equals.
	 */
	public static final String EDGE_BOTTOM = "Bottom";
	public static final String EDGE_LEFT = "Left";
	public static final String EDGE_RIGHT = "Right";

	/**
	 * その紙のINDEX情報を取得する.
	 * @return PageLocation.
	 */
	public abstract int[] getPageLocation();

	/**
	 * その紙のINDEX情報を指定する.
	 * @param pageLocation.
	 */
	public abstract void setPageLocation(int[] pageLocation);


	/**
	 * 丁合座標情報が存在する辺を指定する.
	 * @param side あり得る場所は"Top","Bottom","Left","Right".
	 */
	public abstract void setSide(String side);

	/**
	 * 丁合座標情報が存在する辺を返す.
	 * @return "Top","Bottom","Left","Right".
	 */
	public abstract String getSide();

	/**
	 * 丁合座標を指定する辺を取得する.
	 * @return 取得する辺.
	 */
	public abstract String getEdge();

	/**
	 * 丁合座標を指定する辺を設定する.
	 * @param 設定する辺.
	 */
	public abstract void setEdge(String edge);

	/**
	 * マークの中心点から取得するべきpointoffset値を返す.
	 * @return PointOffset.
	 */
	public abstract double[] getOffset();

	/**
	 * マークの中心点から取得するべきpointoffset値を指定する.
	 * @param offset　offset値.
	 */
	public abstract void setOffset(double[] offset);

}
