/*
 * Robolectric tests of the more-apps web page activity against a local stub server that answers
 * for the app's outside hosts from stubs/data. open optionally starts the stub, then builds the
 * activity and takes its WebView. The tests read what that WebView last loaded and call the page's
 * JavaScript bridge, registered as moreapps, directly, as the page's script would. tearDown sets
 * the default locale back to US and stops any stub started, so the locale one test changes does
 * not reach the next.
 */
package com.nordetix.apps.html;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.nordetix.common.net.proto.MoreAppsUrlRequest;
import com.nordetix.photoold.activitys.AppPages;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Locale;

import stubs.HostsServer;

@RunWith(RobolectricTestRunner.class)
public class MoreAppsTest {
    /**
     * The host the stub answers for; the expected page URL, request body and click log are all
     * looked up under it.
     */
    private static final String HOST = "moreapp.appmaker.example";
    private HostsServer server;
    private MoreApplicationsHtmlActivity activity;
    private WebView webView;

    @After
    public void tearDown() {
        Locale.setDefault(Locale.US);
        if (server != null) {
            server.stop();
        }
    }

    /**
     * With serverUp false no new stub is started, but one started by an earlier call in the same
     * test keeps running. Each call builds a fresh activity and replaces the activity and webView
     * fields.
     */
    private void open(boolean serverUp) throws Exception {
        if (serverUp) {
            // The port comes from the stub.port system property.
            server = HostsServer.start(Integer.getInteger("stub.port"), new File("stubs/data"));
        }
        activity = Robolectric.buildActivity(MoreApplicationsHtmlActivity.class).setup().get();
        // Takes the first child of the content frame, so the WebView must be the activity's
        // content view itself.
        webView = (WebView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private String lastUrl() {
        // Null until the WebView has been asked to load anything.
        return shadowOf(webView).getLastLoadedUrl();
    }

    private MoreAppsJSInterface page() {
        return (MoreAppsJSInterface) shadowOf(webView).getJavascriptInterface("moreapps");
    }

    /**
     * Registers a package with the shadow package manager. With launchable true it also resolves
     * the MAIN/LAUNCHER intent for that package to an activity named packageName.Main, so a launch
     * intent can be found for it.
     */
    private void install(String packageName, boolean launchable) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
        if (launchable) {
            ResolveInfo launcher = new ResolveInfo();
            launcher.activityInfo = new ActivityInfo();
            launcher.activityInfo.packageName = packageName;
            launcher.activityInfo.name = packageName + ".Main";
            shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
                    new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(packageName), launcher);
        }
    }

    @Test
    public void startAsksTheServerAndLoadsThePage() throws Exception {
        open(true);
        // The progress dialog is already up before the stub answers.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        // waitFor gives the stub's reply, which comes on another thread, time to arrive while the
        // main looper runs.
        AppPages.waitFor(() -> lastUrl() != null);
        assertEquals("http://" + HOST + "/moreapps/en.html", lastUrl());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // The body posted to url.do is a protobuf request: app id 1024, language from the default
        // locale, and platform, version code and request type each 1.
        MoreAppsUrlRequest asked = MoreAppsUrlRequest.parseFrom(server.getBody(HOST + "/pbweb/moreapps/url.do"));
        assertEquals(1024, asked.getAppId());
        assertEquals("en", asked.getLanguage());
        assertEquals(1, asked.getPlatform());
        assertEquals(1, asked.getVersionCode());
        assertEquals(1, asked.getRequestType());
        // The loaded page URL is also saved under html_url in the more_apps preferences.
        assertEquals(lastUrl(), activity.getSharedPreferences("more_apps", Context.MODE_PRIVATE).getString("html_url", null));

        // A host app whose manifest has no meta-data still builds the page.
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = null;
        // open(false) leaves the stub from the first call running, so the second activity still
        // reaches it without meta-data.
        open(false);
        AppPages.waitFor(() -> lastUrl() != null);
    }

    @Test
    public void serverDownOrNoPageEndsTheLoadingWithAToast() throws Exception {
        // No stub is running, so the request fails; the dialog is expected to close and a toast to
        // show.
        open(false);
        AppPages.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The list of apps could not be loaded.", ShadowToast.getTextOfLatestToast());

        // Cleared so the next assertion can't match the first toast.
        ShadowToast.reset();
        // The request now carries language fr, and the stub is up; the same toast and no loaded
        // page are expected.
        Locale.setDefault(Locale.FRENCH);
        open(true);
        AppPages.waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        assertEquals("The list of apps could not be loaded.", ShadowToast.getTextOfLatestToast());
        assertEquals(null, lastUrl());
    }

    @Test
    public void pageCallsMarkOpenInstallAndLoadImages() throws Exception {
        open(true);
        install("com.example.app1", true);
        // Package names and page ids are parallel '|'-separated lists; only app1 is installed, so
        // only its id is marked.
        page().isApplicationInstalled("com.example.app1|com.example.app2", "app1|app2");
        // The mark is posted to the main looper; idling runs it.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("javascript:markInstalled('app1')", lastUrl());

        // app2 is not installed, so its store page opens with a moreapps referrer, and a click log
        // is posted as JSON to sendAdvLog.do.
        page().startApplication("com.example.app2", "12");
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals("market://details?id=com.example.app2&referrer=utm_source%3Dmoreapps", store.getDataString());
        AppPages.waitFor(() -> server.getBody(HOST + "/pbweb/app/sendAdvLog.do") != null);
        JSONObject click = new JSONObject(new String(server.getBody(HOST + "/pbweb/app/sendAdvLog.do"), "UTF-8"));
        // packName is this app's package, not the clicked one; clickAppId is the second argument
        // parsed as a number.
        assertEquals("com.nordetix.photooldc", click.getString("packName"));
        assertEquals(12, click.getInt("clickAppId"));
        assertEquals(1, click.getInt("state"));
        assertEquals(1024, click.getInt("appId"));

        page().startApplication("com.example.app1", "11");
        // app1 has a launcher activity, so it is started directly.
        assertEquals("com.example.app1", shadowOf(activity).getNextStartedActivity().getComponent().getPackageName());
        // Installed with no launcher activity: its store page opens instead.
        install("com.example.app3", false);
        page().startApplication("com.example.app3", "13");
        assertEquals("market://details?id=com.example.app3&referrer=utm_source%3Dmoreapps",
                shadowOf(activity).getNextStartedActivity().getDataString());

        page().getImagePath("http://" + HOST + "/moreapps/app1.png|http://" + HOST + "/moreapps/app2.png", "app1|app2");
        // Waits for a changeImagePath call and for the second image to have been requested, since
        // the two downloads can finish in either order.
        AppPages.waitFor(() -> lastUrl().startsWith("javascript:changeImagePath('app") && server.getRequests().contains(HOST + "/moreapps/app2.png"));
        assertTrue(lastUrl(), lastUrl().matches("javascript:changeImagePath\\('app[12]','file://.+'\\)"));
        // Keeps only the path from the javascript URL.
        String path = lastUrl().replaceAll(".*'file://(.+)'\\)", "$1");
        assertTrue(new File(path).isFile());

        // An image loaded just before the page closes: its update, run after, finds no page.
        MoreAppsJSInterface closing = page();
        // onImageLoaded runs on another thread, as a download callback would, and join makes it
        // finish before recycle. Idling then runs whatever it posted after the page is gone; the
        // test passes if that does not throw.
        Thread loaded = new Thread(() -> closing.onImageLoaded("http://" + HOST + "/moreapps/app1.png", path));
        loaded.start();
        loaded.join();
        closing.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
