/*
 * Builds its program lazily: init compiles it once, and draw calls init itself. Each draw binds
 * the position and texture-coordinate attributes, the transform, the intensity and the input
 * texture on unit 0. It then calls onDraw so subclasses can set their own uniforms, and draws a
 * 4-vertex triangle strip. release deletes the program so a later init builds it again.
 */
package com.nordetix.filter.opengl.pipeline;

import android.opengl.GLES20;

import com.nordetix.filter.opengl.shader.ShaderUtils;

import java.nio.FloatBuffer;

/**
 * A filter drawn by one program built from the given vertex and fragment shader sources.
 */
public class ShaderFilter extends Filter {
    public static final String DEFAULT_VERTEX = "attribute vec4 position;\n"
            + "attribute vec4 inputTextureCoordinate;\n"
            + "uniform mat4 transformMatrix;\n"
            + "varying vec2 textureCoordinate;\n"
            + "void main() {\n"
            + "  gl_Position = transformMatrix * position;\n"
            + "  textureCoordinate = inputTextureCoordinate.xy;\n"
            + "}\n";

    private final String vertexSource;
    private final String fragmentSource;
    protected int program;
    /**
     * This guard keeps init idempotent; release clears it.
     */
    private boolean initialized;

    public ShaderFilter(String vertexSource, String fragmentSource) {
        this.vertexSource = vertexSource;
        this.fragmentSource = fragmentSource;
    }

    @Override
    public void init() {
        if (!initialized) {
            program = ShaderUtils.buildProgram(vertexSource, fragmentSource);
            onInit();
            initialized = true;
        }
    }

    /**
     * Called once after the program is built.
     */
    protected void onInit() {
    }

    /**
     * Called with the program in use, before the draw call: sets this filter's own uniforms.
     */
    protected void onDraw() {
    }

    @Override
    public void draw(int textureId, FloatBuffer cube, FloatBuffer coords) {
        // draw works without an earlier init, but it must run with a GL context current.
        init();
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "position");
        int coordinate = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        // glVertexAttribPointer reads from the buffer's current position, so both buffers are
        // rewound first.
        cube.position(0);
        // Two floats per vertex; cube and coords must each hold at least the 4 vertices drawn
        // below.
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, cube);
        GLES20.glEnableVertexAttribArray(position);
        coords.position(0);
        GLES20.glVertexAttribPointer(coordinate, 2, GLES20.GL_FLOAT, false, 0, coords);
        GLES20.glEnableVertexAttribArray(coordinate);

        float[] transform = new float[16];
        android.opengl.Matrix.setIdentityM(transform, 0);
        // When matrixEnabled is false the matrix field is ignored and the identity is used.
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "transformMatrix"), 1, false,
                matrixEnabled ? matrix : transform, 0);
        // A shader without an "intensity" uniform gets location -1, and GL ignores uniform calls
        // at -1.
        GLES20.glUniform1f(GLES20.glGetUniformLocation(program, "intensity"), intensity);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        // The input is bound on texture unit 0, so subclasses put extra textures on units 1 and
        // up.
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "inputImageTexture"), 0);
        // onDraw runs after the base uniforms are set, so it can override them.
        onDraw();

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(coordinate);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
    }

    @Override
    public void release() {
        if (initialized) {
            GLES20.glDeleteProgram(program);
            initialized = false;
        }
    }
}
