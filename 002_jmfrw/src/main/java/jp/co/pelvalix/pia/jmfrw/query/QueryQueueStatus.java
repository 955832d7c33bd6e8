/*
 * Reads and writes a QueueStatus query that may carry a QueueFilter and an Scr-namespace query
 * option. parse takes ID and family from the message, parses each child only when it is present,
 * and stores it only after success. build appends a new query to the JMF and writes the filter
 * before the option, stopping at the first child that fails. isValid always passes, so both
 * children are optional. makeResponse returns a ResponseQueueStatus that already holds an empty
 * Queue and has this query's ID as RefID.
 */
package jp.co.pelvalix.pia.jmfrw.query;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQuery;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;
import jp.co.pelvalix.pia.jmfrw.part.QueueFilter;
import jp.co.pelvalix.pia.jmfrw.part.ScrQueryOption;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseQueueStatus;

public class QueryQueueStatus extends Query
{
    private static final String TYPE_QUEUESTATUS = "QueueStatus";

    private QueueFilter mQueueFilter;
    private ScrQueryOption mScrQueryOption;

    public QueueFilter getQueueFilter()
    {
        return mQueueFilter;
    }

    public void setQueueFilter( QueueFilter queueFilter )
    {
        mQueueFilter = queueFilter;
    }

    public ScrQueryOption getScrQueryOption()
    {
        return mScrQueryOption;
    }

    public void setScrQueryOption( ScrQueryOption scrQueryOption )
    {
        mScrQueryOption = scrQueryOption;
    }

    public boolean parse( JDFMessage jdfMessage )
    {
        boolean retVal = false;
        QueueFilter tempQueueFilter;
        ScrQueryOption tempScrQueryOption;

        JDFQuery jdfQuery = new JDFQuery( jdfMessage );

        this.setFamily( JMFUtility.getFamilyQuery() );
        this.setID ( jdfQuery.GetID() );
        this.setType ( TYPE_QUEUESTATUS );


        // QueueFilter is looked up by name alone, while ScrQueryOption below is looked up by name
        // and namespace URI.
        if ( jdfQuery.HasChildElement( QueueFilter.getElementName() ) )
        {
            tempQueueFilter = new QueueFilter();
            retVal = tempQueueFilter.parse( jdfQuery.GetElement( QueueFilter.getElementName() ) );
            // A failing child ends parse at once, but a filter stored before a failing option
            // stays set.
            if ( retVal == false )
            {
                return false;
            }
            this.setQueueFilter( tempQueueFilter );
        }
        if ( jdfQuery.HasChildElement( ScrQueryOption.getElementName(), ScrQueryOption.getNamespaceURI() ) )
        {
            tempScrQueryOption = new ScrQueryOption();
            retVal = tempScrQueryOption.parse( jdfQuery.GetElement( ScrQueryOption.getElementName(), ScrQueryOption.getNamespaceURI() ) );
            if ( retVal == false )
            {
                return false;
            }
            this.setScrQueryOption( tempScrQueryOption );
        }
        
        retVal = isValid();

        return retVal;
    }

    public boolean build( JDFJMF jdfJMF )
    {
        boolean retVal = false;
        String strID;

        if ( !isValid() )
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
        jdfQuery.SetType ( TYPE_QUEUESTATUS );

        // Children are built filter first, then option, and a null child is skipped.
        if ( null != mQueueFilter )
        {
            retVal = mQueueFilter.build( jdfQuery );
            if ( retVal == false )
            {
                return false;
            }
        }
        if ( null != mScrQueryOption )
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

        return true;
    }

    public Response makeResponse()
    {
        // The response is returned with a fresh Queue attached rather than a null one.
        Queue queue = new Queue();
        ResponseQueueStatus responseQueueStatus = new ResponseQueueStatus();

        responseQueueStatus.setRefID( this.getID() );
        responseQueueStatus.setQueue ( queue );

        return responseQueueStatus;
    }
}
