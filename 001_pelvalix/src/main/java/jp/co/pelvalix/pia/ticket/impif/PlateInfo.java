package jp.co.pelvalix.pia.ticket.impif;

/**
 * PlateInfoに対応するインタフェース.
 *
 */
public interface PlateInfo {
}
