/*
 * Tests BillingClient's asynchronous inventory query and InventoryRefresher, a Runnable that runs
 * the query and hands the outcome to a listener through a Handler. Every callback is recorded in
 * heard as result, inventory and calling thread, so tests can check both what arrived and on which
 * thread. Posted callbacks run only when the main looper is idled, which refresh and the dispose
 * test do explicitly. Without startSetup the query fails, and the last test checks how Inventory
 * lists owned products by type.
 */
package com.nordetix.photoold.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.android.vending.billing.StoreBillingService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class InventoryRefresherTest {
    private final List<Object[]> heard = new ArrayList<Object[]>();
    /**
     * Records the thread each callback runs on, so delivery through the main looper can be
     * checked.
     */
    private final RefreshListener listener = (result, inventory) -> heard.add(new Object[]{result, inventory, Thread.currentThread()});
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * join makes the refresher finish before this returns; anything it posts still waits on the
     * main looper until that looper is idled.
     */
    private void runOffMainThread(InventoryRefresher refresher) throws InterruptedException {
        Thread worker = new Thread(refresher);
        worker.start();
        worker.join();
    }

    /** Refreshes through the client, waits for the answer, and checks endOperation ran. */
    private Object[] refresh(BillingClient client) throws InterruptedException {
        client.queryInventoryAsync(true, Arrays.asList("pack_1980"), listener);
        // Loops at most 200 times at 10 ms each, about two seconds. Each pass idles the main
        // looper so that callbacks posted from the client's worker can run.
        for (int i = 0; i < 200 && heard.isEmpty(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, heard.size());
        // A second operation may start only once endOperation has run.
        client.queryInventoryAsync(false, new ArrayList<String>(), null);
        return heard.get(0);
    }

    @Test
    public void successDeliversTheInventoryOnTheHandlersThread() throws Exception {
        BillingClient client = new BillingClient();
        client.startSetup(result -> assertTrue(result.isSuccess()));
        Object[] answer = refresh(client);
        assertTrue(((BillingResult) answer[0]).isSuccess());
        assertEquals("$0.99", ((Inventory) answer[1]).getSkuDetails("pack_1980").getPrice());
        // The listener ran on the main looper's thread, not on the worker's.
        assertSame(Looper.getMainLooper().getThread(), answer[2]);
    }

    @Test
    public void failureDeliversItsResultWithoutInventory() throws Exception {
        // There is no startSetup here, so the query fails and no inventory is passed.
        Object[] answer = refresh(new BillingClient());
        assertFalse(((BillingResult) answer[0]).isSuccess());
        assertNull(answer[1]);
    }

    @Test
    public void nothingIsDeliveredAfterDisposeOrWithoutListener() throws Exception {
        BillingClient client = new BillingClient();
        client.startSetup(result -> { });
        // With a null listener the refresher runs but nothing is heard; after dispose even a real
        // listener gets nothing.
        runOffMainThread(new InventoryRefresher(client, false, new ArrayList<String>(), null, mainHandler));
        client.dispose();
        runOffMainThread(new InventoryRefresher(client, false, new ArrayList<String>(), listener, mainHandler));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(heard.isEmpty());
    }

    @Test
    public void ownedSkusAreListedByType() throws Exception {
        Inventory inventory = new Inventory();
        inventory.putPurchase(new Purchase("inapp", "{\"productId\":\"a\"}"));
        inventory.putPurchase(new Purchase("subs", "{\"productId\":\"b\"}"));
        inventory.putPurchase(new Purchase("inapp", "{\"productId\":\"c\"}"));
        List<String> owned = inventory.getProductIdsOfType("inapp");
        // The ids are sorted because their order is not fixed here; a null comparator sorts them
        // in natural order.
        owned.sort(null);
        assertEquals(Arrays.asList("a", "c"), owned);
        // An unknown type yields an empty list rather than null, and hasPurchase finds b even
        // though it is of type subs.
        assertTrue(inventory.getProductIdsOfType("other").isEmpty());
        assertTrue(inventory.hasPurchase("b"));
    }
}
