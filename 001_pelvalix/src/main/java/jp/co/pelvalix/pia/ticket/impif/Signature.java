package jp.co.pelvalix.pia.ticket.impif;

/**
 * Signatureに対応するインタフェース.
 *
 */
public interface Signature {

	/**
	 * 台紙のサイズ、面数、列数などを指定する.<br>
	 *
	 * @return 台紙未サイズ
	 */
	public Sheet[] getSheet();

	/**
	 * 指定したindexのSheetを返す。
	 *
	 * @param index Sheetファイルのindex
	 *
	 * @return 指定したindexのSheet
	 */
	public Sheet getSheet(int index) throws IndexOutOfBoundsException;

	/**
	 * 台紙のサイズ、面数、列数などをセットする。
	 *
	 * @param sheet 台紙未サイズ
	 * @throws IllegalArgumentException
	 */
	public void setSheet(Sheet[] sheet) throws IllegalArgumentException;
}
