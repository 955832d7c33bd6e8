/*
 * Extends SigSetter with plate settings. Sheet-wide values include work style, surface center
 * offset, repeat direction and front position. Plate, paper, finished area and rotation are set
 * per surface, with the surface key passed as sideIndex. hasFrontSurface, hasBackSurface and
 * hasPaper report what a key holds. Sizes, centers and offsets are passed as double arrays.
 * Grippers and the center offset are boxed Double, so they can be null.
 */
package jp.co.pelvalix.pia.imposition;

/**
 * 刷版設定用。
 * SigSetter を継承しています。面ごとの値は面のキー(Front00 など)で指定します。
 */
public interface PlateSetter extends SigSetter {

	// 作業方法
	public boolean canDoAbnormal();
	public String getWorkStyle();
	public void setWorkStyle(String workStyle);

	// 面中心オフセット
	public Double getSurfaceCenterOffSet();
	/**
	 * Takes a boxed Double, so null can be passed; getLeastSurfaceCenterOffSet has no setter here.
	 */
	public void setSurfaceCenterOffSet(Double offset);
	public Double getLeastSurfaceCenterOffSet();

	// 繰り返し方向
	public String getRepeatedSheetDirection();
	public void setRepeatedSheetDirection(String direction);

	// 表面位置
	public Integer getFrontPosition();
	public void setFrontPosition(Integer position);

	// 仕上がり寸法
	public void setFinishSize(double[] fSize);
	public boolean hasDivideWidth();
	public boolean hasDivideHight();

	// 面
	public String getDefSurfaceKey();
	public boolean hasFrontSurface(String sideIndex);
	public boolean hasBackSurface(String sideIndex);

	// 刷版
	public String getPlateName(String sideIndex);
	public void setPlateName(String sideIndex, String name);
	/**
	 * Plate size and center are double arrays per surface key; the plate gripper is a boxed
	 * Double.
	 */
	public double[] getPlateSize(String sideIndex);
	public void setPlateSize(String sideIndex, double[] size);
	public double[] getPlateCenter(String sideIndex);
	public void setPlateCenter(String sideIndex, double[] center);
	public Double getPlateGripper(String sideIndex);
	public void setPlateGripper(String sideIndex, Double gripper);

	// 用紙
	public boolean hasPaper(String sideIndex);
	public double[] getPaperSize(String sideIndex);
	public void setPaperSize(String sideIndex, double[] size);
	public String getPaperPosition(String sideIndex);
	public void setPaperPosition(String sideIndex, String position);
	public double[] getPaperOffset(String sideIndex);
	public void setPaperOffset(String sideIndex, double[] offset);
	public Double getPaperGripper(String sideIndex);
	public void setPaperGripper(String sideIndex, Double gripper);

	// 仕上がり
	public String getFinishedTarget(String sideIndex);
	public void setFinishedTarget(String sideIndex, String target);
	public String getFinishedPosition(String sideIndex);
	public void setFinishedPosition(String sideIndex, String position);
	public double[] getFinishedOffset(String sideIndex);
	public void setFinishedOffset(String sideIndex, double[] offset);

	// 版面の向き
	public String getRotate(String sideIndex);
	public void setRotate(String sideIndex, String rotate);

	// アクセサリ
	public boolean hasAccessory();
}
