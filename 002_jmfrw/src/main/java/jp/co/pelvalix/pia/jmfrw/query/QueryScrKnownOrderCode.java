/*
 * Reads and writes the Scr-prefixed KnownOrderCode query with a single ScrKnownOrderCodeParam
 * child. parse records family, ID and the prefixed type, parses the child when present, stores it
 * only on success, then returns isValid. build checks isValid, appends a query to the JMF and
 * builds the child under it. Because isValid requires the child, a message without it parses to
 * false and cannot be built. makeResponse returns a ResponseScrKnownOrderCode carrying this
 * query's ID as RefID.
 */
package jp.co.pelvalix.pia.jmfrw.query;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQuery;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrKnownOrderCodeParam;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrKnownOrderCode;

public class QueryScrKnownOrderCode extends Query
{
    private static final String TYPE_KNOWNORDERCODE = "KnownOrderCode";

    private ScrKnownOrderCodeParam mScrKnownOrderCodeParam;

    public ScrKnownOrderCodeParam getScrKnownOrderCodeParam()
    {
        return mScrKnownOrderCodeParam;
    }

    public void setScrKnownOrderCodeParam( ScrKnownOrderCodeParam scrKnownOrderCodeParam )
    {
        mScrKnownOrderCodeParam = scrKnownOrderCodeParam;
    }

    public boolean parse( JDFMessage jdfMessage )
    {
        boolean retVal = false;
        ScrKnownOrderCodeParam tempScrKnownOrderCodeParam;

        JDFQuery jdfQuery = new JDFQuery( jdfMessage );

        this.setFamily( JMFUtility.getFamilyQuery() );
        this.setID ( jdfQuery.GetID() );
        this.setType ( JMFUtility.getScrNamespacePrefix() + ":" + TYPE_KNOWNORDERCODE );


        // The child is found by element name alone, without a namespace URI.
        if ( jdfQuery.HasChildElement( ScrKnownOrderCodeParam.getElementName() ) )
        {
            tempScrKnownOrderCodeParam = new ScrKnownOrderCodeParam();
            retVal = tempScrKnownOrderCodeParam.parse( jdfQuery.GetElement( ScrKnownOrderCodeParam.getElementName() ) );
            if ( retVal == false )
            {
                return false;
            }
            // The child is stored only after a successful parse, so a failing child leaves the
            // field unchanged.
            this.setScrKnownOrderCodeParam( tempScrKnownOrderCodeParam );
        }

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
        jdfQuery.SetType ( JMFUtility.getScrNamespacePrefix() + ":" + TYPE_KNOWNORDERCODE );

        // Reached only with a non-null param, since isValid returned true above.
        if ( mScrKnownOrderCodeParam != null )
        {
            retVal = mScrKnownOrderCodeParam.build( jdfQuery );
            if ( retVal == false )
            {
                return false;
            }
        }
        
        return true;
    }

    public boolean isValid()
    {
        if ( mScrKnownOrderCodeParam == null )
        {
                return false;
        }

        return true;
    }

    public Response makeResponse()
    {
        ResponseScrKnownOrderCode responseScrKnownOrderCode = new ResponseScrKnownOrderCode();

        responseScrKnownOrderCode.setRefID( this.getID() );
        
        return responseScrKnownOrderCode;
    }
}
