package com.nordetix.filter.opengl.pipeline;

import android.opengl.Matrix;

import com.nordetix.filter.opengl.param.FilterParameter;

import java.nio.FloatBuffer;
import java.util.List;

/**
 * A GL filter: draws one input texture into the frame buffer bound when draw is called.
 */
public abstract class Filter {
    protected float intensity = 1f;
    protected List<FilterParameter> parameters;
    protected boolean matrixEnabled;
    protected float[] matrix = new float[16];
    protected int outputWidth, outputHeight;

    public Filter() {
        Matrix.setIdentityM(matrix, 0);
    }

    public void setIntensity(float intensity) {
        this.intensity = intensity;
    }

    public void setParameters(List<FilterParameter> parameters) {
        this.parameters = parameters;
    }

    public void setMatrixEnabled(boolean matrixEnabled) {
        this.matrixEnabled = matrixEnabled;
    }

    public void setMatrix(float[] matrix) {
        this.matrix = matrix;
    }

    /**
     * Builds the GL objects; runs on the GL thread once a context is current.
     */
    public abstract void init();

    public void setOutputSize(int width, int height) {
        outputWidth = width;
        outputHeight = height;
    }

    /**
     * Draws the texture through this filter; cube holds the vertex positions and coords the
     * texture coordinates, two floats per vertex of a triangle strip.
     */
    public abstract void draw(int textureId, FloatBuffer cube, FloatBuffer coords);

    public abstract void release();
}
