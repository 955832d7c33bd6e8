/*
 * Represents a ResumeQueue command with no payload, so parse, build and isValid always return
 * true.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.Queue;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseResumeQueue;

public class CommandResumeQueue extends Command{
	private static final String TYPE_RESUMEQUEUE = "ResumeQueue";

	public boolean parse(JDFMessage message) {
		JDFCommand jdfCommand = new JDFCommand(message);

		setFamily(JMFUtility.getFamilyCommand());
		setID(jdfCommand.GetID());
		// The type is set to ResumeQueue regardless of the message's own type.
		this.setType(TYPE_RESUMEQUEUE);
		
		return true;
	}

	public boolean build(JDFJMF jmf) {
		// Appended without any validity check; the ID is written only when set.
		JDFCommand jdfCommand = jmf.AppendCommand();
		jdfCommand.init();
		String id = getID();
		if( null != id ){
			jdfCommand.SetID(id);
		}
		jdfCommand.SetType(TYPE_RESUMEQUEUE);
		return true;
	}

	public boolean isValid() {
		return true;
	}

	public Response makeResponse() {
		Queue queue = new Queue();
		// The reply refers to this command's ID and carries a new, empty Queue.
		ResponseResumeQueue responseResumeQueue = new ResponseResumeQueue();
		responseResumeQueue.setRefID(getID());
		responseResumeQueue.setQueue(queue);
		return responseResumeQueue;
	}
}
