package com.nordetix.photoold.gallery;

/**
 * Calls host.applyFilter later with the position captured when it was created.
 */
class ShowPageRunnable implements Runnable {
	final GalleryFragment3 host;
	private final int position;

	ShowPageRunnable(GalleryFragment3 fragment, int position) {
		this.host = fragment;
		this.position = position;
	}

	public void run() {
		host.applyFilter(position);
	}
}
