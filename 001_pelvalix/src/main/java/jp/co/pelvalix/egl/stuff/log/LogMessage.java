package jp.co.pelvalix.egl.stuff.log;

/**
 * One log entry: the message, and the method and class that write it (either may be null).
 */
public class LogMessage {

	private final String mMessage;
	private final String mMethod;
	private final String mClassName;

	public LogMessage(String message) {
		this(message, null, null);
	}

	public LogMessage(String message, String method, String className) {
		mMessage = message;
		mMethod = method;
		mClassName = className;
	}

	public String getMessage() {
		return mMessage;
	}

	public String getMethod() {
		return mMethod;
	}

	public String getClassName() {
		return mClassName;
	}
}
