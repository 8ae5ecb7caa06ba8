package com.nordetix.filter.opengl.shader;

import android.content.Context;

import java.io.InputStream;

/**
 * Stand-in for the maker's decoder of its hidden shaders. It decodes nothing: every call fails
 * with an unchecked exception, which ShaderFilter.applyFilter catches, answering with the source.
 */
public class ShaderDecoder {
    public static String decode(Context context, InputStream stream) {
        throw new UnsupportedOperationException("hidden shader: no decoder here");
    }
}
