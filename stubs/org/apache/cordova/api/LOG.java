/*
 * Stand-in for old Cordova's logging class, which no registry serves: only the call that
 * WeiXinHelper makes, handed on to android.util.Log.
 */
package org.apache.cordova.api;

import android.util.Log;

public class LOG {
	/**
	 * Logs every message at info level, without the check against a log-level setting that
	 * Cordova's LOG makes.
	 */
	public static void i(String tag, String s) {
		Log.i(tag, s);
	}
}
