package com.nordetix.photoold.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Decodes with a power-of-two sample size, the largest that keeps the longer side at least
 * maxSide. Null when there is nothing to decode.
 */
public class BitmapLoader2 {

	public static Bitmap decodeResource(Resources res, int id, int maxSide) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeResource(res, id, options);
		options.inSampleSize = sampleSize(options, maxSide);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeResource(res, id, options);
	}

	public static Bitmap decodeFile(String path, int maxSide) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		options.inSampleSize = sampleSize(options, maxSide);
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(path, options);
	}

	private static int sampleSize(BitmapFactory.Options bounds, int maxSide) {
		int longer = Math.max(bounds.outWidth, bounds.outHeight);
		int sample = 1;
		while (longer / (sample * 2) >= maxSide) {
			sample *= 2;
		}
		return sample;
	}
}
