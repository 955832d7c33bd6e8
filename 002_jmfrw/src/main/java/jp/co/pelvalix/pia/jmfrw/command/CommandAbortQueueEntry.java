/*
 * Represents an AbortQueueEntry command whose only payload is a queue entry definition, read from
 * or written to a JDF command, and makes the matching empty response.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;
import jp.co.pelvalix.pia.jmfrw.part.QueueEntryDef;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseAbortQueueEntry;

public class CommandAbortQueueEntry extends Command{
	private static final String TYPE_ABORTQUEUEENTRY = "AbortQueueEntry";

	private QueueEntryDef mQueueEntryDef;

	public QueueEntryDef getQueueEntryDef() {
		return mQueueEntryDef;
	}

	public void setQueueEntryDef(QueueEntryDef definition) {
		mQueueEntryDef = definition;
	}

	/**
	 * Fixes family and type, takes the ID from the message, and reports the result of parsing the
	 * first QueueEntryDef, so success depends only on that child.
	 */
	public boolean parse(JDFMessage message) {
		JDFCommand jdfCommand = new JDFCommand(message);

		setFamily(JMFUtility.getFamilyCommand());
		setID(jdfCommand.GetID());
		this.setType(TYPE_ABORTQUEUEENTRY);

		mQueueEntryDef = new QueueEntryDef();

		return mQueueEntryDef.parse( jdfCommand.GetQueueEntryDef(0) );
	}

	public boolean build(JDFJMF jmf) {
		// Checked before appending, so a command without a definition leaves the JMF unchanged.
		if(!this.isValid()){
			return false;
		}

		JDFCommand jdfCommand = jmf.AppendCommand();
		jdfCommand.init();
		String id = getID();
		if( null != id ){
			jdfCommand.SetID(id);
		}
		jdfCommand.SetType(TYPE_ABORTQUEUEENTRY);
		return mQueueEntryDef.build(jdfCommand);
	}

	public boolean isValid() {
		return (null != mQueueEntryDef);
	}

	public Response makeResponse() {
		Queue queue = new Queue();
		ResponseAbortQueueEntry responseAbortQueueEntry = new ResponseAbortQueueEntry();
		// The response points back at this command through its ID and carries a new, empty Queue.
		responseAbortQueueEntry.setRefID(getID());
		responseAbortQueueEntry.setQueue(queue);
		return responseAbortQueueEntry;
	}
}
