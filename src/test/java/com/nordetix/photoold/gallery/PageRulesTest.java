/*
 * Tests BaseFragment and its gallery pages apart from the main flow. attached adds a
 * SettingsFragment to a bare FragmentActivity and idles the main looper, so the fragment has an
 * activity before any BaseFragment method runs. The tests cover the items listed per era, aspect
 * ratio naming and support, download addresses by locale, progress bar visibility, view captures,
 * and SceneResources lookups past the last era.
 */
package com.nordetix.photoold.gallery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.StateListDrawable;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;

import com.nordetix.photoold.AppConstants;
import com.nordetix.photoold.activitys.MainActivity;
import com.nordetix.photoold.bean.GalleryItem;
import com.nordetix.photoold.util.ResourceChecker;
import com.nordetix.photoold.util.SceneResources;
import com.nordetix.photooldc.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import java.io.File;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PageRulesTest {

    private static BaseFragment attached() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SettingsFragment page = new SettingsFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commit();
        // The fragment transaction commits asynchronously; idling the main looper attaches the
        // fragment before it is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void photoItemsAreLockedDownloadedAndAvailablePerEraAndIndex() throws Exception {
        BaseFragment page = attached();
        // Index 1 is the first era, and all 17 of its items are local and purchased.
        List<GalleryItem> nineties = page.loadPhotoItems(1);
        assertEquals(17, nineties.size());
        for (GalleryItem item : nineties) {
            assertFalse(item.isRemote());
            assertTrue(item.isPurchased());
        }
        // Indexes 0 and 6 lie outside the eras and give no items.
        assertTrue(page.loadPhotoItems(0).isEmpty());
        assertTrue(page.loadPhotoItems(6).isEmpty());

        File config = new File(AppConstants.zipSaveDir, "1940_5/com_nordetix_filter_config_oldphoto_1940_5.cfg");
        config.getParentFile().mkdirs();
        // An empty file is enough, because its presence marks scene 5 of era 4 as downloaded.
        config.createNewFile();
        List<GalleryItem> forties = page.loadPhotoItems(4);
        assertEquals(18, forties.size());
        for (int i = 0; i < 18; i++) {
            GalleryItem item = forties.get(i);
            // For era 4, items from index 4 on are remote, only item 5 is downloaded because
            // folder 1940_5 holds its config, and items 8 to 17 are locked until the pack is
            // owned.
            assertEquals(i >= 4, item.isRemote());
            assertEquals(i == 5, item.isDownloaded());
            assertEquals(i < 8, item.isPurchased());
            assertFalse(item.isDownloading());
        }
        // The last item's thumbnail is the last of the scene photos for era 4.
        assertEquals(SceneResources.getScenePhotos(4)[17], forties.get(17).getThumbnail());
        ResourceChecker.setResourceReady(page.getActivity(), "pack_1940", true);
        assertTrue(page.loadPhotoItems(4).get(17).isPurchased());
    }

    @Test
    public void ratioRules() {
        GalleryFragment2 page = new GalleryFragment2();
        // A 9 by 900 size and a square both map to all, while 4:3 and 3:4 get their own names.
        assertEquals("all", page.getRatioName(9, 900));
        assertEquals("all", page.getRatioName(300, 300));
        assertEquals("fourtothree", page.getRatioName(400, 300));
        assertEquals("threetofour", page.getRatioName(300, 400));
        // Portrait until a landscape frame says otherwise; squares and tiny sizes always fit.
        assertTrue(page.isSupportedRatio(300, 400));
        assertFalse(page.isSupportedRatio(400, 300));
        assertTrue(page.isSupportedRatio(300, 300));
        // 900 by 9 is accepted even though it is landscape.
        assertTrue(page.isSupportedRatio(900, 9));
        page.updateRatio(400, 300);
        assertEquals(AspectRatio.FOUR_THREE, page.getRatio());
        assertTrue(page.isSupportedRatio(400, 300));
        assertFalse(page.isSupportedRatio(300, 400));
        page.updateRatio(300, 300);
        // A square update sets the ratio back to THREE_FOUR.
        assertEquals(AspectRatio.THREE_FOUR, page.getRatio());
    }

    @Test
    public void downloadUrlOutsideChina() {
        // Era 2 maps to the 1980 folder name, giving 1980_5.zip on the global host.
        assertEquals("http://cdn-global.example/oldpic/1980_5.zip", attached().getDownloadUrl(2, 5));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void downloadUrlInChina() {
        // Under the zh-rCN locale the other host is used, and era 5 maps to unknown, giving
        // unknown_12.zip.
        assertEquals("http://cdn-cn.example/oldpic/unknown_12.zip", attached().getDownloadUrl(5, 12));
    }

    @Test
    public void downloadCellsShowTheProgressOnlyWhileLoading() {
        // A paused choreographer holds back frame callbacks while the activity is built; idleFor
        // then runs 200 ms of main looper time.
        ShadowChoreographer.setPaused(true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        DownloadAdapter adapter = new DownloadAdapter();
        // The tag is the one FragmentPagerAdapter gives the fragment at position 0 of the vp_main
        // pager.
        adapter.host = (GalleryFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.vp_main + ":0");
        GalleryItem item = new GalleryItem();
        item.setThumbnail(R.drawable.default3_4);
        adapter.host.imageList.add(item);
        // getView reads the item on each call, so setting downloading shows the progress bar on
        // the next bind.
        assertEquals(View.GONE, adapter.getView(0, null, null).findViewById(R.id.npb_download_pb).getVisibility());
        item.setDownloading(true);
        assertEquals(View.VISIBLE, adapter.getView(0, null, null).findViewById(R.id.npb_download_pb).getVisibility());
    }

    @Test
    public void shareCaptureScalesAnImageViewToThePicturesWidth() {
        BaseFragment page = attached();
        ImageView view = new ImageView(page.getActivity());
        view.setBackgroundColor(Color.RED);
        view.layout(0, 0, 500, 250);
        Bitmap saved = BitmapFactory.decodeFile(page.captureViewUri(view).getPath());
        // Probing x = 900 needs a saved picture wider than the 500 px view. Red at y = 400 but not
        // at y = 600 means the view's 250 px height was stretched to somewhere between 400 and
        // 600.
        int inside = saved.getPixel(900, 400);
        assertTrue(Color.red(inside) > 200 && Color.green(inside) < 60);
        assertTrue(Color.red(saved.getPixel(900, 600)) < 60);
    }

    @Test
    public void sceneResourcesPastTheEnd() {
        // Era index 6 is past the end: it has no home icon (-1), a camera button with no current
        // drawable, and no photos, while era 5, the last, has 16.
        assertEquals(-1, SceneResources.getHomeIcon(6));
        StateListDrawable none = SceneResources.getCameraButton(RuntimeEnvironment.getApplication(), 6);
        assertNull(none.getCurrent());
        assertEquals(0, SceneResources.getScenePhotos(6).length);
        assertEquals(16, SceneResources.getScenePhotos(5).length);
    }
}
