/*
 * Base for query messages whose defaults return null for both response and acknowledgement.
 * Subclasses override makeResponse to return a response carrying the query's ID.
 */
package jp.co.pelvalix.pia.jmfrw.query;

import jp.co.pelvalix.pia.jmfrw.acknowledge.Acknowledge;
import jp.co.pelvalix.pia.jmfrw.common.Message;
import jp.co.pelvalix.pia.jmfrw.response.Response;

public abstract class Query extends Message
{
    public Response makeResponse()
    {
        return null;
    }

    public Acknowledge makeAcknowledge()
    {
        return null;
    }
}
