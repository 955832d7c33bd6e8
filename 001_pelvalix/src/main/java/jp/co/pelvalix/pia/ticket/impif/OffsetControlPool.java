package jp.co.pelvalix.pia.ticket.impif;

/**
 * OffsetControlPoolに対応するインタフェース.
 *
 */
public interface OffsetControlPool {
}
