package jp.co.pelvalix.pia.logsearch.reclog;

/**
 * 同一メディアの出力記録に関する情報を保持するクラスです。<br/>
 */
public class MediaOutputLog {

	/**
	 * フラグです。<br/>
	 */
	private boolean mIsAuto;

	/**
	 * 使用頻度順のインデックスです。<br/>
	 */
	private int mNumber;
	
	/**
	 * メディアを一意に識別する名称です。<br/>
	 */
	private String mNickName;

	/**
	 * 寸法を表す文字列です。<br/>
	 */
	private String mDimension;

	/**
	 * 出力された数（面数）の累計です。<br/>
	 */
	private int mAmount;

	/**
	 * 対象デバイスで想定される総出力数に占める当該メディア出力数の比率です。<br/>
	 */
	private float mRate;
	
	/**
	 * インスタンスを生成します。<br/>
	 * @param nickName string [in] 名前です。<br/>
	 * @param dimension String [in] 寸法を表す文字列です。<br/>
	 */
	public MediaOutputLog(String nickName, String dimension) {
		this.mNickName = nickName;
		this.mDimension = dimension;
	}
	
	/**
	 * フラグです。<br/>
	 * @return boolean
	 */
	public boolean isAuto() {
		return mIsAuto;
	}
	
	/**
	 * フラグを設定します。<br/>
	 * @param isAuto
	 * @return なし
	 */
	public void setIsAuto(boolean isAuto) {
		this.mIsAuto = isAuto;
	}
	
	/**
	 * 使用頻度順のインデックス番号を取得します。<br/>
	 * @return int
	 */
	public int getNumber() {
		return mNumber;
	}
	
	/**
	 * 使用頻度順のインデックス番号を整数で設定します。<br/>
	 * @param number
	 * @return なし
	 */
	public void setNumber(int number) {
		this.mNumber = number;
	}
	
	/**
	 * メディアの名前を取得します。<br/>
	 * @return String
	 */
	public String getNickName() {
		return mNickName;
	}

	/**
	 * メディアの寸法を取得します。<br/>
	 * @return String
	 */
	public String getDimension() {
		return mDimension;
	}

	/**
	 * メディアの寸法をdouble値の配列で取得します。<br/>
	 * @return double[]
	 */
	public double[] getDimensionAsDoubleArray() {
		return stringToXYDoubleArray(mDimension);
	}

	/**
	 * 出力数（累計）を取得します。<br/>
	 * @return int
	 */
	public int getAmount() {
		return mAmount;
	}

	/**
	 * 出力された数（面数）を追加します。<br/>
	 * @param amount int [in] 追加する出力を何面とするかを指定します。
	 * @return なし
	 */
	public void addAmount(int amount) {
		// No range check, so a negative amount lowers the total.
		this.mAmount += amount;
	}

	/**
	 * 比率を取得します。<br/>
	 * @return float
	 */
	public float getRate() {
		return mRate;
	}

	/**
	 * この比率を設定します。<br/>
	 * @param total int [in] 比率を算出するために用いる基準値を面数で指定します。
	 * 0を指定した場合、比率は0となります。
	 * @return なし
	 */
	public void setRate(int total) {
		// Rate is mAmount / total as a float; the 1f forces float division, since int division
		// would give 0 for any share under 1. Example: amount 30, total 120 gives 0.25. A total of
		// 0 gives 0 rather than NaN or infinity.
		this.mRate = (0==total)? 0f : (mAmount*1f/total);
	}
	
	/**
	 * 文字列で表した寸法情報を２つのdouble値の配列に変換します。<br/>
	 * @param dimension String [in] 寸法を表す文字列を、X Y の順に空白で区切り、指定します。<br/>
	 * @return double[] 文字列をdouble値に解析した値を返します。<br/>
	 */
	private double[] stringToXYDoubleArray(String dimension) {
		
		if (null == dimension) {
			return null;
		}
		
		// 間に１つだけ空白が挟まっていることが期待されている。
		int wP = dimension.indexOf(' ');
		// Rejects no space (wP is -1), a leading space (0), a trailing space, or more than one
		// space. "210 297" gives {210.0, 297.0}; "210  297" gives null.
		if (0 >= wP || dimension.length()-1 == wP || dimension.lastIndexOf(' ') != wP) {
			return null;
		}
		
		double[] result = new double[2];
		try {
			result[0] = Double.parseDouble(dimension.substring(0,wP));
			result[1] = Double.parseDouble(dimension.substring(wP+1));
		} catch (NumberFormatException e) {
			result = null;	// 変換に失敗した場合は結果としてnullを返す。
		}
		return result;
	}
}
