package com.obvemex.cluzee.util;

import android.util.Log;

/**
 * Provides Logging functionality
 * 
 */
public class Logger {
	
	/**
	 * Log.isLoggable defaults to INFO, so ERROR messages print unless the tag's level is set
	 * higher.
	 */
	public static void logError(String TAG, String msg) {

		// Only log if logging is enabled for TAG at level ERROR.
		if (Log.isLoggable(TAG, Log.ERROR)) {
			Log.e(TAG, msg);
		}
	}
}
