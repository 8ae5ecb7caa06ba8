/*
 * Robolectric tests that show a RateDialog in a real activity, click one of its buttons and then
 * run the main looper 200 ms ahead so delayed work can happen. They then check whether the dialog
 * is still showing, which intent was started and what was written to the "beautymakeup_rate_sp"
 * preferences. The last test calls RatePrefs' launch counter directly, with no dialog.
 */
package com.nordetix.photoold.ratedialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import com.nordetix.photooldc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class RateDialogTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own activity, already
     * created, started and resumed by setup().
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private SharedPreferences prefs() {
        return activity.getSharedPreferences("beautymakeup_rate_sp", Context.MODE_PRIVATE);
    }

    /**
     * fromStart picks which preference key the rate button sets to -1, as
     * rateOpensTheStorePageAndResetsWhereItCameFrom shows: false sets "share_save_start_time" and
     * true sets "start_time".
     */
    private RateDialog showAndClick(boolean fromStart, int button) {
        RateDialog rate = new RateDialog(activity, fromStart);
        rate.show();
        rate.dialog.findViewById(button).performClick();
        // Advancing the clock 200 ms runs any main-looper task posted with a delay of up to 200
        // ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        return rate;
    }

    @Test
    public void showsTheTitleWithTheAppNameAndShakesTheStarsLater() {
        RateDialog rate = new RateDialog(activity, false);
        rate.show();
        assertTrue(rate.dialog.isShowing());
        assertEquals("Do you enjoy TimePhotoStudio? Please give it five stars!",
                ((TextView) rate.dialog.findViewById(R.id.tv_ratedialog_title)).getText().toString());
        // Right after show() there is no animation yet, so the shake has to be posted with a delay
        // rather than started at once.
        assertNull(rate.dialog.findViewById(R.id.comment_dialog_start5).getAnimation());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(rate.dialog.findViewById(R.id.comment_dialog_start5).getAnimation());
    }

    @Test
    public void rateOpensTheStorePageAndResetsWhereItCameFrom() {
        RateDialog rate = showAndClick(false, R.id.btn_comment_rate);
        assertFalse(rate.dialog.isShowing());
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.nordetix.photooldc", store.getDataString());
        // The default of 0 means that -1 can only come from a write the click made.
        assertEquals(-1, prefs().getLong("share_save_start_time", 0));
        assertFalse(prefs().contains("start_time"));
        assertFalse(prefs().getBoolean("show_dialog", true));

        // The preferences carry over within the test, so this second dialog is checked only on the
        // key that fromStart selects.
        showAndClick(true, R.id.btn_comment_rate);
        assertEquals(-1, prefs().getLong("start_time", 0));
    }

    @Test
    public void laterOnlyDismisses() {
        RateDialog rate = showAndClick(true, R.id.btn_comment_later);
        assertFalse(rate.dialog.isShowing());
        // A null result means the later button started no activity at all.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(prefs().getAll().isEmpty());
    }

    @Test
    public void rateIsDueOnlyAtTheThirdLaunchWhileStillWanted() {
        for (int launch = 1; launch <= 4; launch++) {
            RatePrefs.incrementStartTime(activity);
            // The check is for equality, so the rate is due at exactly the third launch and not at
            // launches 1, 2 or 4.
            assertEquals(launch == 3, RatePrefs.isRateDue(activity));
        }
        // Clearing the counter lets three new launches make the rate due again.
        RatePrefs.clearStartTime(activity);
        for (int launch = 1; launch <= 3; launch++) {
            RatePrefs.incrementStartTime(activity);
        }
        assertTrue(RatePrefs.isRateDue(activity));
        // Even at the third launch, this call makes the rate no longer due.
        RatePrefs.resetShareStartTime(activity);
        assertFalse(RatePrefs.isRateDue(activity));
    }
}
