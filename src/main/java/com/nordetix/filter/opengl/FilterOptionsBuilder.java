/*
 * Fluent builder for FilterOptions. Setters return this, and each build() makes a new
 * FilterOptions from the reader set at that moment, so the builder can be reused.
 */
package com.nordetix.filter.opengl;

import com.nordetix.filter.opengl.pipeline.ShaderReader;

public class FilterOptionsBuilder {
    protected ShaderReader shaderReader;

    public FilterOptionsBuilder setShaderReader(ShaderReader shaderReader) {
        this.shaderReader = shaderReader;
        return this;
    }

    public FilterOptions build() {
        return new FilterOptions(this);
    }
}
