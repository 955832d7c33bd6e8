package jp.co.pelvalix.pia.ticket.impif;

/**
 * LCPLayoutに対応するインタフェース.
 *
 */
public interface LCPLayout {

	/**
	 * IDを取得する.
	 *
	 * @return ID
	 */
	public String getID();

	/**
	 * IDを設定する.
	 *
	 * @param id
	 *            ID
	 */
	public void setID(String id);

	/**
	 * テンプレートリソースのURLを取得する.
	 *
	 * @return TemplateURL
	 */
	public String getTemplateURL();

	/**
	 * テンプレートリソースのURLを設定する.
	 *
	 * @param templateURL
	 *            TemplateURL
	 */
	public void setTemplateURL(String templateURL);

	/**
	 * Left or Rightを取得する.
	 *
	 * @return BindingDirection
	 */
	public String getBindingDirection();

	/**
	 * Left or Rightを設定する.
	 *
	 * @param bindingDirecrtion
	 *            BindingDirection
	 */
	public void setBindingDirection(String bindingDirecrtion);

	/**
	 * PDF/XML/hybridのいずれかを取得する.
	 *
	 * @return PatternFormat
	 */
	public String getPatternFormat();

	/**
	 * PDF/XML/hybridのいずれかを設定する.
	 *
	 * @param patternFormat
	 *            PatternFormat
	 */
	public void setPatternFormat(String patternFormat);

	/**
	 * コメントを取得する.
	 *
	 * @return Comment
	 */
	public String getComment();

	/**
	 * コメントを設定する.
	 *
	 * @param comment
	 *            Comment
	 */
	public void setComment(String comment);

	/**
	 * DefaultPageSizeを取得する.
	 *
	 */
	public double[] getDefaultPageSize();

	/**
	 * DefaultPageSizeを設定する.
	 *
	 */
	public void setDefaultPageSize(double[] defaultPageSize);

	/**
	 * 割り付け版に従う全面付き面の枚数を取得する.
	 *
	 * @return 割り付け版に従う全面付き面の枚数
	 */
	public Integer getTotalSheetNum();

	/**
	 * 割り付け版に従う全面付き面の枚数を設定する.
	 *
	 * @param totalSheetNum
	 *            割り付け版に従う全面付き面の枚数
	 */
	public void setTotalSheetNum(Integer totalSheetNum);

	/**
	 * 面付けされている全ページ数を取得する.
	 *
	 * @return 面付けされている全ページ数
	 */
	public Integer getTotalPageNum();

	/**
	 * 面付けされている全ページ数を設定する.
	 *
	 * @param totalPageNum
	 *            面付けされている全ページ数
	 */
	public void setTotalPageNum(Integer totalPageNum);

	/**
	 * 本文部の面付けされている全ページ数を取得する.
	 *
	 * @return 本文部の面付けされている全ページ数
	 */
	public Integer getBookPageNum();

	/**
	 * 本文部の面付けされている全ページ数を設定する.
	 *
	 * @param bookPageNum
	 *            本文部の面付けされている全ページ数
	 */
	public void setBookPageNum(Integer bookPageNum);

	/**
	 * 末尾寄せの際の基準となるSigGroupのindexを取得する.
	 * 0から始まるindexに-2,-1が追加された形.
	 *
	 * @return index.
	 */
	public int getMinSigGroupIndex();

	/**
	 * 末尾寄せの際の基準となるSigGroupのindexを設定する.
	 * 0から始まるindexに-2,-1が追加された形.
	 *
	 * @param 最小のindex.
	 */
	public void setMinSigGroupIndex(int minSigGroupIndex);

	/**
	 * LCPLayoutの持つLcpSigGroupオブジェクトのrrefのリストを取得する.
	 *
	 * @return rrefリスト
	 */
	public String[] getRRefs();

	/**
	 * LCPLayoutの持つLcpSigGroupオブジェクトのrrefのリストを設定する.
	 *
	 * @param refs rrefリスト
	 */
	public void setRRefs(String[] refs);

	/**
	 * LCPLayoutの持つLcpSigGroupオブジェクトのrrefを追加する.
	 *
	 * @param refs rref
	 */
	public void addRRef(String refs);

	/**
	 * PageDistributionSchemeを取得する.
	 *
	 * @return PageDistributionScheme
	 */
	public String getPageDistributionScheme();

	/**
	 * PageDistributionSchemeを設定する.
	 *
	 * @param pageDistributionScheme PageDistributionScheme
	 */
	public void setPageDistributionScheme(String pageDistributionScheme);

	/**
	 * HasCover属性を取得する.
	 *
	 * @return HasCover
	 */
	public Boolean getHasCover();

	/**
	 * HasCover属性を設定する.
	 *
	 * @param hasCover HasCover
	 */
	public void setHasCover(Boolean hasCover);

	/**
	 * 指定したIndexに対応するLCPLayoutPartのオブジェクトを取得する.
	 *
	 * @return LCPLayoutPartオブジェクト
	 */
	public LCPLayoutPart getLCPLayoutPart(int i);

	/**
	 * LCPLayoutPartの個数を取得する.
	 *
	 * @return LCPLayoutPartの個数.
	 */
	public int getLCPLayoutPartNum();

	/**
	 * LCPLayoutPartを取得する.
	 *
	 * @return LCPLayoutPart型のオブジェクトの配列
	 */
	public LCPLayoutPart[] getLCPLayoutPart();

	/**
	 * LCPLayoutPartを設定する.
	 *
	 * @param lcpLayoutParts LCPLayoutPart型のオブジェクトの配列
	 */
	public void setLCPLayoutPart(LCPLayoutPart[] lcpLayoutParts);

	/**
	 * LCPLayoutPartを追加する.
	 *
	 */
	public void addLCPLayoutPart(LCPLayoutPart lcpLayoutPart);

	/**
	 * Creepオブジェクトを設定する.
	 *
	 */
	public void setCreep(Creep creep);

	/**
	 * Creepオブジェクトを取得する.
	 *
	 */
	public Creep getCreep();

	/**
	 * Accessoryの格納フォルダを設定する.
	 */
	public void setDirectory(String directory);

	/**
	 * Accessoryの格納フォルダを取得する.
	 */
	public String getDirectory();

	/**
	 * Versionを取得する.
	 */
	public TplVersion getTplVersion();

	/**
	 * Versionを設定する.
	 */
	public void setTplVersion(TplVersion version);

	/**
	 * Accessory gathering value of the layout, as a string. LCPSheet has a pair with the same
	 * name, documented there as the path to accessories. This is a different property from
	 * getDirectory, which holds the accessory folder.
	 */
	public String getAccessoryGathering();
	/**
	 * The type is String, so null can be passed. The interface does not say whether null clears
	 * the value.
	 */
	public void setAccessoryGathering(String accessoryGathering);
}
