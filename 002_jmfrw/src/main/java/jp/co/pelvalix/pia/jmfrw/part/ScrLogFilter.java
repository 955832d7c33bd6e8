/*
 * Maps an SCR LogFilter element with a required From time, an optional To time and an optional
 * integer ProcessJobLimit. The times are stored as strings and converted to and from Date through
 * JMFDateTime. isValid requires From to convert to a Date, and To as well when it is present.
 * parse reads the attributes and returns isValid; build writes From and only those optional
 * attributes that are set.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;

import java.util.Date;

import jp.co.pelvalix.pia.jmfrw.common.JMFDateTime;
import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

public class ScrLogFilter extends PartElement {

    private static final String ELEMENT_NAME = "LogFilter";

    public static String getElementName() {
        return ELEMENT_NAME;
    }

    public static String getNamespaceURI() {
        return JMFUtility.getScrNamespaceURI();
    }

    private static final String ATTRIBUTE_FROM = "From";

    private static final String ATTRIBUTE_TO = "To";

    private static final String ATTRIBUTE_PROCESSJOBLIMIT = "ProcessJobLimit";

    private String mFrom;

    private String mTo;

    /**
     * Boxed so that null can mean "not set", which build uses to leave the attribute out.
     */
    private Integer mProcessJobLimit;

    public String getFrom() {
        return mFrom;
    }

    public void setFrom(final String from) {
        mFrom = from;
    }

    public Date getFromByDate() {
        return JMFDateTime.stringToDate(mFrom);
    }

    public void setFromByDate(final Date date) {
        mFrom = JMFDateTime.dateToString(date);
    }

    public String getTo() {
        return mTo;
    }

    public void setTo(final String to) {
        mTo = to;
    }

    public Date getToByDate() {
        return JMFDateTime.stringToDate(mTo);
    }

    public void setToByDate(final Date date) {
        mTo = JMFDateTime.dateToString(date);
    }

    /**
     * Returns -1 when no limit is set. isSetProcessJobLimit tells an unset limit apart from a
     * limit explicitly set to -1.
     */
    public int getProcessJobLimit() {
        return null == mProcessJobLimit ? -1 : mProcessJobLimit.intValue();
    }

    public boolean isSetProcessJobLimit() {
        return null != mProcessJobLimit;
    }

    public void setProcessJobLimit(final int limit) {
        mProcessJobLimit = new Integer(limit);
    }

    @Override
    public boolean parse(final KElement element) {
        mFrom = element.GetAttribute(ATTRIBUTE_FROM);

        // To and ProcessJobLimit are read only when present, so values given earlier through
        // setters survive when the element lacks them.
        if (element.HasAttribute(ATTRIBUTE_TO)) {
            mTo = element.GetAttribute(ATTRIBUTE_TO);
        }
        if (element.HasAttribute(ATTRIBUTE_PROCESSJOBLIMIT)) {
            // Text that is not an integer makes the Integer constructor throw
            // NumberFormatException out of parse.
            mProcessJobLimit = new Integer(element.GetAttribute(ATTRIBUTE_PROCESSJOBLIMIT));
        }

        return isValid();
    }

    @Override
    public boolean build(final KElement element) {
        if (!isValid()) {
            return false;
        }

        KElement e = null;
        String name = JMFUtility.getScrNamespacePrefix() + ":" + ELEMENT_NAME;
        e = element.AppendElement(name, JMFUtility.getScrNamespaceURI());

        e.AppendAttribute(ATTRIBUTE_FROM, this.mFrom);
        if (null != mTo) {
            e.AppendAttribute(ATTRIBUTE_TO, this.mTo);
        }
        if (null != mProcessJobLimit) {
            e.AppendAttribute(ATTRIBUTE_PROCESSJOBLIMIT, this.mProcessJobLimit.toString());
        }

        return true;
    }

    @Override
    public boolean isValid() {
        if (null == mFrom) {
            return false;
        }

        // A From string that JMFDateTime cannot turn into a Date fails validation, so build also
        // rejects such a filter.
        final Date date = JMFDateTime.stringToDate(mFrom);
        if (null == date) {
            return false;
        }

        if (null != mTo) {
            final Date toDate = JMFDateTime.stringToDate(mTo);
            return null != toDate;
        }

        return true;
    }
}
