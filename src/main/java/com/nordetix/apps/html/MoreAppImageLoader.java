/*
 * A single shared loader whose registered listeners hear about every image that loadImage fetches,
 * not just the ones they asked for, so each listener must match the url it is given. The callbacks
 * come from the image loader. The copy-on-write listener list lets listeners be added or removed
 * while a callback is still running through it.
 */
package com.nordetix.apps.html;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Loads the page's images through the image loader, which keeps them in its disc cache, and tells
 * every listener the cached file's path.
 */
public class MoreAppImageLoader {
	public interface ImageLoadingListener {
		void onImageLoadFailed(String url);

		void onImageLoaded(String url, String path);
	}

	private static final MoreAppImageLoader instance = new MoreAppImageLoader();
	private final List<ImageLoadingListener> listeners = new CopyOnWriteArrayList<ImageLoadingListener>();

	public static MoreAppImageLoader getInstance() {
		return instance;
	}

	public void addImageLoadingListener(ImageLoadingListener listener) {
		// A listener that is already registered is not added again, so it gets each event only
		// once.
		if (!listeners.contains(listener)) {
			listeners.add(listener);
		}
	}

	public void removeImageLoadingListener(ImageLoadingListener listener) {
		listeners.remove(listener);
	}

	public void loadImage(final String url) {
		ImageLoader.getInstance().loadImage(url, new SimpleImageLoadingListener() {
			@Override
			public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
				// The cached file is looked up by the url that was requested, not by imageUri, so
				// listeners always get back the same string they passed in.
				File file = ImageLoader.getInstance().getDiskCache().get(url);
				// A successful decode whose file is missing from the disc cache is reported to
				// listeners as a failure.
				if (file == null || !file.exists()) {
					// The FailReason is null here; listeners only ever receive the url.
					onLoadingFailed(imageUri, view, null);
					return;
				}
				for (ImageLoadingListener listener : listeners) {
					listener.onImageLoaded(url, file.getAbsolutePath());
				}
			}

			@Override
			public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
				for (ImageLoadingListener listener : listeners) {
					listener.onImageLoadFailed(url);
				}
			}
		});
	}
}
