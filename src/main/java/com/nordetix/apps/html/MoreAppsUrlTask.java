/*
 * Fetches, off the main thread, the URL of the HTML page that lists other apps and hands it to
 * MoreApplicationsHtmlActivity. doInBackground sends a protobuf request and turns a successful
 * reply into a MoreAppsUrlInfo, or null. onPostExecute then runs on the UI thread. With a result,
 * it stores the info in MoreAppsPreference and loads the page; without one, it closes the loading
 * dialog and shows a failure toast.
 */
package com.nordetix.apps.html;

import android.os.AsyncTask;
import android.widget.Toast;

import com.nordetix.apps.MoreAppsPreference;
import com.nordetix.apps.R;
import com.nordetix.apps.model.MoreAppsUrlInfo;
import com.nordetix.common.net.proto.MoreAppsUrlRequest;
import com.nordetix.common.net.proto.MoreAppsUrlResponse;
import com.nordetix.common.util.ProtoRequestUtils;
import com.nordetix.common.util.StoreLauncher;

class MoreAppsUrlTask extends AsyncTask<Void, Void, MoreAppsUrlInfo> {

	final MoreApplicationsHtmlActivity activity;

	MoreAppsUrlTask(MoreApplicationsHtmlActivity activity) {
		this.activity = activity;
	}

	/**
	 * Only status code 10000 yields a result. Any other code, a network or parse error, or a
	 * lastUpdateTime that is not a valid long makes this return null.
	 */
	protected MoreAppsUrlInfo loadUrlInfo(Void... params) {
		try {
			byte[] body = MoreAppsUrlRequest.newBuilder()
					.setAppId(StoreLauncher.getAppId(activity.getApplicationContext()))
					.setLanguage(StoreLauncher.getLanguage())
					.setPlatform(1)
					.setVersionCode(StoreLauncher.getVersionCode(activity.getApplicationContext()))
					.setRequestType(1).build().toByteArray();
			MoreAppsUrlResponse response = MoreAppsUrlResponse.parseFrom(ProtoRequestUtils.post(
					"http://moreapp.appmaker.example/pbweb/moreapps/url.do",
					body));
			if (response.getStatusCode() == 10000) {
				String formatHtmlUrl = response.getHtmlUrl();
				long lastUpdateTime = Long.parseLong(response.getLastUpdateTime());
				return new MoreAppsUrlInfo(formatHtmlUrl,
						lastUpdateTime);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected MoreAppsUrlInfo doInBackground(Void... params) {
		return loadUrlInfo(params);
	}

	/**
	 * Reached through onPostExecute, so it runs on the UI thread and may touch the activity's
	 * dialog and show a toast.
	 */
	protected void showResult(MoreAppsUrlInfo result) {
		super.onPostExecute(result);
		if (result != null) {
			MoreAppsPreference.saveUrlInfo(activity.getApplicationContext(), result);
			activity.loadHtml(result);
		} else {
			activity.dismissLoadingDialog();
			Toast.makeText(activity.getApplicationContext(),
					R.string.rc_apps_more_app_load_fail, Toast.LENGTH_SHORT)
					.show();
		}
	}
	@Override
	protected void onPostExecute(MoreAppsUrlInfo result) {
		showResult(result);
	}
}
