/*
 * Process-wide in-memory bitmap cache. getInstance creates the single instance on its first call,
 * and put, get and clear delegate to a BitmapLruCache that evicts the least recently used bitmaps
 * once the size budget is exceeded.
 */
package com.nordetix.photoold.util;

import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.support.v4.util.LruCache;

public class ImageCache {
	private static ImageCache instance = null;
	int cacheSize = (int) (Runtime.getRuntime().maxMemory() / 1024);
	/**
	 * The budget is CacheConfig.maxSize in kilobytes, 10240 KB. A 1000×1000 ARGB_8888 bitmap
	 * counts as 3906 KB, so two fit and a third evicts the least recently used.
	 */
	LruCache<String, Bitmap> memoryCache = new BitmapLruCache(this, CacheConfig.maxSize);

	private ImageCache() {
	};

	public static ImageCache getInstance() {
		if (instance == null) {
			instance = new ImageCache();
		}
		return instance;
	}

	public void putBitmap(String key, Bitmap bitmap) {
		// Null keys or bitmaps are ignored rather than stored.
		if (key == null || bitmap == null || memoryCache == null) {
			return;
		}
		memoryCache.put(key, bitmap);
	}

	public Bitmap getBitmap(String key) {
		if (memoryCache != null) {
			return memoryCache.get(key);
		}
		return null;
	}

	public void clear() {
		if (memoryCache != null) {
			memoryCache.evictAll();
		}
	}

	/**
	 * 计算bitmap大小
	 */
	@TargetApi(19)
	public static int sizeOf(Bitmap bitmap) {
		if (bitmap == null) {
			return 0;
		}
		// The allocation count used on newer platforms can exceed the image's byte count when a
		// bitmap has been reconfigured. The oldest path multiplies row bytes by height.
		if (VersionUtils.isKitKatOrLater()) {
			return bitmap.getAllocationByteCount();
		} else if (VersionUtils.isHoneycombMr1OrLater()) {
			return bitmap.getByteCount();
		}
		return bitmap.getRowBytes() * bitmap.getHeight();
	}

}
