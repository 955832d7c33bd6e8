package jp.co.pelvalix.pia.imposition;

/**
 * One line of the signature list of an imposition.
 */
public interface ItemInfo {

    public int getGroupNum();

    public String getPlateStyle();

    public Integer getSigNum();

    public boolean isSingleMerge();

    public boolean isAutomate();

    public int getAccessoryGathering();
}
