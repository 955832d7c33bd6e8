/*
 * Represents a HoldQueueEntry command carrying a queue entry definition; it converts to and from a
 * JDF command and builds the matching empty response.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntryDef;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseHoldQueueEntry;

public class CommandHoldQueueEntry extends Command{
	private static final String TYPE_HOLDQUEUEENTRY = "HoldQueueEntry";

	private QueueEntryDef mQueueEntryDef;

	public QueueEntryDef getQueueEntryDef() {
		return mQueueEntryDef;
	}

	public void setQueueEntryDef(QueueEntryDef definition) {
		mQueueEntryDef = definition;
	}

	public boolean parse(JDFMessage message) {
		JDFCommand jdfCommand = new JDFCommand(message);

		setFamily(JMFUtility.getFamilyCommand());
		setID(jdfCommand.GetID());
		this.setType(TYPE_HOLDQUEUEENTRY);

		mQueueEntryDef = new QueueEntryDef();

		// Only the first QueueEntryDef child is read; the method's result is that child's parse
		// result, with family, ID and type already set either way.
		return mQueueEntryDef.parse( jdfCommand.GetQueueEntryDef(0) );
	}

	public boolean build(JDFJMF jmf) {
		// Returns false before touching the JMF when no definition is present.
		if(!this.isValid()){
			return false;
		}

		JDFCommand jdfCommand = jmf.AppendCommand();
		jdfCommand.init();
		String id = getID();
		if( null != id ){
			jdfCommand.SetID(id);
		}
		jdfCommand.SetType(TYPE_HOLDQUEUEENTRY);
		return mQueueEntryDef.build(jdfCommand);
	}

	public boolean isValid() {
		return (null != mQueueEntryDef);
	}

	public Response makeResponse() {
		Queue queue = new Queue();
		ResponseHoldQueueEntry responseHoldQueueEntry = new ResponseHoldQueueEntry();
		// Links the response to this command by ID and attaches a fresh empty Queue.
		responseHoldQueueEntry.setRefID(getID());
		responseHoldQueueEntry.setQueue(queue);
		return responseHoldQueueEntry;
	}

}
