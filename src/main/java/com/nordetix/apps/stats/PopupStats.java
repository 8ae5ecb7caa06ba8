/*
 * Reports popup events under category C_POPUP. logPopupEvent prefixes the action with c_popup_ and
 * logPopupImpression prefixes it with imp_popup_, so "close" becomes c_popup_close or
 * imp_popup_close.
 */
package com.nordetix.apps.stats;

import android.content.Context;

import com.analytics.events.EventReporter;

public class PopupStats {
	private static final String CATEGORY = "C_POPUP";
	
	private static void sendEvent(Context context, String action) {
		EventReporter.onEvent(context, CATEGORY, action);
	}
	
	public static void logPopupEvent(Context context, String action) {
		sendEvent(context, "c_popup_" + action);
	}
	
	public static void logPopupImpression(Context context, String action) {
		sendEvent(context, "imp_popup_" + action);
	}
}
