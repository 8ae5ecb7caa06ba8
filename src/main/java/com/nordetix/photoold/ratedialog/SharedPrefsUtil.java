/*
 * Static helpers that read or write one boolean or long in a named SharedPreferences file, opened
 * in MODE_PRIVATE on each call. The getters return defValue when the key is absent.
 */
package com.nordetix.photoold.ratedialog;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
	public static boolean getBoolean(Context context, String sharePrefsName, String key, boolean defValue) {
		SharedPreferences prefs = context.getSharedPreferences(sharePrefsName, Context.MODE_PRIVATE);
		return prefs.getBoolean(key, defValue);
	}

	public static void putLong(Context context, String sharePrefsName, String key, long value) {
		SharedPreferences prefs = context.getSharedPreferences(sharePrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putLong(key, value);
		// commit writes synchronously, so the call blocks until the value is stored, and a later
		// read sees the new value.
		editor.commit();
	}

	public static long getLong(Context context, String sharePrefsName, String key, long defValue) {
		SharedPreferences prefs = context.getSharedPreferences(sharePrefsName, Context.MODE_PRIVATE);
		return prefs.getLong(key, defValue);
	}

	public static void putBoolean(Context context, String sharePrefsName, String key, boolean value) {
		SharedPreferences prefs = context.getSharedPreferences(sharePrefsName, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean(key, value);
		// Same synchronous commit as putLong, here applied to a boolean value.
		editor.commit();
	}
}
