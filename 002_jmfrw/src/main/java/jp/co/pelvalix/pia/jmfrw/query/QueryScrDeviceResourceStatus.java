/*
 * Reads and writes the Scr-prefixed DeviceResourceStatus query, whose ScrDeviceResourceFilter
 * child is required. parse always creates a new filter and parses the element found by name and
 * namespace URI, returning false if that parse fails. build appends the query, sets the ID and the
 * prefixed type, and delegates to the filter. makeResponse returns a
 * ResponseScrDeviceResourceStatus with this query's ID as RefID and a new ScrDeviceResource
 * attached.
 */
package jp.co.pelvalix.pia.jmfrw.query;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQuery;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ScrDeviceResource;
import jp.co.pelvalix.pia.jmfrw.part.ScrDeviceResourceFilter;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrDeviceResourceStatus;

public class QueryScrDeviceResourceStatus extends Query
{
    private static final String TYPE_DEVICERESOURCESTATUS = "DeviceResourceStatus";

    private ScrDeviceResourceFilter mScrDeviceResourceFilter;

    public ScrDeviceResourceFilter getScrDeviceResourceFilter()
    {
        return mScrDeviceResourceFilter;
    }

    public void setScrDeviceResourceFilter( ScrDeviceResourceFilter scrDeviceResourceFilter )
    {
        mScrDeviceResourceFilter = scrDeviceResourceFilter;
    }

    public boolean parse( JDFMessage jdfMessage )
    {
        boolean retVal = false;

        JDFQuery jdfQuery = new JDFQuery( jdfMessage );

        this.setFamily( JMFUtility.getFamilyQuery() );
        this.setID ( jdfQuery.GetID() );
        // The type is the Scr namespace prefix joined by a colon to DeviceResourceStatus, the same
        // string build writes.
        this.setType ( JMFUtility.getScrNamespacePrefix() + ":" + TYPE_DEVICERESOURCESTATUS );


        // The field is replaced before parsing, so after a failed parse it holds the new filter
        // rather than the previous one.
        mScrDeviceResourceFilter = new ScrDeviceResourceFilter();
        retVal = mScrDeviceResourceFilter.parse( jdfQuery.GetElement( ScrDeviceResourceFilter.getElementName(), ScrDeviceResourceFilter.getNamespaceURI() ) );
        if ( retVal == false )
        {
            return false;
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
        jdfQuery.SetType ( JMFUtility.getScrNamespacePrefix() + ":" + TYPE_DEVICERESOURCESTATUS );

        // isValid has ruled out a null filter, so this call needs no null check.
        retVal = mScrDeviceResourceFilter.build( jdfQuery );
        if ( retVal == false )
        {
            return false;
        }

        return true;
    }

    public boolean isValid()
    {
        if ( mScrDeviceResourceFilter == null )
        {
            return false;
        }

        return true;
    }

    public Response makeResponse()
    {
        ScrDeviceResource scrDeviceResource = new ScrDeviceResource();
        ResponseScrDeviceResourceStatus responseScrDeviceResourceStatus = new ResponseScrDeviceResourceStatus();

        responseScrDeviceResourceStatus.setRefID( this.getID() );
        responseScrDeviceResourceStatus.setScrDeviceResource ( scrDeviceResource );

        return responseScrDeviceResourceStatus;
    }
}
