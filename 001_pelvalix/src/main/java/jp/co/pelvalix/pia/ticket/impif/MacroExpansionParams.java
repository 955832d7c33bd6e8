/*
 * Interface exposing only the text variable that macro expansion parameters carry.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * MacroExpansionParamsに対応するインタフェース.
 *
 */
public interface MacroExpansionParams {

	public TextVariable getTextVariable();
}
