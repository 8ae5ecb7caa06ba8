package com.nordetix.photoold.gallery;

import android.widget.ImageView;

import com.nordetix.photoold.zview.DownloadProgressBar;

/**
 * Holds one cell's image and progress views and is stored as that view's tag.
 */
class DownloadViewHolder {

	ImageView imageView;
	DownloadProgressBar progressBar;
	final GalleryFragment host;

	DownloadViewHolder(GalleryFragment fragment) {
		host = fragment;
	}
}
