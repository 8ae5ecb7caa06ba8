package com.nordetix.photoold.bean.config;

import java.util.ArrayList;

/**
 * One scene's config: its filter stages, background and frame.
 */
public class SceneLevel {
    private String filter_lookup;
    private String filter_acv;
    private String filter_bg;
    private FilterNoise filter_noise;
    private FilterTexture filter_frame;
    private ArrayList<FilterTexture> filter_texture;
    private SceneFrame scene_frame;

    public String getFilter_lookup() {
        return filter_lookup;
    }

    public String getFilter_acv() {
        return filter_acv;
    }

    public String getFilter_bg() {
        return filter_bg;
    }

    public FilterNoise getFilter_noise() {
        return filter_noise;
    }

    public FilterTexture getFilter_frame() {
        return filter_frame;
    }

    public ArrayList<FilterTexture> getFilter_texture() {
        return filter_texture;
    }

    public SceneFrame getScene_frame() {
        return scene_frame;
    }
}
