package com.nordetix.photoold.util;

import android.util.Log;

import com.nordetix.photoold.AppConstants;

public class Logger {

	public static void log(String message) {
		if (AppConstants.debugEnabled) {
			Log.d("TimePhotoStudio", message);
		}
	}
}
