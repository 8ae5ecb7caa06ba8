package com.nordetix.photoold.activitys;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.TextView;

import com.nordetix.photooldc.R;

/**
 * Shows the app's name, its version and a line about it.
 */
public class AboutUsActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_about);
		String versionName = "";
		try {
			versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			// 取不到版本名时显示空字符串
		}
		((TextView) findViewById(R.id.tv_about_version)).setText(versionName);
	}
}
