package com.nordetix.photoold.zview;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Holds one view, placed at x, y and turned by an angle in degrees about its centre.
 */
public class PhotoFrameView extends FrameLayout {

    public PhotoFrameView(Context context) {
        super(context);
    }

    /**
     * Replaces the view shown.
     */
    public void addFrame(View view, float angle, int x, int y) {
        removeAllViews();
        view.setTranslationX(x);
        view.setTranslationY(y);
        view.setRotation(angle);
        addView(view);
    }

    public void clearFrame() {
        removeAllViews();
    }
}
