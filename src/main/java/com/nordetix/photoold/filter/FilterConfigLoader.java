/*
 * Loads the JSON config text of one filter scene and caches it per key for the life of the
 * process. The key is built from the source's category and index. Built-in scenes read a raw app
 * resource, while custom scenes read a .cfg file under zipSaveDir. Encrypted content in either
 * place goes through the shader reader from FilterFactory's default options.
 */
package com.nordetix.photoold.filter;

import android.content.Context;
import android.text.TextUtils;

import com.nordetix.photoold.AppConstants;
import com.nordetix.photoold.util.FileReader;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;

public class FilterConfigLoader {

    /**
     * Shared by all calls and keyed by the full filter key. Nothing here removes entries.
     */
    private static HashMap<String, String> configCache = new HashMap<String, String>();

    public static final String loadConfig(Context context, FilterSource source, boolean isCustom, boolean isEncrypted)
            throws IOException {
        String config = "";
        String category = source.getCategory();
        int index = source.getIndex();

        // For example, category "old" and index 3 give "old_3" and the key
        // "com_nordetix_filter_config_oldphoto_old_3".
        String filterName = category + "_" + index;
        String filterKey = "com_nordetix_filter_config_oldphoto_" + filterName;
        config = configCache.get(filterKey);
        // An empty cached string counts as a miss, so an empty config is loaded again on each
        // call.
        if (!(TextUtils.isEmpty(config))) {
            return config;
        }
        if (!isCustom) {
            // getIdentifier yields 0 when no raw resource has this name. In that case nothing is
            // cached and the null from the cache lookup is returned.
            int resId = context.getResources().getIdentifier(filterKey, "raw", context.getPackageName());
            if (resId != 0) {
                config = loadRawResource(context, resId, isEncrypted);
                configCache.put(filterKey, config);
            }
        } else {

            // For example: zipSaveDir/old_3/com_nordetix_filter_config_oldphoto_old_3.cfg.
            String configPath = AppConstants.zipSaveDir + "/" + filterName + "/" + filterKey + ".cfg";
            // Encrypted files are decoded by the shader reader from their path. Plain files are
            // read as text.
            if (isEncrypted) {
                config = FilterFactory.getDefaultOptions().getShaderReader().loadConfig(context, configPath);
                configCache.put(filterKey, config);
            } else {
                config = FileReader.read(configPath);
                configCache.put(filterKey, config);
            }
        }

        return config;
    }

    /**
     * The caller supplies the id of an existing raw resource.
     */
    private static String loadRawResource(Context context, int resId, boolean isEncrypted) throws IOException {
        InputStream stream = context.getResources().openRawResource(resId);
        if (isEncrypted)
            return FilterFactory.getDefaultOptions().getShaderReader().loadConfig(context, stream);
        else
            return readStream(stream);
    }

    private static String readStream(InputStream stream) throws IOException {
        ByteArrayOutputStream builder = new ByteArrayOutputStream();
        byte[] buffer = new byte[10240];
        // Reads in chunks of up to 10240 bytes; n holds the count from each read, and -1 marks the
        // end.
        for (int n = -1; (n = stream.read(buffer)) != -1;) {
            builder.write(buffer, 0, n);
        }
        stream.close();
        // Bytes are decoded with the platform's default charset.
        return builder.toString();
    }
}
