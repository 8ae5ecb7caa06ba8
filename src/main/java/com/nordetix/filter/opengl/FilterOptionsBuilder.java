package com.nordetix.filter.opengl;

import com.nordetix.filter.opengl.pipeline.ShaderReader;

public class FilterOptionsBuilder {
    protected ShaderReader filter;

    public FilterOptionsBuilder setFilter(ShaderReader filter) {
        this.filter = filter;
        return this;
    }

    public FilterOptions build() {
        return new FilterOptions(this);
    }
}
