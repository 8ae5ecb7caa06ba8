/*
 * Caches the image and progress views of one inflated gallery row. DownloadAdapter stores it as
 * the view tag so rebinding skips findViewById.
 */
package com.nordetix.photoold.gallery;

import android.widget.ImageView;

import com.nordetix.photoold.zview.NumberCircleProgressBar;

class DownloadViewHolder {

	ImageView imageView;
	NumberCircleProgressBar progressBar;
	final GalleryFragment host;

	DownloadViewHolder(GalleryFragment fragment) {
		host = fragment;
	}
}
