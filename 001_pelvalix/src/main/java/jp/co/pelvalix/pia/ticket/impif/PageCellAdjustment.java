package jp.co.pelvalix.pia.ticket.impif;

/**
 * PageCellAdjustmentに対応するインタフェース.
 *
 */
public interface PageCellAdjustment {
}
