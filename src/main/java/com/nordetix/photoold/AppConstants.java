package com.nordetix.photoold;

import android.os.Environment;

public class AppConstants {
    public static float sharpness = 3f;
    public static float contrast = 4f;
    public static int sampleSize = 1;

    public static int threadCount = 4;

    public static int maxSize = 8;

    public static boolean debugEnabled = false;

    /**
     * rootDir ends with a slash, so names are appended directly. Paths that add another slash get
     * a doubled one, which File treats as one.
     */
    public static final String rootDir = Environment.getExternalStorageDirectory() + "/TimePhotoStudio/";
    public static final String cacheDir = rootDir + "/.cache/";

    public static final String imageLoadDir = rootDir + "/.imageload/";

    public static final String imageCacheDir = rootDir + ".imagecache";
    public static final String afinalDir = rootDir + ".afinal";
    /**
     * Holds one folder per custom filter, named category_index.
     */
    public static final String zipSaveDir = rootDir + ".zipsave";

}
