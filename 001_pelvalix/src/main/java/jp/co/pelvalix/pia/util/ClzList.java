/*
 * Interface with two methods, each returning a String array for setup.
 */
package jp.co.pelvalix.pia.util;

public interface ClzList {

	/** 標準クラスで使うsetup */
	public String [] getStdClzList();

	/** 多重実体で使うsetup */
	public String [] getMultiClzList();
}
