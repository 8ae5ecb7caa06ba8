/*
 * LRU cache from String keys to Bitmaps, used by ImageCache and sized in kilobytes rather than
 * entry counts. Keys and values must be String and Bitmap, because each hook casts them.
 */
package com.nordetix.photoold.util;

import android.graphics.Bitmap;
import android.support.v4.util.LruCache;
import android.util.Log;

class BitmapLruCache extends LruCache {
	final ImageCache owner;

	BitmapLruCache(ImageCache imageCache, int size) {
		super(size);
		this.owner = imageCache;
	}

	/**
	 * Called on eviction, and also when a put replaces an entry or a remove drops one; the evicted
	 * argument tells these cases apart.
	 */
	@Override
	protected void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
		onHardCacheFull(evicted, (String) key, (Bitmap) oldValue, (Bitmap) newValue);
	}

	@Override
	protected int sizeOf(Object key, Object value) {
		return sizeOfBitmap((String) key, (Bitmap) value);
	}

	// lru队列空间不够时会回调该方法，可以将缓存移到软引用中
	protected void onHardCacheFull(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
		Log.e("tag", "hard cache is full , push to soft cache");
	}

	/**
	 * Rounds down to whole kilobytes with a floor of 1. A 500-byte bitmap therefore counts as 1 KB
	 * and still uses part of the budget.
	 */
	protected int sizeOfBitmap(String key, Bitmap bitmap) {
		int bytes = ImageCache.sizeOf(bitmap) / 1024;
		return bytes == 0 ? 1 : bytes;
	}

}
