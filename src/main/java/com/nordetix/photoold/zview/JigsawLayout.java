package com.nordetix.photoold.zview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The square that holds a page's photo frame.
 */
public class JigsawLayout extends FrameLayout {

    public JigsawLayout(Context context) {
        super(context);
    }

    public JigsawLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
