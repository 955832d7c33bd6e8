package jp.co.pelvalix.pia.ticket.impif;

/**
 * LCPSigGroupに対応するインタフェース.
 *
 */
public interface LCPSigGroup extends LCPLayoutPart {

	/**
	 * PageDistributionSchemeを取得する.
	 *
	 */
	public String getPageDistributionScheme();


	/**
	 * PageDistributionSchemeを設定する.
	 *
	 */
	public void setPageDistributionScheme(String pageDistributionScheme);


	/**
	 * HasCover属性を取得する.
	 *
	 */
	public Boolean getHasCover();

	/**
	 * HasCover属性を設定する.
	 *
	 */
	public void setHasCover(Boolean hasCover);


	/**
	 * LCPSignatureオブジェクトを取得する.
	 *
	 * @return LCPSignatureオブジェクトの配列
	 */
	public LCPSignature[] getLCPSignature();

	/**
	 * LCPSignatureオブジェクトをSigGroupに追加する.
	 *
	 */
	public void addLCPSignature(LCPSignature lcpSignature);

	/**
	 * LCPSignatureの配列を設定する.
	 *
	 */
	public void setLCPSignature(LCPSignature[] lcpSignature);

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
}
