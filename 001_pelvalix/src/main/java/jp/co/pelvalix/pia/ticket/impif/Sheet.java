package jp.co.pelvalix.pia.ticket.impif;

/**
 * Sheetに対応するインタフェース.
 *
 */
public interface Sheet {

	/**
	 * 当該Sheetの<b>表面</b>のSurfaceを取得する.<br>
	 *
	 * @return Surfaceオブジェクト
	 */
	public Surface getFrontSurface();

	/**
	 * 当該Sheetの<b>裏面</b>のSurfaceを取得する.<br>
	 *
	 * @return Surfaceオブジェクト
	 */
	public Surface getBackSurface();

	/**
	 * 当該シートの用紙管理情報（紙同定項目、挾み・通し 処理、処理方向など）を取得する.<br>
	 *
	 * @return Mediaオブジェクト
	 */
	public Media getMedia();

	/**
	 * 名称を取得する.<br>
	 * @return 名称
	 */
	public String getName();

	/**
	 * 名称をセットする.<br>
	 *
	 * @param name 名称
	 */
	public void setName(String name);

	/**
	 * 色分解ID(A版専用)
	 * <p>
	 * 当該Surfaceがどの分解面に属しているかを {A|M|Y|K|JCH 1 ID|JCH 2 ID|JCH 3 ID|JCH 4 ID}{}{}{} 形式で表す。<br>
	 * [JCH n] は付加色分解である。JCH 1 喧199等である。ひとつの分解に同時に2つ現れることができるが、その属性値の順序は色としては意味がない。<br>
	 * たとえばY版の主版には {0|1|0|0}{0}{3}{} のように3色目付加色を使用する場合のようにする。<br>
	 * A版としてはこれらの色は指定しない。<br>
	 * </p>
	 *
	 * @return 色分解ID
	 */
	public int[] getSeparationID();

	/**
	 * スキャナ画像情報を元にGangを展開する際に用いるに用いるシートのインクシー ト上の配置番号を取得する。
	 * <pre>
	 * 	 ・	この属性値は SCRSignature の SignatureIndex 値と一致させる。
	 * 	・	Template で Source を ItndependentArt からコピーする際にはTemplateにおけるシートのpage配置
	 * を設定する。その際オリジナル（シート）の色分解によってIDを振る際の順番を<b>スキップしてよい</b>ものとする。<br>
	 * </pre>
	 *
	 * @return シートのインクシー ト上の配置番号
	 */
	public Integer getSheetIndex();

	/**
	 * Media上の用紙寸法内におけるシートの描画範囲。(左下(0,0)原点の座標)<br>
	 * 順序は左下→右下→右上→左上(SurfaceContentsBoxと違って左始まり)<br>
	 *
	 * @return シートの描画範囲を表す座標の配列
	 */
	public double[] getSurfaceContentsBox();

	/**
	 * Media上の用紙寸法内におけるシートの描画範囲。(左下(0,0)原点の座標)<br>
	 * 順序は左下→右下→右上→左上(SurfaceContentsBoxと違って左始まり)<br>
	 *
	 * @param surfaceContentsBox シートの描画範囲を表す座標の配列
	 */
	public void setSurfaceContentsBox(double[] surfaceContentsBox);

	/**
	 * シートの使い方を表す。Step & repeat 時のオリジナルとなるシートは StepAndRepet
	 * 指定するものとする。
	 * (StepAndRepetの場合sp:SurfaceDetails の RepeatCount Y RepeatCount X Y Shift, X Shift
	 * を参考にする）
	 *
	 *
	 * @return シートの使い方
	 */
	public String getWorkStyle();

	/**
	 * シートの使い方を表す。
	 * (StepAndRepetの場合sp:SurfaceDetails の RepeatCount Y RepeatCount X Y Shift, X Shift
	 * を参考にする）
	 *
	 *
	 * @param workStyle シートの使い方
	 */
	public void setWorkStyle(String workStyle);

	/**
	 * scr:WorkStyle = CutAndCombined のシートに対してそのインデックス番号を取得する。<br>
	 * 属性値は 0 スタートとし、結合単位のシートの順とは同一とする。<br>
	 *
	 * @return scr:WorkStyle = CutAndCombined のシートのそのインデックス番号
	 */
	public Integer getSheetCombinedIndex();

	/**
	 * サブシートの 面数・列数.<br>
	 *
	 * @return サブシートの 面数・列数
	 */
	public int[] getNumberUp();

	/**
	 * サブシートの 面数・列数.<br>
	 * @param numberUp サブシートの 面数・列数
	 */
	public void setNumberUp(int[] numberUp);
}
