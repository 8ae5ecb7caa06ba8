package com.nordetix.photoold.bean;

/**
 * One scene in an era's strip: its thumbnail, and where its scene comes from. A remote scene is
 * not in the app: it is downloaded, and past the free ones it must be purchased first.
 */
public class GalleryItem {
    private int thumbnail;
    private int progress;
    private boolean downloading;
    private boolean downloaded;
    private boolean remote;
    private boolean purchased;

    public int getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(int thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public boolean isDownloading() {
        return downloading;
    }

    public void setDownloading(boolean downloading) {
        this.downloading = downloading;
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public void setDownloaded(boolean downloaded) {
        this.downloaded = downloaded;
    }

    public boolean isRemote() {
        return remote;
    }

    public void setRemote(boolean remote) {
        this.remote = remote;
    }

    public boolean isPurchased() {
        return purchased;
    }

    public void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }
}
