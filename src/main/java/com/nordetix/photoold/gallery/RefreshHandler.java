/*
 * Runs on the handler's thread for GalleryFragment. Message 1 shows host.pendingBitmap when it is
 * set, message 2 refreshes gallaryAdapter when it exists, and any other code is ignored.
 */
package com.nordetix.photoold.gallery;

import android.os.Handler;
import android.os.Message;

class RefreshHandler extends Handler {
	@Override
	public void handleMessage(Message message) {
		switch (message.what) {
		case 1:
			if (host.pendingBitmap != null) {
				host.imageView.setImageBitmap(host.pendingBitmap);
			}
			break;
		case 2:
			if (host.gallaryAdapter != null)
				host.gallaryAdapter.notifyDataSetChanged();
			break;
		}
	}

	final GalleryFragment host;

	RefreshHandler(GalleryFragment fragment) {
		host = fragment;
	}
}
