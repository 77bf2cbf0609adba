/*
 * Lazily creates one shared Logger and resets its tag to "ElfinLog" on every call, undoing any
 * earlier setTag.
 */
package com.zalrezo.elfin.log;

public class LoggerFactory {
	private static Logger instance = null;
	public LoggerFactory() {

	}

	public static Logger getInstance() {
		
		if (instance == null) {
			instance = new Logger();
		}
		instance.setTag("ElfinLog");
		return instance;
	}
}
