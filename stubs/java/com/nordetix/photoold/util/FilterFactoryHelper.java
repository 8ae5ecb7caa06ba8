package com.nordetix.photoold.util;

import android.content.Context;

import com.nordetix.filter.opengl.pipeline.ShaderReader;

import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the maker's decoder of its hidden scene configs. It decodes nothing: every call
 * fails with an IOException, which the config loader's callers already handle (no scene).
 */
public class FilterFactoryHelper implements ShaderReader {
	@Override
	public String loadConfig(Context context, String path) throws IOException {
		throw new IOException("hidden scene config: no decoder here");
	}

	@Override
	public String loadConfig(Context context, InputStream stream) throws IOException {
		throw new IOException("hidden scene config: no decoder here");
	}
}
