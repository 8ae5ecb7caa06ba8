package com.nordetix.filter.opengl.pipeline;

/**
 * Hard light blend: multiply where the layer is dark, screen where it is light.
 */
public class TextureType9Filter extends BitmapInputFilter {
    public TextureType9Filter() {
        super("mix(2.0 * base.rgb * overlay.rgb, 1.0 - 2.0 * (1.0 - base.rgb) * (1.0 - overlay.rgb), step(0.5, overlay.rgb))");
    }
}
