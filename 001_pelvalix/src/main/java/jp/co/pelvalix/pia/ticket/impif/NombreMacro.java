package jp.co.pelvalix.pia.ticket.impif;

/**
 * NombreMacroに対応するインタフェース.
 *
 */
public interface NombreMacro {
}
