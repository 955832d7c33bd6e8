package jp.co.pelvalix.pia.ticket.impif;

/**
 * Creepに対応するインタフェース.
 *
 */
public interface Creep {

	/**
	 * InitialCreepを返す.
	 * @return InitialCreep.
	 */
	public Double getInitialCreep();
	/**
	 * InitialCreepを設定する.
	 * @param initialCreep InitialCreep.
	 */
	public void setInitialCreep(Double initialCreep);

	/**
	 * 合計クリープ量を返す.
	 * @return TotalCreep.
	 */
	public Double getTotalCreep();
	/**
	 * 合計クリープ量を設定する.
	 * @param totalCreep TotalCreep.
	 */
	public void setTotalCreep(Double totalCreep);
}
