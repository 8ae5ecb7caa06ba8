/*
 * Tracks one scene-archive download on a GalleryItem. It marks the item as downloading, updates
 * its percent progress, and unzips the finished archive, marking the item downloaded or clearing
 * that flag if unpacking or the download fails. Every state change sends message 2 to the handler
 * so the owning page can refresh.
 */
package com.nordetix.photoold.gallery;

import android.os.Handler;

import com.nordetix.photoold.bean.GalleryItem;
import com.nordetix.photoold.util.Logger;
import com.nordetix.photoold.util.ZipUtils;

import java.io.File;
import java.io.IOException;
import java.util.zip.ZipException;

import net.tsz.afinal.http.AjaxCallBack;

class DownloadCallback extends AjaxCallBack<File> {
    final BaseFragment fragment;
    private final String url;
    private final GalleryItem photoItem;
    private final Handler handler;
    private final String savePath;
    private final String unzipDir;

    DownloadCallback(BaseFragment fragment, String url, GalleryItem photoItem, Handler handler, String savePath, String unzipDir) {
        this.fragment = fragment;
        this.url = url;
        this.photoItem = photoItem;
        this.handler = handler;
        this.savePath = savePath;
        this.unzipDir = unzipDir;
    }

    @Override
    public void onSuccess(File file) {
        unpackDownload(file);
    }

    @Override
    public void onStart() {
        Logger.log("onStart----" + url);
        super.onStart();
        photoItem.setDownloading(true);
        handler.sendEmptyMessage(2);
    }

    @Override
    public void onLoading(long count, long current) {
        // Integer percent of bytes received. Example: 512 of 2048 gives 25.
        Logger.log("onLoading==" + Math.round(current * 100 / count));
        photoItem.setProgress(Math.round(current * 100 / count));
        handler.sendEmptyMessage(2);
    }

    public void unpackDownload(File file) {
        // Downloaded is set before unzipping and cleared again if unzip throws ZipException or
        // IOException.
        photoItem.setDownloading(false);
        photoItem.setDownloaded(true);
        try {
            ZipUtils.unzip(savePath, unzipDir);
        } catch (ZipException e) {
            e.printStackTrace();
            photoItem.setDownloaded(false);
        } catch (IOException e) {
            e.printStackTrace();
            photoItem.setDownloaded(false);
        }
        handler.sendEmptyMessage(2);
        // The downloaded archive is deleted after the unzip attempt, whether or not unpacking
        // succeeded.
        file.delete();
    }

    @Override
    public void onFailure(Throwable t, int errorNo, String strMsg) {
        // After a failure the item is neither downloading nor downloaded.
        photoItem.setDownloading(false);
        photoItem.setDownloaded(false);
        handler.sendEmptyMessage(2);
    }
}
