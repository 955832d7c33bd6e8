/*
 * Wraps one JDF resource element and exposes its ID, Status and Class attributes and its XML form.
 * It also carries side values that are never written into the element: type, resource type, file
 * path, rRef, process usage, sheet ID, and a list of process/resource ID links. getID, setClass,
 * toXMLString, toString, setStatus and an uncached getStatus all need a non-null element; the
 * no-argument constructor leaves jdfElement null, so such an instance only supports the plain
 * field accessors.
 */
package jp.co.pelvalix.pia.ticket;

import com.heidelberg.JDFLib.core.KElement;

import java.util.ArrayList;
import java.util.List;

/**
 * JDFファイルに記述されるリソースクラス
 */
public class TicketResource {

    protected KElement jdfElement; //リソースを記述しているKElement
    String type_=null; //リソースの種類
    String m_Status=null;
    
    /**
     * Two parallel lists: entry i of [0] and entry i of [1] together form one link, and
     * setPartLink keeps both lists the same length.
     */
    List mPart[] = new ArrayList[2]; //リソースのパート（[0]:プロセスID、[1]:リソースID）
    
    String filepath_ = null;// JAVA用（KElementが利用できない場合のパスの格納場所）
    String resourceType_ = null;// JAVA用（KElementが利用できない場合のリソースタイプの格納場所）
    
    String processUsage_; //プロセスのユーセージ（入力か出力か）
    String rRef_ = null; //ID
    /** シートID（初期値は空文字） */
    String mSheetID = "";
    
    /**
     * コンストラクタ
     */
    public TicketResource() {
        // Both lists are created in each constructor, so setPartLink never meets a null list.
        mPart[0] = new ArrayList();
        mPart[1] = new ArrayList();
    }

    /**
     * コンストラクタ
     * @param jdfElement リソースを構成するKElement
     */
    public TicketResource(KElement jdfElement) {
        this.jdfElement = jdfElement;
        mPart[0] = new ArrayList();
        mPart[1] = new ArrayList();
    }
    
    /**
     * リソースを構成するKElementを取得する
     * @return jdfElement リソースを構成するKElement
     */
    public KElement getJdfElement() {
        return jdfElement;
    }

	/**
	 * リソースの文字列表現としてXML文字列を取得する
	 * @return リソースタグのXML文字列
	 */
    public String toString() {
    	return this.toXMLString();
    }
    
    /**
	    * Class属性をセットする
	    * @param String type Class属性の値
	    */
	public void setClass(String type) {
		this.jdfElement.SetAttribute("Class", type);
	}
	    
	/**
	 * @return リソースタグのXML文字列
	 */
	public String toXMLString(){
		return jdfElement.toXML();
	}

	
	/**
	 * リソースの関係（対応）を保持する
	 * @param processID 		
	 * @param resourceID
	 */
	public void setPartLink( String processID, String resourceID ){
		// Both adds always run together to keep the indexes paired; duplicate links are not
		// filtered out.
		mPart[0].add(processID); 
		mPart[1].add(resourceID);
	}

	/**
	 * リソースの関係（対応）リストの取得
	 * return List[]
	 * processID , resourceID の関係リスト
	 */
	public List[] getPartLinkList(){
		// Returns the internal array itself, so changes made by a caller alter this resource's
		// links.
		return mPart;
	}
 
	/**
	 *  リソースのIDを取得
	 */	
	public String getID(){
		return jdfElement.GetAttribute("ID");
	}

	/**
	 * シートIDを取得する
	 */
	public String getSheetID(){
		return mSheetID;
	}

	/**
	 * シートIDをセットする
	 */
	public void setSheetID(String id) {
		mSheetID=id;
	}

	/**
	 * Status属性をセットする
	 */
	public void setStatus(String status_) {
		// Caches the value as well as writing the attribute, so the next getStatus returns it
		// without reading the element.
		this.m_Status = status_;
		jdfElement.SetAttribute("Status", status_);
	}

	/**
	 * Status属性を取得する
	 */
	public String getStatus() {
		// The attribute is read only while the cache is null; after that, changes made directly on
		// the element are not seen. If the read yields null, the next call reads again.
		if(m_Status==null) {
			m_Status=jdfElement.GetAttribute("Status");
			return m_Status;
		} else {
			return m_Status;
		}
	}

	/**
	 * ResourceInfoオブジェクトに格納するタイプをセットする
	 */
	public void setType(String type_) {
		// Stored only in the field; unlike setClass, this does not touch the element.
		this.type_ = type_;
	}
	
	/**
	 * リソースのタイプを取得する
	 */
	public String getType() {
        return type_;
    }
	
	/**
	 * ResourceInfoオブジェクトに格納するリソースタイプをセットする
	 */
	public void setResourceType(String resourceType_) {
		this.resourceType_ = resourceType_;
	}
	
	/**
	 * リソースのタイプを取得する
	 */
	public String getResourceType() {
        return resourceType_;
    }
	
	/**
	 * ResourceInfoオブジェクトに格納するファイルパスをセットする
	 */
	public void setFilePath(String filepath_) {
		this.filepath_ = filepath_;
	}
	
	/**
	 * ファイルパスを取得する
	 */
	public String getFilePath() {
        return filepath_;
    }
	
	/**
	 * rRef(ID)を取得する
	 */
	public String getRRef() {
        return rRef_;
    }
	
	/**
	 * ResourceInfoオブジェクトに格納するrRef(ID)をセットする
	 */
	public void setRRef(String rRef_) {
		this.rRef_ = rRef_;
	}

	/**
	 * Processのユーセージを取得する
	 * @return processUsage_　Processのユーセージ
	 */
	public String getProcessUsage() {
		return processUsage_;
	}
	
	/**
	 * Processのユーセージをセットする
	 */
	public void setProcessUsage(String processUsage_) {
		this.processUsage_ = processUsage_;
	}

}
