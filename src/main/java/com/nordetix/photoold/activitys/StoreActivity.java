package com.nordetix.photoold.activitys;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nordetix.photoold.billing.BillingClient;
import com.nordetix.photoold.billing.BillingResult;
import com.nordetix.photoold.billing.Inventory;
import com.nordetix.photoold.billing.InventoryListener;
import com.nordetix.photoold.billing.Purchase;
import com.nordetix.photoold.billing.RefreshListener;
import com.nordetix.photoold.billing.ResultListener;
import com.nordetix.photoold.billing.SkuDetails;
import com.nordetix.photoold.util.PayTracker;
import com.nordetix.photoold.util.ResourceChecker;
import com.nordetix.photoold.util.ResourceNames;
import com.nordetix.photooldc.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Sells one scene pack per era (1980, 1960, 1940, unknown): all four, or only the era given as
 * the extra "tostore_which".
 */
public class StoreActivity extends Activity implements ResultListener, RefreshListener, InventoryListener {
	private final List<Integer> eras = new ArrayList<Integer>();
	private final List<View> rows = new ArrayList<View>();
	private BillingClient billingClient;
	private TextView messageText;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_store);
		messageText = (TextView) findViewById(R.id.tv_store_message);
		LinearLayout packs = (LinearLayout) findViewById(R.id.ll_store_packs);
		int which = getIntent().getIntExtra("tostore_which", -1);
		for (int era = 2; era <= 5; era++) {
			if (which == -1 || which == era) {
				eras.add(era);
				View row = getLayoutInflater().inflate(R.layout.item_store_pack, packs, false);
				final int buyEra = era;
				row.findViewById(R.id.btn_pack_buy).setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						buy(buyEra);
					}
				});
				packs.addView(row);
				rows.add(row);
			}
		}
		billingClient = new BillingClient();
		billingClient.startSetup(this);
	}

	@Override
	public void onResult(BillingResult result) {
		if (!result.isSuccess()) {
			messageText.setText(result.getMessage());
			return;
		}
		List<String> skus = new ArrayList<String>();
		for (int era : eras) {
			skus.add(ResourceNames.getResourceName(era));
		}
		billingClient.queryInventoryAsync(true, skus, this);
	}

	@Override
	public void onRefreshed(BillingResult result, Inventory inventory) {
		if (inventory == null) {
			messageText.setText(result.getMessage());
			return;
		}
		for (int i = 0; i < eras.size(); i++) {
			String sku = ResourceNames.getResourceName(eras.get(i));
			SkuDetails details = inventory.getSkuDetails(sku);
			if (details != null) {
				((TextView) rows.get(i).findViewById(R.id.tv_pack_title)).setText(details.getTitle());
				((TextView) rows.get(i).findViewById(R.id.tv_pack_price)).setText(details.getPrice());
			}
			boolean owned = inventory.hasPurchase(sku);
			ResourceChecker.setResourceReady(this, sku, owned);
			showOwned(i, owned);
		}
	}

	private void showOwned(int row, boolean owned) {
		Button buy = (Button) rows.get(row).findViewById(R.id.btn_pack_buy);
		buy.setEnabled(!owned);
		buy.setText(owned ? R.string.store_owned : R.string.store_buy);
	}

	private void buy(int era) {
		switch (era) {
		case 2:
			PayTracker.trackPay80sClick(this);
			break;
		case 3:
			PayTracker.trackPay60sClick(this);
			break;
		case 4:
			PayTracker.trackPay40sClick(this);
			break;
		default:
			PayTracker.trackPayUnknownClick(this);
			break;
		}
		billingClient.launchPurchaseFlow(this, ResourceNames.getResourceName(era), this);
	}

	@Override
	public void onPurchaseResult(BillingResult result, Purchase purchase) {
		if (result.isSuccess() && purchase != null) {
			ResourceChecker.setResourceReady(this, purchase.getSku(), true);
			messageText.setText(R.string.store_bought);
			for (int i = 0; i < eras.size(); i++) {
				if (ResourceNames.getResourceName(eras.get(i)).equals(purchase.getSku())) {
					showOwned(i, true);
				}
			}
		} else {
			messageText.setText(result.getMessage());
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		billingClient.dispose();
	}
}
