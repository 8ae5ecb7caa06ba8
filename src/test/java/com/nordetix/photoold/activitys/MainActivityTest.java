/*
 * Drives MainActivity under Robolectric through AppPages, which builds the activity and shows one
 * page by index. Each test then checks what a page displays and which intents, toasts, dialogs and
 * analytics events its clicks produce. Every test first calls start, which registers MediaScanner
 * for the media authority and sets app and activity, so helpers and assertions that use those
 * fields must run after it. framePhoto and overlay read state back out of rendered views: the
 * bitmap in the now page's frame, and the three overlay visibilities of one strip item.
 */
package com.nordetix.photoold.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.os.Bundle;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.TextView;

import com.analytics.events.EventReporter;
import com.nordetix.photoold.AppConstants;
import com.nordetix.photoold.filter.FilterFactory;
import com.nordetix.photoold.util.ResourceChecker;
import com.nordetix.photooldc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Set by start and used by the helpers and tests; null until start runs.
     */
    private AppPages app;
    private MainActivity activity;

    /**
     * Registers the provider before AppPages builds the activity, so any call the activity makes
     * to the media authority reaches MediaScanner; then returns the view of the page at the given
     * index, for example 0 for the now page and 6 for settings.
     */
    private View start(int page) {
        Robolectric.setupContentProvider(MediaScanner.class, MediaStore.AUTHORITY);
        app = new AppPages();
        activity = app.activity;
        return app.show(page);
    }

    /** The bitmap the now page's frame shows. */
    private static Bitmap framePhoto(View nowPage) {
        // Walks a fixed nesting: the root's first child, that child's first child (the frame),
        // then the frame's first child as an ImageView. A change to that nesting, or a drawable
        // that is not a BitmapDrawable, makes this throw instead of failing an assertion.
        ViewGroup frame = (ViewGroup) ((ViewGroup) ((ViewGroup) nowPage.findViewById(R.id.rl_gallary_root)).getChildAt(0)).getChildAt(0);
        return ((BitmapDrawable) ((ImageView) frame.getChildAt(0)).getDrawable()).getBitmap();
    }

    /**
     * Creates missing parent folders first, since a capture path may point into a folder that does
     * not exist yet. Then writes a blank ARGB_8888 bitmap of the given size as PNG, which is
     * lossless so the quality argument has no effect, and returns the same file.
     */
    private static File png(File file, int width, int height) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    private static int[] overlay(Adapter adapter, int position, ViewGroup parent) {
        // A null convertView makes the adapter inflate a new item, so the visibilities reflect the
        // adapter's current data rather than a recycled view.
        View item = adapter.getView(position, null, parent);
        // Index 0 is the download overlay root, 1 the download start icon and 2 the purchase start
        // icon, each as a View visibility constant.
        return new int[]{item.findViewById(R.id.rl_item_download_root).getVisibility(),
                item.findViewById(R.id.iv_item_download_starticon).getVisibility(),
                item.findViewById(R.id.iv_item_purchase_starticon).getVisibility()};
    }

    /**
     * The device's media scanner, which the platform asks to turn a capture's file Uri into a
     * content Uri: it remembers the file asked about.
     */
    public static class MediaScanner extends ContentProvider {
        /**
         * Static so the test can read it without a provider instance; it holds the path from the
         * last call, which the capture test treats as the file the activity wants the camera to
         * write.
         */
        static String scanned;

        @Override
        public Bundle call(String method, String path, Bundle extras) {
            // The second argument is recorded as the path, and the reply carries one fixed content
            // Uri under EXTRA_STREAM whatever the input.
            scanned = path;
            Bundle out = new Bundle();
            out.putParcelable(Intent.EXTRA_STREAM, Uri.parse("content://media/external/file/1"));
            return out;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        /**
         * Queries, inserts, updates and deletes answer with null or zero, so requests of those
         * kinds get no data back.
         */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void startShowsTheNowPageThenEachErasStripAndSettings() {
        // The default frame photo is 300 by 400, a 3:4 portrait.
        View now = start(0);
        assertEquals(300, framePhoto(now).getWidth());
        assertEquals(400, framePhoto(now).getHeight());
        assertNotNull(((ImageView) now.findViewById(R.id.iv_years_icon)).getDrawable());
        assertNotNull(((ImageView) now.findViewById(R.id.iv_share)).getDrawable());

        Gallery strip = app.show(1).findViewById(R.id.mygallery);
        assertEquals(17, strip.getAdapter().getCount());
        for (int i = 0; i < 17; i++) {
            assertEquals(View.GONE, overlay(strip.getAdapter(), i, strip)[0]);
        }
        // Keeping the event count lets get(before) read the first event logged by the swipe to
        // page 2, whatever earlier pages logged.
        int before = EventReporter.getEvents().size();
        strip = app.show(2).findViewById(R.id.mygallery);
        assertEquals("80sPage_|Swipe", EventReporter.getEvents().get(before));
        assertEquals(14, strip.getAdapter().getCount());
        for (int i = 0; i < 14; i++) {
            int[] shown = overlay(strip.getAdapter(), i, strip);
            // Items 0 to 3 show no overlay. From item 4 on the overlay shows, with the download
            // icon for items 4 to 7 and the purchase icon for items 8 to 13. For example, item 9
            // shows the overlay and the purchase icon but not the download icon.
            assertEquals(i < 4 ? View.GONE : View.VISIBLE, shown[0]);
            if (i >= 4) {
                assertEquals(i < 8 ? View.VISIBLE : View.GONE, shown[1]);
                assertEquals(i < 8 ? View.GONE : View.VISIBLE, shown[2]);
            }
        }
        // Back from the store with the pack owned: every page is reset and the purchase overlays go.
        ResourceChecker.setResourceReady(activity, "pack_1980", true);
        // This lifecycle sequence is what returning from another activity runs; AppPages.idle(100)
        // then lets the work queued on resume run before the item is bound again.
        app.controller.pause().stop().restart().start().resume();
        AppPages.idle(100);
        // Item 9 was purchase-locked before; with the pack owned it now shows the download icon.
        assertEquals(View.VISIBLE, overlay(strip.getAdapter(), 9, strip)[1]);

        assertEquals("1.0", ((TextView) app.show(6).findViewById(R.id.tv_version)).getText().toString());
    }

    @Test
    public void nowPageShowsAPickedPhotoAndATakenOne() throws Exception {
        View now = start(0);
        now.findViewById(R.id.iv_gallary).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        assertEquals("image/*", pick.getType());
        File picked = png(new File(activity.getCacheDir(), "picked.png"), 200, 100);
        // Delivering RESULT_OK with the file Uri makes the activity load that file; the frame then
        // shows it at its own 200 by 100 size.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(200, framePhoto(now).getWidth());
        assertEquals(100, framePhoto(now).getHeight());

        now.findViewById(R.id.iv_camera).performClick();
        Intent capture = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        assertNotNull(capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT));
        // scanned holds the path the activity resolved for the camera's output. The result below
        // carries no data, so the test writes the photo there itself first.
        File output = new File(MediaScanner.scanned);
        // Canonical paths are compared so that symlinked or relative forms of the cache folder
        // still match.
        assertEquals(new File(AppConstants.cacheDir).getCanonicalPath(), output.getParentFile().getCanonicalPath());
        png(output, 160, 160);
        shadowOf(activity).receiveResult(capture, Activity.RESULT_OK, null);
        assertEquals(160, framePhoto(now).getHeight());

        // A 4:3 scene crops the photo to 4:3.
        FilterFactory.setCurrentCategory("fourtothree");
        // Worked case: a 160 by 160 photo keeps its width and gets height 160 × 3 / 4 = 120.
        activity.onFileReady(output.getPath());
        assertEquals(160, framePhoto(now).getWidth());
        assertEquals(120, framePhoto(now).getHeight());
    }

    @Test
    public void nowPageSharesASavedCapture() throws Exception {
        View now = start(0);
        now.findViewById(R.id.iv_share).performClick();
        // Saving and starting the chooser happen after the click returns, so the test waits until
        // a started activity appears.
        AppPages.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals("Photo saved", ShadowToast.getTextOfLatestToast());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // The shared stream is a file Uri whose path names the saved capture, which must exist
        // directly under AppConstants.rootDir.
        File saved = new File(((Uri) send.getParcelableExtra(Intent.EXTRA_STREAM)).getPath());
        assertTrue(saved.isFile());
        assertEquals(new File(AppConstants.rootDir).getCanonicalPath(), saved.getParentFile().getCanonicalPath());
    }

    @Test
    public void eraPageFindsNoSceneShakesTheItemAndSellsThePack() {
        Gallery strip = start(2).findViewById(R.id.mygallery);
        View era = app.page(2).getView();
        for (int button : new int[]{R.id.iv_gallary, R.id.iv_camera, R.id.iv_share}) {
            era.findViewById(button).performClick();
            // The refresh it asks for binds the selected item shaking.
            shadowOf(Looper.getMainLooper()).idle();
            View selected = strip.getAdapter().getView(strip.getSelectedItemPosition(), null, strip);
            assertNotNull(selected.findViewById(R.id.rl_item_download_root).getAnimation());
            // After 200 of idle time the shake has ended, so a fresh bind has no animation on the
            // download root.
            AppPages.idle(200);
            assertNull(strip.getAdapter().getView(strip.getSelectedItemPosition(), null, strip)
                    .findViewById(R.id.rl_item_download_root).getAnimation());
        }
        // Position 1 lies in the local range 0 to 3 seen in the first test, and clicking it must
        // start no other activity.
        strip.performItemClick(strip.getSelectedView(), 1, 1);
        AppPages.idle(50);
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Item 9 is in the purchase range 8 to 13, so its purchase icon opens the store with the
        // page index 2 as tostore_which.
        strip.getAdapter().getView(9, null, strip).findViewById(R.id.iv_item_purchase_starticon).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals(2, store.getIntExtra("tostore_which", -1));
    }

    @Test
    public void settingsRowsOpenTheirTargets() {
        View settings = start(6);
        // Opened from settings, the store gets no tostore_which extra; StoreActivityTest shows
        // that without it all four packs are listed.
        settings.findViewById(R.id.rl_setting_store).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(StoreActivity.class.getName(), store.getComponent().getClassName());
        assertFalse(store.hasExtra("tostore_which"));

        settings.findViewById(R.id.rl_setting_rate).performClick();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());

        settings.findViewById(R.id.rl_setting_aboutus).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        settings.findViewById(R.id.rl_setting_feedback).performClick();
        // Feedback starts a chooser, and the mail intent sits inside it under EXTRA_INTENT.
        Intent mail = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:help@support.example", mail.getDataString());
        String text = mail.getStringExtra(Intent.EXTRA_TEXT);
        // The text must have the form version:something:W*H:language:code, for example
        // 1.0:x:1080*1920:language:en; the text is also passed as the failure message.
        assertTrue(text, text.matches("1\\.0:.+:\\d+\\*\\d+:language:en"));

        settings.findViewById(R.id.rl_setting_temrs).performClick();
        assertEquals("http://privacy.example/policy/termsofservice.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("webviewurl"));
        settings.findViewById(R.id.rl_setting_privacy).performClick();
        assertEquals("http://privacy.example/policy/privacy.html",
                shadowOf(activity).getNextStartedActivity().getStringExtra("webviewurl"));
    }
}
