/*
 * Overlay filter whose renderer is a DefaultTextureFilter drawing the frame bitmap over the
 * picture with a normal blend.
 */
package com.nordetix.filter.opengl.filters;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.filter.opengl.ShaderFilter;
import com.nordetix.filter.opengl.pipeline.DefaultTextureFilter;
import com.nordetix.filter.opengl.pipeline.Filter;

/**
 * Lays a frame image over the whole picture, covering it by the frame's alpha.
 */
public class BitmapFilter extends ShaderFilter {
    private Bitmap bitmap;

    public BitmapFilter(Context context) {
        super(-1, false);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    protected Filter createRenderer(Context context) {
        DefaultTextureFilter frame = new DefaultTextureFilter();
        // The bitmap is read only when the renderer is created, so setBitmap must come before
        // that. A null bitmap leaves the frame texture unbound.
        frame.setBitmap(bitmap);
        return frame;
    }

    /**
     * The renderer's intensity is never set here, so it keeps Filter's default of 1.
     */
    @Override
    public boolean usesIntensity() {
        return false;
    }
}
