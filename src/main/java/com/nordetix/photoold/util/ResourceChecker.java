package com.nordetix.photoold.util;

import android.app.Activity;
import android.content.Context;

/**
 * Which scene packs are owned, as the store last learnt from the billing service.
 */
public class ResourceChecker {
	private static final String PREFS = "owned_packs";

	public static boolean isResourceReady(Activity activity, String productName) {
		return activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(productName, false);
	}

	public static void setResourceReady(Context context, String productName, boolean owned) {
		context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(productName, owned).commit();
	}
}
