/*
 * Chains several ShaderFilters into one multi-pass renderer. createRenderer builds each filter's
 * full pipeline in array order, so each keeps its own intensity, parameters and matrix, and wraps
 * the results in a MultiPassFilterGroup. An empty array gives an empty group.
 */
package com.nordetix.filter.opengl;

import android.content.Context;

import com.nordetix.filter.opengl.pipeline.Filter;
import com.nordetix.filter.opengl.pipeline.MultiPassFilterGroup;

import java.util.ArrayList;
import java.util.List;

public class ChainFilter extends  DefaultFilter {
    private ShaderFilter[] filters;

    public ChainFilter(ShaderFilter[] filters) {
        super();
        this.filters = filters;
    }

    @Override
    public Filter createRenderer(Context context) throws IllegalAccessException, InstantiationException {
        List<Filter> pipelineFilters = new ArrayList<Filter>();
        for (ShaderFilter filter : filters) {
            pipelineFilters.add(filter.buildPipeline(context));
        }
        return new MultiPassFilterGroup(pipelineFilters);
    }

}
