package com.nordetix.photoold.billing;

import android.app.Activity;
import android.os.Handler;

import com.android.vending.billing.StoreBillingService;

import org.json.JSONException;

import java.util.List;

/**
 * The app's helper over the store's billing service, for in-app items. One asynchronous
 * operation runs at a time; endOperation marks its end.
 */
public class BillingClient {
	static final String ITEM_TYPE_INAPP = "inapp";

	boolean disposed = false;
	private boolean setupDone = false;
	private boolean operationRunning = false;

	public void startSetup(ResultListener listener) {
		setupDone = true;
		listener.onResult(new BillingResult(0, "Setup successful."));
	}

	/**
	 * Owned purchases, and with forceRefresh the details of skuIds too.
	 */
	Inventory queryInventory(boolean forceRefresh, List skuIds) throws BillingException {
		if (!setupDone || disposed) {
			throw new BillingException(new BillingResult(6, "Billing is not set up."));
		}
		Inventory inventory = new Inventory();
		try {
			for (String json : StoreBillingService.getPurchases(ITEM_TYPE_INAPP)) {
				inventory.putPurchase(new Purchase(ITEM_TYPE_INAPP, json));
			}
			if (forceRefresh) {
				for (String json : StoreBillingService.getSkuDetails(ITEM_TYPE_INAPP, (List<String>) skuIds)) {
					inventory.putSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, json));
				}
			}
		} catch (JSONException e) {
			throw new BillingException(new BillingResult(6, "Bad response from the billing service."));
		}
		return inventory;
	}

	/**
	 * Refreshes off the main thread; the listener hears on the caller's thread.
	 */
	public void queryInventoryAsync(boolean forceRefresh, List skuIds, RefreshListener listener) {
		startOperation();
		new Thread(new InventoryRefresher(this, forceRefresh, skuIds, listener, new Handler())).start();
	}

	public void launchPurchaseFlow(Activity activity, String sku, InventoryListener listener) {
		int response = StoreBillingService.buy(sku, ITEM_TYPE_INAPP);
		if (response != StoreBillingService.RESULT_OK) {
			listener.onPurchaseResult(new BillingResult(response, "The store refused the purchase."), null);
			return;
		}
		try {
			listener.onPurchaseResult(new BillingResult(0, "Purchase successful."),
					new Purchase(ITEM_TYPE_INAPP, "{\"productId\":\"" + sku + "\"}"));
		} catch (JSONException e) {
			listener.onPurchaseResult(new BillingResult(6, "Bad response from the billing service."), null);
		}
	}

	private synchronized void startOperation() {
		if (operationRunning) {
			throw new IllegalStateException("Another billing operation is running.");
		}
		operationRunning = true;
	}

	synchronized void endOperation() {
		operationRunning = false;
	}

	public void dispose() {
		disposed = true;
	}
}
