/*
 * Builds WebViewActivity and AboutUsActivity on their own. The first must load exactly the address
 * given in its webviewurl extra, and the second must show version 1.0.
 */
package com.nordetix.photoold.activitys;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.nordetix.photooldc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTargetsTest {

    @Test
    public void webViewLoadsTheGivenUrlAndAboutShowsTheVersion() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                .putExtra("webviewurl", "http://privacy.example/policy/termsofservice.html");
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, intent).setup().get();
        // The WebView is taken as the content frame's first child, so it must be the activity's
        // content view itself and not nested in another layout.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("http://privacy.example/policy/termsofservice.html", shadowOf(view).getLastLoadedUrl());

        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        assertEquals("1.0", ((TextView) about.findViewById(R.id.tv_about_version)).getText().toString());
    }
}
