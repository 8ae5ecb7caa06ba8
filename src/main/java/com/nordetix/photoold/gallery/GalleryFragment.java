/*
 * Shows the current photo inside a PhotoFrameView placed in a square JigsawLayout whose side
 * equals the screen width. The photo is the cached "filterbitmap", or "exaple_bitmap" when that is
 * absent. Setup in onActivityCreated fetches the camera and gallery helpers, builds the views and
 * then attaches the button clicks. A picked image comes back in onActivityResult as a cache key
 * and is re-stored under "filterbitmap", and onEnterPage redisplays it. RefreshHandler reads
 * pendingBitmap, imageView and gallaryAdapter from this fragment.
 */
package com.nordetix.photoold.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordetix.filter.opengl.FilterBase;
import com.nordetix.filter.opengl.ShaderFilter;
import com.nordetix.photoold.bean.GalleryItem;
import com.nordetix.photoold.filter.EraLabels;
import com.nordetix.photoold.filter.FilterFactory;
import com.nordetix.photoold.filter.FilterSource;
import com.nordetix.photoold.util.ImageCache;
import com.nordetix.photoold.util.ScreenUtil;
import com.nordetix.photoold.util.SceneResources;
import com.nordetix.photoold.zview.JigsawLayout;
import com.nordetix.photoold.zview.PhotoFrameView;
import com.nordetix.photooldc.R;

import java.util.ArrayList;

public class GalleryFragment extends BaseFragment implements View.OnClickListener {

	/**
	 * Also rebuilds filterSource for the new era. initViews picks the button drawables from mode,
	 * so a call made after setup changes getSceneType and filterSource but not the drawables
	 * already shown.
	 */
	public void setMode(int mode) {
		this.mode = mode;
		filterSource = new FilterSource(
				EraLabels.getEraName(mode), 0);
	}

	private FilterSource filterSource = new FilterSource(
			EraLabels.getEraName(0), 0);
	// 场景参数
	private int mode = 0;

	private final int firstMode = 1;
	private final int secondMode = 2;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragment_gallary, container, false);
	}

	/**
	 * bindClicks must run after initViews, because the three buttons are only assigned there; with
	 * the order swapped, setOnClickListener would run on null fields.
	 */
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		initListeners();
		cameraHelper = getRatioListener();
		galleryHelper = getSizeListener();
		initViews(getView());
		bindClicks();
	}

	private void initViews(View root) {
		context = getActivity();

		View arrowUp = root.findViewById(R.id.iv_arrow_up);
		View arrowDown = root.findViewById(R.id.iv_arrow_down);
		startArrowAnimation(arrowUp, arrowDown);
		rootLayout = (RelativeLayout) root.findViewById(R.id.rl_gallary_root);
		galleryButton = (ImageView) root.findViewById(R.id.iv_gallary);
		cameraButton = (ImageView) root.findViewById(R.id.iv_camera);
		shareButton = (ImageView) root.findViewById(R.id.iv_share);
		yearsIcon = (ImageView) root.findViewById(R.id.iv_years_icon);

		galleryButton.setImageDrawable(SceneResources.getLibraryButton(context,
				mode));
		cameraButton.setImageDrawable(SceneResources.getCameraButton(context,
				mode));
		shareButton.setImageDrawable(SceneResources.getShareButton(context,
				mode));
		yearsIcon.setImageResource(SceneResources.getHomeIcon(mode));

		Bitmap b = ImageCache.getInstance().getBitmap(
				"filterbitmap");
		// The default drawable is decoded only when both cache keys are empty. The cache is
		// cleared before it is stored under "exaple_bitmap", so other cached entries are dropped
		// at that point.
		if (b == null
				&& ImageCache.getInstance().getBitmap(
						"exaple_bitmap") == null) {
			b = BitmapFactory.decodeResource(getResources(),
					R.drawable.default3_4);
			ImageCache.getInstance().clear();
			ImageCache.getInstance().putBitmap("exaple_bitmap",
					b);
		}
		// Both sides use the screen width, so a screen 1080 px wide gives a 1080 × 1080 photo
		// area.
		layoutSize = ScreenUtil.getScreenWidth(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutSize, layoutSize);
		rootLayout.setLayoutParams(params);
		rootLayout.removeAllViews();
		rootLayout.setBackgroundColor(Color.WHITE);
		JigsawLayout jigsawLayout = new JigsawLayout(context);
		jigsawLayout.setLayoutParams(params);
		rootLayout.addView(jigsawLayout);
		// If creation fails, glFilter stays null and the page is still built.
		try {
			glFilter = (ShaderFilter) FilterBase.createFilter(
					getActivity(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		imageView = new ImageView(context);
		Bitmap filterBitmap = ImageCache.getInstance().getBitmap("filterbitmap");
		// The same fallback rule as onEnterPage applies: prefer "filterbitmap", otherwise
		// "exaple_bitmap".
		Bitmap shown = filterBitmap == null ? ImageCache.getInstance()
				.getBitmap("exaple_bitmap") : filterBitmap;
		photoFrame = new PhotoFrameView(getActivity());
		photoFrame.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
		jigsawLayout.addView(photoFrame);
		ViewGroup.LayoutParams vParams = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		imageView.setLayoutParams(vParams);
		imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		imageView.setImageBitmap(shown);
		photoFrame.addFrame(imageView, 0.0f, 0, 0);

	}

	Context context;
	private ImageView galleryButton;
	private ImageView cameraButton;
	private ImageView shareButton;
	private ImageView yearsIcon;
	private RatioListener cameraHelper;
	private SizeListener galleryHelper;

	private int layoutSize;

	private RelativeLayout rootLayout;
	/**
	 * Messages posted to this handler are handled by RefreshHandler, which uses this fragment's
	 * fields.
	 */
	Handler handler = new RefreshHandler(this);
	private PhotoFrameView photoFrame;
	/**
	 * When set, this bitmap is shown by RefreshHandler on message 1. onLeavePage resets it to
	 * null.
	 */
	Bitmap pendingBitmap;

	private void bindClicks() {
		galleryButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);
		shareButton.setOnClickListener(this);
	}

	// 滤镜布局
	private ShaderFilter glFilter;

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful result carrying data is used. If the returned key has no cached
		// bitmap, the display stays as it was.
		if (resultCode == Activity.RESULT_OK && data != null) {
			String key = data.getStringExtra("imagepath");
			Bitmap b = ImageCache.getInstance().getBitmap(key);
			if (b != null) {
				FilterFactory.setCurrentKey(key);
				// The bitmap is read before the clear, so it survives the clear and becomes the
				// "filterbitmap" entry that onEnterPage displays.
				ImageCache.getInstance().clear();
				ImageCache.getInstance().putBitmap(
						"filterbitmap", b);
				onEnterPage();
			}

		}
	}

	@Override
	public void onEnterPage() {
		// imageView is null until initViews runs, so a call before setup does nothing.
		if (imageView != null) {
			Bitmap b = ImageCache.getInstance().getBitmap("filterbitmap");
			Bitmap shown = b == null ? ImageCache.getInstance()
					.getBitmap("exaple_bitmap") : b;
			imageView.setImageBitmap(shown);
		}
	}

	@Override
	public void onReset() {

	}

	@Override
	public int getSceneType() {
		return mode;
	}

	/**
	 * Blanks the photo to white and drops both bitmap references when the page is left.
	 */
	@Override
	public void onLeavePage() {
		clearImage();
		pendingBitmap = null;
		bitmap = null;
	}

	public void clearImage() {
		if (imageView != null) {
			imageView.setImageDrawable(new ColorDrawable(Color.WHITE));
		}
	}

	private int lastIndex = 0;
	ImageView imageView;
	private int pendingIndex = 0;
	ArrayList<GalleryItem> imageList = new ArrayList<GalleryItem>();
	DownloadAdapter gallaryAdapter;
	private float scaleRatio = 0.48828125f;
	private int offset = 0;
	private Bitmap bitmap;
	int selectedIndex = 0;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_gallary:
			// The filter category is reset to "all" before the gallery or the camera is opened.
			FilterFactory.setCurrentCategory("all");
			galleryHelper.openGallery(mode);
			break;
		case R.id.iv_camera:
			FilterFactory.setCurrentCategory("all");
			cameraHelper.openCamera(mode);
			break;
		case R.id.iv_share:
			// The share action is given the photo frame view, not a bitmap.
			shareView(photoFrame);
			break;
		default:
			break;
		}
	}

}
