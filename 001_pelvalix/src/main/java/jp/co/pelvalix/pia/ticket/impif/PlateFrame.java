package jp.co.pelvalix.pia.ticket.impif;

/**
 * PlateFrameに対応するインタフェース.
 *
 */
public interface PlateFrame {
}
