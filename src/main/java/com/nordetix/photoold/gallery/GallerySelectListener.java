/*
 * Stores the highlighted gallery position in fragment.selectedIndex, which the buttons and
 * onActivityResult read later. When nothing is selected, it only logs and leaves the old index in
 * place.
 */
package com.nordetix.photoold.gallery;

import android.view.View;
import android.widget.AdapterView;

import com.nordetix.photoold.util.Logger;

class GallerySelectListener implements AdapterView.OnItemSelectedListener {
    final GalleryFragment3 fragment;

    GallerySelectListener(GalleryFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        // The position may be past the end of frames; isRemoteItem then returns false.
        fragment.selectedIndex = position;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        Logger.log("onNothingSelected======");
    }
}
