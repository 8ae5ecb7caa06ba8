package com.nordetix.filter.opengl;

import com.nordetix.filter.opengl.pipeline.ShaderReader;

/**
 * 滤镜执行选项
 *
 */
public class FilterOptions {
    private ShaderReader filter;

    FilterOptions(FilterOptionsBuilder builder) {
        filter = builder.filter;
    }

    public ShaderReader getFilter() {
        return filter;
    }
}
