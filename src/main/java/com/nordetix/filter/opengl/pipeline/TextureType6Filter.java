package com.nordetix.filter.opengl.pipeline;

/**
 * Screen blend: lightens the picture by the layer.
 */
public class TextureType6Filter extends BitmapInputFilter {
    public TextureType6Filter() {
        super("1.0 - (1.0 - base.rgb) * (1.0 - overlay.rgb)");
    }
}
