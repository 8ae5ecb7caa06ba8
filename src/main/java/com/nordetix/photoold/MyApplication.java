/*
 * Sets up process-wide services when the app starts. It keeps a static reference to itself and
 * registers with the push-messaging server utilities, attaching a GcmOperation handler. It then
 * creates the storage folders and configures the shared image loader. A registration failure is
 * caught and printed, so image loader setup still runs.
 */
package com.nordetix.photoold;

import android.app.Application;
import android.graphics.Bitmap;

import com.google.android.gcm.ServerUtilities;
import com.nostra13.universalimageloader.cache.disc.impl.UnlimitedDiscCache;
import com.nostra13.universalimageloader.cache.disc.naming.HashCodeFileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.WeakMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nordetix.photoold.util.GcmOperation;

import java.io.File;

public class MyApplication extends Application {
    private static MyApplication instance;

    @Override
    public void onCreate() {
        // Assigned first because the registration call below receives it.
        instance = this;

        // Any exception from registration or handler setup is printed and swallowed, so
        // initImageLoader still runs.
        try {
            ServerUtilities.register(instance);
            ServerUtilities.setRCGcmOperation(new GcmOperation());
        } catch (Exception e) {
            e.printStackTrace();
        }

        initImageLoader();
    }

    private void initImageLoader() {

        // Only folders that are missing are created, and mkdirs also creates missing parents. Of
        // the three, only imageLoadDir is handed to the loader below, as its disk cache.
        File imageLoadDir = new File(AppConstants.imageLoadDir);
        if (!imageLoadDir.exists()) {
            imageLoadDir.mkdirs();
        }

        File afinalDir = new File(AppConstants.afinalDir);
        if (!afinalDir.exists()) {
            afinalDir.mkdirs();
        }

        File cacheDir = new File(AppConstants.cacheDir);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }

        // These are the default display options. Images are kept in memory and on disk and decoded
        // as RGB_565, which uses 2 bytes per pixel instead of the 4 of ARGB_8888. They are scaled
        // exactly to the target size.
        DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisc(true).cacheInMemory(true)
                .bitmapConfig(Bitmap.Config.RGB_565).imageScaleType(ImageScaleType.EXACTLY).build();

        // The memory cache holds weak references, with decoded images capped at 640x640. The disk
        // cache lives in imageLoadDir and is limited to 3000 files and 200 MB (209,715,200 bytes),
        // named by hash code. Loading runs on three threads, one priority step below normal.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext())
                .memoryCache(new WeakMemoryCache()).memoryCacheExtraOptions(640, 640)
                .diskCache(new UnlimitedDiscCache(imageLoadDir)).diskCacheFileCount(3000)
                .diskCacheSize(200 * 1024 * 1024).diskCacheFileNameGenerator(new HashCodeFileNameGenerator())
                .threadPoolSize(3).threadPriority(Thread.NORM_PRIORITY - 1).defaultDisplayImageOptions(options).build();
        // The shared loader must be initialised before any code uses ImageLoader to load or
        // display images.
        ImageLoader.getInstance().init(config);
    }
}
