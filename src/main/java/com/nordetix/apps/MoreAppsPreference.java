/*
 * Saves the more-apps page URL and its last update time in the app's private "more_apps"
 * preferences.
 */
package com.nordetix.apps;

import android.content.Context;

import com.nordetix.apps.model.MoreAppsUrlInfo;

public class MoreAppsPreference {
	private static final String PREFS = "more_apps";

	public static void saveUrlInfo(Context context, MoreAppsUrlInfo info) {
		// commit writes the two values to storage before it returns, unlike apply.
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putString("html_url", info.getHtmlUrl())
				.putLong("last_update_time", info.getLastUpdateTime()).commit();
	}
}
