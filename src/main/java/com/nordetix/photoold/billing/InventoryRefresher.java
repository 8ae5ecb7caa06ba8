/*
 * Runnable that runs one inventory query on whatever thread executes it and then reports the
 * outcome. The outcome reaches the RefreshListener through a ResultNotifier posted to the given
 * handler, so the listener runs on that handler's thread.
 */
package com.nordetix.photoold.billing;

import android.os.Handler;

import java.util.List;

class InventoryRefresher implements Runnable {

	final BillingClient client;
	private final boolean forceRefresh;
	private final List skuIds;
	private final RefreshListener listener;
	private final Handler handler;

	InventoryRefresher(BillingClient client, boolean forceRefresh, List skuIds, RefreshListener listener, Handler handler) {
		this.client = client;
		this.forceRefresh = forceRefresh;
		this.skuIds = skuIds;
		this.listener = listener;
		this.handler = handler;
	}

	@Override
	public void run() {
		// Starts as success with code 0. A BillingException replaces it with the exception's
		// result and leaves inventory null.
		BillingResult resultRef = new BillingResult(0, "Inventory refresh successful.");
		Inventory inventory = null;
		try {
			inventory = client.queryInventory(forceRefresh, skuIds);
		} catch (BillingException e) {
			resultRef = e.getResult();
		}
		// Called after both success and a caught failure, and before the callback is posted.
		client.endOperation();
		// Once the client is disposed, or when there is no listener, nothing is posted and the
		// result is dropped.
		if (!client.disposed && listener != null) {
			handler.post(new ResultNotifier(this, listener, resultRef, inventory));
		}

	}
}
