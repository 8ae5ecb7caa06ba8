/*
 * Shows one era's scenes in a gallery and renders a preview of the current photo placed in the
 * selected scene. Selecting an item, entering the page or an activity result carrying an image key
 * leads to loadSceneDelayed or applyFilter. These load the scene level, background and shader
 * filter on a single worker thread, draw the photo into the scene frame, filter it and post
 * msgShowFilter so the handler adds the result to the PhotoFrameView. The photo is read from
 * ImageCache under "filterbitmap", or under "exaple_bitmap" when no user photo is cached.
 * GalleryAdapter reads this fragment's package fields to bind each item and react to it.
 */
package com.nordetix.photoold.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.AdapterView;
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
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class GalleryFragment2 extends BaseFragment implements View.OnClickListener {
    private final int msgShowFilter = 1;
    private final int msgRefresh = 2;
    Context context;
    private GalleryView gallery;
    private MoveView moveView;
    private JigsawLayout jigsawLayout;
    private RelativeLayout rootLayout;
    private ImageView galleryButton, cameraButton, shareButton, yearsIcon;
    private SizeListener sizeListener;
    private RatioListener ratioListener;

    /**
     * Index of the scene loaded into the preview. Item clicks compare against it to skip reloading
     * the same scene.
     */
    private int filterIndex = 0;
    /**
     * Era index, passed to button resources, the filter source, the adapter and the activity
     * listeners.
     */
    int yearsIndex = 0;
    GalleryAdapter adapter;
    private SceneLevel sceneLevel;
    private FilterSource filterSource = new FilterSource(EraLabels.getEraName(0), 0);
    /**
     * Scales scene frame sizes from a 1024 base down to 500, a factor of about 0.488, so a 1024
     * wide frame becomes 500 pixels.
     */
    private float scaleRatio = 500f / 1024;
    /**
     * Written by the worker in applyFilter and read by the handler. onLeavePage drops both.
     */
    Bitmap filteredBitmap, backgroundBitmap;
    PhotoFrameView filterView;
    /**
     * Frame size, position and angle from the last buildSceneBitmap, handed to addFrame by the
     * handler.
     */
    int frameWidth, frameHeight;
    int frameX = 0, frameY = 0;
    float frameAngle;
    Animation fadeAnimation;
    ShaderFilter glFilter;
    private int thumbSize;

    /**
     * Position the three buttons act on. It is updated by gallery selection, item clicks and
     * updateOrientation.
     */
    int selectedPosition = 0;
    /**
     * The no-argument Handler binds to the looper of the thread that builds the fragment. The
     * worker in applyFilter posts here so that views are only touched on that thread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Sent after filteredBitmap, backgroundBitmap and the frame geometry have been set
                // by the worker. It does nothing for a render older than the newest one asked for,
                // or if either bitmap field is null, for example after onLeavePage.
                case msgShowFilter:
                    // Add frame
                    if (msg.arg1 != renderRequest) return;
                    if (filterView == null) return;
                    if (filteredBitmap == null) return;

                    // The filtered bitmap is center-cropped into a view of the frame size and the
                    // scene background is set behind it. The frame is then added at the stored
                    // position and angle and faded in.
                    ImageView imageView = new ImageView(context);
                    imageView.setImageBitmap(filteredBitmap);
                    imageView.setLayoutParams(new ViewGroup.LayoutParams(frameWidth, frameHeight));
                    imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    filterView.setBackgroundDrawable(new BitmapDrawable(backgroundBitmap));

                    filterView.addFrame(imageView, frameAngle, frameX, frameY);

                    filterView.startAnimation(fadeAnimation);
                    break;
                case msgRefresh:
                    if (adapter != null) {
                        adapter.notifyDataSetChanged();
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * refreshGallery replaces this list rather than changing it. The adapter reads the field each
     * time, so it sees the new list once notified.
     */
    ArrayList<GalleryItem> items = new ArrayList<GalleryItem>();
    int pendingCount = 0;

    public void setYearsIndex(int index) {
        this.yearsIndex = index;
        // Resets to the first scene of the new era. initViews reads yearsIndex for the button and
        // icon images, so this call must come before the view is created for those images to
        // match.
        filterSource = new FilterSource(EraLabels.getEraName(yearsIndex), 0);
    }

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
        // Listeners are fetched before initViews and bound after it, because bindListeners needs
        // the button and gallery views that initViews finds.
        initListeners();
        ratioListener = getRatioListener();
        sizeListener = getSizeListener();
        initViews(getView());
        bindListeners();
    }

    private void initViews(View rootView) {
        // context is set first because the resource loads below use it.
        context = getActivity();
        startArrowAnimation(rootView.findViewById(R.id.iv_arrow_up), rootView.findViewById(R.id.iv_arrow_down));
        rootLayout = (RelativeLayout) rootView.findViewById(R.id.rl_gallary_root);
        gallery = (GalleryView) rootView.findViewById(R.id.mygallery);
        moveView = (MoveView) rootView.findViewById(R.id.mv_moveview);

        jigsawLayout = (JigsawLayout) rootView.findViewById(R.id.jl_jigsaw);

        galleryButton = (ImageView) rootView.findViewById(R.id.iv_gallary);
        cameraButton = (ImageView) rootView.findViewById(R.id.iv_camera);
        shareButton = (ImageView) rootView.findViewById(R.id.iv_share);
        yearsIcon = (ImageView) rootView.findViewById(R.id.iv_years_icon);

        galleryButton.setImageDrawable(SceneResources.getLibraryButton(context, yearsIndex));
        cameraButton.setImageDrawable(SceneResources.getCameraButton(context, yearsIndex));
        shareButton.setImageDrawable(SceneResources.getShareButton(context, yearsIndex));
        yearsIcon.setImageResource(SceneResources.getHomeIcon(yearsIndex));

        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.filterbitmap_alpha_anim);
        // With neither a user photo nor an example cached, the 3:4 example is decoded. The cache
        // is cleared before the example is stored, so only that entry remains.
        if (ImageCache.getInstance().getBitmap("filterbitmap") == null
                && ImageCache.getInstance().getBitmap("exaple_bitmap") == null) {
            Bitmap exampleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default3_4);

            ImageCache.getInstance().clear();

            ImageCache.getInstance().putBitmap("exaple_bitmap", exampleBitmap);
        }

        // Root, move view and jigsaw all get one square size whose side is the screen width.
        thumbSize = ScreenUtil.getScreenWidth(context);

        RelativeLayout.LayoutParams jigsawLp = new RelativeLayout.LayoutParams(thumbSize, thumbSize);
        rootLayout.setLayoutParams(jigsawLp);
        moveView.setLayoutParams(jigsawLp);
        moveView.setYearsIndex(yearsIndex);
        jigsawLayout.setLayoutParams(jigsawLp);
        jigsawLayout.setBackgroundDrawable(new ColorDrawable(Color.WHITE));

        filterView = new PhotoFrameView(getActivity());

        // If creation throws, glFilter stays null and applyFilter skips rendering until loadScene
        // builds a filter.
        try {
            glFilter = (ShaderFilter) FilterBase.createFilter(getActivity(), 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        jigsawLayout.addView(filterView);

        // adapter is still null here, so refreshGallery only loads the items, and the adapter
        // created next reads them.
        refreshGallery();
        adapter = new GalleryAdapter(this);
        gallery.setAdapter(adapter);

        // This runs after the adapter is set so the starting selection follows the orientation of
        // the cached photo.
        updateOrientation();
    }

    private void updateOrientation() {
        // Check if landscape
        Bitmap bitmap = ImageCache.getInstance().getBitmap("filterbitmap");
        if (bitmap == null) {
            bitmap = ImageCache.getInstance().getBitmap("exaple_bitmap");
        }
        if (bitmap != null) {
            // Width over height above 1 means landscape. A 1024 by 768 photo gives 1.33 and
            // selects position 2, while a portrait or square photo selects 0. Neither index
            // changes when no bitmap is cached.
            float scale = ((float) bitmap.getWidth()) / bitmap.getHeight();
            if (scale > 1) {
                selectedPosition = 2;
                filterIndex = 2;
            } else {
                selectedPosition = 0;
                filterIndex = 0;
            }
        }
    }

    private void bindListeners() {
        galleryButton.setOnClickListener(this);
        cameraButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        gallery.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {
                selectedPosition = position;
            }

            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        gallery.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // An item with no scene level is ignored, and a scene with no frame only starts
                // the move animation.
                SceneLevel sceneLevel = getSceneLevel(position, isRemoteItem(position));
                if (sceneLevel == null) return;
                SceneFrame frame = sceneLevel.getScene_frame();
                if (frame == null) {
                    moveView.startMove();
                    return;
                }
                selectedPosition = position;

                // When the frame's image size is not a supported ratio and no user photo is
                // cached, the cache is cleared and the example is reloaded. It becomes default3_4
                // when getRatio returns FOUR_THREE and default4_3 otherwise. The scene then loads
                // after the move time, unless it is the one already loaded.
                if (!isSupportedRatio(frame.getImageWidth(), frame.getImageHeight())) {
                    if (ImageCache.getInstance().getBitmap("filterbitmap") == null) {
                        Bitmap exampleBitmap = null;
                        if (getRatio() == AspectRatio.FOUR_THREE) {
                            exampleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default3_4);
                            ImageCache.getInstance().clear();

                            ImageCache.getInstance().putBitmap("exaple_bitmap", exampleBitmap);
                        } else {
                            exampleBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.default4_3);
                            ImageCache.getInstance().clear();

                            ImageCache.getInstance().putBitmap("exaple_bitmap", exampleBitmap);
                        }
                        moveView.startMove();
                        if (filterIndex != position) {

                            int time = moveView.getMoveTime();

                            loadSceneDelayed(position, time);

                        }
                    } else {
                        // With a user photo cached and a current key set, the category switches to
                        // this frame's ratio name and the key goes to onFileReady instead of
                        // loading the scene here.
                        if (!TextUtils.isEmpty(FilterFactory.getCurrentKey())) {
                            FilterFactory.setCurrentCategory(getRatioName(frame.getImageWidth(), frame.getImageHeight()));
                            onFileReady(FilterFactory.getCurrentKey());
                        }
                    }
                } else {
                    // A supported ratio starts the animation and loads the new scene once the move
                    // finishes. Clicking the scene already loaded only animates.
                    moveView.startMove();
                    if (filterIndex == position) {
                        return;
                    }
                    int time = moveView.getMoveTime();

                    loadSceneDelayed(position, time);
                }

            }

        });
    }


    private void refreshGallery() {
        // items takes whatever loadPhotoItems returns for the current era.
        items = loadPhotoItems(yearsIndex);
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && null != data) {
            // The result carries a cache key. The bitmap is read before the clear so the local
            // reference survives it, then stored as "filterbitmap", which from then on outranks
            // the example photo.
            String key = data.getStringExtra("imagepath");
            Bitmap bitmap = ImageCache.getInstance().getBitmap(key);
            if (bitmap != null) {
                FilterFactory.setCurrentKey(key);
                ImageCache.getInstance().clear();
                ImageCache.getInstance().putBitmap("filterbitmap", bitmap);
                if (moveView.canMove()) {
                    moveView.startMove();
                }
                // With a delay of 0, the selected scene is rendered again with the new photo at
                // once.
                loadSceneDelayed(selectedPosition, 0);
            }
        }
    }

    private boolean loadScene(int filterIndex, boolean isCustom) {
        // Runs on the render worker. filterIndex and filterSource change even when no scene level
        // is found. In that case background and glFilter keep their previous values and false
        // stops the render.
        this.filterIndex = filterIndex;
        filterSource = new FilterSource(EraLabels.getEraName(yearsIndex), filterIndex);
        sceneLevel = FilterFactory.getInstance().loadSceneLevel(context, filterSource, isCustom, shouldUseCache());
        if (sceneLevel == null) {
            return false;
        }

        backgroundBitmap = FilterFactory.loadBitmap(getActivity(), sceneLevel.getFilter_bg(), filterSource,
                isCustom);
        glFilter = FilterFactory.getInstance().buildFilter(context, sceneLevel, filterSource, isCustom);
        SceneFrame frame = sceneLevel.getScene_frame();
        // A frame whose own size is not a supported ratio changes the ratio through updateRatio.
        if (frame != null && !isSupportedRatio(frame.getWidth(), frame.getHeight())) {
            updateRatio(frame.getWidth(), frame.getHeight());
        }
        return true;
    }

    public void loadSceneDelayed(final int position, int time) {
        // The preview is blanked at once and the render waits time ms, which callers take from the
        // move animation, so the new scene appears after the animation. Nothing happens before
        // initViews creates filterView.
        if (filterView != null) {
            promptRateIfNeeded();

            filterView.clearFrame();

            filterView.setBackgroundDrawable(null);

            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    applyFilter(position);
                }
            }, time);
        }
    }

    @Override
    public void onEnterPage() {
        // Unlike loadSceneDelayed, this renders the current scene at once, after updateOrientation
        // may have changed filterIndex.
        updateOrientation();
        if (filterView != null) {
            filterView.clearFrame();
            filterView.setBackgroundDrawable(null);
            applyFilter(filterIndex);
        }
    }

    public void clearPreview() {
        if (filterView != null) {
            filterView.clearFrame();
        }
    }

    // Draws the photo onto a white frame bitmap, scaled and placed as the scene frame describes
    private Bitmap buildSceneBitmap(Bitmap filteredBitmap) {
        // Stays null when no scene level or frame is loaded, and the caller then skips the render.
        Bitmap frameBitmap = null;
        if (sceneLevel != null) {
            SceneFrame frame = sceneLevel.getScene_frame();
            if (frame != null) {
                // Example: a 1024 by 768 frame gives 500 by 375.
                frameWidth = (int) (frame.getWidth() * scaleRatio);
                frameHeight = (int) (frame.getHeight() * scaleRatio);
                frameAngle = frame.getAngle();

                ArrayList<Double> frame_center_array = frame.getFrame_center();
                if (frame_center_array != null && frame_center_array.size() > 1) {
                    // Frame center values are multiplied by 1000 and shifted back by half the
                    // frame. A center of (0.5, 0.5) with a 500 by 375 frame gives frameX 500-250 =
                    // 250 and frameY 500-187 = 313. Without a two-value center the previous frameX
                    // and frameY stay.
                    frameX = (int) (frame_center_array.get(0) * 1000) - frameWidth / 2;
                    frameY = (int) (frame_center_array.get(1) * 1000) - frameHeight / 2;
                }

                ArrayList<Double> image_center_array = frame.getImage_center();
                int iw = (int) (frame.getImageWidth() * scaleRatio);
                int ih = (int) (frame.getImageHeight() * scaleRatio);
                int imageX = 0;
                int imageY = 0;
                if (image_center_array != null && image_center_array.size() > 1) {
                    // The image center is a fraction of the frame size: 0.5 with frameWidth 500
                    // and iw 400 gives imageX 250-200 = 50.
                    imageX = (int) (frameWidth * image_center_array.get(0)) - iw / 2;
                    imageY = (int) (frameHeight * image_center_array.get(1)) - ih / 2;
                }
                frameBitmap = Bitmap.createBitmap(frameWidth, frameHeight, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(frameBitmap);
                Matrix matrix = new Matrix();
                int imagew = filteredBitmap.getWidth();
                int imageh = filteredBitmap.getHeight();
                // Both axes use the width factor iw/imagew, so the photo is scaled to iw wide and
                // keeps its own aspect ratio.
                matrix.postScale((float) iw / imagew, (float) iw / imagew);
                matrix.postTranslate(imageX, imageY);
                Paint paint = new Paint();
                paint.setAntiAlias(true);
                // The white fill shows wherever the photo does not cover the frame.
                canvas.drawColor(Color.WHITE);
                canvas.drawBitmap(filteredBitmap, matrix, paint);

            }
        }
        return frameBitmap;
    }

    /**
     * Renders run one at a time on one worker thread. Only the newest call's render and frame are
     * shown: an older call that has not started is skipped, and an older frame is not shown.
     */
    private static final Executor renderThread = Executors.newSingleThreadExecutor();
    /**
     * A per-instance counter of render requests. The executor above is static, so renders from
     * every instance queue on the same thread.
     */
    private volatile int renderRequest;

    final void applyFilter(final int position) {
        // Each call takes a new number. The worker drops the job if a newer call arrives before it
        // starts, and the handler drops the message if a newer call arrives before it is handled.
        final int request = ++renderRequest;
        renderThread.execute(new Runnable() {

            @Override
            public void run() {
                if (request != renderRequest) return;
                // The item's remote flag is passed as the custom flag.
                if (loadScene(position, isRemoteItem(position))) {
                    Bitmap bitmap = ImageCache.getInstance().getBitmap("filterbitmap");
                    if (bitmap == null) {
                        bitmap = ImageCache.getInstance().getBitmap("exaple_bitmap");
                    }
                    if (bitmap != null) {
                        Bitmap filterBmp = buildSceneBitmap(bitmap);
                        if (filterBmp != null && glFilter != null) {
                            // The result is stored in the field before the message is sent, so the
                            // handler reads it together with the frame geometry.
                            filteredBitmap = glFilter.applyFilter(context, filterBmp, true);

                            handler.sendMessage(handler.obtainMessage(msgShowFilter, request, 0));
                        }
                    }
                }
            }
        });
    }

    /**
     * Whether the item at the position is remote, which is then used as the custom flag. It
     * returns false when items is null or the position is past the end.
     */
    public boolean isRemoteItem(int position) {
        boolean remote = false;

        if (items == null || position >= items.size()) return remote;

        GalleryItem galleryItem = items.get(position);
        remote = galleryItem.isRemote();

        return remote;
    }

    void shakeView(View view) {
        // Moves 8 pixels left and back, 50 ms per run. A repeat count of 3 with REVERSE gives four
        // runs, about 200 ms in all.
        TranslateAnimation animator = new TranslateAnimation(0, -8, 0, 0);
        animator.setInterpolator(new OvershootInterpolator());
        animator.setDuration(50);
        animator.setRepeatCount(3);
        animator.setRepeatMode(Animation.REVERSE);
        view.startAnimation(animator);
    }

    /**
     * Set by the buttons when the selected item has no scene level. The adapter shakes that item
     * on the next bind and clears the flag 100 ms later.
     */
    boolean clickLocked = false;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_gallary:
                // Each button first checks the selected item's scene level. Without one it sets
                // the lock and posts a refresh, so the adapter shakes the item instead.
                SceneLevel sceneLevel = getSceneLevel(selectedPosition, isRemoteItem(selectedPosition));
                if (sceneLevel == null) {
                    clickLocked = true;
                    handler.sendEmptyMessage(msgRefresh);
                } else {
                    EventTracker.trackGallery(context, yearsIndex);
                    SceneFrame frame = sceneLevel.getScene_frame();
                    // The category is set from the frame's image size so FilterFactory holds this
                    // scene's ratio name when the gallery opens.
                    if (frame != null) {
                        FilterFactory.setCurrentCategory(
                                getRatioName(frame.getImageWidth(), frame.getImageHeight()));
                    }
                    sizeListener.openGallery(yearsIndex);
                }
                break;
            case R.id.iv_camera:
                sceneLevel = getSceneLevel(selectedPosition, isRemoteItem(selectedPosition));
                if (sceneLevel == null) {
                    clickLocked = true;
                    handler.sendEmptyMessage(msgRefresh);
                } else {
                    EventTracker.trackCamera(context, yearsIndex);
                    SceneFrame frame = sceneLevel.getScene_frame();
                    if (frame != null) {
                        FilterFactory.setCurrentCategory(
                                getRatioName(frame.getImageWidth(), frame.getImageHeight()));
                    }
                    ratioListener.openCamera(yearsIndex);
                }
                break;
            case R.id.iv_share:
                sceneLevel = getSceneLevel(selectedPosition, isRemoteItem(selectedPosition));
                if (sceneLevel == null) {
                    clickLocked = true;
                    handler.sendEmptyMessage(msgRefresh);
                } else {
                    EventTracker.trackShare(context, yearsIndex);
                    // Shares the current preview view.
                    shareView(filterView);
                }
                break;
        }

    }

    @Override
    public void onLeavePage() {
        clearPreview();
        // Dropping both references makes the handler skip a late msgShowFilter, because
        // filteredBitmap is null. The gc call is only a request.
        filteredBitmap = null;
        backgroundBitmap = null;
        System.gc();
    }

    @Override
    public int getSceneType() {
        // The reported scene type is the era index.
        return yearsIndex;
    }

    @Override
    public void onReset() {
        refreshGallery();
    }


}
