/*
 * Bridges a WebView page that lists other apps to native code. The page calls the
 * @JavascriptInterface methods to ask which apps are installed, to open or install an app, and to
 * fetch icon images. The class answers by loading javascript: URLs on the UI thread. Image
 * requests go to the shared MoreAppImageLoader, and mImageDivs remembers which div each URL
 * belongs to until onImageLoaded fires. recycle() must be called when the page goes away, so that
 * the loader drops this listener and late callbacks see null references and stop.
 */
package com.nordetix.apps.html;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.nordetix.apps.advlog.AdClickLogger;
import com.nordetix.common.util.BackgroundExecutor;
import com.nordetix.common.util.StoreLauncher;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class MoreAppsJSInterface implements MoreAppImageLoader.ImageLoadingListener {

	private Activity mContext;
	private PackageManager mPackageManager;

	/**
	 * Maps each requested image URL to its div id. The map is written on the JavaScript bridge
	 * thread and read inside UI-thread runnables, hence the concurrent map. A URL requested twice
	 * keeps only the later div id.
	 */
	Map<String, String> mImageDivs = new ConcurrentHashMap<String, String>();

	WebView mWebView;
	/**
	 * Holds the value of the manifest meta-data key ga_googleplay_params, or null when it is
	 * absent; it is passed along whenever Google Play is opened or an app is launched through
	 * StoreLauncher.
	 */
	private String mGAMoreAppParams;

	public MoreAppsJSInterface(Activity context, WebView webView) {
		this.mContext = context;
		this.mPackageManager = context.getPackageManager();
		mWebView = webView;
		try {
			/** 获取应用信息 */
			ApplicationInfo appInfo = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);

			/** 获取meta-data信息 */
			if (appInfo.metaData != null && appInfo.metaData.containsKey("ga_googleplay_params")) {
				mGAMoreAppParams = appInfo.metaData
						.getString("ga_googleplay_params");
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Both arguments are '|'-separated lists paired by position, e.g. "a.b|c.d" with "div1|div2",
	 * so divIds needs at least as many entries as packageName. Each installed package triggers
	 * markInstalled(divId) in the page. WebView calls are posted to the UI thread because bridge
	 * methods run on a background thread.
	 */
	@JavascriptInterface
	public void isApplicationInstalled(String packageName, String divIds) {
		String[] packageNames = packageName.split("\\|");
		String[] dIds = divIds.split("\\|");
		for (int i = 0; i < packageNames.length; i++) {
			if (checkAppInstalled(packageNames[i])) {
				final String divId = dIds[i];
				mContext.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if (mWebView == null) return;
						mWebView.loadUrl("javascript:markInstalled(\'" + divId + "\')");
					}
				});
			}
		}
	}

	/**
	 * Returns false when the package manager throws NameNotFoundException for an unknown package.
	 */
	private boolean checkAppInstalled(String packageName) {
		boolean installed = false;
		try {
			if (mPackageManager.getApplicationInfo(packageName,
					PackageManager.GET_UNINSTALLED_PACKAGES) != null) {
				installed = true;
			}
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return installed;
	}

	@JavascriptInterface
	public void startApplication(String packageName) {
		StoreLauncher.launchApplication(mContext, packageName, mGAMoreAppParams);
	}

	/**
	 * A non-numeric appId leaves clickAppId at -1. The app is launched only when it is installed
	 * and has a launch intent. Otherwise Google Play is opened and the click is logged with state
	 * 1 on a background executor, so a direct launch sends no log.
	 */
	@JavascriptInterface
	public void startApplication(String packageName, String appId) {
		int clickAppId = -1;

		try {
			clickAppId = Integer.parseInt(appId);
		} catch (Exception e) {

			e.printStackTrace();
		}

		Intent appStartIntent = mPackageManager
				.getLaunchIntentForPackage(packageName);
		if (checkAppInstalled(packageName) && appStartIntent != null) {
			mContext.startActivity(appStartIntent);
		} else {
			StoreLauncher.openGooglePlay(mContext, packageName, mGAMoreAppParams);

			BackgroundExecutor.getInstance().execute(
					new AdClickLogger(mContext, clickAppId, 1));
		}
	}

	/**
	 * Registers this object with the loader, then records each URL's div before starting its load,
	 * so that onImageLoaded can find the div. The two lists pair by position, as in
	 * isApplicationInstalled.
	 */
	@JavascriptInterface
	public void getImagePath(String srcs, String divIds) {
		Log.e("jsinterface", "js call java");
		String[] urls = srcs.split("\\|");
		String[] dIds = divIds.split("\\|");
		MoreAppImageLoader loader = MoreAppImageLoader.getInstance();
		loader.addImageLoadingListener(this);
		for (int i = 0; i < urls.length; i++) {
			String imageUrl = urls[i];
			String id = dIds[i];
			mImageDivs.put(imageUrl, id);
			loader.loadImage(imageUrl);
		}
	}

	@Override
	public void onImageLoadFailed(String url) {

	}

	@Override
	public void onImageLoaded(final String url, final String path) {
		Log.e("jsinterface", "java call js");
		try {
			if (mContext != null) {
				mContext.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						// recycle() may run between posting and running this, so the WebView is
						// checked again here.
						if (mWebView == null) return;
						mWebView.loadUrl("javascript:changeImagePath(\'"
								+ mImageDivs.get(url) + "\',\'file://" + path
								+ "\')");
					}
				});
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * After this, pending runnables return early and onImageLoaded posts nothing.
	 */
	public void recycle() {
		MoreAppImageLoader.getInstance().removeImageLoadingListener(this);
		mContext = null;
		mWebView = null;
	}
}
