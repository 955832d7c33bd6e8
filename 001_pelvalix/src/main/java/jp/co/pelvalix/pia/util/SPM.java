package jp.co.pelvalix.pia.util;

/**
 * This class is class expressing SPM information.
 */ 
public class SPM {

	/** Primary resolution */
    private String      mResolution        = null;
    /** Recording paper size */
    private String      mShape             = null;
    /** Gradation */
    private String      mSgd               = null;

    /**
     * Set the primary resolution.
     *
     * @param resolution Primary resolution
     */
    public void setResolution(String resolution) {
        // The setters store values as given, null included, with no check. All three fields start
        // as null.
        mResolution = resolution;
    }

    /**
     * Get the primary resolution.
     *
     * @return Primary resolution
     */
    public String getResolution() {
        return mResolution;
    }

    /**
     * Set the recording paper size.
     *
     * @param shape Recording paper size
     */
    public void setShape(String shape) {
        mShape = shape;
    }

    /**
     * Get the recording paper size.
     *
     * @return Recording paper size
     */
    public String getShape() {
        return mShape;
    }

    /**
     * Set the gradation.
     *
     * @param sgd Gradation
     */
    public void setSgd(String sgd) {
        mSgd = sgd;
    }

    /**
     * Get the gradation.
     *
     * @return Gradation
     */
    public String getSgd() {
        return mSgd;
    }
}
