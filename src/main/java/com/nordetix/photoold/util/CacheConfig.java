/*
 * Sets the bitmap cache budget to 10 * 1024 units, which BitmapLruCache counts in kilobytes, for a
 * total of 10 MB.
 */
package com.nordetix.photoold.util;

//缓存配置
public class CacheConfig {
	public static int maxSize = 10 * 1024;
}
