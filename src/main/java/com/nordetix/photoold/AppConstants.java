package com.nordetix.photoold;

import android.os.Environment;

public class AppConstants {
    public static float sharpness = 3f;
    public static float contrast = 4f;
    /** The era whose scenes all ship in the app. */
    public static int localEra = 1;

    /** How many scenes of each era ship in the app; the rest are downloaded. */
    public static int localSceneCount = 4;

    /** How many scenes of each era are free of its pack, where the era sells one. */
    public static int freeItemCount = 8;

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
