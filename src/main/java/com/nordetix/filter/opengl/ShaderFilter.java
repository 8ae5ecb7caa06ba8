/*
 * Turns a filter config into a GPU pipeline and runs it on bitmaps. Subclasses supply
 * createRenderer, and buildPipeline wraps it by applying intensity, parameters and matrix.
 * applyFilter renders that pipeline offscreen into a new bitmap. Shader sources are found through
 * the vertex and fragment paths from parseConfig and read from raw resources or from files
 * depending on fromFile. A static cache keyed by path is shared by all instances.
 */
package com.nordetix.filter.opengl;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.text.TextUtils;

import com.nordetix.filter.opengl.param.FilterParameter;
import com.nordetix.filter.opengl.pipeline.Filter;
import com.nordetix.filter.opengl.render.OffscreenRenderer;
import com.nordetix.filter.opengl.shader.PixelBuffer;
import com.nordetix.filter.opengl.shader.ShaderDecoder;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 着色器滤镜外部接口类
 *
 */
public abstract class ShaderFilter extends FilterBase {

    private List<FilterParameter> overlays = new ArrayList<FilterParameter>();
    private float[] matrix;

    public ShaderFilter(int type, boolean fromFile, FilterOptions options) {
        super(type, options);
        this.fromFile = fromFile;
        this.options = options;
    }

    public ShaderFilter(int type, boolean fromFile) {
        this(type, fromFile, null);
    }

    private String cacheKey;
    /**
     * Keyed by path alone, so a raw resource name and a file path that are the same string share
     * one entry.
     */
    protected static Map<String, String> cache = new HashMap<String, String>();

    /**
     * 创建着色器滤镜
     */
    protected abstract Filter createRenderer(Context context) throws IllegalAccessException, InstantiationException;

    public Filter buildPipeline(Context context) throws IllegalAccessException, InstantiationException {
        // Intensity is pushed only when the subclass reports that it uses intensity; overlays and
        // the matrix are applied only when present.
        Filter imageFilter = createRenderer(context);
        if (usesIntensity()) {
            imageFilter.setIntensity(getIntensity());
        }
        if (!overlays.isEmpty()) {
            imageFilter.setParameters(overlays);
        }
        if (matrix != null) {
            imageFilter.setMatrixEnabled(true);
            imageFilter.setMatrix(matrix);
        }
        return imageFilter;
    }

    private String fragmentPath;
    private String vertexPath;
    private boolean fromFile;
    private FilterOptions options;

    protected String readFragmentSource(Context context) {
        return readSource(context, fragmentPath);
    }

    protected String readVertexSource(Context context) {
        return readSource(context, vertexPath);
    }

    private String readSource(Context context, String filePath) {
        // Empty or missing sources are not cached, so a failed read is retried on the next call.
        String source = cache.get(filePath);
        if (TextUtils.isEmpty(source)) {
            if (!fromFile) {
                source = readRawResource(context, filePath);
            } else {
                try {
                    // A missing file surfaces as an IllegalArgumentException wrapping the
                    // FileNotFoundException.
                    source = ShaderDecoder.decode(context, new FileInputStream(filePath));
                } catch (FileNotFoundException e) {
                    throw new IllegalArgumentException(e);
                }
            }
            if (!TextUtils.isEmpty(source)) {
                cache.put(filePath, source);
            }
        }
        return source;
    }

    private String readRawResource(Context context, String path) {
        // getIdentifier returns 0 for an unknown name, and openRawResource then throws
        // Resources.NotFoundException.
        int id = context.getResources().getIdentifier(path, "raw", context.getPackageName());
        return ShaderDecoder.decode(context,context.getResources().openRawResource(id));
    }

    public boolean isFromFile() {
        return fromFile;
    }

    /**
     * bitmapSource is a file path for file-based filters and otherwise a resource id as a decimal
     * string; a non-numeric string makes parseInt throw NumberFormatException.
     */
    protected Bitmap loadBitmap(Context context, String bitmapSource) {
        Bitmap bitmap = null;
        if (isFromFile()) {
            bitmap = BitmapFactory.decodeFile(bitmapSource);
        } else {
            int resource = Integer.parseInt(bitmapSource);
            bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
        }
        return bitmap;
    }

    protected Bitmap renderWithDefaults(Context context, Filter filter, Bitmap source) {
        // Uses no rotation, no offset and the full unit crop, so the output has the same size as
        // the source.
        return renderWithTransform(context, filter, source, 0, 0, new RectF(0, 0, 1, 1));
    }

    protected Bitmap renderWithTransform(Context context, Filter filter, Bitmap source, float rotationDegrees, float offset, RectF crop) {
        // The output size is the source scaled by the crop: 1000x800 with a crop 0.5 wide and full
        // height gives 500x800, and a rotation of 90 or -270 degrees swaps it to 800x500. Other
        // angles keep the order. Rotation and offset are truncated to int for the renderer.
        final int frameWidth = Math.round(source.getWidth() * Math.abs(crop.width()));
        final int frameHeight = Math.round(source.getHeight() * Math.abs(crop.height()));
        int width = frameWidth, height = frameHeight;
        float rotation = Math.abs(rotationDegrees);
        if (rotation == 90f || rotation == 270f) {
            width = frameHeight;
            height = frameWidth;
        }
        PixelBuffer renderHost = new PixelBuffer(width, height);
        OffscreenRenderer sourceRenderer = new OffscreenRenderer(source,(int)rotationDegrees,(int)offset,crop);
        sourceRenderer.addFilter(filter);
        renderHost.setRenderer(sourceRenderer);
        // The bitmap is read before release() and destroy() tear down the renderer and the buffer.
        final Bitmap result = renderHost.getBitmap();
        result.setHasAlpha(true);
        sourceRenderer.release();
        renderHost.destroy();
        return result;
    }


    @Override
    protected void parseConfig(Context context, JSONObject jsonObject) throws JSONException {
        // Both keys are required; a missing one throws JSONException.
        vertexPath = jsonObject.getString("vertex");
        fragmentPath = jsonObject.getString("fragment");
    }


    @Override
    public boolean equals(Object o) {
        // Equality looks only at getType(), so filters of different subclasses or configs with the
        // same type compare equal.
        if (o != null && o instanceof ShaderFilter) {
            ShaderFilter filter = (ShaderFilter) o;
            return filter.getType() == getType();
        } else {
            return false;
        }
    }

    @Override
    public float getIntensity() {
        // Divides the stored intensity by 100 for the shader, e.g. 75 becomes 0.75.
        return super.getIntensity() / 100;
    }

    /**
     * Returns source itself when building or rendering throws or yields null, so a reference
     * comparison with the input shows whether the filter produced a new bitmap.
     */
    public Bitmap applyFilter(Context c, Bitmap source, boolean fullResolution) {
        Bitmap bitmap = null;
        try {
            bitmap = renderWithDefaults(c, buildPipeline(c),source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bitmap != null ? bitmap : source;
    }

}
