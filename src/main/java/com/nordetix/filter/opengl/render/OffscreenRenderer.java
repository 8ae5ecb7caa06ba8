package com.nordetix.filter.opengl.render;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;

import com.nordetix.filter.opengl.pipeline.Filter;
import com.nordetix.filter.opengl.shader.ShaderUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Draws the source bitmap through a filter: the source is uploaded as a texture, cropped to the
 * crop rectangle (fractions of the source) and turned by the rotation plus the offset, in steps
 * of 90 degrees.
 */
public class OffscreenRenderer implements GLSurfaceView.Renderer {
    private static final float[] CUBE = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};

    private final Bitmap source;
    private final FloatBuffer cube;
    private final FloatBuffer coords;
    private Filter filter;
    private int texture;

    public OffscreenRenderer(Bitmap source, int rotation, int offset, RectF crop) {
        this.source = source;
        cube = buffer(CUBE);
        // Texture y runs down the bitmap, while the cube's y runs up, so the corners are
        // bottom-left, bottom-right, top-left, top-right of the crop.
        float[] corners = {crop.left, crop.bottom, crop.right, crop.bottom, crop.left, crop.top, crop.right, crop.top};
        // Each quarter turn moves every corner's coordinates to the next corner round the quad.
        int[] next = {2, 0, 3, 1};
        int turns = (((rotation + offset) / 90) % 4 + 4) % 4;
        for (int t = 0; t < turns; t++) {
            float[] turned = new float[8];
            for (int i = 0; i < 4; i++) {
                turned[next[i] * 2] = corners[i * 2];
                turned[next[i] * 2 + 1] = corners[i * 2 + 1];
            }
            corners = turned;
        }
        coords = buffer(corners);
    }

    private static FloatBuffer buffer(float[] values) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(values.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(values).position(0);
        return buffer;
    }

    public void addFilter(Filter filter) {
        this.filter = filter;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 0f);
        GLES20.glDisable(GLES20.GL_DEPTH_TEST);
        filter.init();
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        filter.setOutputSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        if (texture == 0) {
            texture = ShaderUtils.loadTexture(source);
        }
        filter.draw(texture, cube, coords);
    }

    public void release() {
        GLES20.glDeleteTextures(1, new int[]{texture}, 0);
        texture = 0;
        filter.release();
    }
}
