/*
 * Checked exception that carries an array of WorkFlowErrorInfo alongside the usual message and
 * cause. Each constructor mirrors an Exception constructor and stores the array reference as
 * passed, and getWorkFlowErrorInfo returns that reference unchanged.
 */
package jp.co.pelvalix.pia.ticket.tec;

public class IllegalWorkFlowException extends Exception {
	private WorkFlowErrorInfo[] mErrorInfos = null;

	public WorkFlowErrorInfo[] getWorkFlowErrorInfo(){
		return mErrorInfos;
	}

	public IllegalWorkFlowException(WorkFlowErrorInfo[] errorInfos){
		super();

		mErrorInfos = errorInfos;
	}

	public IllegalWorkFlowException(String message, WorkFlowErrorInfo[] errorInfos){
		super(message);

		mErrorInfos = errorInfos;
	}

	public IllegalWorkFlowException(String message, Throwable cause, WorkFlowErrorInfo[] errorInfos){
		super(message, cause);

		mErrorInfos = errorInfos;
	}

	public IllegalWorkFlowException(Throwable cause, WorkFlowErrorInfo[] errorInfos){
		super(cause);

		mErrorInfos = errorInfos;
	}
}
