/*
 * Drives MainActivity's pager for tests. The constructor pauses frame callbacks, clears the shared
 * image cache so a previous test's pictures are not reused, and sets up the activity. show jumps
 * to a page without animation, runs the main looper for 200 ms and returns that page's fragment
 * view.
 */
package com.nordetix.photoold.activitys;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.nordetix.photoold.util.ImageCache;
import com.nordetix.photooldc.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/** The app started as the launcher starts it, for the tests that go through its pages. */
public class AppPages {
    final ActivityController<MainActivity> controller;
    final MainActivity activity;

    /** The pages' arrows blink for ever, so frames wait for the clock instead of moving it. */
    AppPages() {
        ShadowChoreographer.setPaused(true);
        ImageCache.getInstance().clear();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    View show(int page) {
        ((ViewPager) activity.findViewById(R.id.vp_main)).setCurrentItem(page, false);
        idle(200);
        return page(page).getView();
    }

    Fragment page(int page) {
        // The pager adapter tags its fragments android:switcher:<pager id>:<position>, so only
        // pages already created are found.
        return activity.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.vp_main + ":" + page);
    }

    public static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 300 rounds of 10 ms real sleep plus 10 ms of looper time, about 3 s, so both other
        // threads and posted work can advance. The final assert fails if the condition never
        // holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            idle(10);
        }
        assertTrue(done.getAsBoolean());
    }
}
