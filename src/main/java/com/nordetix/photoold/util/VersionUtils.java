/*
 * Tells whether the running Android release is at least KitKat or Honeycomb MR1, by comparing SDK
 * levels.
 */
package com.nordetix.photoold.util;

import android.os.Build;

public class VersionUtils {

	public static boolean isKitKatOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
	}

	public static boolean isHoneycombMr1OrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1;
	}
}
