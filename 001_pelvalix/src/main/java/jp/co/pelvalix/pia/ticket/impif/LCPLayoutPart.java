package jp.co.pelvalix.pia.ticket.impif;

/**
 * LCPLayoutPartに対応するインタフェース.
 *
 */
public interface LCPLayoutPart {

}
