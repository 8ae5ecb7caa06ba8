/*
 * Textures are uploaded in onInit, so setTextures must be called before the first init or draw;
 * later calls only take effect after release and a new init. Float uniforms are set again on every
 * draw.
 */
package com.nordetix.filter.opengl.pipeline;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import com.nordetix.filter.opengl.shader.ShaderUtils;

/**
 * A shader filter with extra float uniforms and extra textures, bound to units 1, 2, ... in the
 * order given. A null bitmap leaves its texture unbound.
 */
public class TexturedFilter extends ShaderFilter {
    private String[] floatNames = new String[0];
    private float[] floatValues = new float[0];
    private String[] textureNames = new String[0];
    private Bitmap[] bitmaps = new Bitmap[0];
    private int[] textures = new int[0];

    public TexturedFilter(String vertexSource, String fragmentSource) {
        super(vertexSource, fragmentSource);
    }

    /**
     * Names and values are paired by index, so values must be at least as long as names.
     */
    public void setFloatUniforms(String[] names, float[] values) {
        floatNames = names;
        floatValues = values;
    }

    public void setTextures(String[] uniformNames, Bitmap[] bitmaps) {
        textureNames = uniformNames;
        this.bitmaps = bitmaps;
    }

    @Override
    protected void onInit() {
        // Entries for null bitmaps stay 0, and onDraw skips them.
        textures = new int[bitmaps.length];
        for (int i = 0; i < bitmaps.length; i++) {
            if (bitmaps[i] != null) {
                textures[i] = ShaderUtils.loadTexture(bitmaps[i]);
            }
        }
    }

    @Override
    protected void onDraw() {
        for (int i = 0; i < floatNames.length; i++) {
            GLES20.glUniform1f(GLES20.glGetUniformLocation(program, floatNames[i]), floatValues[i]);
        }
        for (int i = 0; i < textures.length; i++) {
            if (textures[i] != 0) {
                // Unit 1 + i keeps unit 0 free for the input. For example, BitmapInputFilter's
                // single bitmap lands on unit 1, and "inputImageTexture2" is set to 1.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE1 + i);
                GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
                GLES20.glUniform1i(GLES20.glGetUniformLocation(program, textureNames[i]), i + 1);
            }
        }
    }

    @Override
    public void release() {
        // GL ignores the zero ids left by null bitmaps. The program is then deleted by
        // ShaderFilter.release.
        GLES20.glDeleteTextures(textures.length, textures, 0);
        super.release();
    }
}
