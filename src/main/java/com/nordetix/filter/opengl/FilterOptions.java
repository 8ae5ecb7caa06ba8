/*
 * Immutable holder for execution options: a single ShaderReader copied from FilterOptionsBuilder.
 * getShaderReader returns null if the builder never set one.
 */
package com.nordetix.filter.opengl;

import com.nordetix.filter.opengl.pipeline.ShaderReader;

/**
 * 滤镜执行选项
 *
 */
public class FilterOptions {
    private ShaderReader shaderReader;

    FilterOptions(FilterOptionsBuilder builder) {
        shaderReader = builder.shaderReader;
    }

    public ShaderReader getShaderReader() {
        return shaderReader;
    }
}
