/*
 * Holds the results of a billing inventory query in two maps: product details keyed by product id,
 * and purchases keyed by SKU. Package-private putters fill the maps and public getters read them.
 * A second put with the same key replaces the earlier entry.
 */
package com.nordetix.photoold.billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
	Map<String, SkuDetails> skuDetails = new HashMap<String, SkuDetails>();
	Map<String, Purchase> purchases = new HashMap<String, Purchase>();

	Inventory() {
	}

	public SkuDetails getSkuDetails(String productId) {
		return skuDetails.get(productId);
	}

	public boolean hasPurchase(String sku) {
		return purchases.containsKey(sku);
	}

	/**
	 * Collects the SKU of each purchase whose item type equals itemType exactly. The list order
	 * follows HashMap iteration, and an empty list means nothing matched.
	 */
	List<String> getProductIdsOfType(String itemType) {
		List<String> products = new ArrayList<String>();
		for (Purchase p : purchases.values()) {
			if (p.getItemType().equals(itemType)) {
				products.add(p.getSku());
			}
		}
		return products;
	}

	void putSkuDetails(SkuDetails d) {
		skuDetails.put(d.getProductId(), d);
	}

	void putPurchase(Purchase p) {
		purchases.put(p.getSku(), p);
	}
}
