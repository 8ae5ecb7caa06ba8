package com.nordetix.photoold.billing;

public class BillingException extends Exception {
	private final BillingResult result;

	public BillingException(BillingResult result) {
		super(result.getMessage());
		this.result = result;
	}

	public BillingResult getResult() {
		return result;
	}
}
