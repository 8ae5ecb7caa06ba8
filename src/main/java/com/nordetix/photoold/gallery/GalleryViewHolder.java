/*
 * Caches the views of one gallery row: thumbnail, overlay layout, download and purchase buttons
 * and progress bar. GalleryItemAdapter stores it as the row tag.
 */
package com.nordetix.photoold.gallery;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordetix.photoold.zview.NumberCircleProgressBar;

class GalleryViewHolder {
	ImageView imageView;
	NumberCircleProgressBar progressBar;
	ImageButton downloadButton;
	ImageButton purchaseButton;
	RelativeLayout rootLayout;
	final GalleryFragment3 host;

	GalleryViewHolder(GalleryFragment3 fragment) {
		host = fragment;
	}
}
