package jp.co.pelvalix.pia.ticket.impif;

/**
 * PageNombreFieldに対応するインタフェース.
 *
 */
public interface PageNombreField {
}
