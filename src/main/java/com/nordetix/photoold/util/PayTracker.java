/*
 * Sends payment click events through EventReporter.onEvent, always with the category "Pay_". Each
 * public method supplies one fixed action name, for the 80s, 60s, 40s or unknown button, to a
 * shared private helper.
 */
package com.nordetix.photoold.util;

import android.content.Context;

import com.analytics.events.EventReporter;

public class PayTracker {

	private static void trackPayEvent(Context context, String action) {
		EventReporter.onEvent(context, "Pay_", action);
	}

	public static void trackPay80sClick(Context context) {
		trackPayEvent(context, "pay_80sPayClick");
	}

	public static void trackPay60sClick(Context context) {
		trackPayEvent(context, "pay_60sPayClick");
	}

	public static void trackPay40sClick(Context context) {
		trackPayEvent(context, "pay_40sPayClick");
	}

	public static void trackPayUnknownClick(Context context) {
		trackPayEvent(context, "pay_unknownPayClick");
	}
}
