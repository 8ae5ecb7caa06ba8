/*
 * Clears host.noSceneFlag. GalleryItemAdapter posts it 100 ms after shaking the selected row, so
 * later binds stop shaking it.
 */
package com.nordetix.photoold.gallery;

class ResetAnimationRunnable implements Runnable {
	@Override
	public void run() {
		adapter.host.noSceneFlag = false;
	}

	final GalleryItemAdapter adapter;

	ResetAnimationRunnable(GalleryItemAdapter adapter) {
		this.adapter = adapter;
	}
}
