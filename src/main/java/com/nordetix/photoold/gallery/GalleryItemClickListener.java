/*
 * Handles a click on a gallery item, using that item's scene frame to decide between two actions.
 * It can play the MoveView animation and load the clicked scene after it, or pass the current
 * picture on under a new ratio category. If the item has no scene level, nothing happens.
 */
package com.nordetix.photoold.gallery;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.nordetix.photoold.bean.config.SceneFrame;
import com.nordetix.photoold.bean.config.SceneLevel;
import com.nordetix.photoold.filter.FilterFactory;

class GalleryItemClickListener implements AdapterView.OnItemClickListener {
    final GalleryFragment3 fragment;

    GalleryItemClickListener(GalleryFragment3 fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view,
                            final int position, long id) {
        SceneLevel level = fragment.getSceneLevel(position,
                fragment.isRemoteItem(position));
        if (level != null) {
            SceneFrame frame = level.getScene_frame();
            if (frame != null) {
                // Animates and loads when the frame's image ratio is supported, or when no picture
                // has been chosen yet.
                if (fragment.isSupportedRatio(frame.getImageWidth(),
                        frame.getImageHeight())
                        || TextUtils.isEmpty(FilterFactory.getCurrentKey())) {
                    fragment.moveView.startMove();
                    // Re-clicking the scene already loaded only replays the move, without
                    // reloading.
                    if (fragment.sceneIndex != position) {
                        int time = fragment.moveView.getMoveTime();
                        fragment.loadSceneDelayed(position, time);
                    }
                } else {
                    // Unsupported ratio with a picture already chosen: the category switches to
                    // the frame's ratio and the current key goes to onFileReady, with no move
                    // animation.
                    FilterFactory
                            .setCurrentCategory(fragment.getRatioName(
                                    frame.getImageWidth(),
                                    frame.getImageHeight()));
                    fragment.onFileReady(FilterFactory.getCurrentKey());
                }
            } else {
                // A level without a frame only animates and never loads a scene.
                fragment.moveView.startMove();
            }
        }
    }
}
