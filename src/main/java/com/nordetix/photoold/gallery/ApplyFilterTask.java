/*
 * Runs the filter for one gallery position. If host.loadScene accepts the position, it takes the
 * cached "filterbitmap" (or "exaple_bitmap" when that is absent), scales it through
 * host.scaleBitmap and filters it with host.glFilter into host.bitmap. If any of these steps
 * yields null, it stops without sending a message.
 */
package com.nordetix.photoold.gallery;

import android.graphics.Bitmap;

import com.nordetix.photoold.util.ImageCache;

class ApplyFilterTask implements Runnable {
	final GalleryFragment3 host;
	private final int position;

	ApplyFilterTask(GalleryFragment3 fragment, int position) {
		this.host = fragment;
		this.position = position;
	}

	public void run() {
		if (host.loadScene(this.position, host.isRemoteItem(this.position))) {
			Bitmap source = ImageCache.getInstance().getBitmap(
					"filterbitmap");
			// A missing "filterbitmap" entry falls back to the second cache key; if both are
			// absent, nothing is filtered.
			if (source == null)
				source = ImageCache.getInstance().getBitmap(
						"exaple_bitmap");
			if (source != null) {
				Bitmap prepared = host.scaleBitmap(source);
				if ((prepared != null)
						&& (host.glFilter != null)) {
					host.bitmap = host.glFilter
							.applyFilter(host.context,
									prepared, true);
					// The message is sent only after host.bitmap holds the filtered result.
					host.handler.sendEmptyMessage(GalleryFragment3.bitmapMessage);
				}
			}
		}
	}
}
