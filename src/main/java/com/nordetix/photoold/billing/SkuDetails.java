/*
 * Parses one product's JSON details into fields, keeping the raw JSON and the given item id. The
 * getters expose the id, price and title, and toString prints the raw JSON.
 */
package com.nordetix.photoold.billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
	String productId;
	String type;
	String price;
	String title;
	String description;
	String json;
	String itemId;

	public SkuDetails(String itemId, String jsonSkuDetails) throws JSONException {
		this.itemId = itemId;
		json = jsonSkuDetails;
		// Malformed JSON throws JSONException out of the constructor. optString yields an empty
		// string for a missing key, so the parsed fields are never null.
		JSONObject o = new JSONObject(json);
		productId = o.optString("productId");
		type = o.optString("type");
		price = o.optString("price");
		title = o.optString("title");
		description = o.optString("description");
	}

	public String getProductId() {
		return productId;
	}

	public String getPrice() {
		return price;
	}

	public String getTitle() {
		return title;
	}

	@Override
	public String toString() {
		return "SkuDetails:" + json;
	}
}
