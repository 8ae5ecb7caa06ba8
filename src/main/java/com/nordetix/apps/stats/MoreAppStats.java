/*
 * Reports events under category C_MORE, prefixing each action with c_more_; for example, action
 * "open" is sent as c_more_open.
 */
package com.nordetix.apps.stats;

import android.content.Context;

import com.analytics.events.EventReporter;

public class MoreAppStats {
	private static final String CATEGORY = "C_MORE";

	private static void sendEvent(Context context, String action) {
		EventReporter.onEvent(context, CATEGORY, action);
	}

	public static void logMoreEvent(Context context, String action) {
		sendEvent(context, "c_more_" + action);
	}
}
