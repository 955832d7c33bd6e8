/*
 * Plain-string storage that uses BaseStorage's reader unchanged; getInstance returns one lazily
 * created shared instance.
 */
package jp.co.pelvalix.pia.util.reslib;

/**
 * 汎用のリソース格納クラス
 */
public class ResStorage extends BaseStorage {

	/** 埋め込み無くす
	 * 
	 */
	protected ResStorage(){
		super();
	}
	
	private static class ResStorageHolder {
		static final ResStorage m_Instance = new ResStorage();
	}
	
	public static ResStorage getInstance(){
		return ResStorageHolder.m_Instance;
	}
	
}
