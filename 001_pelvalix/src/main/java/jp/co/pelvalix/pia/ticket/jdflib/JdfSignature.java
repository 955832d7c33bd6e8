/*
 * Wraps a Signature element, exposing its Sheet children as JdfSheet objects along with an
 * scr:SignatureIndex attribute. Every read builds new wrappers over the current children, so
 * results follow the tree as it is at call time. setSheet replaces all Sheet children, while
 * addSheet only appends a copy.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.Sheet;
import jp.co.pelvalix.pia.ticket.impif.Signature;

/**
 * JDFの Siginature クラス.<br>
 *
 */
public class JdfSignature extends JdfResource implements Signature{

	/**
	 * コンストラクタ.<br>
	 * 	 
	 * @param elem JDFエレメント
	 */
	public JdfSignature(KElement elem){
		super(elem);
	}

    /**
     * Factoryメソッド.<br>
     * 
     * @return 生成されたJDFオブジェクト.
     */
    public static Signature create(){
        JDFDoc tmp = new JDFDoc(0);
        KElement elem = tmp.CreateElement( "Signature" );
        return new JdfSignature(elem);
    }

    /**
     * 台紙のサイズ、面数、列数などを指定する.<br>
     * 
     * @return 台紙未サイズ
     */
    public Sheet[] getSheet(){

    	// Returns a zero-length array, never null, when there are no sheets. Otherwise it returns
    	// one new JdfSheet per child, in list order.
    	List elemList = jdfElement.GetChildElementVector("Sheet");
        if(elemList.size() == 0){
        	return new Sheet[0];
        }
        JdfSheet[] sheets = new JdfSheet[elemList.size()];
        for (int i = 0; i < elemList.size(); i++) {
            KElement element = (KElement) elemList.get(i);
            JdfSheet jdfSheet = new JdfSheet(element);
            sheets[i] = jdfSheet;
        }
		return sheets;
    }
    
    /** 
     * 登録されたシートの総数を返す。
     * 
     * @return 登録されたシートの総数
     */
    public int getSheetNum() {
        return jdfElement.GetChildElementVector("Sheet").size();
    }

    /**
     * 指定したindexのSheetを返す。
     * 
     * @param index Sheetファイルのindex
     * 
     * @return 指定したindexのSheet
     */
    public Sheet getSheet(int index) throws IndexOutOfBoundsException{
        
    	List elemList = jdfElement.GetChildElementVector("Sheet");
        // List.get throws IndexOutOfBoundsException for a bad index; for example, with two sheets,
        // index 2 or -1 throws.
        KElement element = (KElement) elemList.get(index);
        JdfSheet jdfSheet = new JdfSheet(element);
        return jdfSheet;
    }

    /** 
     * 台紙のサイズ、面数、列数などをセットする。
     * 
     * @param sheet 台紙未サイズ
     * @throws IllegalArgumentException
     */
    public void setSheet(Sheet[] sheet) throws IllegalArgumentException{
    	// Existing sheets are removed before the null check, so passing null clears all sheets.
    	jdfElement.RemoveChildren("Sheet");
    	if(sheet == null){
    		return;
    	}
        for (int i = 0; i < sheet.length; i++) {
        	// Each element is checked inside the loop. If element 2 is not a JdfSheet, the old
        	// sheets are already gone and elements 0 and 1 have already been copied in when the
        	// exception is thrown.
        	if( !(sheet[i] instanceof JdfSheet) ){
    			throw new IllegalArgumentException();
    		}
            JdfSheet jdfSheet = (JdfSheet) sheet[i];
            jdfElement.CopyElement(jdfSheet.getJdfElement());
        }

    }

    /**
     * Sheetを追加する.<br>
     * 
     * @param sheet シート
     */
    public void addSheet(Sheet sheet) {
    	// Null also fails this check. Existing sheets are kept, so adding the same sheet twice
    	// yields two copies.
    	if( !(sheet instanceof JdfSheet) ){
			throw new IllegalArgumentException();
		}
        JdfSheet jdfSheet = (JdfSheet) sheet;
        jdfElement.CopyElement(jdfSheet.getJdfElement());
    }

    /** 
     * 出力先デバイス上で台紙、シートの順序を識別する一意なインデックスIDを取得する。<br>
     * （一般には面付時に Sheet 属性SheetIndexと一致する。特殊な場合、中綴じ、無線綴じなど以外では本属性を設定する必要はない。）<br>
     * 
     * @return インデックスID
     */
    public Integer getSignatureIndex() {
        // Parsed by new Integer, so non-numeric text throws NumberFormatException. An absent
        // attribute gives null.
        return (jdfElement.HasAttribute("scr:SignatureIndex")) ? new Integer(jdfElement.GetAttribute("scr:SignatureIndex")) : null;
    }

    /**
     * 出力先デバイス上で台紙、シートの順序を識別する一意なインデックスIDを設定する。<br>
     * （一般には面付時に Sheet 属性SheetIndexと一致する。特殊な場合、中綴じ、無線綴じなど以外では本属性を設定する必要はない。）<br>
     * 
     * @param index インデックスID
     */
    public void setSignatureIndex(Integer index) {
        // Null removes the attribute. Other values are written as decimal text with
        // String.valueOf.
        if( index == null ){
            jdfElement.RemoveAttribute("scr:SignatureIndex");
            return;
        }
        if (!jdfElement.HasAttribute("scr:SignatureIndex"))
            jdfElement.AppendAttribute("scr:SignatureIndex", String.valueOf(index));
        else
            jdfElement.SetAttribute("scr:SignatureIndex", String.valueOf(index));
    }

}
