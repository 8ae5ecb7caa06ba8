package com.nordetix.photoold.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.net.Uri;

import com.nordetix.photoold.AppConstants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapSaver {

	/**
	 * Saves the bitmap as a JPEG under rootDir; its file Uri, or null when it can't be written.
	 */
	public static Uri saveBitmap(Activity activity, Bitmap bitmap) {
		File dir = new File(AppConstants.rootDir);
		dir.mkdirs();
		File file = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
		try {
			FileOutputStream out = new FileOutputStream(file);
			try {
				bitmap.compress(Bitmap.CompressFormat.JPEG, 95, out);
			} finally {
				out.close();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		return Uri.fromFile(file);
	}
}
