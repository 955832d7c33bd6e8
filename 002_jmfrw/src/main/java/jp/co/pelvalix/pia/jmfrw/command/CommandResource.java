/*
 * Represents a resource command whose payload is a ResourceCmdParams element, read from or written
 * to a JDF command.
 */
package jp.co.pelvalix.pia.jmfrw.command;

import com.heidelberg.JDFLib.jmf.JDFCommand;
import com.heidelberg.JDFLib.jmf.JDFMessage;
import com.heidelberg.JDFLib.pool.JDFJMF;

import jp.co.pelvalix.pia.jmfrw.common.JMFUtility;
import jp.co.pelvalix.pia.jmfrw.part.ResourceCmdParams;
import jp.co.pelvalix.pia.jmfrw.response.Response;
import jp.co.pelvalix.pia.jmfrw.response.ResponseResource;

public class CommandResource extends Command{
	private static final String TYPE_RESOURCE = "Resource";

	private ResourceCmdParams mResourceCmdParams;

	public ResourceCmdParams getResourceCmdParams() {
		return mResourceCmdParams;
	}

	public void setResourceCmdParams(ResourceCmdParams params) {
		mResourceCmdParams = params;
	}

	public boolean parse(JDFMessage message) {
		JDFCommand jdfCommand = new JDFCommand(message);

		setFamily(JMFUtility.getFamilyCommand());
		setID(jdfCommand.GetID());
		// Unlike the queue commands, the incoming type is kept as received, while build always
		// writes Resource; makeResponse copies the kept type.
		this.setType(jdfCommand.GetType());

		mResourceCmdParams = new ResourceCmdParams();

		// The element name comes from ResourceCmdParams, and the parse result of that element is
		// returned.
		return mResourceCmdParams.parse( jdfCommand.GetElement(ResourceCmdParams.getElementName()) );
	}

	public boolean build(JDFJMF jmf) {
		// Without parameters the build fails and nothing is appended.
		if(!this.isValid()){
			return false;
		}

		JDFCommand jdfCommand = jmf.AppendCommand();
		jdfCommand.init();
		String id = getID();
		if( null != id ){
			jdfCommand.SetID(id);
		}
		jdfCommand.SetType(TYPE_RESOURCE);
		return mResourceCmdParams.build(jdfCommand);
	}

	public boolean isValid() {
		return (null != mResourceCmdParams);
	}

	public Response makeResponse() {
		// No Queue is attached here; the response gets this command's ID as refID and its type.
		ResponseResource responseResource = new ResponseResource();
		responseResource.setRefID(getID());
		responseResource.setType(this.getType());
		return responseResource;
	}

}
