/*
 * Wraps a BitmapInputFilter class and creates a new instance on each renderer build, passing it
 * the inverted flag and the bitmap set through setExtraBitmap. It uses type -1 and loads no JSON
 * config.
 */
package com.nordetix.filter.opengl;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.filter.opengl.pipeline.BitmapInputFilter;
import com.nordetix.filter.opengl.pipeline.Filter;

/**
 * 利用反射创建滤镜
 *
 */
public class ReflectiveFilter extends ShaderFilter {
    private Class<? extends BitmapInputFilter> filterClass;
    private Bitmap extraBitmap;
    private boolean inverted;
    public ReflectiveFilter(Class<? extends BitmapInputFilter> filterClass) {
        super(-1, false);
        this.filterClass = filterClass;
    }

    @Override
    protected Filter createRenderer(Context context) throws IllegalAccessException, InstantiationException {
        // The class needs an accessible no-argument constructor; otherwise IllegalAccessException
        // or InstantiationException propagates to the caller of buildPipeline.
        BitmapInputFilter filter = filterClass.newInstance();
        filter.setInverted(inverted);
        filter.setBitmap(extraBitmap);
        return filter;
    }

    @Override
    public Bitmap applyFilter(Context c, Bitmap src, boolean hd) {
        Bitmap result = src;
        try {
            result = renderWithDefaults(c, buildPipeline(c),src);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean usesIntensity() {
        return true;
    }

    public void setExtraBitmap(Bitmap extraBitmap) {
        this.extraBitmap = extraBitmap;
    }

}
