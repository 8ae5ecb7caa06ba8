package com.nordetix.filter.opengl.pipeline;

import android.graphics.Bitmap;
import android.opengl.GLES20;

/**
 * Blends a second texture, made from a bitmap, over the input. Each subclass gives the blend as a
 * GLSL expression of base (the input's colour) and overlay (the bitmap's colour); the result is
 * mixed in by the overlay's alpha times the intensity. Inverted flips the bitmap vertically.
 */
public abstract class BitmapInputFilter extends TexturedFilter {
    private static final String VERTEX = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 transformMatrix;\n"
            + "uniform float inverted;\n"
            + "varying vec2 textureCoordinate;\n"
            + "varying vec2 textureCoordinate2;\n"
            + "void main() {\n"
            + "  gl_Position = transformMatrix * position;\n"
            + "  textureCoordinate = inputTextureCoordinate.xy;\n"
            + "  textureCoordinate2 = vec2(textureCoordinate.x, mix(textureCoordinate.y, 1.0 - textureCoordinate.y, inverted));\n"
            + "}\n";

    private boolean inverted;

    protected BitmapInputFilter(String blend) {
        super(VERTEX, "precision mediump float;\n"
                + "varying vec2 textureCoordinate;\n"
                + "varying vec2 textureCoordinate2;\n"
                + "uniform sampler2D inputImageTexture;\n"
                + "uniform sampler2D inputImageTexture2;\n"
                + "uniform float intensity;\n"
                + "void main() {\n"
                + "  vec4 base = texture2D(inputImageTexture, textureCoordinate);\n"
                + "  vec4 overlay = texture2D(inputImageTexture2, textureCoordinate2);\n"
                + "  vec3 blended = " + blend + ";\n"
                + "  gl_FragColor = vec4(mix(base.rgb, clamp(blended, 0.0, 1.0), overlay.a * intensity), base.a);\n"
                + "}\n");
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBitmap(Bitmap bitmap) {
        setTextures(new String[]{"inputImageTexture2"}, new Bitmap[]{bitmap});
    }

    @Override
    protected void onDraw() {
        super.onDraw();
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "inverted"), inverted ? 1f : 0f);
    }
}
