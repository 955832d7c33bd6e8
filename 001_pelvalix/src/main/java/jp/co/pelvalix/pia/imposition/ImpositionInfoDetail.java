/*
 * Holds the data for one imposition entry: signature name, number and path, flat and page numbers,
 * plate name and path, a repeat count, and work-style values. Each accessor reads or writes one
 * field with no checks and no derived values.
 */
package jp.co.pelvalix.pia.imposition;

public class ImpositionInfoDetail {

	/**
	 * Strings start empty and numbers start at 0, so a getter on an untouched instance returns
	 * null only after a setter has stored null.
	 */
	private String _SigunatureName = "";
	private int _SigunatureNumber = 0;

	private int _FlatNumber = 0;
	private int _PageNumber = 0;

	private String _SigunaturePath = "";

	private String _PlateName = "";
	private String _PlatePath = "";

	private int _Repeat = 0;

	/**
	 * Starts as a one-element array holding 2. getWorkInfo returns this same array and setWorkInfo
	 * stores the given array as it is, so changes a caller makes to its elements show up here.
	 */
	private Integer[] workInfo = new Integer[]{new Integer(2)};

	private int _WorkStyleInfo = 0;
	private int _WorkStyleDirection = 0;

	public String get_SigunaturePath() {
		return _SigunaturePath;
	}

	public String get_PlatePath() {
		return _PlatePath;
	}

	public int get_WorkStyleInfo() {
		return _WorkStyleInfo;
	}

	public int get_WorkStyleDirection() {
		return _WorkStyleDirection;
	}

	public int get_Repeat() {
		return _Repeat;
	}

	public void set_PlatePath(String string) {
		_PlatePath = string;
	}

	public void set_Repeat(int i) {
		_Repeat = i;
	}

	public void set_SigunaturePath(String string) {
		_SigunaturePath = string;
	}

	public void set_WorkStyleDirection(int i) {
		_WorkStyleDirection = i;
	}

	public void set_WorkStyleInfo(int i) {
		_WorkStyleInfo = i;
	}

	public String get_PlateName() {
		return _PlateName;
	}

	public void set_PlateName(String string) {
		_PlateName = string;
	}

	public String get_SigunatureName() {
		return _SigunatureName;
	}

	public void set_SigunatureName(String string) {
		_SigunatureName = string;
	}

	public Integer[] getWorkInfo() {
		return workInfo;
	}

	public void setWorkInfo(Integer[] i) {
		workInfo = i;
	}

	public int get_FlatNumber() {
		return _FlatNumber;
	}

	public void set_FlatNumber(int i) {
		_FlatNumber = i;
	}

	public int get_PageNumber() {
		return _PageNumber;
	}

	public void set_PageNumber(int i) {
		_PageNumber = i;
	}

	public int get_SigunatureNumber() {
		return _SigunatureNumber;
	}

	public void set_SigunatureNumber(int i) {
		_SigunatureNumber = i;
	}

}
