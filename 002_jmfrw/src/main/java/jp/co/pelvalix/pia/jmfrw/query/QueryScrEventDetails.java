/*
 * Reads and writes the Scr-prefixed EventDetails query, which holds a list of ScrEventDef children
 * plus at most one ScrQueryOption. parse collects every ScrEventDef child in document order, then
 * takes the first ScrQueryOption child if there is one. build writes the definitions in list
 * order, followed by the option. The list starts null and is created on the first add, and isValid
 * requires it, so at least one definition must be added or parsed for the query to be valid.
 * makeResponse returns a ResponseScrEventDetails with this query's ID as RefID.
 */
package jp.co.pelvalix.pia.jmfrw.query;

import com.heidelberg.JDFLib.core.KElement;
import com.heidelberg.JDFLib.core.vElement;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQuery;
import com.heidelberg.JDFLib.pool.JDFJMF;

import java.util.ArrayList;
import java.util.List;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrEventDef;
import jp.co.pelvalix.pia.jmfrw.part.ScrQueryOption;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrEventDetails;

public class QueryScrEventDetails extends Query
{
    private static final String TYPE_EVENTDETAILS = "EventDetails";

    /**
     * Raw list of ScrEventDef created lazily by addScrEventDef, where null means none were ever
     * added.
     */
    private List mScrEventDefs;
    private ScrQueryOption mScrQueryOption;

    public ScrEventDef[] getScrEventDef()
    {
        if ( mScrEventDefs == null )
        {
            return null;
        }

        // Passing a zero-length array makes toArray allocate one of the right size and of type
        // ScrEventDef, so the cast succeeds. A list of three gives a three-element array.
        ScrEventDef[] scrEventDefArray = new ScrEventDef[0];
        scrEventDefArray = (ScrEventDef[])mScrEventDefs.toArray( scrEventDefArray );

        return scrEventDefArray;
    }

    public ScrQueryOption getScrQueryOption()
    {
        return mScrQueryOption;
    }

    public void addScrEventDef( ScrEventDef scrEventDef )
    {
        if ( mScrEventDefs == null )
        {
            mScrEventDefs = new ArrayList();
        }
        mScrEventDefs.add( scrEventDef );
    }

    public void setScrQueryOption( ScrQueryOption scrQueryOption )
    {
        mScrQueryOption = scrQueryOption;
    }

    public boolean parse( JDFMessage jdfMessage )
    {
        boolean retVal = false;
        vElement vElm;
        int nElmCnt;
        ScrEventDef tempScrEventDef;
        ScrQueryOption tempScrQueryOption;

        JDFQuery jdfQuery = new JDFQuery( jdfMessage );

        this.setID ( jdfQuery.GetID() );
        this.setType ( JMFUtility.getScrNamespacePrefix() + ":" + TYPE_EVENTDETAILS );


        // Children are matched by a qualified name built from the Scr prefix, not by namespace
        // URI.
        vElm = jdfQuery.GetChildElementVector( JMFUtility.getScrNamespacePrefix() + ":" + ScrEventDef.getElementName() );
        // A null vector counts as zero children, so the loop below does not run.
        if ( vElm != null )
        {
            nElmCnt = vElm.size();
        }
        else
        {
            nElmCnt = 0;
        }
        // Each child is wrapped as a KElement and parsed. The first failure returns false, and
        // definitions parsed before it stay in the list.
        for ( int iPar = 0; iPar < nElmCnt; iPar++ )
        {
            tempScrEventDef = new ScrEventDef();
            retVal = tempScrEventDef.parse( new KElement( vElm.Item( iPar ) ) );
            if ( retVal == false )
            {
                return false;
            }
            this.addScrEventDef( tempScrEventDef );
        }
        vElm = jdfQuery.GetChildElementVector( JMFUtility.getScrNamespacePrefix() + ":" + ScrQueryOption.getElementName() );
        if ( vElm != null )
        {
            nElmCnt = vElm.size();
        }
        else
        {
            nElmCnt = 0;
        }
        // Only the first ScrQueryOption is read. With two option children, vElm.Item(0) is parsed
        // and the second is ignored.
        if ( nElmCnt > 0 )
        {
            tempScrQueryOption = new ScrQueryOption();
            retVal = tempScrQueryOption.parse( new KElement( vElm.Item( 0 ) ) );
            if ( retVal == false )
            {
                return false;
            }
            setScrQueryOption( tempScrQueryOption );
        }

        // If no ScrEventDef was parsed or added earlier, the list is still null and isValid
        // returns false.
        retVal = isValid();
        
        return retVal;
    }

    public boolean build( JDFJMF jdfJMF )
    {
        boolean retVal = false;
        String strID;

        if ( isValid() == false )
        {
            return false;
        }
        
        JDFQuery jdfQuery = jdfJMF.AppendQuery();
        jdfQuery.init();

        strID = getID();
        if ( null != strID)
        {
            jdfQuery.SetID ( getID() );
        }
        jdfQuery.SetType ( JMFUtility.getScrNamespacePrefix() + ":" + TYPE_EVENTDETAILS );

        // Definitions are built in the order they were added, and each one appends under the same
        // query.
        int nElmCnt = mScrEventDefs == null ? 0 : mScrEventDefs.size();
        for ( int iPar = 0; iPar < nElmCnt; iPar++ )
        {
            retVal = ((ScrEventDef)mScrEventDefs.get( iPar )).build( jdfQuery );
            if ( retVal == false )
            {
                return false;
            }
        }

        if ( mScrQueryOption != null )
        {
            retVal = mScrQueryOption.build( jdfQuery );
            if ( retVal == false )
            {
                return false;
            }
        }
        
        return true;
    }

    public boolean isValid()
    {
        if ( mScrEventDefs == null )
        {
            return false;
        }

        return true;
    }

    public Response makeResponse()
    {
        ResponseScrEventDetails responseScrEventDetails = new ResponseScrEventDetails();
        
        responseScrEventDetails.setRefID( this.getID() );

        return responseScrEventDetails;
    }
}
