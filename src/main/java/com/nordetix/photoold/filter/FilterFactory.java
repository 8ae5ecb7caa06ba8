/*
 * Turns a scene's JSON config into one chain of OpenGL shader filters. createFilter loads the text
 * through FilterConfigLoader, parses it into a SceneLevel and hands it to buildFilter. buildFilter
 * adds lookup, curve, noise, frame and texture stages in that order, skips any stage whose image
 * or asset can't be loaded, and wraps the rest in a ChainFilter. Images come from drawables for
 * built-in scenes, or from the scene's folder under zipSaveDir for custom ones. When nothing can
 * be built, FilterBase filter 0 is returned instead.
 */
package com.nordetix.photoold.filter;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.nordetix.filter.opengl.ChainFilter;
import com.nordetix.filter.opengl.FilterBase;
import com.nordetix.filter.opengl.FilterOptions;
import com.nordetix.filter.opengl.FilterOptionsBuilder;
import com.nordetix.filter.opengl.LookupFilter;
import com.nordetix.filter.opengl.ReflectiveFilter;
import com.nordetix.filter.opengl.ShaderFilter;
import com.nordetix.filter.opengl.StreamFilter;
import com.nordetix.filter.opengl.filters.BitmapFilter;
import com.nordetix.filter.opengl.pipeline.DefaultTextureFilter;
import com.nordetix.filter.opengl.pipeline.TextureType2Filter;
import com.nordetix.filter.opengl.pipeline.TextureType6Filter;
import com.nordetix.filter.opengl.pipeline.TextureType7Filter;
import com.nordetix.filter.opengl.pipeline.TextureType8Filter;
import com.nordetix.filter.opengl.pipeline.TextureType9Filter;
import com.nordetix.photoold.AppConstants;
import com.nordetix.photoold.bean.config.FilterConfig;
import com.nordetix.photoold.bean.config.FilterNoise;
import com.nordetix.photoold.bean.config.FilterTexture;
import com.nordetix.photoold.bean.config.SceneLevel;
import com.nordetix.photoold.util.BitmapLoader2;
import com.nordetix.photoold.util.FilterFactoryHelper;
import com.nordetix.photoold.util.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class FilterFactory {
    private static FilterFactory instance;

    private FilterFactory() {

    }

    /**
     * The single instance is created on the first call.
     */
    public static FilterFactory getInstance() {
        if (instance == null) {
            instance = new FilterFactory();
        }
        return instance;
    }

    private static FilterConfig config = null;

    /**
     * currentKey and currentCategory start as "" and "all". Here they are only stored and
     * returned.
     */
    private static String currentKey = "";

    private static String currentCategory = "all";

    private static ArrayList<Integer> selectedTypes = new ArrayList<Integer>();

    public static void setCurrentKey(String key) {
        currentKey = key;
    }

    public static String getCurrentKey() {
        return currentKey;
    }

    public static void setCurrentCategory(String cat) {
        currentCategory = cat;
    }

    public static String getCurrentCategory() {
        return currentCategory;
    }

    // Builds the filter for the given source; falls back to the default filter.
    public ShaderFilter createFilter(Context ctx, FilterSource source, boolean isCustom, boolean isEncrypted) {
        ShaderFilter shader = null;

        if (source != null) {
            // The scene is built only while the static config field is null.
            if (config == null) {
                try {
                    // Any exception from loading, parsing or building is printed and leaves shader
                    // null, which leads to the fallback below.
                    String json = FilterConfigLoader.loadConfig(ctx, source, isCustom, isEncrypted);
                    SceneLevel level = JsonParser.parse(json, SceneLevel.class);
                    shader = buildFilter(ctx, level, source, isCustom);
                } catch (Resources.NotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        // FilterBase filter 0 serves for a null source, a set config or a thrown build. If
        // creating it also throws, null is returned.
        if (shader == null) {
            try {
                shader = (ShaderFilter) FilterBase.createFilter(ctx, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return shader;
    }

    /**
     * Parses the same config as createFilter but builds no filters. It returns null for a null
     * source or for any load or parse failure.
     */
    public SceneLevel loadSceneLevel(Context ctx, FilterSource source, boolean isCustom, boolean isEncrypted) {
        SceneLevel level = null;
        try {
            if (source != null) {
                String json = FilterConfigLoader.loadConfig(ctx, source, isCustom, isEncrypted);
                level = JsonParser.parse(json, SceneLevel.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return level;
    }

    /**
     * Stages are appended in a fixed order, and ChainFilter receives them in that order: lookup,
     * curve, noise, frame, then each texture. A stage whose bitmap or stream is missing is left
     * out instead of failing the build.
     */
    public ShaderFilter buildFilter(Context ctx, SceneLevel level, FilterSource source, boolean isCustom) {
        ArrayList<ShaderFilter> shaderList = new ArrayList<ShaderFilter>();

        if (level != null) {
            try {

                // lookup filter set
                LookupFilter lookupFilter = new LookupFilter(ctx);
                String lookupImage = level.getFilter_lookup();
                // loadBitmap returns null for an empty name, so a scene without a lookup image
                // gets no lookup stage.
                Bitmap lookupBmp = loadBitmap(ctx, lookupImage, source, isCustom);

                if (lookupBmp != null) {
                    lookupFilter.setLookupBitmap(lookupBmp);
                    shaderList.add(lookupFilter);
                }

                // acv filter set
                String acvFile = level.getFilter_acv();
                // A literal "null" entry is treated like an empty one. For example, "curve"
                // becomes "curve.acv" and is opened from the app's assets, even for custom scenes.
                if (!TextUtils.isEmpty(acvFile) && !"null".equals(acvFile)) {
                    if (!acvFile.endsWith(".acv")) {
                        acvFile += ".acv";
                    }
                    InputStream stream = openAsset(ctx, acvFile);
                    // openAsset returns null for a missing asset, and then no curve stage is
                    // added.
                    if (stream != null) {
                        shaderList.add(new StreamFilter(acvFile, stream));

                    }
                }

                // noise
                FilterNoise filterNoise = level.getFilter_noise();
                if (filterNoise != null) {

                    int type = filterNoise.getType();
                    // The filter is created before its image is checked. If the image is missing,
                    // the filter is dropped and never added.
                    ReflectiveFilter noiseFilter = createFilterByType(type);

                    String imageFile = filterNoise.getImage();
                    Bitmap bmp = loadBitmap(ctx, imageFile, source, isCustom);

                    if (bmp != null) {
                        noiseFilter.setExtraBitmap(bmp);
                        shaderList.add(noiseFilter);
                    }
                }

                // frame
                BitmapFilter frameFilter = new BitmapFilter(ctx);
                // A missing frame entry adds no frame stage.
                String frameFile = level.getFilter_frame() == null ? null : level.getFilter_frame().getImage();
                Bitmap bmpFrame = loadBitmap(ctx, frameFile, source, isCustom);
                if (bmpFrame != null) {
                    frameFilter.setBitmap(bmpFrame);
                    shaderList.add(frameFilter);
                }

                // texture
                ArrayList<FilterTexture> textureList = level.getFilter_texture();
                if (textureList != null && textureList.size() > 0) {
                    // Each texture entry adds its own stage, in list order, when its image loads.
                    for (int i = 0; i < textureList.size(); ++i) {
                        FilterTexture filterTexture = textureList.get(i);
                        int type = filterTexture.getType();
                        ReflectiveFilter textureFilter = createFilterByType(type);

                        String imageFile = filterTexture.getImage();
                        Bitmap bmp = loadBitmap(ctx, imageFile, source, isCustom);

                        if (bmp != null) {
                            textureFilter.setExtraBitmap(bmp);
                            shaderList.add(textureFilter);
                        }
                    }
                }

            } catch (Exception e) {
                // An exception stops the remaining stages but keeps those already added, so a
                // partial chain can still be returned.
                e.printStackTrace();
            }
        }
        ShaderFilter[] shaders = null;
        ShaderFilter chainFilter = null;
        // A null level or a scene whose stages all failed leaves the list empty. That falls back
        // to FilterBase filter 0, or to null if creating it throws.
        if (shaderList.size() > 0) {
            shaders = shaderList.toArray(new ShaderFilter[shaderList.size()]);
            chainFilter = new ChainFilter(shaders);
        } else {
            try {
                chainFilter = (ShaderFilter) FilterBase.createFilter(ctx, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return chainFilter;
    }

    /**
     * Types 2, 6, 7, 8 and 9 pick their numbered texture classes. Type 10 and any other number use
     * DefaultTextureFilter, so this never returns null.
     */
    private ReflectiveFilter createFilterByType(int type) {
        ReflectiveFilter filter = null;
        switch (type) {
            case 2:
                filter = new ReflectiveFilter(TextureType2Filter.class);
                break;
            case 6:
                filter = new ReflectiveFilter(TextureType6Filter.class);
                break;
            case 7:
                filter = new ReflectiveFilter(TextureType7Filter.class);
                break;
            case 8:
                filter = new ReflectiveFilter(TextureType8Filter.class);
                break;
            case 9:
                filter = new ReflectiveFilter(TextureType9Filter.class);
                break;
            case 10:
                filter = new ReflectiveFilter(DefaultTextureFilter.class);
                break;
            default:
                filter = new ReflectiveFilter(DefaultTextureFilter.class);
                break;
        }
        return filter;
    }

    /**
     * Created when the class loads, with FilterFactoryHelper as shader reader. FilterConfigLoader
     * uses this reader for encrypted configs.
     */
    private static FilterOptions defaultOptions = new FilterOptionsBuilder().setShaderReader(new FilterFactoryHelper())
            .build();

    public static FilterOptions getDefaultOptions() {
        if (defaultOptions == null) {
            defaultOptions = new FilterOptionsBuilder().setShaderReader(new FilterFactoryHelper()).build();
        }
        return defaultOptions;
    }

    // util method
    public static Bitmap loadBitmap(Context ctx, String imageFile, FilterSource source, boolean isCustom) {
        Bitmap bmp = null;
        if (!TextUtils.isEmpty(imageFile)) {
            // Drawable names carry no extension, so "frame.png" becomes "frame". A leading dot is
            // kept because lastIndexOf must be above 0.
            if (!isCustom) {
                if (imageFile.lastIndexOf(".") > 0)
                    imageFile = imageFile.substring(0, imageFile.lastIndexOf("."));
                Resources res = ctx.getResources();
                int resId = res.getIdentifier(imageFile, "drawable", ctx.getPackageName());

                // getIdentifier gives 0 for an unknown name, which leaves bmp null.
                if (resId != 0) {
                    bmp = BitmapLoader2.decodeResource(res, resId, 500);
                }
            } else {

                // Custom scenes need a non-null source. For example, category "old" and index 3
                // read from zipSaveDir/old_3/, the same folder FilterConfigLoader reads the .cfg
                // from.
                String category = source.getCategory();
                int index = source.getIndex();
                String dir = AppConstants.zipSaveDir + "/" + category + "_" + index + "/";

                bmp = BitmapLoader2.decodeFile(dir + imageFile, 500);

            }
        }

        return bmp;
    }

    /**
     * Opens a file from the app's assets. A missing file is printed and null is returned;
     * otherwise the open stream goes to the caller.
     */
    public static InputStream openAsset(Context ctx, String acvFile) {
        InputStream stream = null;
        try {
            stream = ctx.getResources().getAssets().open(acvFile);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return stream;
    }
}
