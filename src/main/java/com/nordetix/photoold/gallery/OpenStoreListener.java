/*
 * Opens StoreActivity when a locked item's purchase button is clicked. It passes the host's
 * yearIndex as the "tostore_which" extra so the store knows which set the item belongs to.
 */
package com.nordetix.photoold.gallery;

import android.content.Intent;
import android.view.View;

import com.nordetix.photoold.activitys.StoreActivity;

class OpenStoreListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.host.getActivity(),
				StoreActivity.class);
		intent.putExtra("tostore_which", adapter.host.yearIndex);
		adapter.host.startActivity(intent);
	}

	final GalleryItemAdapter adapter;

	OpenStoreListener(GalleryItemAdapter adapter) {
		this.adapter = adapter;
	}
}
