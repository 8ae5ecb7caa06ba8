package com.nordetix.photoold.gallery;

public interface RatioListener {
    public void onRatioSelected(int ratio);
}
