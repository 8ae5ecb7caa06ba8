package com.nordetix.photoold.bean.config;

public class FilterTexture {
    private int type;
    private String image;

    public int getType() {
        return type;
    }

    public String getImage() {
        return image;
    }
}
