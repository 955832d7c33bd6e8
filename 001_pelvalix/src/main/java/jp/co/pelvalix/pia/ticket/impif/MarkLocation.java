package jp.co.pelvalix.pia.ticket.impif;

/**
 * MarkLocationに対応するインタフェース.
 *
 */
public interface MarkLocation {
}
