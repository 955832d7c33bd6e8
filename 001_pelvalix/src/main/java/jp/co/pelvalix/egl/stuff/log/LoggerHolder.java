/*
 * Singleton that turns each LogMessage into a call on the pia.util Logger returned by DebugLog,
 * with one method per level, passing class name, method and message in that order. The logger is
 * looked up again on every call instead of being kept, so a logger that DebugLog hands out later
 * is used from then on.
 */
package jp.co.pelvalix.egl.stuff.log;

import jp.co.pelvalix.pia.util.DebugLog;
import jp.co.pelvalix.pia.util.Logger;

/**
 * The shared logger: hands every entry on to the pia.util logger of DebugLog. Nothing is written
 * when DebugLog has no logger to give.
 */
public class LoggerHolder {

	private static final LoggerHolder INSTANCE = new LoggerHolder();

	private LoggerHolder() {
	}

	public static LoggerHolder getLogger() {
		return INSTANCE;
	}

	public void debug(LogMessage message) {
		// When DebugLog returns null the entry is dropped without error, and the other three
		// levels behave the same way.
		Logger logger = DebugLog.getInstance();
		if (logger != null) {
			logger.debugWrite(message.getClassName(), message.getMethod(), message.getMessage());
		}
	}

	public void notice(LogMessage message) {
		Logger logger = DebugLog.getInstance();
		if (logger != null) {
			logger.noticeWrite(message.getClassName(), message.getMethod(), message.getMessage());
		}
	}

	public void warning(LogMessage message) {
		Logger logger = DebugLog.getInstance();
		if (logger != null) {
			logger.warningWrite(message.getClassName(), message.getMethod(), message.getMessage());
		}
	}

	public void error(LogMessage message) {
		Logger logger = DebugLog.getInstance();
		if (logger != null) {
			logger.errorWrite(message.getClassName(), message.getMethod(), message.getMessage());
		}
	}
}
