/*
 * Read-only creator, modifier, their Long timestamps and data schema number.
 */
package jp.co.pelvalix.pia.imposition;

/**
 * バージョン情報の表記用。
 */
public interface VersionInfo {

	public String getCreator();
	public Long getCreatedDate();
	public String getModifier();
	public Long getModifiedDate();
	public Integer getDataSchema();
}
