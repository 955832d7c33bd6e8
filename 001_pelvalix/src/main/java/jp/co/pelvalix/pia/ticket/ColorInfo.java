package jp.co.pelvalix.pia.ticket;

/**
 * 色情報を取得するクラス
 */
public class ColorInfo {
    
    /**
     * Both fields start null and are stored as given, with no check of format or null.
     */
    private String mColorName = null;
    private String mCMYK = null;
/** constructor */
    public ColorInfo() {
	}
	
/**
 * コンストラクタ
 *
 * @param    strColorName カラー名
 * @param    strCMYK CMYK値
 */
    public ColorInfo(String strColorName, String strCMYK){
	mColorName = strColorName;
	mCMYK = strCMYK;
    }

/**
 * 色名取得
 *
 * @return 色名
 */
    public String getColorName() {
	return mColorName;
    }
    
/**
 * カラーデータ取得
 *
 * @return CMYK値
 *            CMYK % xx.xx xx.xxを空白で区切った文字列
 */
    public String getCMYK() {
	return mCMYK;
    }

    /**
     * 色名セット
     *
     * @param strColorName カラー名メンバへセット
     */
    public void setColorName(String strColorName) {
	mColorName = strColorName;
    }
    
    /**
     * CMYKセット
     *
     * @param strCMYK カラーデータメンバへセット
     */
    public void setCMYK(String strCMYK) {
	mCMYK = strCMYK;
    }
}
