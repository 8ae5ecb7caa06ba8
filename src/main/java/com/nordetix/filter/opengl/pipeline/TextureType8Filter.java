package com.nordetix.filter.opengl.pipeline;

/**
 * Soft light blend: a gentle overlay that never reaches pure black or white.
 */
public class TextureType8Filter extends BitmapInputFilter {
    public TextureType8Filter() {
        super("(1.0 - 2.0 * overlay.rgb) * base.rgb * base.rgb + 2.0 * overlay.rgb * base.rgb");
    }
}
