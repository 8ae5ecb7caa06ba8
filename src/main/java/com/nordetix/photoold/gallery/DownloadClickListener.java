/*
 * Handles a click on one item's download button. It calls host.downloadPhoto with the host
 * handler, the URL from getDownloadUrl(yearIndex, position) and the frames entry at that same
 * position.
 */
package com.nordetix.photoold.gallery;

import android.view.View;

class DownloadClickListener implements View.OnClickListener {
	@Override
	public void onClick(View v) {
		adapter.host
				.downloadPhoto(adapter.host.handler,
						adapter.host.getDownloadUrl(adapter.host.yearIndex,
								position), adapter.host.frames
								.get(position));
	}

	private final int position;
	final GalleryItemAdapter adapter;

	DownloadClickListener(GalleryItemAdapter adapter, int index) {
		this.adapter = adapter;
		position = index;
	}
}
