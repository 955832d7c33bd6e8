/*
 * Base for commands; both factory methods return null here, so a subclass supplies its own
 * response or acknowledgement.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import jp.co.pelvalix.pia.jmfrw.acknowledge.Acknowledge;
import jp.co.pelvalix.pia.jmfrw.common.Message;
import jp.co.pelvalix.pia.jmfrw.response.Response;

public abstract class Command extends Message{
	public Response makeResponse(){
		return null;
	}

	public Acknowledge makeAcknowledge(){
		return null;
	}
}
