/*
 * Holds a filter's type and strength and loads its JSON configuration. The static factory builds a
 * JsonConfigFilter, reads the raw resource named after the type through a per-type cache, and
 * calls loadConfig. loadConfig sets the strength range, then hands the JSON to the subclass's
 * parseConfig. Strength is kept twice: progress is the 0-100 slider value, and intensity is that
 * value mapped into the configured range.
 */
package com.nordetix.filter.opengl;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.nordetix.filter.opengl.shader.ShaderUtils;

import java.io.IOException;
import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 滤镜基础类，所有滤镜在实现之前都需要继承此类
 */
public abstract class FilterBase implements Serializable {
    private int type;
    private int progress = 100;
    private int intensity = 100;
    private int minProgress = 0;
    private int maxProgress = 100;

    /**
     * Stores config text per filter type and is shared by all instances; entries are added on
     * first read and never removed in this class.
     */
    private static SparseArray<String> configCache = new SparseArray<String>();

    /**
     * 创建滤镜实例
     */
    public static FilterBase createFilter(Context context, int type) throws IOException, JSONException {
        return createFilterWithOptions(context, type,null);
    }

    /**
     * 带执行选项创建滤镜实例
     */
    private static FilterBase createFilterWithOptions(Context context, int type, FilterOptions options) throws IOException, JSONException {
        String config;
        FilterBase filter;
        Log.e("FILTER", "START INIT FILTER " + type);
        // Always a non-file JsonConfigFilter, whatever the type.
        filter = new JsonConfigFilter(type, false, options);
        config = readConfigResource(context, type);
        filter.loadConfig(context, config);
        Log.e("FILTER", "INIT FILTER OVER " + type);
        return filter;
    }

    private FilterOptions options;

    public FilterBase(int type, FilterOptions options) {
        this.type = type;
        this.options = options;
    }

    public int getType() {
        return type;
    }

    /**
     * 滤镜强度范围：0-100
     */
    public void setProgress(int progress) {
        // Example: a range of 20-80 with progress 50 gives 20 + 60 * 0.5 = 50, and progress 100
        // gives 80. The input is not clamped.
        intensity = Math.round(mapProgress(progress));
        this.progress = progress;
    }

    /**
     * 强度映射
     */
    private float mapProgress(int progress) {
        return minProgress + (maxProgress - minProgress) * (progress / 100.0f);
    }


    public float getIntensity() {
        return intensity;
    }

    /**
     * Without progressConfig, the defaults stay: range 0-100 with strength 100. defaultProgress is
     * stored as intensity directly, and progress is derived back from it: start 20, end 80 and
     * default 50 give (30 / 60) * 100 = 50. parseConfig runs afterwards in either case.
     */
    public void loadConfig(Context context, String config) throws JSONException {
        JSONObject jsonObject = new JSONObject(config);
        if (jsonObject.has("progressConfig")) {
            JSONObject progressObject = jsonObject.getJSONObject("progressConfig");
            if (progressObject != null) {
                int startProgress = progressObject.optInt("startProgress", 0);
                int endProgress = progressObject.optInt("endProgress", 100);
                int defaultProgress = progressObject.optInt("defaultProgress", 100);
                minProgress = startProgress;
                maxProgress = endProgress;
                intensity = defaultProgress;
                progress = (int) (((float) (defaultProgress - startProgress) / (endProgress - startProgress)) * 100);
            }
        }
        parseConfig(context, jsonObject);
    }

    /**
     * 读取配置文件
     */
    public static final String readConfigResource(Context context, int filterType) throws IOException {
        // A cached null or empty string counts as missing and is looked up again. When no raw
        // resource matches, getIdentifier returns 0 and null is returned without caching.
        String config = configCache.get(filterType);

        if (TextUtils.isEmpty(config)) {
            String resourcesName = "com_nordetix_filter_config_" + filterType;

            int id = context.getResources().getIdentifier(resourcesName, "raw", context.getPackageName());
            if (id != 0) {
                config = ShaderUtils.readRawResource(context, id);
                configCache.put(filterType, config);
            }
        }
        return config;
    }

    /**
     * 是否有强度
     */
    public abstract boolean usesIntensity();

    protected abstract void parseConfig(Context context, JSONObject jsonObject) throws JSONException;
}
