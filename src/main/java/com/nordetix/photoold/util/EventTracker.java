/*
 * Reports UI events grouped by page. Each public method passes a category name and a page index to
 * trackEvent, which maps the index to a prefix and sends the prefix and category to
 * EventReporter.onEvent. The prefix is a shared static field, so it persists between calls.
 */
package com.nordetix.photoold.util;

import android.content.Context;
import android.text.TextUtils;

import com.analytics.events.EventReporter;

public class EventTracker {

	private static String pagePrefix = "";

	/**
	 * Indices 0 to 5 set the matching prefix; any other index leaves the prefix from the previous
	 * call unchanged.
	 */
	private static void setPagePrefix(int page) {
		switch (page) {
		case 0:
			pagePrefix = "NowPage_";
			break;
		case 1:
			pagePrefix = "90sPage_";
			break;
		case 2:
			pagePrefix = "80sPage_";
			break;
		case 3:
			pagePrefix = "60sPage_";
			break;
		case 4:
			pagePrefix = "40sPage_";
			break;
		case 5:
			pagePrefix = "Unknown_Page_";
			break;
		default:
			break;
		}
	}

	private static void trackEvent(Context context, String eventCategory, int page) {
		setPagePrefix(page);
		// Skips the event while no prefix has been set, or when context is null. For example, a
		// first call with page 9 sends nothing.
		if (!TextUtils.isEmpty(pagePrefix) && context != null) {

			EventReporter.onEvent(context, pagePrefix, eventCategory);

		}
	}

	public static void trackGallery(Context context, int page) {
		trackEvent(context, "Gallery", page);
	}

	public static void trackCamera(Context context, int page) {
		trackEvent(context, "Camera", page);
	}

	public static void trackShare(Context context, int page) {
		trackEvent(context, "Share", page);
	}

	public static void trackSwipe(Context context, int page) {
		trackEvent(context, "Swipe", page);
	}

	public static void trackSlide(Context context, int page) {
		trackEvent(context, "Slide", page);
	}
}
