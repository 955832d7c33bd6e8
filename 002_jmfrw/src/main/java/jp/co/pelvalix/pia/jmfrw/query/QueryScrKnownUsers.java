/*
 * Reads and writes the Scr-prefixed KnownUsers query, which carries no child elements. parse
 * records family, ID and type, build appends a query with the same ID and type, and isValid always
 * returns true. makeResponse returns a ResponseScrKnownUsers whose RefID is this query's ID.
 */
package jp.co.pelvalix.pia.jmfrw.query;

import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.jmf.JDFQuery;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseScrKnownUsers;

public class QueryScrKnownUsers extends Query
{
    private static final String TYPE_KNOWNUSERS = "KnownUsers";

    public boolean parse( JDFMessage jdfMessage )
    {
        boolean retVal = false;

        JDFQuery jdfQuery = new JDFQuery( jdfMessage );

        this.setFamily( JMFUtility.getFamilyQuery() );
        this.setID ( jdfQuery.GetID() );
        // The type combines the Scr namespace prefix, a colon and KnownUsers, and build writes the
        // same string.
        this.setType ( JMFUtility.getScrNamespacePrefix() + ":" + TYPE_KNOWNUSERS );



        retVal = isValid();

        return retVal;
    }

    public boolean build( JDFJMF jdfJMF )
    {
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
        jdfQuery.SetType ( JMFUtility.getScrNamespacePrefix() + ":" + TYPE_KNOWNUSERS );


        return true;
    }

    public boolean isValid()
    {

        return true;
    }

    public Response makeResponse()
    {
        ResponseScrKnownUsers responseScrKnownUsers = new ResponseScrKnownUsers();

        responseScrKnownUsers.setRefID( this.getID() );

        return responseScrKnownUsers;
    }
}
