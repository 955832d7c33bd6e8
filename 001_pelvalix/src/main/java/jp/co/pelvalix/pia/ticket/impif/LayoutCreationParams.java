package jp.co.pelvalix.pia.ticket.impif;

/**
 * LayoutCreationParamsに対応するインタフェース.
 *
 */
public interface LayoutCreationParams {
}
