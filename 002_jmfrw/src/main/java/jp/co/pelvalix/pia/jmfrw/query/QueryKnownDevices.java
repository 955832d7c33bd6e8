/*
 * Reads and writes a KnownDevices query with an optional DeviceFilter child. parse wraps the
 * message as a JDFQuery, records family, ID and the fixed type, parses the filter if present and
 * finishes with isValid. build validates first, appends a new query to the JMF, sets ID and type,
 * and builds the filter under it. makeResponse creates a ResponseKnownDevices whose RefID is this
 * query's ID.
 */
package jp.co.pelvalix.pia.jmfrw.query;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQuery;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.DeviceFilter;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseKnownDevices;

public class QueryKnownDevices extends Query
{
    /**
     * The type name is written unprefixed, unlike the Scr queries, which join the Scr prefix to
     * theirs.
     */
    private static String TYPE_KNOWNDEVICES = "KnownDevices";

    private DeviceFilter mDeviceFilter;

    public DeviceFilter getDeviceFilter()
    {
        return mDeviceFilter;
    }

    public void setDeviceFilter( DeviceFilter deviceFilter )
    {
        mDeviceFilter = deviceFilter;
    }

    public boolean parse( JDFMessage jdfMessage )
    {
        boolean retVal = false;
        DeviceFilter tempDeviceFilter;

        JDFQuery jdfQuery = new JDFQuery( jdfMessage );

        this.setFamily( JMFUtility.getFamilyQuery() );
        this.setID ( jdfQuery.GetID() );
        this.setType ( TYPE_KNOWNDEVICES );


        // The filter is stored only after it parses successfully, so a failed parse leaves any
        // earlier filter in place.
        if ( jdfQuery.HasChildElement( DeviceFilter.getElementName() ) )
        {
            tempDeviceFilter = new DeviceFilter();
            retVal = tempDeviceFilter.parse( jdfQuery.GetElement( DeviceFilter.getElementName() ) );
            if ( retVal == false )
            {
                return false;
            }
            this.setDeviceFilter( tempDeviceFilter );
        }
        
        // isValid requires a valid filter, so a query with no DeviceFilter child returns false
        // here.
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
        // SetID is skipped when no ID is known.
        if ( null != strID)
        {
            jdfQuery.SetID ( getID() );
        }
        jdfQuery.SetType ( TYPE_KNOWNDEVICES );

        if ( null != mDeviceFilter )
        {
            retVal = mDeviceFilter.build( jdfQuery );
            if ( retVal == false )
            {
                return false;
            }
        }
        
        return true;
    }

    public boolean isValid()
    {
        if ( mDeviceFilter == null ||
             mDeviceFilter.isValid() == false )
        {
            return false;
        }

        return true;
    }

    public Response makeResponse()
    {
        ResponseKnownDevices responseKnownDevices = new ResponseKnownDevices();

        responseKnownDevices.setRefID( this.getID() );

        return responseKnownDevices;
    }
}
