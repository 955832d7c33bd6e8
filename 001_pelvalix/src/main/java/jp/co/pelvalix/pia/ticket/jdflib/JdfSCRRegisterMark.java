/*
 * Wraps an scr:SCRRegisterMark element and maps its FileSpec children, its scr:MarkLocation child
 * and its scalar attributes to getters and setters. FileSpec children are told apart by their
 * ResourceUsage attribute, compared without regard to case. "Original" and "Replica" each have
 * their own getter and setter, while getFileSpec and setFileSpec match a FileSpec child by name
 * alone. The child-element setters check the argument type before removing anything, then copy the
 * given wrapper's element in. Box and page-location values are read and written through
 * JdfLibUtil.
 */
package jp.co.pelvalix.pia.ticket.jdflib;

import com.heidelberg.JDFLib.core.JDFDoc;
import com.heidelberg.JDFLib.core.KElement;

import java.util.List;

import jp.co.pelvalix.pia.ticket.impif.FileSpec;
import jp.co.pelvalix.pia.ticket.impif.MarkLocation;
import jp.co.pelvalix.pia.ticket.impif.SCRRegisterMark;

/**
 * JDFの SCRRegisterMark クラス.<br>
 *
 */
public class JdfSCRRegisterMark extends JdfAccessory implements SCRRegisterMark{

	/**
	 * コンストラクタ.<br>
	 * 	 
     * @param elem JDFエレメント
	 */
	public JdfSCRRegisterMark(KElement elem){
		super(elem);
	}

    /**
     * Factoryメソッド.<br>
     * 
     * @return 生成されたSCRRegisterMarkオブジェクト.
     */
    public static SCRRegisterMark create(){
        // Each call makes its own JDFDoc, so marks built by create never share a document.
        JDFDoc tmp = new JDFDoc(0);
        KElement elem = tmp.CreateElement("scr:SCRRegisterMark");
        return new JdfSCRRegisterMark(elem);
    }

	/**
	 * 当該登録マークを適用する ファイル仕様（元CPict情報を説明するファイル仕様）を取得する。<br>
     * 属性 Original または Replica のいずれか一方しか指定してはいけない。<br>
	 * 
	 * @return 当該登録マークを適用する ファイル仕様
	 */
	public FileSpec getFileSpec(){
		// Returns the FileSpec child that GetElement finds by name, whatever its ResourceUsage, or
		// null if there is none.
		return (jdfElement.HasChildElement("FileSpec") ? new JdfFileSpec(jdfElement.GetElement("FileSpec")) : null);
	}

	/**
	 * 当該登録マークを適用する ファイル仕様を設定する。<br>
     * 属性 Original または Replica のいずれか一方しか指定してはいけない。<br>
	 * 
	 * @param fileSpec 当該登録マークを適用する ファイル仕様
	 */
	public void setFileSpec(FileSpec fileSpec){
		// instanceof is false for null, so null is rejected here instead of clearing the child.
		// Because this check runs before RemoveChild, a bad argument changes nothing.
		if( !(fileSpec instanceof JdfFileSpec) ){
			throw new IllegalArgumentException();
		}
		// The child is matched by name only, so an Original or a Replica FileSpec may be the one
		// replaced. The argument's ResourceUsage is not checked.
		jdfElement.RemoveChild("FileSpec");
		JdfFileSpec jdfFileSpec = (JdfFileSpec)fileSpec;
		jdfElement.CopyElement(jdfFileSpec.getJdfElement());		
	}

	/**
	 * 元CPict情報を説明する ファイル仕様（ResourceUsage = Original）を取得する。<br>
	 * 
	 * @return 元CPict情報を説明する ファイル仕様
	 */
	public FileSpec getOriginalFileSpec(){
		
		// Returns null early when there are no FileSpec children at all. Otherwise the first child
		// whose ResourceUsage reads "Original", in any case, wins.
		if( jdfElement.HasChildElement("FileSpec") == false )
            return null;
        
        List elemList = jdfElement.GetChildElementVector("FileSpec");
        for (int i = 0; i < elemList.size(); i++) {
            KElement elem = (KElement) elemList.get(i);
            if (elem.GetAttribute("ResourceUsage").equalsIgnoreCase("Original"))
                return(new JdfFileSpec(elem));
        }
		return null;
	}

	/**
	 * 元CPict情報を説明する ファイル仕様（ResourceUsage = Original）を設定する。<br>
	 * 既に元CPict情報を説明するファイル仕様が設定されていた場合、上書きされる
	 * 
	 * @param fileSpec 元CPict情報を説明する ファイル仕様
	 */
	public void setOriginalFileSpec(FileSpec fileSpec){
		
		if( !(fileSpec instanceof JdfFileSpec) ){
			throw new IllegalArgumentException();
		}
		
		// The usage must read Original in any case. For example, a spec with "Replica" fails with
		// the message "Don't set Replica", and the tree is untouched because nothing has been
		// removed yet.
		if (!fileSpec.getResourceUsage().equalsIgnoreCase("Original"))
			throw new IllegalArgumentException("Don't set " + fileSpec.getResourceUsage());
		
        // Every Original child is removed before the copy, so the new spec becomes the Original
        // entry while Replica children stay.
        List elemList = jdfElement.GetChildElementVector("FileSpec");
        if(elemList.size() > 0){
    		KElement elem = null;
            for (int i = 0; i < elemList.size(); i++) {
                elem = (KElement) elemList.get(i);
                if (elem.GetAttribute("ResourceUsage").equalsIgnoreCase("Original")){
                    jdfElement.removeChild(elem);
                }
            }        	
        }
		JdfFileSpec jdfFileSpec = (JdfFileSpec)fileSpec;
		jdfElement.CopyElement(jdfFileSpec.getJdfElement());		
	}

	/**
	 * 代替CPict情報を説明する ファイル仕様（ResourceUsage = Replica）を取得する。<br>
	 * 
	 * @return 代替CPict情報を説明する ファイル仕様
	 */
	public FileSpec getReplicaFileSpec(){
		
		if( jdfElement.HasChildElement("FileSpec") == false )
            return null;
        
        List elemList = jdfElement.GetChildElementVector("FileSpec");
        for (int i = 0; i < elemList.size(); i++) {
            KElement elem = (KElement) elemList.get(i);
            if (elem.GetAttribute("ResourceUsage").equalsIgnoreCase("Replica"))
                return(new JdfFileSpec(elem));
        }
		return null;
	}

	/**
	 * 代替CPict情報を説明する ファイル仕様（ResourceUsage = Replica）を設定する。<br>
	 * 既に代替CPict情報を説明するファイル仕様が設定されていた場合、上書きされる
	 * 
	 * @param fileSpec 代替CPict情報を説明する ファイル仕様
	 */
	public void setReplicaFileSpec(FileSpec fileSpec){
		if( !(fileSpec instanceof JdfFileSpec) ){
			throw new IllegalArgumentException();
		}
		
		// The same rule applies for Replica: "REPLICA" passes, while "Original" throws "Don't set
		// Original" before any change.
		if (!fileSpec.getResourceUsage().equalsIgnoreCase("Replica"))
			throw new IllegalArgumentException("Don't set " + fileSpec.getResourceUsage());
		
        // Removes every Replica child, leaves Original ones in place, then copies the new spec in.
        List elemList = jdfElement.GetChildElementVector("FileSpec");
        if(elemList.size() > 0){
    		KElement elem = null;
            for (int i = 0; i < elemList.size(); i++) {
                elem = (KElement) elemList.get(i);
                if (elem.GetAttribute("ResourceUsage").equalsIgnoreCase("Replica")){
                    jdfElement.removeChild(elem);
                }
            }        	
        }
		JdfFileSpec jdfFileSpec = (JdfFileSpec)fileSpec;
		jdfElement.CopyElement(jdfFileSpec.getJdfElement());		
	}

	/**
	 * マーク配置位置を取得する.<br>
	 * 
	 * @return マーク配置位置、未設定の場合はnull
	 */
	public MarkLocation getMarkLocation(){
		// Builds a new wrapper on each call. Returns null when no scr:MarkLocation child exists.
		return (jdfElement.HasChildElement("scr:MarkLocation") ? new JdfMarkLocation(jdfElement.GetElement("scr:MarkLocation")) : null);
	}
	
	/**
	 * マーク配置位置を設定する。nullの場合は削除する.<br>
	 * 
	 * @param markLocation マーク配置位置
	 */
	public void setMarkLocation(MarkLocation markLocation){
		// Null clears the mark location. Any other value that is not a JdfMarkLocation throws
		// before removal.
		if( markLocation == null ){
			jdfElement.RemoveChild("scr:MarkLocation");
			return;
		}
		if( !(markLocation instanceof JdfMarkLocation) ){
			throw new IllegalArgumentException();
		}
		jdfElement.RemoveChild("scr:MarkLocation");
		JdfMarkLocation jdfMarkLocation = (JdfMarkLocation)markLocation;
		jdfElement.CopyElement(jdfMarkLocation.getJdfElement());		
	}
	
	/**
	 * クリップ枠. [ClipLeft] [ClipBottom] [ClipRight] [ClipTop]
	 * 元CPict登録マーク画像をクリッピングする枠を任意指定する。<br>
	 * 
	 * @return クリップ枠
	 */
	public double[] getClipBox(){
		// The four values are in ClipLeft, ClipBottom, ClipRight, ClipTop order.
		// JdfLibUtil.getDouble4 and setDouble4 do the reading and writing.
		return JdfLibUtil.getDouble4("scr:ClipBox", jdfElement);	
	}

	/**
	 * クリップ枠. [ClipLeft] [ClipBottom] [ClipRight] [ClipTop]
	 * 元CPict登録マーク画像をクリッピングする枠を任意指定する。<br>
	 * 
	 * @param clipBox クリップ枠
	 */
	public void setClipBox(double[] clipBox){
		JdfLibUtil.setDouble4("scr:ClipBox", jdfElement, clipBox);	
	}
	
	/**
	 * ページ内のMarkの配置位置.<br>
	 * 
	 *  @return ページ内でのMarkUpの位置
	 */
	public int[] getPageLocation(){
		// Two integers are read through JdfLibUtil.getInt2, which pairs with setInt2 in the setter
		// below.
		return JdfLibUtil.getInt2("scr:PageLocation", jdfElement);	
	}
	/**
	 * ページ内のMarkの配置位置.<br>
	 * 
	 *  @param pageLocation ページ内でのMarkUpの位置
	 */
	public void setPageLocation(int[] pageLocation){
		JdfLibUtil.setInt2("scr:PageLocation", jdfElement, pageLocation);	
	}

	/**
	 * 対象ページの中心からのｘ軸方向の距離.<br>
	 * 
	 * 	ドキュメントボックスの座標系で指定する、または単位を含む文字列で指定する。
	 * 
	 * @return X方向座標
	 */
	public String getPositionX() {
	    // Returns the raw attribute text, so a value with a unit stays as written. An absent
	    // attribute gives null.
	    return (jdfElement.HasAttribute("scr:PositionX")) ? jdfElement.GetAttribute("scr:PositionX") : null;
	}

	/**
	 * 対象ページの中心からのｘ軸方向の距離.<br>
	 * 
	 * 	ドキュメントボックスの座標系で指定する、または単位を含む文字列で指定する。
	 * 
	 * @param positionX X方向座標
	 */
	public void setPositionX(String positionX) {
	    // Null removes the attribute. Otherwise the value is appended when missing and overwritten
	    // when present.
	    if( positionX == null ){
	        jdfElement.RemoveAttribute("scr:PositionX");
	        return;
	    }
	    if (!jdfElement.HasAttribute("scr:PositionX"))
	        jdfElement.AppendAttribute("scr:PositionX", positionX);
	    else
	        jdfElement.SetAttribute("scr:PositionX", positionX);
	}

	/**
	 * 対象ページの中心からのｙ軸方向の距離.<br>
	 * 
	 * 	ドキュメントボックスの座標系で指定する、または単位を含む文字列で指定する。
	 * 
	 * @return Y方向座標
	 */
	public String getPositionY() {
	    return (jdfElement.HasAttribute("scr:PositionY")) ? jdfElement.GetAttribute("scr:PositionY") : null;
	}

	/**
	 * 対象ページの中心からのｙ軸方向の距離.<br>
	 * 
	 * 	ドキュメントボックスの座標系で指定する、または単位を含む文字列で指定する。
	 * 
	 * @param positionY Y方向座標
	 */
	public void setPositionY(String positionY) {
	    // Follows the same null-removes rule as setPositionX.
	    if( positionY == null ){
	        jdfElement.RemoveAttribute("scr:PositionY");
	        return;
	    }
	    if (!jdfElement.HasAttribute("scr:PositionY"))
	        jdfElement.AppendAttribute("scr:PositionY", positionY);
	    else
	        jdfElement.SetAttribute("scr:PositionY", positionY);
	}

}
