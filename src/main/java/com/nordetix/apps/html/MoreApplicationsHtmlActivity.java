package com.nordetix.apps.html;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordetix.apps.model.MoreAppsUrlInfo;

/**
 * The maker's page of its other apps: its URL is asked of the maker's server, then the page is
 * shown in a WebView whose JavaScript calls MoreAppsJSInterface as "moreapps".
 */
public class MoreApplicationsHtmlActivity extends Activity {
	private WebView webView;
	private MoreAppsJSInterface jsInterface;
	private ProgressDialog loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new WebView(this);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new WebViewClient());
		jsInterface = new MoreAppsJSInterface(this, webView);
		webView.addJavascriptInterface(jsInterface, "moreapps");
		setContentView(webView);
		loadingDialog = new ProgressDialog(this);
		loadingDialog.show();
		new MoreAppsUrlTask(this).execute();
	}

	void loadHtml(MoreAppsUrlInfo info) {
		webView.loadUrl(info.getHtmlUrl());
		dismissLoadingDialog();
	}

	void dismissLoadingDialog() {
		if (loadingDialog != null && loadingDialog.isShowing()) {
			loadingDialog.dismiss();
		}
	}

	@Override
	protected void onDestroy() {
		dismissLoadingDialog();
		jsInterface.recycle();
		super.onDestroy();
	}
}
