/*
 * Maps an SCR MediaOutputLog element: a nickname, two x/y pairs (Dimension and MmDimension), an
 * integer Amount and a float Rate. Each pair travels in XML as a single attribute holding two
 * numbers split by one space. stringToXYDoubleArray parses that form, and the AsString getters
 * rebuild it. Values are boxed so that null means unset; the numeric getters report unset as zero,
 * while isValid requires every value to be set. parse feeds the attributes through the setters and
 * returns isValid, and build writes all five attributes only after isValid passes.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrMediaOutputLog extends PartElement {

    private static final String ELEMENT_NAME = "MediaOutputLog";

    public static String getElementName() {
        return ELEMENT_NAME;
    }

    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }

    private static final String ATTRIBUTE_NICKNAME = "NickName";

    private static final String ATTRIBUTE_DIMENSION = "Dimension";

    private static final String ATTRIBUTE_MMDIMENSION = "MmDimension";

    private static final String ATTRIBUTE_AMOUNT = "Amount";

    private static final String ATTRIBUTE_RATE = "Rate";

    private String mNickName;

    private Double mDimensionX;

    private Double mDimensionY;

    private Double mMmDimensionX;

    private Double mMmDimensionY;

    private Integer mAmount;

    private Float mRate;

    public String getNickName() {
        return mNickName;
    }

    public void setNickName(final String nickname) {
        mNickName = nickname;
    }

    /**
     * Returns 0.0 while unset, so this getter alone cannot tell an unset X from a real zero;
     * isValid can.
     */
    public double getDimensionX() {
        return null == mDimensionX ? 0.0D : mDimensionX.doubleValue();
    }

    public double getDimensionY() {
        return null == mDimensionY ? 0.0D : mDimensionY.doubleValue();
    }

    public double[] getDimension() {
        final double[] r = new double[2];

        r[0] = getDimensionX();
        r[1] = getDimensionY();

        return r;
    }

    public void setDimension(final double x, final double y) {
        mDimensionX = new Double(x);
        mDimensionY = new Double(y);
    }

    /**
     * Arrays that are null or not exactly two long are ignored, leaving the current values
     * unchanged.
     */
    public void setDimension(final double[] zxy) {
        if (null == zxy || 2 != zxy.length) {
            return;
        }

        setDimension(zxy[0], zxy[1]);
    }

    public String getDimensionXAsString() {
        return null == mDimensionX ? null : mDimensionX.toString();
    }

    public String getDimensionYAsString() {
        return null == mDimensionY ? null : mDimensionY.toString();
    }

    /**
     * Joins the two Double.toString forms with one space. For example, 210.0 and 297.0 give "210.0
     * 297.0", which stringToXYDoubleArray reads back.
     */
    public String getDimensionAsString() {
        return getDimensionXAsString().concat(" ").concat(getDimensionYAsString());
    }

    /**
     * Malformed text leaves both stored values as they were instead of clearing them.
     */
    public void setDimensionAsString(final String text) {
        final double[] result = stringToXYDoubleArray(text);

        if (null == result) {
            return;
        }

        setDimension(result);
    }

    public double getMmDimensionX() {
        return null == mMmDimensionX ? 0.0D : mMmDimensionX.doubleValue();
    }

    public double getMmDimensionY() {
        return null == mMmDimensionY ? 0.0D : mMmDimensionY.doubleValue();
    }

    public double[] getMmDimension() {
        final double[] r = new double[2];

        r[0] = getMmDimensionX();
        r[1] = getMmDimensionY();

        return r;
    }

    public void setMmDimension(final double x, final double y) {
        mMmDimensionX = new Double(x);
        mMmDimensionY = new Double(y);
    }

    public void setMmDimension(final double[] zxy) {
        if (null == zxy || 2 != zxy.length) {
            return;
        }

        setMmDimension(zxy[0], zxy[1]);
    }

    public String getMmDimensionXAsString() {
        return null == mMmDimensionX ? null : mMmDimensionX.toString();
    }

    public String getMmDimensionYAsString() {
        return null == mMmDimensionY ? null : mMmDimensionY.toString();
    }

    public String getMmDimensionAsString() {
        return getMmDimensionXAsString().concat(" ").concat(getMmDimensionYAsString());
    }

    public void setMmDimensionAsString(final String text) {
        final double[] result = stringToXYDoubleArray(text);

        if (null == result) {
            return;
        }

        setMmDimension(result);
    }

    /**
     * An unset Amount reads as 0 and an unset Rate as 0.0F; only isValid shows that they are
     * missing.
     */
    public int getAmount() {
        return null == mAmount ? 0 : mAmount.intValue();
    }

    public void setAmount(final int amount) {
        mAmount = new Integer(amount);
    }

    public float getRate() {
        return null == mRate ? 0.0F : mRate.floatValue();
    }

    public void setRate(final float rate) {
        mRate = new Float(rate);
    }

    public boolean parse(final KElement element) {
        setNickName(element.GetAttribute(ATTRIBUTE_NICKNAME));
        // A missing or malformed Dimension or MmDimension leaves that pair unset on a new object,
        // which then fails isValid.
        setDimensionAsString(element.GetAttribute(ATTRIBUTE_DIMENSION));
        setMmDimensionAsString(element.GetAttribute(ATTRIBUTE_MMDIMENSION));

        // Amount and Rate are parsed only when present. Text that is not a number throws
        // NumberFormatException out of parse.
        if (element.HasAttribute(ATTRIBUTE_AMOUNT)) {
            setAmount(Integer.parseInt(element.GetAttribute(ATTRIBUTE_AMOUNT)));
        }
        if (element.HasAttribute(ATTRIBUTE_RATE)) {
            setRate(Float.parseFloat(element.GetAttribute(ATTRIBUTE_RATE)));
        }

        return isValid();
    }

    public boolean build(final KElement element) {
        if (!isValid()) {
            return false;
        }

        KElement e = null;

        String name = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        e = element.AppendElement(name, JMFUtility.getScrNamespaceURI());

        e.AppendAttribute(ATTRIBUTE_NICKNAME, this.mNickName);
        // The pairs are rebuilt as space-separated text, and Amount and Rate use their toString
        // forms; isValid has already ensured that none of them is null.
        e.AppendAttribute(ATTRIBUTE_DIMENSION, getDimensionAsString());
        e.AppendAttribute(ATTRIBUTE_MMDIMENSION, getMmDimensionAsString());
        e.AppendAttribute(ATTRIBUTE_AMOUNT, this.mAmount.toString());
        e.AppendAttribute(ATTRIBUTE_RATE, this.mRate.toString());

        return true;
    }

    public boolean isValid() {
        if (null == mNickName) {
            return false;
        }
        if (null == mDimensionX) {
            return false;
        }
        if (null == mDimensionY) {
            return false;
        }
        if (null == mMmDimensionX) {
            return false;
        }
        if (null == mMmDimensionY) {
            return false;
        }
        if (null == mAmount) {
            return false;
        }

        return null != mRate;
    }

    // Parses "x y" (exactly one space between two numbers) into {x, y}; null if malformed.
    private double[] stringToXYDoubleArray(final String text) {
        if (null == text) {
            return null;
        }

        int index = text.indexOf(' ');

        // An index of 0 means a leading space, and -1 means no space at all; both are rejected.
        // For example, " 1 2" and "12" both give null.
        if (0 >= index) {
            return null;
        }
        // A trailing space would leave nothing for y, as in "1 ".
        if (text.length() - 1 == index) {
            return null;
        }
        // A second space anywhere is rejected, so "1 2 3" and "1  2" both give null.
        if (text.lastIndexOf(' ') != index) {
            return null;
        }

        final double[] result = new double[2];
        // Both halves must parse as doubles. "210 297" yields {210.0, 297.0}, while "a 2" falls
        // into the catch and yields null.
        try {
            result[0] = Double.parseDouble(text.substring(0, index));
            result[1] = Double.parseDouble(text.substring(index + 1));
        } catch (final NumberFormatException ne) {
            return null;
        }

        return result;
    }
}
