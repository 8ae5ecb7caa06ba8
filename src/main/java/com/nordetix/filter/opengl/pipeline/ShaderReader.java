package com.nordetix.filter.opengl.pipeline;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a filter config that is not stored as plain text.
 */
public interface ShaderReader {
    String loadConfig(Context context, String path) throws IOException;

    String loadConfig(Context context, InputStream stream) throws IOException;
}
