/*
 * Shader filter whose uniforms and textures come from its JSON config. parseConfig first lets
 * ShaderFilter read the vertex and fragment paths. It then fills parallel name/value arrays from
 * argumentConfig and name/id arrays from textureConfig. buildUnit later creates a TexturedFilter
 * from the shader sources, applies those arrays and decodes the texture bitmaps at that point, so
 * loadConfig must run before the renderer is built.
 */
package com.nordetix.filter.opengl;

import android.content.Context;
import android.graphics.Bitmap;

import com.nordetix.filter.opengl.pipeline.Filter;
import com.nordetix.filter.opengl.pipeline.TexturedFilter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonConfigFilter extends ShaderFilter {

    public JsonConfigFilter(int type, boolean fromFile, FilterOptions options) {
        super(type, fromFile,options);
    }

    /**
     * Index i of argumentNames pairs with index i of argumentValues, and likewise for textureNames
     * and textureIds.
     */
    private String[] argumentNames;
    private float[] argumentValues;
    private String[] textureNames;
	private String[] textureIds;
    private boolean ready = false;
    @Override
    protected Filter createRenderer(Context context) {
        return buildUnit(context);
    }
    protected TexturedFilter createBaseUnit(Context context) {
        String vertexSource = readVertexSource(context);
        String fragmentSource = readFragmentSource(context);
        return new TexturedFilter(vertexSource, fragmentSource);
    }


    /**
     * 创建滤镜渲染单元
     */
    protected com.nordetix.filter.opengl.pipeline.ShaderFilter buildUnit(Context context) {
        // Uniforms and textures are skipped when their config section was missing or empty, since
        // the arrays stay null then.
        TexturedFilter filterUnit = createBaseUnit(context);
        if (argumentValues != null && argumentNames != null) {
            filterUnit.setFloatUniforms(argumentNames, argumentValues);
        }
        if (textureNames != null) {
            filterUnit.setTextures(textureNames, loadTextures(context));
        }
        return filterUnit;
    }

    @Override
    public boolean usesIntensity() {
        return true;
    }

    /**
     * 生成贴图
     */
    private Bitmap[] loadTextures(Context context) {
        // Holds one bitmap per texture id, in the same order as textureNames; the bitmaps are
        // decoded again on each call.
        Bitmap[] bitmaps = new Bitmap[textureIds.length];
        for (int i = 0; i < bitmaps.length; i++) {
            Bitmap bitmap = loadBitmap(context, textureIds[i]);
            bitmaps[i] = bitmap;
        }
        return bitmaps;
    }

    @Override
    protected void parseConfig(Context context, JSONObject jsonObject) throws JSONException {
        // Calling super first makes the vertex and fragment keys required; a missing one throws
        // JSONException before any other section is read.
        super.parseConfig(context, jsonObject);
        if (jsonObject.has("argumentConfig")) {
            JSONObject argumentObject = jsonObject.getJSONObject("argumentConfig");
            // names() returns null for an empty object, so an empty argumentConfig leaves the
            // arrays null. Example: {"strength": 0.5} gives names ["strength"] and values [0.5f].
            // A non-numeric value makes getDouble throw JSONException.
            JSONArray names = argumentObject.names();
            if (names != null) {
                argumentNames = new String[names.length()];
                argumentValues = new float[argumentNames.length];
                for (int i = 0; i < names.length(); i++) {
                    String key = names.getString(i);
                    float value = (float) argumentObject.getDouble(key);
                    argumentNames[i] = key;
                    argumentValues[i] = value;
                }
            }
        }
        if (jsonObject.has("textureConfig")) {
            JSONObject textureObject = jsonObject.getJSONObject("textureConfig");
            JSONArray names = textureObject.names();
            if (names != null) {
                textureNames = new String[names.length()];
                textureIds = new String[textureNames.length];
                for (int i = 0; i < names.length(); i++) {
                    String key = names.getString(i);
                    String value = textureObject.getString(key);
                    textureNames[i] = key;
                    String textureId;
					// A file-based filter keeps the value as a file path. Otherwise the value is a
					// drawable name resolved to its resource id and stored as a decimal string for
					// loadBitmap to parse, e.g. "0" when no drawable matches.
					if (isFromFile()) {
						textureId = value;
					} else {
						int id = context.getResources().getIdentifier(value, "drawable", context.getPackageName());
						textureId = String.valueOf(id);
					}
					textureIds[i] = textureId;
                }
            }
        }
    }
}
