/*
 * Integer codes for the conversion mode (ImpJDF 0, PrepsJDF 1) and the runlist kind (document 0,
 * mark 1).
 */
package jp.co.pelvalix.pia.imposition.anyjdf.entity;

public class Const {

	/** 変換モード(ImpJDF) */
	public static final int TO_IMP_JDF = 0;
	/** 変換モード(PrepsJDF) */
	public static final int TO_PREPS_JDF = 1;
	
	/** runlist設定(Document runlist) */
	public static final int DOCUMENT_RUNLIST = 0;
	/** runlist設定(Mark runlist) */
	public static final int MARK_RUNLIST = 1;
}
