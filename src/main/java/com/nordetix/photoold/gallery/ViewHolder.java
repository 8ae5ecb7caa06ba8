/*
 * Holds the child views of one gallary_item cell, found once at inflation and kept as the view's
 * tag, so rebinding skips repeated lookups.
 */
package com.nordetix.photoold.gallery;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordetix.photoold.zview.NumberCircleProgressBar;

class ViewHolder {
    final GalleryFragment2 fragment;
    ImageButton purchaseButton, downloadButton;
    ImageView thumb;
    RelativeLayout itemLayout;
    NumberCircleProgressBar progressBar;
    ViewHolder(GalleryFragment2 fragment) {
        this.fragment = fragment;
    }
}
