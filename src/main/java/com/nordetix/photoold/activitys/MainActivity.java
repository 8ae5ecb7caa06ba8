package com.nordetix.photoold.activitys;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import com.nordetix.photoold.AppConstants;
import com.nordetix.photoold.filter.FilterFactory;
import com.nordetix.photoold.gallery.BaseFragment;
import com.nordetix.photoold.gallery.FileListener;
import com.nordetix.photoold.gallery.GalleryFragment;
import com.nordetix.photoold.gallery.GalleryFragment2;
import com.nordetix.photoold.gallery.RatioListener;
import com.nordetix.photoold.gallery.SettingsFragment;
import com.nordetix.photoold.gallery.SizeListener;
import com.nordetix.photoold.util.BitmapLoader2;
import com.nordetix.photoold.util.EventTracker;
import com.nordetix.photoold.util.ImageCache;
import com.nordetix.photoold.util.ZipUtils;
import com.nordetix.photooldc.R;

import java.io.File;
import java.io.IOException;

/**
 * The start: the pages in EraLabels' order (now, the five eras, settings) in a pager. A photo
 * picked from the gallery or taken with the camera is handed to the page shown.
 */
public class MainActivity extends FragmentActivity implements SizeListener, RatioListener, FileListener {
	private static final int REQUEST_GALLERY = 1;
	private static final int REQUEST_CAMERA = 2;

	private final BaseFragment[] pages = new BaseFragment[7];
	private int currentPage = 0;
	private File cameraFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		GalleryFragment nowPage = new GalleryFragment();
		nowPage.setMode(0);
		pages[0] = nowPage;
		for (int era = 1; era <= 5; era++) {
			GalleryFragment2 eraPage = new GalleryFragment2();
			eraPage.setYearsIndex(era);
			pages[era] = eraPage;
		}
		pages[6] = new SettingsFragment();
		ViewPager pager = (ViewPager) findViewById(R.id.vp_main);
		pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
			@Override
			public Fragment getItem(int position) {
				return pages[position];
			}

			@Override
			public int getCount() {
				return pages.length;
			}
		});
		pager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int page) {
				pages[currentPage].onLeavePage();
				currentPage = page;
				pages[page].onEnterPage();
				EventTracker.trackSwipe(MainActivity.this, page);
			}
		});
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		for (BaseFragment page : pages) {
			page.onReset();
		}
	}

	@Override
	public void openGallery(int era) {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	@Override
	public void openCamera(int era) {
		cameraFile = new File(AppConstants.cacheDir, "camera_" + System.currentTimeMillis() + ".jpg");
		cameraFile.getParentFile().mkdirs();
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(cameraFile));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		if (requestCode == REQUEST_CAMERA && cameraFile != null) {
			onFileReady(cameraFile.getPath());
		} else if (requestCode == REQUEST_GALLERY && data != null && data.getData() != null) {
			File picked = new File(AppConstants.cacheDir, "gallery_" + System.currentTimeMillis() + ".jpg");
			try {
				ZipUtils.copy(getContentResolver().openInputStream(data.getData()), picked);
				onFileReady(picked.getPath());
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Decodes the photo, crops it to the current category (4:3, 3:4 or as it is), caches it under
	 * its path and hands that path to the page shown.
	 */
	@Override
	public void onFileReady(String filePath) {
		Bitmap bitmap = BitmapLoader2.decodeFile(filePath, 800);
		if (bitmap == null) {
			return;
		}
		String category = FilterFactory.getCurrentCategory();
		if ("fourtothree".equals(category)) {
			bitmap = crop(bitmap, 4, 3);
		} else if ("threetofour".equals(category)) {
			bitmap = crop(bitmap, 3, 4);
		}
		ImageCache.getInstance().putBitmap(filePath, bitmap);
		pages[currentPage].onActivityResult(0, Activity.RESULT_OK, new Intent().putExtra("imagepath", filePath));
	}

	/**
	 * The largest centred part of the bitmap with the ratio w:h.
	 */
	private static Bitmap crop(Bitmap bitmap, int w, int h) {
		int width = bitmap.getWidth();
		int height = bitmap.getHeight();
		if (width * h > height * w) {
			width = height * w / h;
		} else {
			height = width * h / w;
		}
		return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - width) / 2, (bitmap.getHeight() - height) / 2, width, height);
	}
}
