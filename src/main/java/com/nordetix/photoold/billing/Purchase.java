package com.nordetix.photoold.billing;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One owned item, parsed from the billing service's purchase JSON.
 */
public class Purchase {
	private final String itemType;
	private final String sku;

	public Purchase(String itemType, String json) throws JSONException {
		this.itemType = itemType;
		sku = new JSONObject(json).getString("productId");
	}

	public String getItemType() {
		return itemType;
	}

	public String getSku() {
		return sku;
	}
}
