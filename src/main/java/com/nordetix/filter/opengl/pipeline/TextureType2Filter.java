package com.nordetix.filter.opengl.pipeline;

/**
 * Multiply blend: darkens the picture by the layer.
 */
public class TextureType2Filter extends BitmapInputFilter {
    public TextureType2Filter() {
        super("base.rgb * overlay.rgb");
    }
}
