/*
 * Wraps a Color element whose CMYK attribute holds four numbers separated by single spaces, plus
 * Name and an scr:IsImported flag. The whole-value accessors setCMYK and getCMYK, and the
 * per-channel getters and setters, all scan that one string for the space positions. Each reads or
 * rebuilds its part in place, so they stay consistent only while the attribute keeps exactly four
 * space-separated fields. The per-channel setters and getters expect the attribute to exist
 * already, and createColor with a name and an array sets it first.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

public class EccColor extends TicketResource {
	/**
	 * 取込み版か否かを示す属性名
	 */
	public static final String SCR_IS_IMPORTED = "scr:IsImported";

	public EccColor (KElement e) {
		super(e) ;
	}

	/**
	 * 新しい Color インスタンスを作成します。
	 * @return Color インスタンス
	 */
	public static EccColor createColor(){
		KElement ele = new JDFDoc(0).CreateElement("Color") ;
		EccColor color = new EccColor(ele);
		return color ;
	}

	/**
 	 * 新しい Color インスタンスを作成し、色名と CMYK をセットします。
	 * @param strColorName	カラー名称
	 * @param dblCMYK 		CMYK値
	 * @return Color インスタンス
	 */
	public static EccColor createColor(String strColorName, double dblCMYK[]){
		KElement ele = new JDFDoc(0).CreateElement("Color") ;
		EccColor color = new EccColor(ele);
		color.setName(strColorName);
		color.setCMYK(dblCMYK);
		return color ;
	}

	/**
	 * CMYK属性を設定します。
	 * @param cmyk CMYK属性
	 */
	public void setCMYK(double[] cmyk){
		// Only cmyk[0] to cmyk[3] are read, so the array needs at least four entries; any extra
		// entries are ignored.
		if (cmyk == null){
			return ;
		}
		// A placeholder is appended when the attribute is missing, so that the SetAttribute below
		// always overwrites an existing attribute.
		if(!jdfElement.HasAttribute("CMYK")){
			jdfElement.AppendAttribute("CMYK", "0.0 0.0 0.0 0.0") ;
		}
		// For example, {0, 100, 50.5, 0} becomes "0.0 100.0 50.5 0.0", because String.valueOf on a
		// double always prints a decimal part.
		String val = String.valueOf(cmyk[0])
						.concat(" ").concat(String.valueOf(cmyk[1]))
						.concat(" ").concat(String.valueOf(cmyk[2]))
						.concat(" ").concat(String.valueOf(cmyk[3]));
		jdfElement.SetAttribute("CMYK", val) ;
	}

	/**
	 * CMYK属性の文字列を取得します。
	 * @return CMYK属性文字列
	 */
	public String getCMYKString(){
		return jdfElement.GetAttribute("CMYK") ;
	}

	/**
	 * CMYK属性を取得します。
	 * @return CMYK属性 (4値が揃わない場合は null)
	 */
	public double[] getCMYK(){
		// The first value is the text before the first space, the second is between the first and
		// second spaces, the third is between the second and third, and the fourth is everything
		// after the third. For "10 20 30 40" the three scans find spaces at 2, 5 and 8, giving
		// {10, 20, 30, 40}.
		double cmyk[] = new double[4] ;
		String val = jdfElement.GetAttribute("CMYK") ;
		// If the value has no space, indexOf returns -1 and substring throws
		// StringIndexOutOfBoundsException before any null can be returned.
		cmyk[0] = Double.parseDouble(val.substring(0, val.indexOf(" "))) ;
		int cp1 = 0 ;
		int cp2 = 0 ;

		// cp1 marks whether the first space has been seen, and cp2 holds the index where the
		// second value starts.
		for(int i = 0 ; i < val.length() ; i++){
			if (' ' == val.charAt(i) && cp1 == 0){
				cp1 = 1 ;
				cp2 = i + 1 ;
			}else if(' ' == val.charAt(i) && cp1 == 1){
				cmyk[1] = Double.parseDouble(val.substring(cp2, i)) ;
				break ;
			}
		}
		cp1 = 0 ;
		cp2 = 0 ;
		// The second scan counts spaces in the same way, and on the third space it cuts the third
		// value, which starts at cp2.
		for(int i = 0 ; i < val.length() ; i++){
			if (' ' == val.charAt(i) && cp1 == 0){
				cp1 = 1 ;
			}else if(' ' == val.charAt(i) && cp1 == 1){
				cp1 = 2 ;
				cp2 = i + 1 ;
			}else if(' ' == val.charAt(i) && cp1 == 2){
				cmyk[2] = Double.parseDouble(val.substring(cp2, i)) ;
				break ;
			}
		}
		cp1 = 0 ;
		// The third scan only needs the position of the third space, because the fourth value runs
		// to the end of the string.
		for(int i = 0 ; i < val.length() ; i++){
			if (' ' == val.charAt(i) && cp1 == 0){
				cp1 = 1 ;
			}else if(' ' == val.charAt(i) && cp1 == 1){
				cp1 = 2 ;
			}else if(' ' == val.charAt(i) && cp1 == 2){
				cmyk[3] = Double.parseDouble(val.substring(i + 1)) ;
				return cmyk ;
			}
		}
		// Reached only when there are fewer than three spaces; in that case cmyk[1] or cmyk[2] may
		// already have been filled.
		return null ;
	}

	/**
	 * シアン値を取得します。
	 * @return シアン値
	 */
	public double getC(){
		String strcmyk = jdfElement.GetAttribute("CMYK") ;
		// Cyan is the text before the first space; "10 20 30 40" gives 10.0.
		double dblc = Double.parseDouble(strcmyk.substring(0, strcmyk.indexOf(" "))) ;
		return dblc ;
	}

	/**
	 * シアン値を設定します。
	 * @param c シアン値
	 */
	public void setC(String c){
		if (c == null){
			return ;
		}
		// The current attribute must already exist with three single-space separators. Otherwise
		// some of the s entries stay null, and concat with a null argument throws
		// NullPointerException.
		String val = jdfElement.GetAttribute("CMYK") ;

		String s[] = new String[4] ;
		int cp1 = 0 ;
		int cp2 = 0 ;
		// On the third space, both the third field and the remaining tail (the fourth field) are
		// captured, so all four parts are known after the loop.
		for(int i = 0 ; i < val.length() ; i++){
			if (' ' == val.charAt(i) && cp1 == 0){
				s[cp1] = val.substring(0, i) ;
				cp1 = 1 ;
				cp2 = i + 1;
			}else if(' ' == val.charAt(i) && cp1 == 1){
				s[cp1] = val.substring(cp2, i) ;
				cp1 = 2 ;
				cp2 = i + 1;
			}else if(' ' == val.charAt(i) && cp1 == 2){
				s[cp1] = val.substring(cp2, i) ;
				cp1 = 3 ;
				cp2 = i + 1;
				s[cp1] = val.substring(cp2) ;
			}
		}
		// Only the first field is replaced: with "10 20 30 40", setC("5") writes "5 20 30 40". The
		// value is written as given and is not parsed as a number.
		s[0] = c.concat(" ").concat(s[1]).concat(" ").concat(s[2]).concat(" ").concat(s[3]) ;
		jdfElement.SetAttribute("CMYK", s[0]) ;
	}

	/**
	 * マゼンダ値を取得します。
	 * @return マゼンタ値
	 */
	public double getM(){
		String val = jdfElement.GetAttribute("CMYK") ;
		// Magenta is the text between the first and second spaces. If fewer than two spaces exist,
		// 0 is returned, which cannot be told apart from a real 0.
		double dblm = 0 ;
		int cp1 = 0 ;
		int cp2 = 0 ;
		for(int i = 0 ; i < val.length() ; i++){
			if (' ' == val.charAt(i) && cp1 == 0){
				cp1 = 1 ;
				cp2 = i + 1;
			}else if(' ' == val.charAt(i) && cp1 == 1){
				dblm = Double.parseDouble(val.substring(cp2, i)) ;
				return dblm ;
			}
		}
		return dblm ;
	}

	/**
	 * マゼンタ値を設定します。
	 * @param m マゼンタ値
	 */
	public void setM(String m){
		if (m == null){
			return ;
		}
		String val = jdfElement.GetAttribute("CMYK") ;

		String s[] = new String[4] ;
		int cp1 = 0 ;
		int cp2 = 0 ;
		for(int i = 0 ; i < val.length() ; i++){
			if (' ' == val.charAt(i) && cp1 == 0){
				s[cp1] = val.substring(0, i) ;
				cp1 = 1 ;
				cp2 = i + 1;
			}else if(' ' == val.charAt(i) && cp1 == 1){
				s[cp1] = val.substring(cp2, i) ;
				cp1 = 2 ;
				cp2 = i + 1;
			}else if(' ' == val.charAt(i) && cp1 == 2){
				s[cp1] = val.substring(cp2, i) ;
				cp1 = 3 ;
				cp2 = i + 1;
				s[cp1] = val.substring(cp2) ;
			}
		}
		// s[2] is read on the right-hand side before it is overwritten, so setM("55") on "10 20 30
		// 40" writes "10 55 30 40".
		s[2] = s[0].concat(" ").concat(m).concat(" ").concat(s[2]).concat(" ").concat(s[3]) ;
		jdfElement.SetAttribute("CMYK", s[2]) ;
	}

	/**
	 * イエロー値を取得します。
	 * @return イエロー値
	 */
	public double getY(){
		String val = jdfElement.GetAttribute("CMYK") ;
		double dbly = 0 ;
		int cp1 = 0 ;
		int cp2 = 0 ;
		// Yellow is the text between the second and third spaces; with fewer than three spaces the
		// method returns 0.
		for(int i = 0 ; i < val.length() ; i++){
			if (' ' == val.charAt(i) && cp1 == 0){
				cp1 = 1 ;
			}else if(' ' == val.charAt(i) && cp1 == 1){
				cp1 = 2 ;
				cp2 = i + 1;
			}else if(' ' == val.charAt(i) && cp1 == 2){
				dbly = Double.parseDouble(val.substring(cp2, i)) ;
				return dbly ;
			}
		}
		return dbly ;
	}

	/**
	 * 	取り込み版か否かを取得
	 */
	public boolean isImported() {
		// 属性が存在していない場合、falseを返す。
	    if (jdfElement == null || !jdfElement.HasAttribute(SCR_IS_IMPORTED)) {
	        return false;
	    }
	    // 取込み版属性を取得
	    String scrIsImported = jdfElement.GetAttribute(SCR_IS_IMPORTED);
	    // 属性値がnullの場合はfalse(この判定は不要かもしれないが一応)
	    if (scrIsImported == null) {
	        return false;
	    }
	    // 属性値がtrueである場合はtrueを返す。
	    else if (scrIsImported.trim().equalsIgnoreCase("true")) {
	        return true;
	    }
	    // 値がtrue以外である場合はfalseを返す。
	    else {
	        return false;
	    }
	}

	/**
	 * イエロー値を設定します。
	 * @param y イエロー値
	 */
	public void setY(String y){
		if (y == null){
			return ;
		}
		String val = jdfElement.GetAttribute("CMYK") ;

		String s[] = new String[4] ;
		int cp1 = 0 ;
		int cp2 = 0 ;
		for(int i = 0 ; i < val.length() ; i++){
			if (' ' == val.charAt(i) && cp1 == 0){
				s[cp1] = val.substring(0, i) ;
				cp1 = 1 ;
				cp2 = i + 1;
			}else if(' ' == val.charAt(i) && cp1 == 1){
				s[cp1] = val.substring(cp2, i) ;
				cp1 = 2 ;
				cp2 = i + 1;
			}else if(' ' == val.charAt(i) && cp1 == 2){
				s[cp1] = val.substring(cp2, i) ;
				cp1 = 3 ;
				cp2 = i + 1;
				s[cp1] = val.substring(cp2) ;
			}
		}
		// Only the third field is replaced; setY("0") on "10 20 30 40" gives "10 20 0 40".
		s[2] = s[0].concat(" ").concat(s[1]).concat(" ").concat(y).concat(" ").concat(s[3]) ;
		jdfElement.SetAttribute("CMYK", s[2]) ;
	}

	/**
	 * 墨値を取得します。
	 * @return 墨値
	 */
	public double getK(){
		String val = jdfElement.GetAttribute("CMYK") ;
		double dblk = 0 ;
		int cp1 = 0 ;
		int cp2 = 0 ;
		// Black is everything after the third space; with fewer than three spaces the method
		// returns 0.
		for(int i = 0 ; i < val.length() ; i++){
			if (' ' == val.charAt(i) && cp1 == 0){
				cp1 = 1 ;
			}else if(' ' == val.charAt(i) && cp1 == 1){
				cp1 = 2 ;
			}else if(' ' == val.charAt(i) && cp1 == 2){
				dblk = Double.parseDouble(val.substring(i + 1)) ;
				return dblk ;
			}
		}
		return dblk ;
	}

	/**
	 * 墨値を設定します。
	 * @param k 墨値
	 */
	public void setK(String k){
		if (k == null){
			return ;
		}
		String val = jdfElement.GetAttribute("CMYK") ;

		String s[] = new String[4] ;
		int cp1 = 0 ;
		int cp2 = 0 ;
		for(int i = 0 ; i < val.length() ; i++){
			if (' ' == val.charAt(i) && cp1 == 0){
				s[cp1] = val.substring(0, i) ;
				cp1 = 1 ;
				cp2 = i + 1;
			}else if(' ' == val.charAt(i) && cp1 == 1){
				s[cp1] = val.substring(cp2, i) ;
				cp1 = 2 ;
				cp2 = i + 1;
			}else if(' ' == val.charAt(i) && cp1 == 2){
				s[cp1] = val.substring(cp2, i) ;
				cp1 = 3 ;
				cp2 = i + 1;
				s[cp1] = val.substring(cp2) ;
			}
		}
		// Only the fourth field is replaced; setK("99") on "10 20 30 40" gives "10 20 30 99".
		s[3] = s[0].concat(" ").concat(s[1]).concat(" ").concat(s[2]).concat(" ").concat(k) ;
		jdfElement.SetAttribute("CMYK", s[3]) ;
	}

	/**
	 * Name 属性を取得します。
	 * @return Name 属性
	 */
	public String getName(){
		return jdfElement.GetAttribute("Name") ;
	}

	/**
	 * Name 属性を設定します。
	 * @param name Name 属性
	 */
	public void setName(String name){
		// A null name is ignored, so Name cannot be removed through this setter.
		if (name == null){
			return ;
		}
		if(!jdfElement.HasAttribute("Name")){
			jdfElement.AppendAttribute("Name", name) ;
		}else{
			jdfElement.SetAttribute("Name", name) ;
		}
	}

	/** 取込み版か否か */
	public void setImported(boolean isImported) {
		// Boolean.toString writes "true" or "false", which isImported reads back as true or false.
		setImported(Boolean.toString(isImported));
	}

	/**
	 * 	取込み版か否かの値を文字列で設定
	 */
	public void setImported(String mscrIsImported) {

		if (mscrIsImported == null){
			return ;
		}
		if(!jdfElement.HasAttribute(SCR_IS_IMPORTED)){
			jdfElement.AppendAttribute(SCR_IS_IMPORTED, mscrIsImported) ;
		}else{
			jdfElement.SetAttribute(SCR_IS_IMPORTED, mscrIsImported) ;
		}
	}
}
