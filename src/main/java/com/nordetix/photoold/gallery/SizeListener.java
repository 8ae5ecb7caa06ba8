package com.nordetix.photoold.gallery;

public interface SizeListener {
    public void onSizeChanged(int width);
}
