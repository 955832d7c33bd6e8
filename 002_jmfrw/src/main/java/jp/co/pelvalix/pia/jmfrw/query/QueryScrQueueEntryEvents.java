/*
 * Reads and writes the Scr-prefixed QueueEntryEvents query as a list of QueueEntryDef children.
 * parse treats every child element of the query as a QueueEntryDef, whatever its name, and appends
 * each in document order. build writes them back in list order under a newly appended query. The
 * list is null until the first addQueueEntryDef and isValid requires it, so a query with no
 * children fails validation. makeResponse returns a ResponseScrQueueEntryEvents whose RefID is
 * this query's ID.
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
import jp.co.pelvalix.pia.jmfrw.part.QueueEntryDef;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrQueueEntryEvents;

public class QueryScrQueueEntryEvents extends Query
{
    private static final String TYPE_QUEUEENTRYEVENTS = "QueueEntryEvents";


    /**
     * Raw List of QueueEntryDef that stays null, rather than empty, until something is added.
     */
    private List mQueueEntryDefs;

    public QueueEntryDef[] getQueueEntryDef()
    {
        if ( mQueueEntryDefs == null )
        {
            return null;
        }

        // toArray fills a new QueueEntryDef array sized to the list, so two entries give length
        // two. Null is returned instead of an empty array when the list was never created.
        QueueEntryDef[] queueEntryDefArray = new QueueEntryDef[0];
        queueEntryDefArray = (QueueEntryDef[])mQueueEntryDefs.toArray( queueEntryDefArray );

        return queueEntryDefArray;
    }

    public void addQueueEntryDef( QueueEntryDef queueEntryDef )
    {
        if ( mQueueEntryDefs == null )
        {
            mQueueEntryDefs = new ArrayList();
        }
        mQueueEntryDefs.add( queueEntryDef );
    }

    public boolean parse( JDFMessage jdfMessage )
    {
        boolean retVal = false;
        vElement vElm;
        int nElmCnt;
        QueueEntryDef tempQueueEntryDef;

        JDFQuery jdfQuery = new JDFQuery( jdfMessage );

        this.setID ( jdfQuery.GetID() );
        this.setType ( JMFUtility.getScrNamespacePrefix() + ":" + TYPE_QUEUEENTRYEVENTS );

        // No name filter is given, so every child is collected, and a query with two children of
        // any kind yields two parse attempts.
        vElm = jdfQuery.GetChildElementVector();
        if ( vElm != null )
        {
            nElmCnt = vElm.size();
        }
        else
        {
            nElmCnt = 0;
        }
        for ( int iPar = 0; iPar < nElmCnt; iPar++ )
        {
            tempQueueEntryDef = new QueueEntryDef();
            retVal = tempQueueEntryDef.parse( new KElement( vElm.Item( iPar ) ) );
            // One child that fails to parse makes the whole parse return false, and entries added
            // before it remain.
            if ( retVal == false )
            {
                return false;
            }
            this.addQueueEntryDef( tempQueueEntryDef );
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
        jdfQuery.SetType ( JMFUtility.getScrNamespacePrefix() + ":" + TYPE_QUEUEENTRYEVENTS );

        // Each entry appends its own element under the query. The first failure stops the loop and
        // returns false, leaving the query and any entries already written in the JMF.
        int nElmCnt = mQueueEntryDefs == null ? 0 : mQueueEntryDefs.size();
        for ( int iPar = 0; iPar < nElmCnt; iPar++ )
        {
            retVal = ((QueueEntryDef)mQueueEntryDefs.get( iPar )).build( jdfQuery );
            if ( retVal == false )
            {
                return false;
            }
        }

        return true;
    }

    public boolean isValid()
    {
        if ( mQueueEntryDefs == null )
        {
            return false;
        }

        return true;
    }

    public Response makeResponse()
    {
        ResponseScrQueueEntryEvents responseScrQueueEntryEvents = new ResponseScrQueueEntryEvents();

        responseScrQueueEntryEvents.setRefID( this.getID() );

        return responseScrQueueEntryEvents;
    }
}
