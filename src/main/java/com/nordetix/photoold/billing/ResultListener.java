/*
 * Declares one callback, onResult, which receives a BillingResult.
 */
package com.nordetix.photoold.billing;

public interface ResultListener {
	void onResult(BillingResult billingResult);
}
