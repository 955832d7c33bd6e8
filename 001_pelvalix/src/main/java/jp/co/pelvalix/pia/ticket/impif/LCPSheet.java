package jp.co.pelvalix.pia.ticket.impif;

/**
 * LCPSheetに対応するインタフェース.
 *
 */
public interface LCPSheet {

	/**
	 * IDを取得する.
	 *
	 * @return ID
	 */
	public String getID();

	/**
	 * IDを設定する.
	 *
	 * @param ID
	 */
	public void setID(String id);


	/**
	 * 製本時の折り幅を考慮した平面時における画像的な拡大幅情報を取得する.
	 *
	 * @return FilmMarginの値
	 */
	public LCPMargin getFilmMargin();

	/**
	 * 製本時の折り幅を考慮した平面時における画像的な拡大幅情報を設定する.
	 *
	 * @param LCPMarginを設定
	 */
	public void setFilmMargin(LCPMargin margin) throws IllegalArgumentException;

	/**
	 * 最終製本の完成時の断裁線からどれだけ余分に割り付け時にはサイズを
	 * とっているかの情報を取得する.
	 *
	 * @return BleedMarginの値
	 */
	public LCPMargin getBleedMargin();

	/**
	 * 最終製本の完成時の断裁線からどれだけ余分に割り付け時にはサイズを
	 * とっているかの情報を設定する.
	 *
	 * @param LCPMarginを設定
	 */
	public void setBleedMargin(LCPMargin margin) throws IllegalArgumentException;

	/**
	 * 素材の表面に面付ける面付面のレイアウト情報を取得する.
	 *
	 * @return frontSurfaceの値
	 */
	public LCPSurface getFrontLCPSurface();

	/**
	 * 素材の表面に面付ける面付面のレイアウト情報を設定する.
	 *
	 * @param LCPSurfaceを設定
	 */
	public void setFrontLCPSurface(LCPSurface surface) throws IllegalArgumentException;

	/**
	 * 素材の裏面に面付けする面付面の情報を取得する.
	 *
	 * @return backSurfaceの値
	 */
	public LCPSurface getBackLCPSurface();

	/**
	 * 素材の裏面に面付けする面付面の情報を設定する.
	 *
	 * @param LCPSurfaceを設定
	 */
	public void setBackLCPSurface(LCPSurface surface) throws IllegalArgumentException;


	/**
	 * BindingDirectionを取得する.
	 *
	 * @return BindingDirection
	 */
	public String getBindingDirection();

	/**
	 * BindingDirectionを設定する.
	 *
	 * @param BindingDirection
	 */
	public void setBindingDirection(String bindingDirection);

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
	 * MaxOrdを取得する.
	 *
	 * @return MaxOrd
	 */
	public int getMaxOrd();

	/**
	 * 最大のORD属性値を設定する.
	 *
	 */
	public void setMaxOrd(int maxOrd);


	/**
	 * NumberUpを取得する.
	 *
	 * @return NumberUp
	 */
	public int[] getNumberUp();

	/**
	 * NumberUpを設定する.
	 *
	 * @param NumberUp
	 */
	public void setNumberUp(int[] numberUp);


	/**
	 * OriginalURLを取得する.
	 *
	 * @return OriginalURL
	 */
	public String getOriginalURL();

	/**
	 * PatternFormatを取得する.
	 *
	 * @return PatternFormat
	 */
	public String getPatternFormat();

	/**
	 * Sidesを取得する.
	 *
	 * @return Sides
	 */
	public String getSides();

	/**
	 * TemplateIDを取得する.
	 *
	 * @return TemplateID
	 */
	public String getTemplateID();

	/**
	 * TemplateURLを取得する.
	 *
	 * @return TemplateURL
	 */
	public String getTemplateURL();


	/**
	 * OriginalURLを設定する.
	 *
	 * @param OriginalURL
	 */
	public void setOriginalURL(String originalURL);

	/**
	 * PatternFormatを設定する.
	 *
	 * @param PatternFormat
	 */
	public void setPatternFormat(String patternFormat);

	/**
	 * Sidesを設定する.
	 *
	 * @param Sides
	 */
	public void setSides(String sides);


	/**
	 * TemplateIDを設定する.
	 *
	 * @param TemplateID
	 */
	public void setTemplateID(String templateID);

	/**
	 * TemplateURLを設定する.
	 *
	 * @param TemplateURL
	 */
	public void setTemplateURL(String templateURL);

	/**
	 * ProofStyleを取得する.
	 *
	 * @return ProofStyle
	 */
	public ProofStyle getProofStyle();

	/**
	 * ProofStyleを設定する.
	 *
	 * @param proofStyle ProofStyle
	 */
	public void setProofStyle(ProofStyle proofStyle);

	/**
	 * PlateStyleを取得する.
	 *
	 * @return PlateStyle
	 */
	public PlateStyle getPlateStyle();

	/**
	 * PlateStyleを設定する.
	 *
	 * @param plateStyle PlateStyle
	 */
	public void setPlateStyle(PlateStyle plateStyle);

	/**
	 * PageSizeロック属性を取得する
	 *
	 * @return PageSizeロック属性
	 */
	public Boolean getLockPageSize();

	/**
	 * PageSizeロック属性を設定する.
	 *
	 * @param lockPageSize PageSizeロック属性
	 */
	public void setLockPageSize(Boolean lockPageSize);

	/**
	 * パーツ格納フォルダ属性を取得する
	 *
	 * @return パーツ格納フォルダ属性
	 */
	public String getPartsDirectory();

	/**
	 * パーツ格納フォルダ属性を設定する
	 *
	 * @param パーツ格納フォルダ属性
	 */
	public void setPartsDirectory(String partsDirectory);

	/**
	 * 固定画像の編集可否を取得する.
	 *
	 * @return 編集可否
	 */
	public Boolean getEditable();

	/**
	 * 固定画像の編集可否を設定する.
	 *
	 * @param 編集可否
	 */
	public void setEditable(Boolean editable);

	/**
	 * TplVersionを取得する.
	 *
	 * @return TplVersion
	 */
	public TplVersion getTplVersion();

	/**
	 * TplVersionを設定する.
	 *
	 * @param version TplVersion
	 */
	public void setTplVersion(TplVersion version);

	/**
	 * 付属品へのパスを取得する.
	 *
	 * @return 付属品へのパス
	 */
	public String getAccessoryGathering();

	/**
	 * 付属品へのパスを設定する.
	 *
	 * @param 付属品へのパス
	 */
	public void setAccessoryGathering(String accessoryGathering);

	/**
	 * Collation-checked flag of the sheet as a Boolean, so null is a third possible value besides
	 * true and false.
	 */
	public Boolean getCollationChecked();
	/**
	 * Accepts null as well as true and false, because the parameter is a Boolean.
	 */
	public void setCollationChecked(Boolean checked);
}
