/*
 * Passes tag and message to Log.d, substituting the text null for a null message.
 */
package com.bridetor.henan.util;

import android.util.Log;

/**
 * Debug log, written outside production mode.
 */
class Logger {
	static void log(String tag, String msg) {
		Log.d(tag, msg == null ? "null" : msg);
	}
}
