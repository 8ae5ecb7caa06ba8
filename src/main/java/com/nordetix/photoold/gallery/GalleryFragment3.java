/*
 * This fragment shows a square, framed preview of a picture for one era (yearIndex), with a
 * gallery strip of frame items below it. initViews builds the preview inside a PhotoFrameView. If
 * no picture is cached, it seeds the image cache with a default example. It then shows a copy
 * scaled to fit 1000 pixels. A selection in the gallery only records selectedIndex, while a click
 * schedules loadSceneDelayed, which blanks the preview and posts ShowPageRunnable on the handler.
 * The gallery, camera and share buttons all check that the selected item has a scene level first.
 * A picture returned in onActivityResult becomes the only cache entry, under "filterbitmap", and
 * the selected scene is loaded again.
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
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.nordetix.filter.opengl.FilterBase;
import com.nordetix.filter.opengl.ShaderFilter;
import com.nordetix.photoold.bean.GalleryItem;
import com.nordetix.photoold.bean.config.SceneFrame;
import com.nordetix.photoold.bean.config.SceneLevel;
import com.nordetix.photoold.filter.EraLabels;
import com.nordetix.photoold.filter.FilterFactory;
import com.nordetix.photoold.filter.FilterSource;
import com.nordetix.photoold.gallary.GalleryView;
import com.nordetix.photoold.util.EventTracker;
import com.nordetix.photoold.util.ImageCache;
import com.nordetix.photoold.util.ScreenUtil;
import com.nordetix.photoold.util.SceneResources;
import com.nordetix.photoold.zview.JigsawLayout;
import com.nordetix.photoold.zview.MoveView;
import com.nordetix.photoold.zview.PhotoFrameView;
import com.nordetix.photooldc.R;

import java.util.ArrayList;

/**
 * 照片框主页
 * 
 */
public class GalleryFragment3 extends BaseFragment implements View.OnClickListener {
	private GalleryView galleryView;
	GalleryItemAdapter adapter;

	// 预览通栏相关
	Context context;
	private RelativeLayout rootLayout;
	private ImageView galleryButton;
	private ImageView cameraButton;
	private ImageView shareButton;
	private ImageView yearsIcon;

	private Bitmap cachedBitmap;

	private PhotoFrameView backgroundView;
	private JigsawLayout jigsawLayout;

	private SizeListener galleryHelper;
	private RatioListener cameraHelper;

	private int itemSize;

	/**
	 * Pairs the era name for yearIndex with a scene index; setYearIndex rebuilds it with scene 0,
	 * and loadScene rebuilds it with the scene being loaded.
	 */
	private FilterSource filterSource = new FilterSource(
			EraLabels.getEraName(0), 0);
	int yearIndex = 0;

	/**
	 * Only stores the index and resets filterSource. This class reads yearIndex for the button
	 * images and MoveView only in initViews, so a value set afterwards does not change them here.
	 */
	public void setYearIndex(int yearIndex) {
		this.yearIndex = yearIndex;
		filterSource = new FilterSource(EraLabels.getEraName(yearIndex), 0);
	}

	// 消息

	static final int bitmapMessage = 1;
	/**
	 * Message codes for GalleryHandler: bitmapMessage shows bitmap with fadeAnim, and
	 * adapterMessage refreshes the adapter. The button handlers send adapterMessage when the
	 * selected item has no scene level.
	 */
	static final int adapterMessage = 2;
	private float scaleRatio = 0.48828125f;
	ImageView previewView;
	private ImageView blankView;

	int sceneIndex = 0;
	ShaderFilter glFilter;

	/**
	 * Written by GallerySelectListener. The buttons and onActivityResult use it to choose the
	 * scene, and it may point past the end of frames.
	 */
	int selectedIndex = 0;
	/**
	 * Built with Handler's no-argument constructor, so its messages and posted runnables run on
	 * the looper of the thread that creates the fragment.
	 */
	Handler handler = new GalleryHandler(this);
	/**
	 * The picture that bitmapMessage puts into previewView. onLeavePage sets it to null, after
	 * which that message shows nothing.
	 */
	Bitmap bitmap;
	MoveView moveView;

	private int offsetX = 0;
	private int offsetY = 0;

	ArrayList<GalleryItem> frames = new ArrayList<GalleryItem>();
	int currentFrame = 0;

	Animation fadeAnim;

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

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		// The picker helpers are fetched before any view exists. bindListeners runs after
		// initViews because it needs the buttons and the gallery view that initViews looks up.
		initListeners();
		cameraHelper = getRatioListener();
		galleryHelper = getSizeListener();

		initViews(getView());
		bindListeners();

	}

	private void initViews(View view) {
		context = getActivity();
		startArrowAnimation(view.findViewById(R.id.iv_arrow_up),
				view.findViewById(R.id.iv_arrow_down));
		// 预览通栏
		rootLayout = (RelativeLayout) view.findViewById(R.id.rl_gallary_root);

		galleryView = (GalleryView) view.findViewById(R.id.mygallery);
		moveView = (MoveView) view.findViewById(R.id.mv_moveview);
		jigsawLayout = (JigsawLayout) view.findViewById(R.id.jl_jigsaw);

		galleryButton = (ImageView) view.findViewById(R.id.iv_gallary);
		cameraButton = (ImageView) view.findViewById(R.id.iv_camera);
		shareButton = (ImageView) view.findViewById(R.id.iv_share);
		yearsIcon = (ImageView) view.findViewById(R.id.iv_years_icon);
		galleryButton
				.setImageDrawable(SceneResources.getLibraryButton(context,
						yearIndex));
		cameraButton.setImageDrawable(SceneResources.getCameraButton(context,
				yearIndex));
		shareButton.setImageDrawable(SceneResources.getShareButton(context,
				yearIndex));
		yearsIcon.setImageResource(SceneResources.getHomeIcon(yearIndex));

		fadeAnim = AnimationUtils.loadAnimation(context,
				R.anim.filterbitmap_alpha_anim);

		// 初始化bitmap

		if (ImageCache.getInstance().getBitmap("filterbitmap") == null
				&& ImageCache.getInstance().getBitmap("exaple_bitmap") == null) {
			Bitmap exampleBitmap = BitmapFactory.decodeResource(getResources(),
					R.drawable.default3_4);
			ImageCache.getInstance().clear();
			ImageCache.getInstance().putBitmap("exaple_bitmap", exampleBitmap);
		}

		// Root, MoveView and JigsawLayout all become squares as wide as the screen, e.g. 1080 ×
		// 1080 on a 1080-pixel-wide display.
		itemSize = ScreenUtil.getScreenWidth(context);
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				itemSize, itemSize);
		rootLayout.setLayoutParams(params);
		moveView.setLayoutParams(params);
		moveView.setYearsIndex(yearIndex);
		jigsawLayout.setLayoutParams(params);

		backgroundView = new PhotoFrameView(getActivity());
		// If this fails, glFilter stays null until loadScene builds a filter.
		try {
			glFilter = (ShaderFilter) FilterBase
					.createFilter(getActivity(), 0);
		} catch (Exception e) {
			e.printStackTrace();
		}

		previewView = new ImageView(context);
		blankView = new ImageView(context);
		ViewGroup.LayoutParams p = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		blankView.setLayoutParams(p);
		blankView.setScaleType(ImageView.ScaleType.CENTER_CROP);

		backgroundView.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

		jigsawLayout.addView(backgroundView);

		ViewGroup.LayoutParams p2 = new ViewGroup.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		previewView.setLayoutParams(p2);
		previewView.setScaleType(ImageView.ScaleType.FIT_CENTER);
		backgroundView.addFrame(previewView, 0.0f, 0, 0);
		blankView.setBackgroundColor(Color.WHITE);

		// Prefers a picture the user already chose over the example, then scales it so its longer
		// side is 1000 pixels.
		Bitmap tmpBmp = ImageCache.getInstance().getBitmap("filterbitmap");
		if (tmpBmp == null) {
			tmpBmp = ImageCache.getInstance().getBitmap("exaple_bitmap");
		}

		if (tmpBmp != null) {
			Bitmap scaledBitmap = scaleBitmap(tmpBmp);
			previewView.setImageBitmap(scaledBitmap);
		}

		// frames is filled before the adapter exists, so the null check in updateFrameList skips
		// the notify on this first call.
		updateFrameList();
		adapter = new GalleryItemAdapter(this);
		galleryView.setAdapter(adapter);
	}

	private void bindListeners() {
		galleryButton.setOnClickListener(this);
		cameraButton.setOnClickListener(this);

		shareButton.setOnClickListener(this);
		galleryView.setOnItemSelectedListener(new GallerySelectListener(this));
		galleryView.setOnItemClickListener(new GalleryItemClickListener(this));
	}

	/**
	 * Replaces frames with the items for the current yearIndex and refreshes the adapter once it
	 * exists; onReset reuses this.
	 */
	private void updateFrameList() {
		frames = loadPhotoItems(yearIndex);
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The "imagepath" extra names a cache key, not a file. Nothing happens unless the result
		// is OK, data is present and that key holds a bitmap. The bitmap is then re-stored as the
		// only cache entry, and the selected scene is reloaded through the handler queue with no
		// delay.
		if (resultCode == Activity.RESULT_OK && data != null) {
			String key = data.getStringExtra("imagepath");
			Bitmap bmp = ImageCache.getInstance().getBitmap(key);

			if (bmp != null) {

				FilterFactory.setCurrentKey(key);
				ImageCache.getInstance().clear();
				ImageCache.getInstance().putBitmap("filterbitmap", bmp);
				if (moveView.canMove()) {
					moveView.startMove();
				}

				loadSceneDelayed(selectedIndex, 0);

			}

		}
	}

	private SceneLevel sceneLevel;

	/**
	 * Returns false when no scene level exists; glFilter and the ratio are then left as they
	 * were. The ratio is updated only when the frame's size is not already supported.
	 */
	boolean loadScene(final int index, boolean isCustom) {
		// sceneIndex and filterSource are updated before the lookup, so they name the requested
		// scene even when this returns false.
		this.sceneIndex = index;
		filterSource = new FilterSource(EraLabels.getEraName(yearIndex), index);
		sceneLevel = FilterFactory.getInstance().loadSceneLevel(context,
				filterSource, isCustom, shouldUseCache());
		if (sceneLevel != null) {
			glFilter = FilterFactory.getInstance().buildFilter(context,
					sceneLevel, filterSource, isCustom);
			SceneFrame frame = sceneLevel.getScene_frame();
			if (frame != null) {
				if (!isSupportedRatio(frame.getWidth(), frame.getHeight())) {
					updateRatio(frame.getWidth(), frame.getHeight());
				}
			}
			return true;
		}
		return false;
	}

	public void loadSceneDelayed(final int index, int delay) {

		// The preview is blanked to white right away, so the old picture is hidden while the
		// runnable waits. The click listener passes MoveView's move time as the delay, and
		// onActivityResult passes 0.
		promptRateIfNeeded();
		if (previewView != null) {
			previewView.setImageDrawable(new ColorDrawable(Color.WHITE));
		}

		handler.postDelayed(new ShowPageRunnable(this, index), delay);

	}

	@Override
	public void onEnterPage() {
		// Re-runs the filter for the scene last loaded whenever the page becomes visible.
		applyFilter(sceneIndex);
	}

	public void clearPreview() {
		if (previewView != null) {
			previewView.setImageDrawable(new ColorDrawable(Color.WHITE));
		}
	}

	/**
	 * Fits the longer side to 1000 pixels and keeps the aspect ratio; smaller images are enlarged.
	 * Example: 3000 × 4000 gives scale 0.25, a 750 × 1000 result, offsetX 125 and offsetY 0. A
	 * square image takes the height branch with the same result.
	 */
	Bitmap scaleBitmap(Bitmap bmp) {
		int src_w = bmp.getWidth();
		int src_h = bmp.getHeight();
		float scale;
		int size = 1000;
		scale = src_w > src_h ? size * 1.0f / src_w : size * 1.0f / src_h;
		int scaledHeight = (int) (src_h * scale);
		int scaledWidth = (int) (src_w * scale);
		offsetX = (size - scaledWidth) / 2;
		offsetY = (size - scaledHeight) / 2;
		return Bitmap.createScaledBitmap(bmp, (int) (src_w * scale),
				(int) (src_h * scale), false);
	}

	final void applyFilter(int index) {

		// Each call starts its own thread for ApplyFilterTask, so the filter work runs off the
		// caller's thread.
		new Thread(new ApplyFilterTask(this, index)).start();
	}

	/**
	 * Returns false when frames is null or the position is past the end; otherwise returns that
	 * item's remote flag.
	 */
	public boolean isRemoteItem(int position) {
		return (this.frames == null || position >= this.frames.size()) ? false
				: this.frames.get(position).isRemote();
	}

	void shakeView(View view) {
		// Slides 8 pixels left for 50 ms and repeats 3 times in reverse mode. That makes four 50
		// ms passes, ending back where the view started.
		TranslateAnimation shakeAnim = new TranslateAnimation(0, -8, 0, 0);
		shakeAnim.setInterpolator(new OvershootInterpolator());
		shakeAnim.setDuration(50);
		shakeAnim.setRepeatCount(3);
		shakeAnim.setRepeatMode(Animation.REVERSE);
		view.startAnimation(shakeAnim);
	}

	/**
	 * Set to true by each of the three buttons when the selected item has no scene level.
	 */
	boolean noSceneFlag = false;

	@Override
	public void onClick(View v) {
		// Each button looks up the scene level of selectedIndex first; when it is missing, the
		// button only flags this and refreshes the adapter. Gallery and camera then set the
		// current category from the frame's image size before opening the picker, and share passes
		// the framed backgroundView.
		switch (v.getId()) {
		case R.id.iv_gallary: {

			SceneLevel level = getSceneLevel(selectedIndex,
					isRemoteItem(selectedIndex));
			if (level == null) {
				noSceneFlag = true;
				handler.sendEmptyMessage(adapterMessage);
				break;
			}
			EventTracker.trackGallery(context, yearIndex);
			SceneFrame frame = level.getScene_frame();
			if (frame != null) {
				FilterFactory.setCurrentCategory(getRatioName(
						frame.getImageWidth(), frame.getImageHeight()));
			}
			galleryHelper.openGallery(yearIndex);
		}
			break;

		case R.id.iv_camera: {

			SceneLevel level = getSceneLevel(selectedIndex,
					isRemoteItem(selectedIndex));
			if (level == null) {
				noSceneFlag = true;
				handler.sendEmptyMessage(adapterMessage);
				break;
			}

			EventTracker.trackCamera(context, yearIndex);
			SceneFrame frame = level.getScene_frame();
			if (frame != null) {
				FilterFactory.setCurrentCategory(getRatioName(
						frame.getImageWidth(), frame.getImageHeight()));
			}
			cameraHelper.openCamera(yearIndex);
		}
			break;

		case R.id.iv_share: {
			SceneLevel level = getSceneLevel(selectedIndex,
					isRemoteItem(selectedIndex));
			if (level == null) {
				noSceneFlag = true;
				handler.sendEmptyMessage(adapterMessage);
				break;
			}
			EventTracker.trackShare(context, yearIndex);
			shareView(backgroundView);
		}
			break;
		}
	}

	@Override
	public void onLeavePage() {
		// Blanks the preview and drops both bitmap references, then asks for a collection so the
		// pictures can be freed while the page is hidden.
		clearPreview();
		bitmap = null;
		cachedBitmap = null;
		System.gc();
	}

	@Override
	public int getSceneType() {
		// The scene type reported to the base class is the era index itself.
		return yearIndex;
	}

	@Override
	public void onReset() {
		updateFrameList();
	}
}
