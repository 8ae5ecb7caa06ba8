/*
 * Carries a refresh outcome to the handler's thread. InventoryRefresher posts it, and run passes
 * the stored result and inventory, which is null after a failed query, to onRefreshed.
 */
package com.nordetix.photoold.billing;

class ResultNotifier implements Runnable {
	private final RefreshListener listener;
	final InventoryRefresher refresher;
	private final BillingResult result;
	private final Inventory inventory;

	ResultNotifier(InventoryRefresher refresher, RefreshListener listener, BillingResult result, Inventory inventory) {
		this.refresher = refresher;
		this.listener = listener;
		this.result = result;
		this.inventory = inventory;
	}

	@Override
	public void run() {
		listener.onRefreshed(result, inventory);
	}
}
