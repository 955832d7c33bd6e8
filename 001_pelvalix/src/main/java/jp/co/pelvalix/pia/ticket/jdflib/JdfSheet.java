/*
 * Wraps a Sheet element: its Surface children, keyed by the Side attribute, one Media child, and
 * Name plus scr: attributes such as indexes, work style and number-up. Sides are matched to Front
 * or Back without regard to case. The surface setters remove the matching children, copy the new
 * surface's element in, then point the passed JdfSurface at the child now inside this sheet. The
 * create overloads build the element in a new JDFDoc and apply name and box through the ordinary
 * setters. Integer attributes are stored with String.valueOf and read back with new Integer, and
 * multi-value fields go through JdfLibUtil.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.Media;
import jp.co.pelvalix.pia.ticket.impif.Sheet;
import jp.co.pelvalix.pia.ticket.impif.Signature;
import jp.co.pelvalix.pia.ticket.impif.Surface;

/**
 * JDFの Sheet クラス.<br>
 *
 */
public class JdfSheet extends JdfResource implements Sheet{

	/**
	 * コンストラクタ.<br>
	 * 	 
     * @param elem JDFエレメント
	 */
	public JdfSheet(KElement elem){
		super(elem);
	}

    /**
     * Factoryメソッド.<br>
     * 
     * @return 生成されたJDFオブジェクト.
     */
    public static Sheet create(){
        JDFDoc tmp = new JDFDoc(0);
        KElement elem = tmp.CreateElement( "Sheet" );
        return new JdfSheet(elem);
    }

    /**
     * Factoryメソッド.
     * 
     * @param name Sheetのname
     * @return 生成されたJDFオブジェクト.
     */
    public static Sheet create(String name) {
        // Goes through setName, so a null name leaves no Name attribute on the new sheet.
        JDFDoc tmp = new JDFDoc(0);
        KElement elem = tmp.CreateElement("Sheet");
        JdfSheet sheet = new JdfSheet(elem);
        sheet.setName(name);
        return sheet;
    }
    
    /**
     * Factoryメソッド.
     * 
     * @param name Sheetのname
     * @param boxDict ボックス寸法
     * @return 生成されたJDFオブジェクト.
     */
    public static Sheet create(String name, double[] boxDict){
        JDFDoc tmp = new JDFDoc(0);
        KElement elem = tmp.CreateElement("Sheet");
        JdfSheet sheet = new JdfSheet(elem);
        sheet.setName(name);
        // Uses setSurfaceContentsBox, which writes through setDouble4_withFmt.
        sheet.setSurfaceContentsBox(boxDict);
        return sheet;
    }

	/**
	 * 当該Sheetの<b>表面</b>のSurfaceを取得する.<br>
	 * 
	 * @return Surfaceオブジェクト
	 */
	public Surface getFrontSurface(){

        // Scans the Surface children in order and wraps the first one whose Side reads Front in
        // any case. Returns null if none matches, including when the sheet has no surfaces.
        List elemList = jdfElement.GetChildElementVector("Surface");
        for (int i = 0; i < elemList.size(); i++) {
            KElement elem = (KElement) elemList.get(i);
            if (elem.GetAttribute("Side").equalsIgnoreCase("Front"))
                return(new JdfSurface(elem));
        }
		return null;
	}

	/**
	 * 当該Sheetの<b>裏面</b>のSurfaceを取得する.<br>
	 * 
	 * @return Surfaceオブジェクト
	 */
	public Surface getBackSurface(){

        // Performs the same scan as getFrontSurface, but for Side Back.
        List elemList = jdfElement.GetChildElementVector("Surface");
        for (int i = 0; i < elemList.size(); i++) {
            KElement elem = (KElement) elemList.get(i);
            if (elem.GetAttribute("Side").equalsIgnoreCase("Back"))
                return(new JdfSurface(elem));
        }
		return null;
	}

	/** 
	 * 当該Sheetの<b>表面</b>のSurfaceをセットする.<br>
	 * 
	 * @param surface 当該Sheetの<b>表面</b>のSurface
	 */
	public void setFrontSurface(Surface surface) throws IllegalArgumentException{
		// Null means clear: every Front surface is removed and Back surfaces stay.
		if(surface == null){
            List elemList = jdfElement.GetChildElementVector("Surface");
            if(elemList.size() > 0){
        		KElement elem = null;
                for (int i = 0; i < elemList.size(); i++) {
                    elem = (KElement) elemList.get(i);
                    if (elem.GetAttribute("Side").equalsIgnoreCase("Front")){
                        jdfElement.removeChild(elem);
                    }
                }        	
            }
			return;
		}
		if( !(surface instanceof JdfSurface) ){
			throw new IllegalArgumentException();
		}
		// The side is taken from the argument. For example, a surface whose side is "back" throws
		// "Don't set back" before anything is removed.
		if (!surface.getSide().equalsIgnoreCase("Front"))
			throw new IllegalArgumentException("Don't set " + surface.getSide());
		
        // All existing Front children are removed first, so the new copy is not left beside an
        // older Front surface.
        List elemList = jdfElement.GetChildElementVector("Surface");
        if(elemList.size() > 0){
    		KElement elem = null;
            for (int i = 0; i < elemList.size(); i++) {
                elem = (KElement) elemList.get(i);
                if (elem.GetAttribute("Side").equalsIgnoreCase("Front")){
                    jdfElement.removeChild(elem);
                }
            }        	
        }
		JdfSurface jdfSurface = (JdfSurface)surface;
		jdfElement.CopyElement(jdfSurface.getJdfElement());
		
		// 元JdfSurfaceに対しても同様のエレメントをセット
		elemList = jdfElement.GetChildElementVector("Surface");
		// 変更した最新のエレメント(表面)を探す
        for (int i = 0; i < elemList.size(); i++) {
            // Re-points the caller's JdfSurface to the first Front child now under this sheet.
            // Later changes made through that object then land in this sheet's tree rather than in
            // the element it was built on. jdfElement is protected in JdfResource, which allows
            // this assignment from within the package.
            KElement elem = (KElement) elemList.get(i);
            if (elem.GetAttribute("Side").equalsIgnoreCase("Front")){
        		jdfSurface.jdfElement = (KElement) elemList.get(i);
        		break;
            }
        }
	}

	/**
	 * 当該Sheetの<b>裏面</b>のSurfaceをセットする.<br>
	 * 
	 * @param surface 当該Sheetの<b>裏面</b>のSurface
	 */
	public void setBackSurface(Surface surface) throws IllegalArgumentException{
		// Null means clear: every Back surface is removed and Front surfaces stay.
		if(surface == null){
            List elemList = jdfElement.GetChildElementVector("Surface");
            if(elemList.size() > 0){
        		KElement elem = null;
                for (int i = 0; i < elemList.size(); i++) {
                    elem = (KElement) elemList.get(i);
                    if (elem.GetAttribute("Side").equalsIgnoreCase("Back")){
                        jdfElement.removeChild(elem);
                    }
                }        	
            }
			return;
		}
		if( !(surface instanceof JdfSurface) ){
			throw new IllegalArgumentException();
		}
		// Requires Back in any case; for example, a surface with side "Front" throws "Don't set
		// Front" before any change.
		if (!surface.getSide().equalsIgnoreCase("Back"))
			throw new IllegalArgumentException("Don't set " + surface.getSide());
		
        List elemList = jdfElement.GetChildElementVector("Surface");
        if(elemList.size() > 0){
    		KElement elem = null;
            for (int i = 0; i < elemList.size(); i++) {
                elem = (KElement) elemList.get(i);
                if (elem.GetAttribute("Side").equalsIgnoreCase("Back")){
                    jdfElement.removeChild(elem);
                }
            }        	
        }
		JdfSurface jdfSurface = (JdfSurface)surface;
		jdfElement.CopyElement(jdfSurface.getJdfElement());
		
		// 元JdfSurfaceに対しても同様のエレメントをセット
		elemList = jdfElement.GetChildElementVector("Surface");
		// 変更した最新のエレメント(裏面)を探す
        for (int i = 0; i < elemList.size(); i++) {
            // As in setFrontSurface, the argument is re-bound to the Back child just copied into
            // this sheet.
            KElement elem = (KElement) elemList.get(i);
            if (elem.GetAttribute("Side").equalsIgnoreCase("Back")){
        		jdfSurface.jdfElement = (KElement) elemList.get(i);
        		break;
            }
        }
	}
    
    /**
     * 親Signatureを取得する.<br>
     * 
     * @return 親Signature
     */
    public Signature getParentSignature(){
    	// Each call builds a new JdfSignature around whatever element is this sheet's parent;
    	// nothing is cached.
    	return new JdfSignature(jdfElement.GetParentElement());
    }

	/**
	 * 当該シートの用紙管理情報（紙同定項目、挾み・通し 処理、処理方向など）を取得する.<br>
	 * 
	 * @return Mediaオブジェクト
	 */	
	public Media getMedia(){
	    // Returns null when no Media child exists. Otherwise returns a new JdfMedia wrapper.
	    return (jdfElement.HasChildElement("Media")) ? new JdfMedia(jdfElement.GetElement("Media")) : null;		
	}

	/**
	 * 当該シートの用紙管理情報（紙同定項目、挾み・通し 処理、処理方向など）を設定する.<br>
	 * 
	 * @param media 当該シートの用紙管理情報（紙同定項目、挾み・通し 処理、処理方向など）
	 */	
	public void setMedia(Media media){
		// Null removes Media. An argument that is not a JdfMedia throws before the old child is
		// removed.
		if( media == null ){
			jdfElement.RemoveChild("Media");
			return;
		}
		if( !(media instanceof JdfMedia) ){
			throw new IllegalArgumentException();
		}
		JdfMedia jdfMedia = (JdfMedia)media;
		jdfElement.RemoveChild("Media");
		jdfElement.CopyElement(jdfMedia.getJdfElement());
	}
	
    /**
     * 名称を取得する.<br>
     * @return 名称
     */
    public String getName() {
        return (jdfElement.HasAttribute("Name")) ? jdfElement.GetAttribute("Name") : null;
    }

    /**
     * 名称をセットする.<br>
     * 
     * @param name 名称
     */
    public void setName(String name) {
        // Null removes Name. Otherwise the value is appended when absent and overwritten when
        // present.
        if( name == null ){
            jdfElement.RemoveAttribute("Name");
            return;
        }
        if (!jdfElement.HasAttribute("Name"))
            jdfElement.AppendAttribute("Name", name);
        else
            jdfElement.SetAttribute("Name", name);
    }	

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
    public int[] getSeparationID() {
    	// Reads two integers through JdfLibUtil.getInt2, the same helper used for scr:NumberUp.
    	return JdfLibUtil.getInt2("scr:SeparationID", jdfElement);
    }

    /**
     * 色分解ID(A版専用)
     * <p>
     * 当該Surfaceがどの分解面に属しているかを {A|M|Y|K|JCH 1 ID|JCH 2 ID|JCH 3 ID|JCH 4 ID}{}{}{} 形式で表す。<br>
     * [JCH n] は付加色分解である。JCH 1 喧199等である。ひとつの分解に同時に2つ現れることができるが、その属性値の順序は色としては意味がない。<br>
     * たとえばY版の主版には {0|1|0|0}{0}{3}{} のように3色目付加色を使用する場合のようにする。<br>
     * A版としてはこれらの色は指定しない。<br>
     * </p>
     * 
     * @param separationID 色分解ID
     */
    public void setSeparationID(int[] separationID) {
    	JdfLibUtil.setInt2("scr:SeparationID", jdfElement, separationID);
    }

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
    public Integer getSheetIndex() {
    	// new Integer parses the text, so a non-numeric value throws NumberFormatException. An
    	// absent attribute gives null.
    	return (jdfElement.HasAttribute("scr:SheetIndex")) ? new Integer(jdfElement.GetAttribute("scr:SheetIndex")) : null;
    }

    /**
     * スキャナ画像情報を元にGangを展開する際に用いるに用いるシートのインクシー ト上の配置番号を設定する。
     * <pre>
     * 	 ・	この属性値は SCRSignature の SignatureIndex 値と一致させる。
     * 	・	Template で Source を ItndependentArt からコピーする際にはTemplateにおけるシートのpage配置
     * を設定する。その際オリジナル（シート）の色分解によってIDを振る際の順番を<b>スキップしてよい</b>ものとする。<br>
     * </pre>
     * 
     * @param sheetIndex シートのインクシー ト上の配置番号
     */
    public void setSheetIndex(Integer sheetIndex) {
        if( sheetIndex == null ){
            jdfElement.RemoveAttribute("scr:SheetIndex");
            return;
        }
        // Stored as decimal text; for example, 3 becomes "3".
        if (!jdfElement.HasAttribute("scr:SheetIndex"))
            jdfElement.AppendAttribute("scr:SheetIndex", String.valueOf(sheetIndex));
        else
            jdfElement.SetAttribute("scr:SheetIndex", String.valueOf(sheetIndex));
    }

    /** 
     * Media上の用紙寸法内におけるシートの描画範囲。(左下(0,0)原点の座標)<br>
     * 順序は左下→右下→右上→左上(SurfaceContentsBoxと違って左始まり)<br>
     * 
     * @return シートの描画範囲を表す座標の配列
     */
    public double[] getSurfaceContentsBox(){
    	// Returns four doubles in the order given above, read by JdfLibUtil.getDouble4.
    	return JdfLibUtil.getDouble4("SurfaceContentsBox", jdfElement);	
    }

    /** 
     * Media上の用紙寸法内におけるシートの描画範囲。(左下(0,0)原点の座標)<br>
     * 順序は左下→右下→右上→左上(SurfaceContentsBoxと違って左始まり)<br>
     * 
     * @param surfaceContentsBox シートの描画範囲を表す座標の配列
     */
    public void setSurfaceContentsBox(double[] surfaceContentsBox){
    	// Written with setDouble4_withFmt, not the setDouble4 that the ClipBox setter uses.
    	JdfLibUtil.setDouble4_withFmt("SurfaceContentsBox", jdfElement, surfaceContentsBox);	
    }
	
    /** 
     * シートの使い方を表す。Step & repeat 時のオリジナルとなるシートは StepAndRepet 
     * 指定するものとする。
     * (StepAndRepetの場合sp:SurfaceDetails の RepeatCount Y RepeatCount X Y Shift, X Shift 
     * を参考にする）
     * 
     * 
     * @return シートの使い方
     */
    public String getWorkStyle() {
        return (jdfElement.HasAttribute("scr:WorkStyle")) ? jdfElement.GetAttribute("scr:WorkStyle") : null;
    }

    /** 
     * シートの使い方を表す。
     * (StepAndRepetの場合sp:SurfaceDetails の RepeatCount Y RepeatCount X Y Shift, X Shift 
     * を参考にする）
     * 
     * 
     * @param workStyle シートの使い方
     */
    public void setWorkStyle(String workStyle) {
    	// Unlike setName or setSheetIndex, null here leaves any existing scr:WorkStyle in place,
    	// so this setter cannot remove the attribute.
    	if( workStyle == null ){
    		return;
    	}
        if (!jdfElement.HasAttribute("scr:WorkStyle"))
            jdfElement.AppendAttribute("scr:WorkStyle", workStyle);
        else
            jdfElement.SetAttribute("scr:WorkStyle", workStyle);
    }

    /**
     * scr:WorkStyle = CutAndCombined のシートに対してそのインデックス番号を設定する。<br>
     * 
     * @param index scr:WorkStyle = CutAndCombined のシートのそのインデックス番号
     */
    public void setSheetCombinedIndex(Integer index) {
        // Null removes scr:SheetCombinedIndex. Other values are stored with String.valueOf; for
        // example, 0 becomes "0".
        if( index == null ){
            jdfElement.RemoveAttribute("scr:SheetCombinedIndex");
            return;
        }
        if (!jdfElement.HasAttribute("scr:SheetCombinedIndex"))
            jdfElement.AppendAttribute("scr:SheetCombinedIndex", String.valueOf(index));
        else
            jdfElement.SetAttribute("scr:SheetCombinedIndex", String.valueOf(index));
    }
    
    /**
     * scr:WorkStyle = CutAndCombined のシートに対してそのインデックス番号を取得する。<br>
     * 属性値は 0 スタートとし、結合単位のシートの順とは同一とする。<br> 
     * 
     * @return scr:WorkStyle = CutAndCombined のシートのそのインデックス番号
     */
    public Integer getSheetCombinedIndex() {
    	// Parses with new Integer, so non-numeric text throws NumberFormatException.
    	return (jdfElement.HasAttribute("scr:SheetCombinedIndex")) ? new Integer(jdfElement.GetAttribute("scr:SheetCombinedIndex")) : null;
    }

    /**
     * サブシートの 面数・列数.<br>
     * 
     * @return サブシートの 面数・列数
     */
    public int[] getNumberUp() {
        // Reads faces and columns as two integers through JdfLibUtil.getInt2. setNumberUp writes
        // them back with setInt2.
        return JdfLibUtil.getInt2("scr:NumberUp", jdfElement );
    }

    /**
     * サブシートの 面数・列数.<br>
     * @param numberUp サブシートの 面数・列数
     */
    public void setNumberUp(int[] numberUp) {
        JdfLibUtil.setInt2("scr:NumberUp", jdfElement, numberUp );
    }

}
