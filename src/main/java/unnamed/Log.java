/*
 * Sends messages to the platform Logger in a static field, and does nothing while that field is
 * null.
 */
package unnamed;

import com.belravan.penlet.Logger;

/**
 * Simple wrapper for logging
 */
public final class Log {

	private static Logger logger = null;

	private Log() {
	}

	public synchronized static void log(String message) {
		if (logger != null) {
			logger.info(message);
		}
	}

}
