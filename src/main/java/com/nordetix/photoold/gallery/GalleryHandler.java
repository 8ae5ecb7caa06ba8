/*
 * Runs GalleryFragment3's messages on the handler's looper, reading and writing the fragment's
 * package-visible fields directly, and ignores any other message codes.
 */
package com.nordetix.photoold.gallery;

import android.os.Handler;
import android.os.Message;

/**
 * Runs messages from GalleryFragment3: bitmapMessage shows fragment.bitmap with a fade,
 * adapterMessage refreshes the adapter.
 */
class GalleryHandler extends Handler {
    final GalleryFragment3 fragment;

    GalleryHandler(GalleryFragment3 fragment) {
        this.fragment = fragment;
    }

    public void handleMessage(Message msg) {
        switch (msg.what) {
            case GalleryFragment3.bitmapMessage:
                // Skips the update when the views are not built yet, or when onLeavePage has
                // already dropped bitmap.
                if (fragment.previewView != null && fragment.bitmap != null) {
                    fragment.previewView.setImageBitmap(fragment.bitmap);
                    fragment.previewView.startAnimation(fragment.fadeAnim);
                }
                return;

            case GalleryFragment3.adapterMessage:
                if (fragment.adapter != null)
                    fragment.adapter.notifyDataSetChanged();
                return;
        }
    }
}
