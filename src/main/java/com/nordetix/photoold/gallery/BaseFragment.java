/*
 * Base for the gallery pages. It sorts image sizes into two aspect-ratio classes, builds
 * sample-photo items with their lock, purchase and download state, and downloads and unzips scene
 * archives. It also renders views to images for sharing and shows a shared waiting dialog.
 * Subclasses supply the scene type and the page hooks, and getSceneType feeds getSceneLevel.
 * initListeners binds the host activity's callbacks and must run before onFileReady. Downloads and
 * sharing are handed to DownloadCallback and ShareImageTask, which report back through a Handler
 * or through this fragment's loading and toast methods.
 */
package com.nordetix.photoold.gallery;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.nordetix.photoold.AppConstants;
import com.nordetix.photoold.bean.GalleryItem;
import com.nordetix.photoold.bean.config.SceneLevel;
import com.nordetix.photoold.filter.EraLabels;
import com.nordetix.photoold.filter.FilterFactory;
import com.nordetix.photoold.filter.FilterSource;
import com.nordetix.photoold.ratedialog.RateDialog;
import com.nordetix.photoold.ratedialog.RatePrefs;
import com.nordetix.photoold.util.BitmapSaver;
import com.nordetix.photoold.util.ImageCache;
import com.nordetix.photoold.util.ResourceChecker;
import com.nordetix.photoold.util.ResourceNames;
import com.nordetix.photoold.util.SceneResources;
import com.nordetix.photooldc.R;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;

import net.tsz.afinal.FinalHttp;

public abstract class BaseFragment extends PlainFragment {

    /**
     * Built by the first showLoading and then reused; hideLoading only dismisses it, and onDestroy
     * drops it.
     */
    private Dialog waitingDialog;

    /**
     * Current orientation class, portrait by default; updateRatio writes it and isSupportedRatio
     * compares against it.
     */
    protected AspectRatio        ratio = AspectRatio.THREE_FOUR;
    private RatioListener        ratioListener;
    private SizeListener         sizeListener;
    private FileListener         fileListener;

    protected AspectRatio getRatio()
    {
        return ratio;
    }

    /**
     * Only sizes wider than they are tall switch to FOUR_THREE, so a square counts as THREE_FOUR.
     * Example: 1600x1200 gives 1.33 and FOUR_THREE, while 1200x1200 gives 1.0 and THREE_FOUR.
     * Float division means a height of 0 does not throw: a positive width gives infinity and
     * FOUR_THREE, and 0/0 gives NaN and THREE_FOUR.
     */
    protected void updateRatio(int width, int height)
    {
        float ratioValue = (float) width / height ;
        if(ratioValue>1) {
            ratio = AspectRatio.FOUR_THREE;
        } else {
            ratio = AspectRatio.THREE_FOUR;
        }

    }

    /**
     * Sizes under 10 px on either side, and exact squares, always pass. Otherwise a landscape size
     * passes only while the current ratio is FOUR_THREE, and a portrait size only while it is
     * THREE_FOUR. Example: 800x600 with ratio THREE_FOUR returns false. The local ratio shadows
     * the field, which is read through getRatio.
     */
    protected boolean isSupportedRatio(int width, int height) {

        boolean ratioFlag = true;
        float ratio = (float) width/height;
        if (width < 10 || height < 10) {
            ratioFlag = true;
        } else {
            if (ratio == 1) {
                ratioFlag = true;
            } else if (ratio > 1) {
                if (getRatio()!= AspectRatio.FOUR_THREE) {
                    ratioFlag = false;
                }
            } else {
                if (getRatio()!= AspectRatio.THREE_FOUR) {
                    ratioFlag = false;
                }
            }
        }

        return ratioFlag;
    }

    /**
     * Uses the same split as isSupportedRatio but returns a label: tiny or square sizes give
     * "all", landscape gives "fourtothree" and portrait gives "threetofour". Example: 600x800
     * gives "threetofour".
     */
    protected String getRatioName(int width, int height) {
        String name="all";
        float ratio = (float) width/height;
        if (width < 10 || height < 10) {
            name = "all";
        } else {
            if (ratio == 1) {
                name = "all";
            } else if (ratio > 1) {
                name = "fourtothree";
            } else {
                name = "threetofour";
            }
        }

        return name;
    }

    /**
     * Each callback is bound only when the host activity implements that interface; otherwise its
     * field stays null.
     */
    protected void initListeners() {

        if (getActivity() instanceof RatioListener) {
            ratioListener = (RatioListener) getActivity();
        }

        if (getActivity() instanceof SizeListener) {
            sizeListener = (SizeListener) getActivity();
        }

        initFileListener();
    }


    /**
     * Kept separate so subclasses can bind only the file callback; onFileReady depends on it
     * having found a FileListener host.
     */
    protected void initFileListener() {
        if (getActivity() instanceof FileListener) {
            fileListener = (FileListener) getActivity();
        }
    }





    protected RatioListener getRatioListener() {
        return ratioListener;
    }

    protected SizeListener getSizeListener() {
        return sizeListener;
    }

    /**
     * Scene identifier that getSceneLevel passes to EraLabels.getEraName.
     */
    public abstract int getSceneType();


    /**
     * 获取样片路径配置及下载状态
     */
    protected ArrayList<GalleryItem> loadPhotoItems(int resId) {
        // Returns an empty list when the page is gone, so callers need no null check; a null or
        // empty photo array also gives an empty list.
        if (isActivityGone()) {
            return new ArrayList<GalleryItem>();
        }
        ArrayList<GalleryItem> list = new ArrayList<GalleryItem>();
        int[] photos = SceneResources.getScenePhotos(resId);
        String productname = ResourceNames.getResourceName(resId);
        // Stays true when the scene has no product name, so the purchase rule below treats such
        // scenes as owned.
        boolean isInRes = true;
        if(!TextUtils.isEmpty(productname)) {
            isInRes = ResourceChecker.isResourceReady(getActivity(), productname);
        }
        if (photos != null && photos.length > 0) {

            for (int i = 0; i < photos.length; i++) {
                GalleryItem item = new GalleryItem();
                item.setThumbnail(photos[i]);
                // 下载完成度
                item.setProgress(0);
                item.setDownloading(false);
                item.setDownloaded(false);

                // Items from index AppConstants.localSceneCount on are lockable. They are remote
                // unless the scene is AppConstants.localEra, and are marked downloaded only when
                // their unpacked .cfg file exists. Earlier items are never remote and stay not
                // downloaded.
                if (i >= AppConstants.localSceneCount) {
                    // 需要锁定样片
                    if (resId == AppConstants.localEra) {
                        item.setRemote(false);
                    } else {
                        item.setRemote(true);
                    }

                    // 判断 .cfg 配置文件是否解压完成
                    if (hasConfigFile(resId , i)) {
                        item.setDownloaded(true);
                    } else {
                        item.setDownloaded(false);
                    }
                } else {
                    item.setRemote(false);
                }

                // Items below AppConstants.freeItemCount are always purchased; later ones follow
                // whether the product resource is ready.
                if (i >= AppConstants.freeItemCount) {
                    item.setPurchased(isInRes);
                } else {
                    item.setPurchased(true);
                }

                list.add(item);
            }
        }

        return list;
    }

    /**
     * Checks the folder that DownloadCallback unzips into. For era name E and index 3, the path
     * checked is zipSaveDir + "/E_3/com_nordetix_filter_config_oldphoto_E_3.cfg". Only the file's
     * existence is tested.
     */
    private boolean hasConfigFile(int resId , int index) {

        String folderPath = AppConstants.zipSaveDir;

        String eraName = EraLabels.getEraName(resId);

        String style = eraName + "_" + index;

        String config = "com_nordetix_filter_config_oldphoto_" + style;
        folderPath += "/" + style + "/";
        String filename = folderPath + config + ".cfg";

        File file = new File(filename);

        return file.exists();

    }

    public abstract void onReset();

    public abstract void onEnterPage();

    public abstract void onLeavePage();

    /**
     * Uses the 4:3 width only for ratios strictly above 1.33. 4/3 as a float is about 1.3333, so
     * it qualifies; 1.0, or exactly 1.33, gets the square width.
     */
    protected int getWidthForRatio(float ratio) {
        int width = getResources().getDimensionPixelSize(R.dimen.one_one_width);
        if (ratio > 1.33) {
            width =  getResources().getDimensionPixelSize(R.dimen.four_three_width);
        }
        return width;
    }

    /**
     * 把文件路径交给宿主 Activity
     */
    protected void onFileReady(String filePath) {
        // Precondition: initFileListener must already have bound a host that implements
        // FileListener; otherwise fileListener is null and this call throws NullPointerException.
        fileListener.onFileReady(filePath);
    }

    /**
     * Passed to FilterFactory.loadSceneLevel by getSceneLevel; subclasses may override it to
     * return false.
     */
    protected boolean shouldUseCache() {
        return true;
    }

    protected SceneLevel getSceneLevel(int index , boolean isCustom) {

        // The era comes from this page's getSceneType. The scene level for the given sample index
        // is loaded from the FilterFactory singleton, with the host activity as context.
        String era = EraLabels.getEraName(getSceneType());

        FilterSource filterSource = new FilterSource(era, index);

        SceneLevel sceneLevel = FilterFactory.getInstance().loadSceneLevel(
                getActivity(), filterSource, isCustom,shouldUseCache());

        return sceneLevel;
    }

    /**
     * 确定页面是否消失
     */
    public boolean isActivityGone() {
        // True when there is no host activity, the activity is finishing, or the fragment is
        // detached. It guards loadPhotoItems, showLoading, showSavedToast and promptRateIfNeeded.
        if (getActivity() == null || getActivity().isFinishing()
                || !isAdded()) {
            return true;
        }
        return false;
    }

    /**
     * Starts an endless loop across two views. When f1 ends on v1, v2 starts f2 and v1 starts n1.
     * When f2 ends on v2, v1 starts f1 and v2 starts n2, and so on. Only f1 and f2 have listeners,
     * so the n animations never drive the loop. clearAnimation drops anything running on v1 before
     * the restart.
     */
    protected void startArrowAnimation(View v1, View v2) {
        Animation f1 = AnimationUtils.loadAnimation(getActivity(),
                R.anim.arrowup_alpha_anim);
        Animation f2 = AnimationUtils.loadAnimation(getActivity(),
                R.anim.arrowup_alpha_anim);

        Animation n1 = AnimationUtils.loadAnimation(getActivity(),
                R.anim.arrowup_alpha_next_anim);
        Animation n2 = AnimationUtils.loadAnimation(getActivity(),
                R.anim.arrowup_alpha_next_anim);
        // FirstArrowAnimListener gets v2 in its first view slot and v1 in its third, so its end
        // handler runs f2 on v2 and n1 on v1.
        f1.setAnimationListener(new FirstArrowAnimListener(this, v2, f2, v1, n1));
        f2.setAnimationListener(new SecondArrowAnimListener(this, v1, f1, v2, n2));

        v1.clearAnimation();
        v1.startAnimation(f1);
    }

    /**
     * 分享对应的view转换成Uri
     */
    Uri captureViewUri(View view) {
        // Returns null for a null view. Both branches render into a fixed 1000x1000 ARGB_8888
        // bitmap and save it through BitmapSaver. When called from ShareImageTask this runs on a
        // background thread.
        Uri uri = null;
        if (null != view) {
            if (view instanceof ImageView) {
                ImageView imageView = (ImageView) view;

                Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);

                Matrix matrix = new Matrix();

                int width = view.getWidth();
                int height = view.getHeight();

                float scale;
                // Scales by the longer side so that side fills 1000 px. Example: a 500x250 view
                // gives scale 2.0 and is drawn at 1000x500.
                if (width > height) {
                    scale = 1000.0f / width;
                } else {
                    scale = 1000.0f / height;
                }
                matrix.setScale(scale, scale);

                Canvas canvas = new Canvas(bitmap);// 把一个view渲染到一个新产生的bitmap对象中画布
                // CLEAR mode makes every pixel transparent whatever color is passed, so the area
                // outside the drawn view has no background.
                canvas.drawColor(Color.WHITE, PorterDuff.Mode.CLEAR);
                canvas.setMatrix(matrix);
                view.draw(canvas);
                uri = BitmapSaver.saveBitmap(getActivity(), bitmap);
            } else {
                // Other views are drawn unscaled, so anything beyond 1000 px on either axis is cut
                // off.
                Bitmap bitmap = Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                view.draw(canvas);
                uri = BitmapSaver.saveBitmap(getActivity(), bitmap);
            }
        }
        return uri;
    }

    /**
     * 分享到各个平台
     */
    protected void shareView(View view) {
        // THREAD_POOL_EXECUTOR lets the capture run alongside other AsyncTasks instead of waiting
        // behind them on the default serial executor.
        ShareImageTask shareTask = new ShareImageTask(this, view);
        shareTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    private boolean isChineseLocale() {
        // Tests only the language code of the configuration locale, so the region has no effect.
        return getResources().getConfiguration().locale.getLanguage().endsWith("zh");
    }

    /**
     * 等到对应的视图视图资源下载地址
     */
    protected String getDownloadUrl(int resId, int position) {
        // Picks one of two download bases by locale, then appends the era and position. Example:
        // era E and position 4 give base + "E_4.zip".
        String baseUrl = isChineseLocale() ? "http://cdn-cn.example/oldpic/" : "http://cdn-global.example/oldpic/";
        String era = EraLabels.getEraName(resId);
        return baseUrl + era + "_" + position + ".zip";
    }

    /**
     * 下载视图对应的资源
     */
    protected void downloadPhoto(Handler handler, String url, final GalleryItem item) {

        File file = new File(AppConstants.rootDir);
        if (!file.exists()) {
            file.mkdirs();
        }

        // The local file name is the last URL segment; the current time in milliseconds is used
        // only when the split yields no segments.
        final String[] strs = url.split("/");
        String name=System.currentTimeMillis()+"";
        if(strs != null && strs.length > 0){
            name= strs[strs.length - 1];
        }
        String savePath = AppConstants.rootDir + name;
        final File saveFile = new File(savePath);
        // Any file already at the target path is removed before the download begins.
        if (saveFile.exists()) {
            saveFile.delete();
        }

        final String dir = AppConstants.zipSaveDir;

        FinalHttp http = new FinalHttp();
        // DownloadCallback updates item as bytes arrive and unzips savePath into
        // AppConstants.zipSaveDir, where hasConfigFile later looks. It sends message 2 to handler
        // on each change.
        http.download(url, savePath, true, new DownloadCallback(this, url, item, handler, savePath, dir));

    }

    public void showLoading() {
        if (isActivityGone()) {
            return;
        }

        // The first call builds a non-cancelable, transparent-themed ProgressDialog and replaces
        // its content with the waiting layout after show. Later calls show the same dialog again.
        if (waitingDialog == null) {
            waitingDialog = new ProgressDialog(getActivity(),
                    R.style.Theme_Dialog_Transparent);
            waitingDialog.setCancelable(false);
            waitingDialog.show();
            waitingDialog.setContentView(getActivity().getLayoutInflater()
                    .inflate(R.layout.dialog_waiting, null));
        } else
            waitingDialog.show();
    }

    public void hideLoading() {
        // Does nothing when no dialog exists yet or the dialog is already hidden.
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
        }
    }

    private final int spanCount    = 2;
    /**
     * Runnables queued here run in FIFO order during onDestroy, while the queue's own lock is
     * held.
     */
    private Queue<Runnable> pendingTasks = new LinkedList<Runnable>();

    public void showSavedToast() {
        if (isActivityGone()) {
            return;
        }
        Toast.makeText(getActivity(), getString(R.string.photo_saved),
                Toast.LENGTH_SHORT).show();
    }

    public void promptRateIfNeeded(){
        // Prompts only once a filtered bitmap is cached under "filterbitmap" and the page is still
        // live.
        if(ImageCache.getInstance().getBitmap("filterbitmap")==null){
            return;
        }
        if(isActivityGone()){
            return;
       }
        long startTime=RatePrefs.getStartTime(getActivity());
        // Counts at most three calls: once the stored count reaches 3, nothing is incremented or
        // shown. The dialog appears only when RatePrefs reports a rating is due.
        if(startTime<3){
            RatePrefs.incrementStartTime(getActivity());
            if(RatePrefs.isRateDue(getActivity()))
            new RateDialog(getActivity(),true).show();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending tasks run first. The dialog is then dismissed and dropped, so a later
        // showLoading would build a new one, and onLeavePage runs last.
        synchronized (pendingTasks) {
            while(!pendingTasks.isEmpty())
                pendingTasks.poll().run();
        }
        hideLoading();
        waitingDialog = null;
        onLeavePage();
    }

}
