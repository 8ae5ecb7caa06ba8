/*
 * Keeps rating-dialog state in one private preferences file: a launch counter under start_time, a
 * share counter, and a show_dialog flag that defaults to true. incrementStartTime adds one per
 * call, and isRateDue reads both the counter and the flag. The two reset methods set the flag to
 * false, and none of these methods sets it back to true.
 */
package com.nordetix.photoold.ratedialog;

import android.content.Context;

public class RatePrefs {

	/**
	 * Sets the counter to -1 and clears the flag, so isRateDue stays false whatever the count
	 * later reaches.
	 */
	public static void resetStartTime(Context context) {
		SharedPrefsUtil.putLong(context, "beautymakeup_rate_sp", "start_time", -1);
		SharedPrefsUtil.putBoolean(context, "beautymakeup_rate_sp", "show_dialog", false);
	}

	/**
	 * Zeroes the counter but leaves the flag alone, so counting starts over and the dialog can
	 * still come due.
	 */
	public static void clearStartTime(Context context) {
		SharedPrefsUtil.putLong(context, "beautymakeup_rate_sp", "start_time", 0);
	}

	public static void resetShareStartTime(Context context) {
		SharedPrefsUtil.putLong(context, "beautymakeup_rate_sp", "share_save_start_time", -1);
		SharedPrefsUtil.putBoolean(context, "beautymakeup_rate_sp", "show_dialog", false);
	}

	public static boolean shouldShowDialog(Context context) {
		return SharedPrefsUtil.getBoolean(context, "beautymakeup_rate_sp", "show_dialog", true);
	}

	public static void incrementStartTime(Context context) {
		long previouslyStarted = getStartTime(context);
		SharedPrefsUtil.putLong(context, "beautymakeup_rate_sp", "start_time", previouslyStarted + 1);
	}

	public static long getStartTime(Context context) {
		return SharedPrefsUtil.getLong(context, "beautymakeup_rate_sp", "start_time", 0);
	}

	/**
	 * True only when the flag is set and the count is exactly 3. With increments to 1, 2, 3 and 4,
	 * the dialog is due only at 3 and not afterward.
	 */
	public static boolean isRateDue(Context context) {
		long launchTimes = getStartTime(context);
		if (shouldShowDialog(context) && launchTimes == 3) {
			return true;
		}
		return false;
	}

}
