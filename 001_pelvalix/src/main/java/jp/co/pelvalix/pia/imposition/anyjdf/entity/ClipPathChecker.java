/*
 * Splits a clip path string into a list of ClipPath entries, one for each non-numeric operator
 * token. It can then test the edges between them for self-crossing, build an AWT Polygon from
 * their points, or dump them to CSV. isValidClipPath fills mClipPathArray, which intersects and
 * makeCSVDocument read without filling it, so it should run first; toPolygon runs it on its own
 * when the list is empty. mSupported and mException record the outcome of both checks for
 * isSupported and getErrorMessage. intersects and toPolygon cache their results until the string
 * is replaced.
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

import java.awt.Polygon;
import java.awt.geom.Point2D;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.imposition.anyjdf.common.util.FileOperation;
import jp.co.pelvalix.pia.imposition.anyjdf.common.util.StrTo;
import jp.co.pelvalix.pia.imposition.anyjdf.common.xml.ToImpJDFException;

/**
 * クリップパスが有効なクリップパスかどうかをチェックします。
 * 
 * SourceClipPathの設定例は以下の通り。
 * <pre>
 *   "50 50 m  100 50 l  100 100 l  50 100 l  50 50 l  h" 
 * </pre>
 */

public class ClipPathChecker{
	
	private String mClipPathString = null;				// ClipPathの文字列表現 ex "50 50 m  100 50 l  100 100 l  50 100 l  50 50 l  h" 
	private List   mClipPathArray  = new ArrayList();	// ClipPathsの配列表現
	private Polygon mPolygon       = null;				// クリップパスをポリゴン化したもの
	private boolean mSupported     = true;				// SourceClipPathが対応可能な値かどうか
	private boolean mWasCheckedIntersects = false;		// SourceClipPathの交差チェックを既に実施したかどうか
	private boolean mIntersects    = false;				// SourceClipPathが交差しているかどうか
	private ToImpJDFException mException    = null;		// エラー詳細が必要な場合、例外を保持
	
	/**
	 * コンストラクタ
	 *
	 */
	public ClipPathChecker(){
		
	}
	
	//--------------------------------------------
	//  public method
	//--------------------------------------------
	
	/**
	 * クリップパス文字列をセットします。
	 * @param clipPathStr SourceClipPathの文字列表現
	 */
	public void setClipPathStr(String clipPathStr){
		// Resets what was derived from the previous string so the next check or polygon is built
		// from the new one; mException is not cleared here.
		mClipPathString        = clipPathStr;
		mClipPathArray.clear();
		mPolygon               = null;
		mWasCheckedIntersects  = false;
		mSupported             = true;
	}

	/**
	 * クリップパス文字列をチェックします。
	 * @return クリップパス文字列が有効なクリップパス文字列かどうか
	 * @throws ToImpJDFException クリップパス文字列が有効でない場合の詳細情報
	 */
	public boolean isValidClipPath() throws ToImpJDFException {
		
		// A null string counts as valid and leaves the list empty, so intersects later returns
		// false and toPolygon returns null.
		if (mClipPathString == null) return true;
		
		mClipPathArray.clear();
		
		// m,lチェック
		String[] buf  = StrTo.StrToStringArray(mClipPathString);
		ClipPath path = null;
		boolean hasEndElement = false; // クローズ処理(h)をもつかもたないか
		boolean alreadyError  = false;
		int nextIdx = 0;
		for(int i=0; i<buf.length; i++){
			
			// Each token that fails to parse as a number is an operator, and its ClipPath spans
			// from nextIdx to the operator's own index. E.g. for tokens [x, y, op1, x, y, op2],
			// op1 sits at index 2 and gets (buf, 0, 2), then nextIdx becomes 3 and op2 gets (buf,
			// 3, 5).
			if( !isNumber(buf[i]) ){
				
				try{
					// m,lかどうか
					
					// 既にエラーが発生している場合
					if (alreadyError) {
						// Once a 10156 error is held, the next operator token rethrows it and
						// marks the path unsupported.
						mSupported = false;
						throw mException;
					}
					
					path = new ClipPath(buf, nextIdx, i); // 例外
					
				} catch (ToImpJDFException toe) {
					
					// 既にエラーが発生している場合
					if (alreadyError) {
						mSupported = false;
						throw mException;
					}
					
					// エラーコード10156の場合は例外を保持して処理を続ける
					if (toe.getErrorCode() == 10156) {
						mException = toe;
						alreadyError = true;
						continue;
					}
					
					mException = toe;
					mSupported = false;
					throw toe;
					
				} catch (Exception e) {
					
					mSupported = false;
					mException = new ToImpJDFException(10152,
													   " [NG] Something wrong with SourceClipPath.");
					
					throw mException;
				}

				// The close-path entry is not stored, and a second one fails with 10154; entries
				// added before any failure stay in the list.
				if( path.isClosePathOperator() ){
					if(hasEndElement) {
						mSupported = false;
						mException = new ToImpJDFException(
							10154,
							" [NG] SourceClipPath has multiple paths."
							);
						throw mException;
					}

					hasEndElement = true;					
				} else {
					// 加算
					mClipPathArray.add(path);
				}
				
				nextIdx = i + 1;
			}

		}
		
		// 正常終了時は自身のエラー詳細をクリア
		mException = null;

		// This method never returns false; rejection is signalled only by the exceptions above.
		return true;
	}

	/**
	 * 交差チェックを行います。
	 * @return	SourceClipPathが交差しているかどうか
	 */
	public boolean intersects(){
		if( mClipPathArray == null ) return false;
		// Cached until setClipPathStr resets the flag. A call before the list is filled sees fewer
		// than three entries and caches false.
		if( mWasCheckedIntersects ) return mIntersects;
		
		mWasCheckedIntersects = true;
		
		// 交差チェック
		if( intersects( mClipPathArray ) ){
			// 交差していた場合、supportedはfalseにする
			mIntersects = true;
			mSupported = false;
			// Replaces any held error so getErrorMessage reports the crossing, even after
			// isValidClipPath succeeded.
			mException = new ToImpJDFException(10152,
											   " [NG] SourceClipPath is intersected.");
		} else {
			mIntersects = false;
		}
		return mIntersects;
	}	
	
	/**
	 * 有効なSourceClipPathかどうかを返します。
	 * @return	SourceClipPathが正常処理可能かどうか
	 */
	public boolean isSupported(){
		return mSupported;
	}
	
	/**
	 * 有効でないSourceClipPathの場合に、エラー詳細を返します。
	 * @return	エラー詳細 (有効なSourceClipPathの場合は、空の文字列)
	 */
	public String getErrorMessage(){
		if (mException == null) {
			return "";
		}
		return mException.getErrorDetail();
	}

	/**
	 * デバッグ用CSVファイルを出力します。
	 * @param fullFilePathName 出力先ファイルのフルパス
	 * @return ファイル作成が正常に行われたかどうか
	 */
	public boolean makeCSVDocument(String fullFilePathName){
		int size = mClipPathArray.size();
		if( size <= 0 ) return false;
		
		StringBuffer sb = new StringBuffer();
		ClipPath cp = null;
		for(int i=0; i<size; i++){
			cp = (ClipPath) mClipPathArray.get(i);
			sb.append(cp.makeCSVDocument());
		}

		// getBytes() without a charset uses the platform default encoding.
		byte[] buf = sb.toString().getBytes();

		return FileOperation.CreateFile(fullFilePathName, buf, -1L);

	}

	/**
	 * クリップパス文字列をポリゴン化して返します。
	 * クロップパス文字列が有効な文字列かチェックせずに呼んでしまった場合は無効な場合でもポリゴン化します。
	 * @return	クロップパス文字列をポリゴン化したPolygonクラス
	 */
	public Polygon toPolygon(){
		if( mPolygon != null ) return mPolygon;	// 既に生成済の場合はそのまま返す 
		// The parse run here swallows its exception, and entries added before the failing token
		// are kept, so an invalid path can still yield a partial polygon.
		if( mClipPathArray.size() <= 0 ) {
			try{
				isValidClipPath();	// この中でArray化する
			} catch (Exception e) {}
		}
		if( mClipPathArray.size() <= 0 ) return null; // isValidでもArrayが取れなかった場合
		
		mPolygon = new Polygon();
		
		double cutmargin = 10;						// 切り抜きマージン
		// m and l start at 0, so they only change for negative coordinates. E.g. (50,50) maps to
		// (60,60); with a minimum x of -20, x=50 maps to 50+20+10=80.
		double m=0.0, l=0.0;
		List pointArr = new ArrayList();
		ClipPath path = null;
		Point2D.Double pre = null;
		int size  = 0;
		
		// 最小のX,Y座標を求める
		for(int i=0; i<mClipPathArray.size(); i++){
			path = (ClipPath) mClipPathArray.get(i);
			// Only each entry's getPoint1 becomes a vertex, in list order.
			pre  = path.getPoint1();			
			pointArr.add( pre );
			if( pre.x < m ) m = pre.x;
			if( pre.y < l ) l = pre.y;
		}
		
		// 切り抜き+マージン分だけPolygon化
		size = pointArr.size();
		for(int i=0; i<size; i++){
			pre = (Point2D.Double) pointArr.get(i);
			// The int cast truncates, and after the shift every coordinate is at least 10; e.g. x
			// 50.7 with no negative minimum becomes 60.7, then 60.
			mPolygon.addPoint((int)(pre.x - m + cutmargin), (int)(pre.y - l + cutmargin));
		}
		
		return mPolygon;
	}


	/**
	 * 外部から文字列を指定してpolygonを戻す
	 * @param clipPathStr SourceClipPathの文字列表現
	 * @return クリップパス文字列をポリゴン化したPolygonクラス
	 */
	public Polygon toPolygon(String clipPathStr) {
		mClipPathString = clipPathStr;
		mClipPathArray.clear();
		mPolygon = null;
		return toPolygon();
	}
	
	//--------------------------------------------
	//  private method
	//--------------------------------------------

	/**
	 * 2直線A（p1, p2）とB（p3, p4）の交差判定
	 * 
	 * 端点が他方の直線上にある場合も交差とみなします。
	 * 
	 * @param p1 直線Aの始点
	 * @param p2 直線Aの終点
	 * @param p3 直線Bの始点
	 * @param p4 直線Bの終点
	 * @return 交差しているかどうか
	 */
	private static boolean intersects(Point2D.Double p1, Point2D.Double p2,
                               Point2D.Double p3, Point2D.Double p4){
		
		// 1 外接四角形による大まかな判定
		if(  !Intersects_rough(p1, p2, p3, p4)){
			// Segments whose bounding boxes do not overlap cannot meet, so the exact test is
			// skipped.
			return false;
		}

		// ta and tb are cross products giving the side of p1 and p2 relative to the line through
		// p3 and p4; tc and td do the same for p3 and p4 against line A. Opposite signs in both
		// pairs mean a proper crossing.
		double dx12 = p1.x - p2.x;
		double dx13 = p1.x - p3.x;
		double dx14 = p1.x - p4.x;
		double dy12 = p1.y - p2.y;
		double dy13 = p1.y - p3.y;
		double dy14 = p1.y - p4.y;
		double dx23 = p2.x - p3.x;
		double dy23 = p2.y - p3.y;
		double dx34 = p3.x - p4.x;
		double dy34 = p3.y - p4.y;

		// 直線Bに対するp1, p2の位置
		double ta = dx34 * dy13 + dy34 * -dx13;
		double tb = dx34 * dy23 + dy34 * -dx23;
		// 直線Aに対するp3, p4の位置
		double tc = dx12 * -dy13 + dy12 * dx13;
		double td = dx12 * -dy14 + dy12 * dx14;

		//2 交差した場合判定
		if( tc * td < 0 && ta * tb < 0 ){

			System.out.println("line intersected:" + p1.toString() + p2.toString()
					+ p3.toString() + p4.toString());	
			return true;
		}

		// Rounding to five decimals makes any value below 0.000005 in magnitude zero, i.e. a point
		// lying on the other line. E.g. A (0,0)-(10,0) and B (5,0)-(5,10): tc is 0, td is -100 and
		// ta*tb is -2500, so neither product is positive and the T-junction counts as crossing.
		// Overlapping collinear segments also return true.
		double rta = transScale(ta, 5);
		double rtb = transScale(tb, 5);
		double rtc = transScale(tc, 5);
		double rtd = transScale(td, 5);
		
		//3 いずれかの端点が他方の直線上にある場合は交差とみなす
		if(rta * rtb > 0 || rtc * rtd > 0){
			return false;
		}else{
			return true;
		}
		
	}

	/**
	 * NaN or infinite input makes the BigDecimal constructor throw NumberFormatException.
	 */
	private static double transScale(double d, int i) {
		BigDecimal b = new BigDecimal(String.valueOf(d));
		return b.setScale(i, BigDecimal.ROUND_HALF_UP).doubleValue();
	}

	/**
	 * 2線の外接四角形が互いに重複するかどうかの判定
	 * 
	 * 注：詳細な判定を行う前の大まかな判定として利用
	 * 
	 * @param p1Double 線1の点P1
	 * @param q1Double 線1の点Q1
	 * @param p2Double 線2の点P2
	 * @param q2Double 線2の点Q2
	 * @return 外接四角形が重複するかどうか
	 */
	private static boolean Intersects_rough(Point2D.Double p1Double
                                     , Point2D.Double q1Double
                                     , Point2D.Double p2Double
                                     , Point2D.Double q2Double){
		
		// For each axis, segment 1's endpoints are ordered, and false results when both endpoints
		// of segment 2 lie strictly past the same end. Boxes that merely touch count as
		// overlapping. E.g. x ranges 0..10 and 12..15 return false.
		if(p1Double.x >= q1Double.x){
			if((p1Double.x < p2Double.x && p1Double.x < q2Double.x)
					|| (q1Double.x > p2Double.x && q1Double.x > q2Double.x)){
				return false;
			}
		}else{
			if((q1Double.x < p2Double.x && q1Double.x < q2Double.x)
					|| (p1Double.x > p2Double.x && p1Double.x > q2Double.x)){
				return false;
			}
		}

		if(p1Double.y >= q1Double.y){
			if((p1Double.y < p2Double.y && p1Double.y < q2Double.y)
					||(q1Double.y > p2Double.y && q1Double.y > q2Double.y )){
				return false;
			}
		}else{
			if((q1Double.y < p2Double.y && q1Double.y < q2Double.y)
					||(p1Double.y > p2Double.y && p1Double.y > q2Double.y )){
				return false;
			}
		}
		return true;
	}
	
	/**
	 * 渡された文字列がNumberとして処理可能かチェックします。
	 * @param s 文字列
	 * @return 数値として解釈できるかどうか
	 */
	private static boolean isNumber(String s){
		boolean ret = true;
		try{
			// Anything Double.parseDouble accepts counts as a number, including NaN and Infinity;
			// anything else, null included, is treated as an operator.
			Double.parseDouble(s);
		} catch (Exception e) {
			ret = false;
		}
		return ret;
	}

	/**
	 * クリップパス配列(ClipPath)において、直線が交差しているか判定します。
	 * @param arr ClipPathの配列
	 * @return	SourceClipPathが交差しているかどうか
	 */
	private static boolean intersects(List arr){
		int size = arr.size();
		// Fewer than three points form at most one edge.
		if(size <= 2) return false;		// 2個以下はありえない所だが、保険をかけておく
		
		Point2D.Double p1 = null, p2 = null, p3 = null, p4 = null;
		
		for(int i=0; i<size-1; i++){
			
			// Edges join consecutive entries only; no edge from the last point back to the first
			// is formed here. E.g. a square stored as five points gives edges e0 to e3, and the
			// loops compare e0 with e2 and e1 with e3 only.
			p1 = ((ClipPath) arr.get(i)).getPoint1();
			p2 = ((ClipPath) arr.get(i+1)).getPoint1();
			
		// 隣り合っている2点の直線が、全ての直線を通るかどうかのループ (i=0の場合は最後の2点直線を除く)
		// i=0ならj=2から、直線が交わるかチェック (i=0は隣り合っているi=1とは絶対交差しないので)
		// i=1ならj=3から、直線が交わるかチェック (i=1は隣り合っているi=2とは絶対交差しないので)
		// 以下、最後の最後まで繰り返す
		for (int j = i+2; j < (i == 0 ? size-2 : size-1); j++) {
			p3 = ((ClipPath) arr.get(j)).getPoint1();
			p4 = ((ClipPath) arr.get(j+1)).getPoint1();
			// 1個でも交差すればtrueを返す
			if (intersects(p1, p2, p3, p4)) {
				return true;
			}
		}
      
	  }
		return false;
	}
	
	public static void main(String[] args) {
	}

}
