package com.nordetix.filter.opengl.pipeline;

/**
 * Overlay blend: multiply where the picture is dark, screen where it is light.
 */
public class TextureType7Filter extends BitmapInputFilter {
    public TextureType7Filter() {
        super("mix(2.0 * base.rgb * overlay.rgb, 1.0 - 2.0 * (1.0 - base.rgb) * (1.0 - overlay.rgb), step(0.5, base.rgb))");
    }
}
