/*
 * Holds an EventBody element with an optional ScrDetail child and any number of ScrAdditional
 * children, and converts it to and from a KElement tree. parse fills the detail and the additional
 * list by handing each child element to that child's own parse. build writes them back in the same
 * order, Detail before Additionals, under a newly appended prefixed EventBody element. isValid
 * always returns true, so the checks at the ends of parse and build never reject anything because
 * of this element's own fields.
 */
package jp.co.pelvalix.pia.jmfrw.part;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;

/**
 *<pre>
 *<!ELEMENT EventBody (Detail?, Additional*)>
 *<!--
 *         The body for the PIA specific event info block.
 *-->
 *<!ATTLIST EventBody
 *>
 *</pre>
 *
 */
public class ScrEventBody extends PartElement
{
    private static final String ELEMENT_NAME = "EventBody";

    // ChildElement
    private ScrDetail mScrDetail;
    /**
     * Created on the first addScrAdditional, so getScrAdditionals returns null, not an empty
     * array, when no Additional was added or parsed.
     */
    private List mScrAdditionalList;

    public ScrEventBody()
    {
        super();
    }

    /**
     *  @return Returns the ELEMENT_NAME.
     */
    static public String getElementName()
    {
        return ELEMENT_NAME;
    }

    /**
     *  @return Returns the Namespace URI.
     */
    static public String getNamespaceURI()
    {
        return JMFUtility.getScrNamespaceURI();
    }

    /**
     * @return Returns the ScrDetails.
     */
    public ScrDetail getScrDetail()
    {
        return mScrDetail;
    }

    /**
     * @param detail The ScrDetail to set.
     */
    public void setScrDetail(ScrDetail detail)
    {
        mScrDetail = detail;
    }

    /**
     * @return Returns the ScrAdditional List.
     */
    public ScrAdditional[] getScrAdditionals()
    {
        return (null == mScrAdditionalList)? null: (ScrAdditional[])mScrAdditionalList.toArray(new ScrAdditional[0]);
    }

    /**
     * @param additional The ScrAdditional to set.
     */
    public void addScrAdditional(ScrAdditional additional)
    {
        if (null == mScrAdditionalList)
            mScrAdditionalList = new ArrayList();
        mScrAdditionalList.add(additional);
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#parse(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean parse(KElement element)
    {
        KElement detailElem;

        // ChildElement Parse
        if (element.HasChildElement(JMFUtility.getScrNamespacePrefix() + ":" + ScrDetail.getElementName(),
                ScrDetail.getNamespaceURI()) )
        {
            // Only one Detail is read: the child found by its prefixed tag name in the scr
            // namespace. A failing Detail makes parse return false and leaves mScrDetail as it
            // was.
            detailElem = element.GetChildByTagName(JMFUtility.getScrNamespacePrefix() + ":" + ScrDetail.getElementName(),
                    ScrDetail.getNamespaceURI());
            ScrDetail newElem = new ScrDetail();
            if (!newElem.parse(detailElem) )
                return false;
            mScrDetail = newElem;
        }
        
        // Unlike Detail, Additional children are fetched by element name alone, with no namespace
        // argument, so the match does not depend on the namespace of the child.
        vElement additionals = element.GetChildElementVector(ScrAdditional.getElementName() );
        int countAdditional = (null == additionals)? 0: additionals.size();
        for (int i=0; i<countAdditional; i++)
        {
            ScrAdditional newElem = new ScrAdditional();
            // The loop stops at the first Additional whose parse fails. Additionals parsed before
            // it remain in the list, after any entries that were already there.
            if (!newElem.parse(new KElement(additionals.Item(i)) ))
                return false;
            addScrAdditional(newElem);
        }

        return isValid();
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#build(com.heidelberg.JDFLib.core.KElement)
     */
    public boolean build(KElement element)
    {
        if (!isValid() )
            return false;

        // Element Build
        KElement eventBodyElem = element.AppendElement(
                JMFUtility.getScrNamespacePrefix() + ":" + getElementName(),
                getNamespaceURI());

        // ChildElement build
        int countAdditional;
        // A null detail is skipped, so an EventBody with no children builds as an empty element
        // and returns true.
        if (null != mScrDetail)
            if (!mScrDetail.build(eventBodyElem) )
                return false;
        
        if (null != mScrAdditionalList)
        {
            countAdditional = mScrAdditionalList.size();
            for (int i=0; i<countAdditional; i++)
            {
                if (!((ScrAdditional)mScrAdditionalList.get(i)).build(eventBodyElem) )
                    return false;
            }
        }

        return true;
    }

    /* (非 Javadoc)
     * @see jp.co.pelvalix.pia.jmfrw.part.PartElement#isValid()
     */
    public boolean isValid()
    {
        return true;
    }
}
