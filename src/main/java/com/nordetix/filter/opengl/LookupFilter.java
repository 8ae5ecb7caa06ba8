/*
 * Colour lookup-table filter. It loads its shader config from the fixed raw resource
 * com_nordetix_lookup_filter_config. Instead of textures from the config, it binds the bitmap
 * given to setLookupBitmap as the uniform inputImageTexture2. The bitmap present when buildUnit
 * runs is the one used, so it must be set before the pipeline is built; argumentConfig uniforms
 * are not applied here.
 */
package com.nordetix.filter.opengl;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.filter.opengl.pipeline.TexturedFilter;
import com.nordetix.filter.opengl.shader.ShaderUtils;

import java.io.IOException;

import org.json.JSONException;

/**
 * 色彩查表滤镜实现
 *
 */
public class LookupFilter extends JsonConfigFilter {
    private Bitmap lookupBitmap;

    public LookupFilter(Context context) throws IOException, JSONException {
        this(context, null);
    }

    public LookupFilter(Context context, FilterOptions options) throws IOException, JSONException {
        super(-1, false, options);
        String config = ShaderUtils.readRawResource(context, context.getResources().getIdentifier("com_nordetix_lookup_filter_config", "raw", context.getPackageName()));
        loadConfig(context, config);
    }

    @Override
    public com.nordetix.filter.opengl.pipeline.ShaderFilter buildUnit(Context context) {
        TexturedFilter unit = createBaseUnit(context);
        unit.setTextures(new String[]{"inputImageTexture2"}, new Bitmap[]{lookupBitmap});
        return unit;
    }

    public void setLookupBitmap(Bitmap lookupBitmap) {
        this.lookupBitmap = lookupBitmap;
    }
}
