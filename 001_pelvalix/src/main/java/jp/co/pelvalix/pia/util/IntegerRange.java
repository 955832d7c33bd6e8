package jp.co.pelvalix.pia.util;

/**
 * このクラスは、Integer型の最大値と最小値を
 * 保持するためのクラスです。
 *
 */
public class IntegerRange {
	public static final Integer NOT_SET = null;
	private Integer mMin   = NOT_SET;
	private Integer mMax   = NOT_SET; 


	/**
	 * 設定された最小値のゲッタです。
	 * 未設定の場合はnullが返ります。
	 * @return 設定値がない場合はnull、ある場合は設定値。
	 */
	public Integer getMin() {
	  return this.mMin;
	}

	/**
	 * 設定された最大値のゲッタです。
	 * 未設定の場合はnullが返ります。
	 * @return 設定値がない場合はnull、ある場合は設定値。
	 */
	public Integer getMax() {
	  return this.mMax;
	}
	/**
	 * レンジの最小値、最大値をセットします。<br>
	 * nullが指定された場合は未設定（NOT_SET）となります。
	 * @param min 最小値。nullの場合は未設定。
	 * @param max 最大値。nullの場合は未設定。
	 */
	public IntegerRange(Integer min, Integer max) {
		// Values are stored as given. Null means NOT_SET, and min is not checked against max.
		mMin = min;
		mMax = max;
	}

}
