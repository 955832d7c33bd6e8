package jp.co.pelvalix.pia.ticket;

/**
 * チケットプレートクラス
 * プレートのインデックス・名前等のデータを保持します。
 */
public class TicketPlateInfo {
	/** プレート名 */
	private String mPlateName = null;
	/** シアン */
	private double mCyanValue = 0.0;
	/** マゼンダ */
	private double mMazentaValue = 0.0;
	/** イエロー */
	private double mYellowValue = 0.0;
	/** ブラック */
	private double mBlackValue = 0.0;

	/**
	 * プレート名を取得
	 * @return プレート名
	 */
	public String getPlateName() {
		// This is null until setPlateName is called; the CMYK values default to 0.0.
		return mPlateName;
	}

	/**
	 * シアンの値を取得
	 * @return 成分値
	 */
	public double getCyanValue() {
		return mCyanValue;
	}

	/**
	 * マゼンダの値を取得
	 * @return 成分値
	 */
	public double getMazentaValue() {
		return mMazentaValue;
	}

	/**
	 * イエローの値を取得
	 * @return 成分値
	 */
	public double getYellowValue() {
		return mYellowValue;
	}

	/**
	 * ブラックの値を取得
	 * @return 成分値
	 */
	public double getBlackValue() {
		return mBlackValue;
	}

	/**
	 * CMYKの文字列を返します。
	 * @return string CMYKの値(ex.0.0 1.0 1.0 0.0)
	 */
	public String getCMYKString() {
		// The order is always C M Y K, separated by single spaces, with Java's double formatting.
		// For example, setCMYKValue(0,1,1,0) gives "0.0 1.0 1.0 0.0". Values are not
		// range-checked.
		StringBuffer workBuffer = new StringBuffer();
		workBuffer.append(String.valueOf(mCyanValue));
		workBuffer.append(" ");
		workBuffer.append(String.valueOf(mMazentaValue));
		workBuffer.append(" ");
		workBuffer.append(String.valueOf(mYellowValue));
		workBuffer.append(" ");
		workBuffer.append(String.valueOf(mBlackValue));
		
		return workBuffer.toString();
	}

	/**
	 * プレート名を設定
	 * @param string プレート名
	 */
	public void setPlateName(String string) {
		mPlateName = string;
	}

	/**
	 * シアンの値を設定
	 * @param d シアン成分値
	 */
	public void setCyanValue(double d) {
		mCyanValue = d;
	}

	/**
	 * マゼンダの値を設定
	 * @param d マゼンダ成分値
	 */
	public void setMazentaValue(double d) {
		mMazentaValue = d;
	}

	/**
	 * イエローの値を設定
	 * @param d イエロー成分値
	 */
	public void setYellowValue(double d) {
		mYellowValue = d;
	}

	/**
	 * ブラックの値を設定
	 * @param d ブラック成分値
	 */
	public void setBlackValue(double d) {
		mBlackValue = d;
	}

	/**
	 * CMYKをセットします。
	 * @param cValue　シアン
	 * @param mValue　マゼンダ
	 * @param yValue　イエロー
	 * @param kValue	ブラック
	 */
	public void setCMYKValue(double cValue,double mValue,double yValue,double kValue){
		// The four components are stored exactly as given, without clamping.
		mCyanValue = cValue;
		mMazentaValue = mValue;
		mYellowValue = yValue;
		mBlackValue = kValue;
	}
}
