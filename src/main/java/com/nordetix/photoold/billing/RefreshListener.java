package com.nordetix.photoold.billing;

/**
 * Callback interface for delivering the result of an inventory refresh
 * operation.
 */
public interface RefreshListener {
	/**
	 * Called to deliver the result of an inventory refresh operation.
	 * 
	 * @param result the result
	 * @param inventory the available products, or {@code null} if the refresh
	 *            operation failed
	 */
	void onRefreshed(BillingResult result, Inventory inventory);
}
