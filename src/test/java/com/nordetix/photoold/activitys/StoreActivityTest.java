/*
 * Opens StoreActivity with or without an era extra and checks the pack rows it lists, what a buy
 * click logs and shows, and that an already owned pack is recorded. open waits for the first row's
 * price text to fill in, because prices arrive after setup, so every check sees the loaded rows.
 */
package com.nordetix.photoold.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.analytics.events.EventReporter;
import com.android.vending.billing.StoreBillingService;
import com.nordetix.photoold.util.ResourceChecker;
import com.nordetix.photoold.util.ResourceNames;
import com.nordetix.photooldc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


@RunWith(RobolectricTestRunner.class)
public class StoreActivityTest {

    /**
     * A negative era leaves tostore_which off, as the settings row does; any other value asks for
     * that single era's pack.
     */
    private static StoreActivity open(int era) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), StoreActivity.class);
        if (era >= 0) {
            intent.putExtra("tostore_which", era);
        }
        final StoreActivity activity = Robolectric.buildActivity(StoreActivity.class, intent).setup().get();
        final ViewGroup packs = activity.findViewById(R.id.ll_store_packs);
        AppPages.waitFor(() -> ((TextView) packs.getChildAt(0).findViewById(R.id.tv_pack_price)).length() > 0);
        return activity;
    }

    private static String text(ViewGroup packs, int row, int id) {
        return ((TextView) packs.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheGivenEraOrAllFourPacksWithTheirPrices() throws Exception {
        ViewGroup packs = open(2).findViewById(R.id.ll_store_packs);
        // Era 2 lists only its own pack: one row, the 1980 scenes at $0.99.
        assertEquals(1, packs.getChildCount());
        assertEquals("1980 scenes", text(packs, 0, R.id.tv_pack_title));
        assertEquals("$0.99", text(packs, 0, R.id.tv_pack_price));

        packs = open(-1).findViewById(R.id.ll_store_packs);
        // Without the extra all four packs are listed; the fourth row is the unknown era at $1.99.
        assertEquals(4, packs.getChildCount());
        assertEquals("Unknown era scenes", text(packs, 3, R.id.tv_pack_title));
        assertEquals("$1.99", text(packs, 3, R.id.tv_pack_price));
    }

    @Test
    public void buyingIsTrackedAndRefusedAsUnpaid() throws Exception {
        StoreActivity activity = open(3);
        // The event count taken before the click lets get(before) read the first event the click
        // logged.
        int before = EventReporter.getEvents().size();
        ((ViewGroup) activity.findViewById(R.id.ll_store_packs)).getChildAt(0).findViewById(R.id.btn_pack_buy).performClick();
        assertEquals("Pay_|pay_60sPayClick", EventReporter.getEvents().get(before));
        assertEquals("The store refused the purchase.",
                ((TextView) activity.findViewById(R.id.tv_store_message)).getText().toString());
        // A refused purchase leaves the era 3 pack not ready.
        assertFalse(ResourceChecker.isResourceReady(activity, ResourceNames.getResourceName(3)));
    }

    @Test
    public void anOwnedPackIsRecordedOnRefresh() throws Exception {
        // The grant must come before open, because the store reads owned purchases while it loads.
        StoreBillingService.grantPurchase("pack_1940");
        StoreActivity activity = open(4);
        assertTrue(ResourceChecker.isResourceReady(activity, ResourceNames.getResourceName(4)));
        Button buy = ((ViewGroup) activity.findViewById(R.id.ll_store_packs)).getChildAt(0).findViewById(R.id.btn_pack_buy);
        // An owned pack's buy button is disabled and relabelled Owned.
        assertFalse(buy.isEnabled());
        assertEquals("Owned", buy.getText().toString());
    }
}
