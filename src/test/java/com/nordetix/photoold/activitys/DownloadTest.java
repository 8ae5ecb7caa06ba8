/*
 * Robolectric tests of downloading a scene pack from the 1980 page's gallery strip, against a stub
 * server that answers for the CDN hosts. open1980 serves a data folder, starts the app and shows
 * page 2. download clicks an item's button and waits until the pack was requested and the item has
 * stopped downloading. The tests check the item's views during and after a download, the unpacked
 * files, missing or broken packs, and which host a Chinese locale uses.
 */
package com.nordetix.photoold.activitys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.Gallery;

import com.nordetix.photoold.AppConstants;
import com.nordetix.photoold.bean.GalleryItem;
import com.nordetix.photooldc.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.nio.file.Files;

import stubs.HostsServer;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {
    private HostsServer server;
    private AppPages app;
    private Gallery strip;

    @After
    public void stopServer() {
        // Each test calls open1980, which sets server.
        server.stop();
    }

    /** Serves dataDir on the proxy port and shows the 1980 page. */
    private void open1980(File dataDir) throws Exception {
        server = HostsServer.start(Integer.getInteger("stub.port"), dataDir);
        app = new AppPages();
        // Page 2 holds the 1980 scenes; the strip is its gallery.
        strip = app.show(2).findViewById(R.id.mygallery);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private View item(int position) {
        // Builds a fresh item view from the adapter on each call, so it shows the item's current
        // state.
        return strip.getAdapter().getView(position, null, strip);
    }

    /** Clicks the item's download button and waits until the host was asked and the download has ended. */
    private GalleryItem download(int position, String host) throws Exception {
        final GalleryItem scene = (GalleryItem) strip.getAdapter().getItem(position);
        // The pack for position p is fetched from the given host as /oldpic/1980_p.zip.
        final String asked = host + "/oldpic/1980_" + position + ".zip";
        item(position).findViewById(R.id.iv_item_download_starticon).performClick();
        // The request alone may arrive before the download has ended, so both conditions are
        // awaited.
        AppPages.waitFor(() -> server.getRequests().contains(asked) && !scene.isDownloading());
        return scene;
    }

    @Test
    public void downloadButtonFetchesAndUnpacksTheScene() throws Exception {
        open1980(new File("stubs/data"));
        final GalleryItem scene = (GalleryItem) strip.getAdapter().getItem(5);
        // Holding the server's lock holds its answer back, so the loading state can be seen.
        synchronized (server) {
            item(5).findViewById(R.id.iv_item_download_starticon).performClick();
            // Gives the click up to 100 ms of looper time to put the item into its downloading
            // state.
            for (int i = 0; i < 100 && !scene.isDownloading(); i++) {
                AppPages.idle(1);
            }
            View loading = item(5);
            // While loading, the progress bar shows in place of the start icon.
            assertEquals(View.VISIBLE, loading.findViewById(R.id.npb_download_pb).getVisibility());
            assertEquals(View.GONE, loading.findViewById(R.id.iv_item_download_starticon).getVisibility());
        }
        AppPages.waitFor(() -> scene.isDownloaded() && !scene.isDownloading());

        // Once downloaded, the whole download overlay is gone, the pack is unpacked under
        // zipSaveDir, the zip under rootDir is removed, and the global CDN host was asked.
        assertEquals(View.GONE, item(5).findViewById(R.id.rl_item_download_root).getVisibility());
        assertTrue(new File(AppConstants.zipSaveDir, "1980_5/com_nordetix_filter_config_oldphoto_1980_5.cfg").isFile());
        assertFalse(new File(AppConstants.rootDir, "1980_5.zip").exists());
        assertTrue(server.getRequests().contains("cdn-global.example/oldpic/1980_5.zip"));

        // Takes the activity through a restart to check that the downloaded state survives it.
        app.controller.pause().stop().restart().start().resume();
        AppPages.idle(100);
        assertEquals(View.GONE, item(5).findViewById(R.id.rl_item_download_root).getVisibility());
        // Its config is hidden, so a click finds no scene and nothing opens.
        strip.performItemClick(item(5), 5, 5);
        AppPages.idle(50);
        assertNull(shadowOf(app.activity).getNextStartedActivity());
    }

    @Test
    public void aPackTheCdnLacksOrThatIsNoZipStaysNotDownloaded() throws Exception {
        File data = Files.createTempDirectory("cdn").toFile();
        new File(data, "oldpic").mkdirs();
        // Position 7 gets a file that is not a zip, while position 6 has no file at all.
        Files.write(new File(data, "oldpic/1980_7.zip").toPath(), "not a zip".getBytes());
        open1980(data);

        // Both failures end not downloaded with the start icon back, and the broken pack leaves no
        // folder.
        assertFalse(download(6, "cdn-global.example").isDownloaded());
        assertEquals(View.VISIBLE, item(6).findViewById(R.id.iv_item_download_starticon).getVisibility());
        assertFalse(download(7, "cdn-global.example").isDownloaded());
        assertEquals(View.VISIBLE, item(7).findViewById(R.id.iv_item_download_starticon).getVisibility());
        assertFalse(new File(AppConstants.zipSaveDir, "1980_7").exists());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void aChineseLocaleFetchesFromTheCnHost() throws Exception {
        open1980(new File("stubs/data"));
        // With the zh-CN locale the pack comes from cdn-cn.example instead.
        assertTrue(download(4, "cdn-cn.example").isDownloaded());
    }
}
