package com.nordetix.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.Locale;

public class StoreLauncher {

	/**
	 * The app's id at the maker's server: the manifest's meta-data "app_id", 0 without it.
	 */
	public static int getAppId(Context context) {
		try {
			Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
					PackageManager.GET_META_DATA).metaData;
			return metaData == null ? 0 : metaData.getInt("app_id");
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static int getVersionCode(Context context) {
		try {
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			return 0;
		}
	}

	public static String getLanguage() {
		return Locale.getDefault().getLanguage();
	}

	private static WifiInfo getWifiInfo(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		return wifi == null ? null : wifi.getConnectionInfo();
	}

	/**
	 * The Wi-Fi MAC address, or null when there is none.
	 */
	public static String getMacAddress(Context context) {
		WifiInfo info = getWifiInfo(context);
		return info == null ? null : info.getMacAddress();
	}

	/**
	 * The Wi-Fi IPv4 address as a.b.c.d, or null when there is none.
	 */
	public static String getIpAddress(Context context) {
		WifiInfo info = getWifiInfo(context);
		if (info == null || info.getIpAddress() == 0) {
			return null;
		}
		int ip = info.getIpAddress();
		return (ip & 0xff) + "." + (ip >> 8 & 0xff) + "." + (ip >> 16 & 0xff) + "." + (ip >> 24 & 0xff);
	}

	/**
	 * Starts the installed app, or opens its store page when it is not installed.
	 */
	public static void launchApplication(Activity activity, String packageName, String params) {
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(packageName);
		if (launch != null) {
			activity.startActivity(launch);
		} else {
			openGooglePlay(activity, packageName, params);
		}
	}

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
