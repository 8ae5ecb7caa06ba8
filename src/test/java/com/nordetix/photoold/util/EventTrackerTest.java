/*
 * Checks the "category|action" strings that the tracking helpers pass to EventReporter. Its
 * recorded list is static and is kept across tests, so each check looks only at the events added
 * by the call under test. Page tracking keeps state between calls, so the order of the calls in a
 * test matters.
 */
package com.nordetix.photoold.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.analytics.events.EventReporter;
import com.nordetix.apps.stats.MoreAppStats;
import com.nordetix.apps.stats.MoreAppsStats;
import com.nordetix.apps.stats.PopupStats;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The recorder's list only grows, so the events that were added are the ones after the earlier
     * size. getEvents returns a fresh copy, and subList reads from it.
     */
    private List<String> sentBy(Runnable call) {
        int before = EventReporter.getEvents().size();
        call.run();
        List<String> events = EventReporter.getEvents();
        return events.subList(before, events.size());
    }

    @Test
    public void pagePrefixesFollowTheLastValidPage() {
        // Before any valid page the prefix is empty, so nothing is sent.
        assertEquals(0, sentBy(() -> EventTracker.trackSwipe(context, 9)).size());
        // Page 1 gives the first valid prefix, "90sPage_", and the events that follow build on it.
        assertEquals(List.of("90sPage_|Share"), sentBy(() -> EventTracker.trackShare(context, 1)));
        // Page 42 ends up with the same prefix as page 1.
        assertEquals(List.of("90sPage_|Gallery"), sentBy(() -> EventTracker.trackGallery(context, 42)));
        // Page 5 changes the prefix to "Unknown_Page_".
        assertEquals(List.of("Unknown_Page_|Camera"), sentBy(() -> EventTracker.trackCamera(context, 5)));
        // A null context with page 0 sends nothing.
        assertEquals(0, sentBy(() -> EventTracker.trackSlide(null, 0)).size());
    }

    @Test
    public void fixedCategoriesOfPayAndStats() {
        // Each pay click is sent under the fixed category "Pay_", with "pay_" added in front of
        // the click name.
        assertEquals(List.of("Pay_|pay_60sPayClick", "Pay_|pay_unknownPayClick"), sentBy(() -> {
            PayTracker.trackPay60sClick(context);
            PayTracker.trackPayUnknownClick(context);
        }));
        // Each stats class has its own category and adds its own start to the action: "c_more_",
        // "c_moreapps_" or "imp_popup_".
        assertEquals(List.of("C_MORE|c_more_open", "C_MOREAPPS|c_moreapps_show", "C_POPUP|imp_popup_x"),
                sentBy(() -> {
                    MoreAppStats.logMoreEvent(context, "open");
                    MoreAppsStats.logMoreAppsEvent(context, "show");
                    PopupStats.logPopupImpression(context, "x");
                }));
    }
}
