/*
 * Reports events under category C_MOREAPPS, prefixing each action with c_moreapps_; for example,
 * action "show" is sent as c_moreapps_show.
 */
package com.nordetix.apps.stats;

import android.content.Context;

import com.analytics.events.EventReporter;

public class MoreAppsStats {
	private static final String CATEGORY = "C_MOREAPPS";

	private static void sendEvent(Context context, String action) {
		EventReporter.onEvent(context, CATEGORY, action);
	}

	public static void logMoreAppsEvent(Context context, String action) {
		sendEvent(context, "c_moreapps_" + action);
	}
}
