/*
 * Interface for template version data: creator and modifier names, their times as Long values, and
 * a data schema number, each with a getter and a setter.
 */
package jp.co.pelvalix.pia.ticket.impif;

/**
 * TplVersionに対応するインタフェース.
 *
 */
public interface TplVersion {

	public String getCreator();

	public void setCreator(String creator);

	public Long getCreatedDate();

	public void setCreatedDate(Long date);

	public String getModifier();

	public void setModifier(String modifier);

	public Long getModifiedDate();

	public void setModifiedDate(Long date);

	public Integer getDataSchema();

	public void setDataSchema(Integer schema);
}
