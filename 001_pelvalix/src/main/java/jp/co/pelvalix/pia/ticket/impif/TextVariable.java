/*
 * Holds SimpleAccessoryField entries, which are added one at a time and read as an array or by
 * index, together with a collation field and a sheet index offset.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * TextVariableに対応するインタフェース.
 *
 */
public interface TextVariable {

	public SimpleAccessoryField[] getSimpleAccessoryField();

	public SimpleAccessoryField getSimpleAccessoryField(int index) throws IndexOutOfBoundsException;

	public void addSimpleAccessoryField(SimpleAccessoryField field);

	public String getCollationField();

	public void setCollationField(String field);

	public Integer getSheetIndexOffset();

	public void setSheetIndexOffset(Integer param);
}
