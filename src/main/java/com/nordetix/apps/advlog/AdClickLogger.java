/*
 * Collects identifiers for a click on a promoted app and posts them as one JSON object to a fixed
 * logging endpoint. The constructor gathers the app, device and address fields on the caller's
 * thread. run() builds the JSON and sends it, so an instance is meant to be handed to an executor.
 * Any failure is printed and dropped.
 */
package com.nordetix.apps.advlog;

import android.content.Context;
import android.os.Build;

import com.nordetix.common.util.HttpUtils;
import com.nordetix.common.util.StoreLauncher;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class AdClickLogger implements Runnable {
	private static final String LOG_URL = "http://moreapp.appmaker.example/pbweb/app/sendAdvLog.do";
	private int appId;
	private String packageName;
	private String deviceId;
	private String ipAddress;
	private int clickAppId;
	private int state;

	/**
	 * When context is null, only clickAppId is stored: state stays 0 and the other fields keep
	 * their defaults. A null lookup is replaced by a fixed placeholder string, so those keys are
	 * still posted.
	 */
	public AdClickLogger(Context context, int clickAppId, int state) {
		try {
			if (context != null) {
				this.state = state;
				this.appId = StoreLauncher.getAppId(context);
				this.packageName = context.getPackageName();

				this.deviceId = StoreLauncher.getMacAddress(context);
				deviceId = deviceId == null ? "no mac address" : deviceId;

				this.ipAddress = StoreLauncher.getIpAddress(context);
				this.ipAddress = ipAddress == null ? "no ip address" : ipAddress;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		this.clickAppId = clickAppId;
	}

	@Override
	public void run() {
		try {
			HttpUtils.post(LOG_URL, buildRequestJson());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * The country is read from the default Locale when the JSON is built, not when the object is
	 * constructed. With org.json, a null value such as a missing packageName removes the key
	 * instead of writing null.
	 */
	private String buildRequestJson() throws JSONException {
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("packName", packageName);
		jsonObject.put("clickAppId", clickAppId);
		jsonObject.put("deviceId", deviceId);
		jsonObject.put("country", Locale.getDefault().getCountry());
		jsonObject.put("language", StoreLauncher.getLanguage());
		jsonObject.put("model", Build.MODEL);
		jsonObject.put("brand", Build.BRAND);
		jsonObject.put("state", state);
		jsonObject.put("ip", ipAddress);
		jsonObject.put("appId", appId);
		return jsonObject.toString();
	}

}
