package com.nordetix.filter.opengl.pipeline;

/**
 * Normal blend: the layer covers the picture by its alpha.
 */
public class DefaultTextureFilter extends BitmapInputFilter {
    public DefaultTextureFilter() {
        super("overlay.rgb");
    }
}
