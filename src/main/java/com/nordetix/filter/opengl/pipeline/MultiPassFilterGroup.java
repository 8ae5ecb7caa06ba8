/*
 * init sets up every child filter. setOutputSize must then run on the GL thread before draw,
 * because it allocates one frame buffer and texture for each pass except the last. Each draw
 * chains those textures together. For example, with 3 filters there are 2 buffers: filter 0 draws
 * the input into buffer 0, filter 1 reads texture 0 and draws into buffer 1, and filter 2 reads
 * texture 1 and draws into the caller's buffer.
 */
package com.nordetix.filter.opengl.pipeline;

import android.opengl.GLES20;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * Runs the filters one after another: each but the last draws into a frame buffer whose texture
 * is the next one's input; the last draws into the frame buffer bound by the caller.
 */
public class MultiPassFilterGroup extends Filter {
    private final List<Filter> filters;
    private int[] frameBuffers = new int[0];
    private int[] frameTextures = new int[0];

    public MultiPassFilterGroup(List<Filter> filters) {
        this.filters = filters;
    }

    /**
     * This returns the live list. Adding filters after setOutputSize leaves too few frame buffers
     * for draw.
     */
    public List<Filter> getFilters() {
        return filters;
    }

    @Override
    public void init() {
        for (Filter filter : filters) {
            filter.init();
        }
    }

    @Override
    public void setOutputSize(int width, int height) {
        super.setOutputSize(width, height);
        // The previous buffers are freed first, so that resizing does not leak them. On the first
        // call both arrays are empty.
        deleteFrameBuffers();
        // An empty list gives 0 passes, so draw then does nothing. A single filter gets no buffers
        // and draws straight into the caller's target.
        int passes = Math.max(filters.size() - 1, 0);
        frameBuffers = new int[passes];
        frameTextures = new int[passes];
        GLES20.glGenFramebuffers(passes, frameBuffers, 0);
        GLES20.glGenTextures(passes, frameTextures, 0);
        for (int i = 0; i < passes; i++) {
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, frameTextures[i]);
            // Passing null data allocates storage at the output size without uploading any pixels.
            GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_RGBA, width, height, 0, GLES20.GL_RGBA,
                    GLES20.GL_UNSIGNED_BYTE, null);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, frameBuffers[i]);
            GLES20.glFramebufferTexture2D(GLES20.GL_FRAMEBUFFER, GLES20.GL_COLOR_ATTACHMENT0, GLES20.GL_TEXTURE_2D,
                    frameTextures[i], 0);
        }
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // The default frame buffer is bound again so that the setup leaves no pass buffer bound.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        for (Filter filter : filters) {
            filter.setOutputSize(width, height);
        }
    }

    @Override
    public void draw(int textureId, FloatBuffer cube, FloatBuffer coords) {
        int[] target = new int[1];
        // The caller's binding is saved so the last pass draws where the caller expected, even if
        // that is an offscreen buffer.
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, target, 0);
        int input = textureId;
        for (int i = 0; i < filters.size(); i++) {
            boolean last = i == filters.size() - 1;
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, last ? target[0] : frameBuffers[i]);
            // Every target is cleared before its pass, and this includes the caller's buffer for
            // the last pass.
            GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
            filters.get(i).draw(input, cube, coords);
            if (!last) {
                input = frameTextures[i];
            }
        }
    }

    private void deleteFrameBuffers() {
        GLES20.glDeleteTextures(frameTextures.length, frameTextures, 0);
        GLES20.glDeleteFramebuffers(frameBuffers.length, frameBuffers, 0);
    }

    @Override
    public void release() {
        deleteFrameBuffers();
        // The arrays are emptied so that a later setOutputSize or release does not delete the same
        // ids again.
        frameBuffers = new int[0];
        frameTextures = new int[0];
        for (Filter filter : filters) {
            filter.release();
        }
    }
}
