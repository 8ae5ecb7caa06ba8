package com.nordetix.photoold.billing;

/**
 * Callback interface for delivering the result of a purchase operation.
 */
public interface InventoryListener {
	/**
	 * Called to deliver the result of a purchase operation.
	 * 
	 * @param result
	 *            the result
	 * @param purchase
	 *            the purchase
	 */
	void onPurchaseResult(BillingResult result, Purchase purchase);
}
