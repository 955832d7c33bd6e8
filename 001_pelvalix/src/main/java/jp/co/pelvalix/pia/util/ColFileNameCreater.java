/*
 * Builds a collection property-file name by starting from ".props" and appending, after each "."
 * separator, one short code per attribute. Each code is looked up in a map loaded once for the
 * collection kind, and a fixed per-attribute default is used when the attribute is absent or
 * unmapped. Callers pass either a kind string ("HF" or "IMP") with Properties, or an HFprop/IMprop
 * that a converter singleton first turns into Properties. The append order fixes the name layout:
 * six fields for HF and twelve for IMP. For example, empty HF Properties give
 * ".props.col.f.r.psp.no.ki".
 */
package jp.co.pelvalix.pia.util;

import java.util.Map;
import java.util.Properties;

import jp.co.pelvalix.pia.rlx.hfprop.HFprop;
import jp.co.pelvalix.pia.rlx.improp.IMprop;

/**
 * プロパティを文字列化し、コレクションのプロパティファイル名を生成する。
 * ここで書き込まれないプロパティは標準の値を使用します。
 */
public class ColFileNameCreater {
	/** コレクション種別キー(HF) */
	private static final String COLFILE_KEY_HF = "HF";
	
	/** コレクション種別キー(IMP) */
	private static final String COLFILE_KEY_IMP = "IMP";
	
	/** コレクション種別(HF)毎のプロパティマップ用キー */
	private static final String PROP_KEY_TYPE                           = "type"; 
	private static final String PROP_KEY_ACTIVATION                     = "Activation"; 
	private static final String PROP_KEY_STATUS                         = "Status"; 
	private static final String PROP_KEY_FILETYPE                       = "FileType"; 
	private static final String PROP_KEY_CLOR_LBL						= "Iconname";
	private static final String PROP_KEY_PROCESSOR                      = "Processor"; 
	
	/** コレクション種別(IMP)毎のプロパティマップ用キー */
	private static final String PROP_KEY_FOLDERTYPE                     = "FolderType"; 
	/**
	 * NumberUp and VersionNumber are not looked up in sIMPPropsMap; getImpFileName appends their
	 * raw values.
	 */
	private static final String PROP_KEY_VERSIONNO                      = "VersionNumber"; 
	private static final String PROP_KEY_NUMBERUP                       = "NumberUp";
	private static final String PROP_KEY_SIDES                          = "Sides"; 
	private static final String PROP_KEY_PATTERNFORMAT                  = "PatternFormat"; 
	private static final String PROP_KEY_BINDINGDIRECTION               = "BindingDirection"; 
	private static final String PROP_KEY_PAGEDISTRIBUTIONSCHEME         = "PageDistributionScheme"; 
	private static final String PROP_KEY_EDITABLEMAKEUP                 = "EditableMakeup"; 
	private static final String PROP_KEY_EDITABLEPLATE                  = "EditablePlate"; 
	private static final String PROP_KEY_MODIFIEDMAKEUPBASEPOINT        = "ModifiedMakeupBasePoint"; 
	private static final String PROP_KEY_ACCESSORYGATHERING             = "AccessoryGathering";
	
	/** プロパティファイルプレフィックス */
	public static final String COLFILE_PREFIX = ".props";
	
	/** 区切り文字 */
	private static final String COMMA        = ".";
	
	/** HFプロパティマップ*/
	private static Map sHFPropsMap;
	
	/** IMPプロパティマップ*/
	private static Map sIMPPropsMap;
	
	static {
		// 準備
		sHFPropsMap  = HFPropUtil.getPropsMap();
		// Both maps are read once at class initialization and shared by every call. Each is keyed
		// by property name, and its value is an inner map from raw value to name code, which is
		// how getPropsValue reads it.
		sIMPPropsMap = IMPPropUtil.getPropsMap();
	}
	
	/**
	 * コンストラクタ。 インスタンス生成を禁じる。
	 */
	private ColFileNameCreater(){
	}
	
	/**
	 * コレクションのプロパティファイル名(拡張子,プロパティ繋がり)を生成する。
	 * @param clrType コレクションの種別(HF/IMP)
	 * @param rsc HF/IMP共通の属性リソース
	 * @return プロパティファイル名
	 */
	public static String getColFileName(String clrType, Properties rsc){
		// Any kind other than "HF" or "IMP" leaves this null, so the caller gets null. A null
		// clrType throws NullPointerException at equals.
		String ret_val  = null;
		
		// 各々処理をわける
		if ( clrType.equals(COLFILE_KEY_HF) ){
			// HF
			ret_val = getHfFileName(rsc);
		}
		else if ( clrType.equals(COLFILE_KEY_IMP) ) {
			// IMP
			ret_val = getImpFileName(rsc);
		}
		
		// 返す
		return ret_val;
	}
	
	/**
	 * コレクションのプロパティファイル名(拡張子,プロパティ繋がり)を生成する。
	 * @param fp HFプロパティ
	 * @return プロパティファイル名
	 */
	public static String getColFileName(HFprop fp){
		// 属性リソースを生成し、プロパティファイル名を返す。
		return getHfFileName(HFPropConverter.getInstance().convertToProperties(fp));
	}
	
	/**
	 * コレクションのプロパティファイル名(拡張子,プロパティ繋がり)を生成する。
	 * @param rsc 属性リソース
	 * @return プロパティファイル名
	 */
	private static String getHfFileName(Properties rsc){
		String ret_val  = null;
		StringBuffer fn = null;
		// Every call gets a fresh buffer already holding ".props", so names never share state
		// between calls.
		fn              = getPropsBuffer(); // 生成
		
		// プロパティを1つ1つ文字列化
		// コレクション種別( type )
		fn.append(COMMA);
		// Each field is preceded by "." so the position of a code in the name identifies its
		// attribute.
		fn.append(getPropsValue(PROP_KEY_TYPE,rsc.getProperty(PROP_KEY_TYPE),sHFPropsMap,"col"));
		
		// ON/OFF区分( Activation )
		fn.append(COMMA);
		fn.append(getPropsValue(PROP_KEY_ACTIVATION,rsc.getProperty(PROP_KEY_ACTIVATION),sHFPropsMap,"f"));

		// 状態(Status)
		fn.append(COMMA);
		fn.append(getPropsValue(PROP_KEY_STATUS,rsc.getProperty(PROP_KEY_STATUS),sHFPropsMap,"r"));
		
		// ファイルタイプ(FileType)
		fn.append(COMMA);
		fn.append(getPropsValue(PROP_KEY_FILETYPE,rsc.getProperty(PROP_KEY_FILETYPE),sHFPropsMap,"psp"));

		// ラベルアイコン(Iconname)
		fn.append(COMMA);
		fn.append(getPropsValue(PROP_KEY_CLOR_LBL,rsc.getProperty(PROP_KEY_CLOR_LBL),sHFPropsMap,"no"));

		// プロセッサ(Processor)
		fn.append(COMMA);
		fn.append(getPropsValue(PROP_KEY_PROCESSOR,rsc.getProperty(PROP_KEY_PROCESSOR),sHFPropsMap,"ki"));

		// 返す
		ret_val = fn.toString();
		
		return ret_val;
	}
	
	/**
	 * コレクションのプロパティファイル名(拡張子,プロパティ繋がり)を生成する。
	 * @param ip IMPプロパティ
	 * @return プロパティファイル名
	 */
	public static String getColFileName(IMprop ip){
		// 属性リソースを生成し、プロパティファイル名を返す。
		return getImpFileName(IMPropConverter.getInstance().convertToProperties(ip));
	}
	
	/**
	 * コレクションのプロパティファイル名(拡張子,プロパティ繋がり)を生成する。
	 * @param rsc 属性リソース
	 * @return プロパティファイル名
	 */
	private static String getImpFileName(Properties rsc){
		String ret_val               = null;
		StringBuffer fn              = null;
		String default_value         = null;
		fn                           = getPropsBuffer(); // 生成
		
		// プロパティを1つ1つ文字列化
		// コレクション種別( type )
		fn.append(COMMA);
		// The type is read once because it is used twice: for its own code and to choose the
		// defaults of four later fields.
		String key_value = rsc.getProperty(PROP_KEY_TYPE);
		boolean is_importimposition = IMPPropUtil.isImportimposition(key_value);
		fn.append(getPropsValue(PROP_KEY_TYPE,key_value,sIMPPropsMap,"sig"));
		
		// フォルダータイプ( FolderType )
		fn.append(COMMA);
		fn.append(getPropsValue(PROP_KEY_FOLDERTYPE,rsc.getProperty(PROP_KEY_FOLDERTYPE),sIMPPropsMap,"col"));
		
		// 面付数( NumberUp )
		fn.append(COMMA);
		// NumberUp is copied verbatim, with no mapping. When it is absent "1 1" is used, so the
		// name can contain a space.
		String numberup = rsc.getProperty(PROP_KEY_NUMBERUP);
		if ( numberup != null ){
			fn.append(numberup);
		}
		else {
			// 指定なしは'1 1'とする。
			fn.append("1 1");
		}
		
		// 面付向き( Sides )
		fn.append(COMMA);
		// For import-imposition types, Sides, PatternFormat, BindingDirection and
		// PageDistributionScheme all default to "non". Otherwise each field has its own default
		// ("of", "no", "t", "pe").
		if ( is_importimposition ){
			default_value = "non";
		}
		else {
			default_value = "of";
		}
		fn.append(getPropsValue(PROP_KEY_SIDES,rsc.getProperty(PROP_KEY_SIDES),sIMPPropsMap,default_value));
		
		// 面付パターン( PatternFormat )
		fn.append(COMMA);
		if ( is_importimposition ){
			default_value = "non";
		}
		else {
			default_value = "no";
		}
		fn.append(getPropsValue(PROP_KEY_PATTERNFORMAT,rsc.getProperty(PROP_KEY_PATTERNFORMAT),sIMPPropsMap,default_value));
		
		// 綴じ方向( BindingDirection )
		fn.append(COMMA);
		if ( is_importimposition ){
			default_value = "non";
		}
		else {
			default_value = "t";
		}
		fn.append(getPropsValue(PROP_KEY_BINDINGDIRECTION,rsc.getProperty(PROP_KEY_BINDINGDIRECTION),sIMPPropsMap,default_value));
		
		// ページへの展開方法( PageDistributionScheme )
		fn.append(COMMA);
		if ( is_importimposition ){
			default_value = "non";
		}
		else {
			default_value = "pe";
		}
		fn.append(getPropsValue(PROP_KEY_PAGEDISTRIBUTIONSCHEME,rsc.getProperty(PROP_KEY_PAGEDISTRIBUTIONSCHEME),sIMPPropsMap,default_value));
		
		// 面付物項目編集許可の有無( EditableMakeup )
		fn.append(COMMA);
		fn.append(getPropsValue(PROP_KEY_EDITABLEMAKEUP,rsc.getProperty(PROP_KEY_EDITABLEMAKEUP),sIMPPropsMap,"e"));

		// 版項目編集許可有無( EditablePlate )
		fn.append(COMMA);
		fn.append(getPropsValue(PROP_KEY_EDITABLEPLATE,rsc.getProperty(PROP_KEY_EDITABLEPLATE),sIMPPropsMap,"un"));
		
		// 基準版からの面付変更有無( ModifiedMakeupBasePoint )
		fn.append(COMMA);
		fn.append(getPropsValue(PROP_KEY_MODIFIEDMAKEUPBASEPOINT,rsc.getProperty(PROP_KEY_MODIFIEDMAKEUPBASEPOINT),sIMPPropsMap,"f"));
		
		// バージョン( VersionNumber )
		fn.append(COMMA);
		// A version is kept only if Integer.parseInt accepts it. For example, "120" is appended as
		// is, while "1.2", "abc" or a missing value all become "100".
		String version = rsc.getProperty(PROP_KEY_VERSIONNO);
		if ( version != null ){
			try {
				// 数値でない可能性もあるためCheckする。
				Integer.parseInt(version);
				fn.append(version);
			}
			catch ( Exception e ){
				// 数値でない場合は'100'とする。
				fn.append("100");
			}
		}
		else {
			// 指定なしは'100'とする。
			fn.append("100");
		}
		
		// 付帯物付加( AccessoryGathering )
		fn.append(COMMA);
		// AccessoryGathering is the last field, so the IMP name ends here with no trailing
		// separator.
		fn.append(getPropsValue(PROP_KEY_ACCESSORYGATHERING,rsc.getProperty(PROP_KEY_ACCESSORYGATHERING),sIMPPropsMap,"non"));
		
		// 返す
		ret_val = fn.toString();
		return ret_val;
	}
	
	/**
	 * 指定のプロパティキーに対応する文字列を返します。 ただし、省略値(default_key)を返すこともあります。
	 * 以下のようなケース
	 * a)キーまたは値がnullの場合。
	 * b)プロパティマップに対応する文字列が無い場合。
	 * @param key プロパティキー
	 * @param value プロパティ値
	 * @param props_map プロパティマップ
	 * @param default_key 省略値(キー)
	 * @return プロパティ文字列
	 */
	private static String getPropsValue(String key, String value, Map props_map, String default_key){
		// A null value returns the default without consulting the map, so a missing attribute
		// never depends on map contents.
		if ( key == null || value == null ){
			// 省略値を返す
			return default_key;
		}
		String ret_val = null;
		// Two-level lookup: the property name selects the inner map, then the raw value selects
		// the code. For example, an HF Status value with no entry in the inner map yields the
		// default "r".
		Map prop_map   = (Map)props_map.get(key);
		
		// マップに対応する文字列があればそれを使う
		if ( prop_map != null && prop_map.get(value) != null){
			// The inner map's values are cast to String, so a non-String entry throws
			// ClassCastException here.
			ret_val = (String) prop_map.get(value);
		}
		else {
			ret_val = default_key;
		}
		
		// 取得できなかった場合は省略値とする
		if ( ret_val == null ){
			ret_val = default_key;
		}
		return ret_val;
	}
	
	/**
	 * 新しいプロパティ文字列用StringBufferを生成し、返す。
	 * @return プレフィックスで始まるStringBuffer
	 */
	private static StringBuffer getPropsBuffer(){
		// プレフィックスから始める
		return new StringBuffer(COLFILE_PREFIX);
	}
}
