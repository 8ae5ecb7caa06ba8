package com.nordetix.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class StoreLauncher {

	/**
	 * Opens the app store's page of the package, with the params appended to the link when given.
	 * From a context that is not an Activity it starts as a new task.
	 */
	public static void openGooglePlay(Context context, String packageName, String params) {
		String url = "market://details?id=" + packageName;
		if (!TextUtils.isEmpty(params)) {
			url += "&" + params;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
		if (!(context instanceof Activity)) {
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		context.startActivity(intent);
	}
}
