package com.android.vending.billing;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the app store's billing service, which can't be had here. It answers the details
 * of the SKUs asked for from a small catalog it holds, and answers unpaid: it owns no purchases
 * and refuses every purchase attempt. Only a test's own call to grantPurchase gives it one.
 */
public class StoreBillingService {
    public static final int RESULT_OK = 0;
    public static final int RESULT_ERROR = 6;

    private static final Map<String, String[]> catalog = new LinkedHashMap<String, String[]>();
    private static final List<String> owned = new ArrayList<String>();

    static {
        catalog.put("pack_1980", new String[]{"$0.99", "1980 scenes", "Every scene of the 1980 page"});
        catalog.put("pack_1960", new String[]{"$0.99", "1960 scenes", "Every scene of the 1960 page"});
        catalog.put("pack_1940", new String[]{"$1.99", "1940 scenes", "Every scene of the 1940 page"});
        catalog.put("pack_unknown", new String[]{"$1.99", "Unknown era scenes", "Every scene of the unknown era page"});
    }

    /**
     * The SkuDetails JSON of each asked SKU that the catalog holds.
     */
    public static synchronized List<String> getSkuDetails(String itemType, List<String> skus) {
        List<String> details = new ArrayList<String>();
        for (String sku : skus) {
            String[] item = catalog.get(sku);
            if (item != null) {
                details.add(json(sku, itemType, item));
            }
        }
        return details;
    }

    /**
     * The purchase JSON of each owned SKU.
     */
    public static synchronized List<String> getPurchases(String itemType) {
        List<String> purchases = new ArrayList<String>();
        for (String sku : owned) {
            purchases.add("{\"productId\":\"" + sku + "\",\"purchaseState\":0}");
        }
        return purchases;
    }

    /**
     * Always refused: nothing is paid here.
     */
    public static int buy(String sku, String itemType) {
        return RESULT_ERROR;
    }

    /**
     * For tests only: makes the SKU owned.
     */
    public static synchronized void grantPurchase(String sku) {
        owned.add(sku);
    }

    private static String json(String sku, String itemType, String[] item) {
        try {
            return new JSONObject().put("productId", sku).put("type", itemType).put("price", item[0])
                    .put("title", item[1]).put("description", item[2]).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
