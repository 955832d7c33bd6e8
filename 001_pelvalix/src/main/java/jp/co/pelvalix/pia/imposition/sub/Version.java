/*
 * Wraps a TplVersion behind the VersionInfo interface and forwards each getter to it. Every getter
 * returns null when the wrapped version is null.
 */
package jp.co.pelvalix.pia.imposition.sub;

import jp.co.pelvalix.pia.imposition.VersionInfo;
import jp.co.pelvalix.pia.ticket.impif.TplVersion;

/**
 *バージョン情報を格納するクラス<br><br>
 *
 *TplVersionを保持して、要求があれば値を返す。
 */
class Version implements VersionInfo {

	/**
	 *TplVersion
	 */
	private TplVersion mVersion = null;
	
	
	/**
	 *Versionコンストラクタ<br><br>
	 *@param version TplVersionのオブジェクトを指定する
	 */
	public Version(TplVersion version) {
		// May be null, because VersionWorker.makeVersionInfo passes its argument straight through.
		// Callers that unbox results, as SignatureInfo.getModifyTime does, then receive null.
		mVersion = version;
	}
	
	
	/**
	 *jobCreator情報を返す
	 *@return String
	 */
	public String getCreator() {
		if(null == mVersion){
			return null;
		}else{
			return mVersion.getCreator();
		}
	}
	
	/**
	 *jobCreatedDate情報を返す
	 *@return long
	 */
	public Long getCreatedDate() {
		if(null == mVersion){
			return null;
		}else{
			return mVersion.getCreatedDate();
		}
	}
	
	/**
	 *jobModifier情報を返す
	 *@return String
	 */
	public String getModifier() {
		if(null == mVersion){
			return null;
		}else{
			return mVersion.getModifier();
		}
	}
	
	/**
	 *jobModifiedDate情報を返す
	 *@return long
	 */
	public Long getModifiedDate() {
		if(null == mVersion){
			return null;
		}else{
			// The boxed Long is passed through unchanged, so a missing date in the TplVersion also
			// reaches the caller as null.
			return mVersion.getModifiedDate();
		}
	}
	
	/**
	 *jobDataSchema情報を返す
	 *@return int
	 */
	public Integer getDataSchema() {
		if(null == mVersion){
			return null;
		}else{
			return mVersion.getDataSchema();
		}
	}
}
