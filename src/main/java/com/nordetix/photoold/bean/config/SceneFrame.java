package com.nordetix.photoold.bean.config;

import java.util.ArrayList;

/**
 * Where a scene places the photo: the frame's size and angle, the photo's size, and both centers.
 */
public class SceneFrame {
    private int width;
    private int height;
    private int imageWidth;
    private int imageHeight;
    private float angle;
    private ArrayList<Double> frame_center;
    private ArrayList<Double> image_center;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public float getAngle() {
        return angle;
    }

    public ArrayList<Double> getFrame_center() {
        return frame_center;
    }

    public ArrayList<Double> getImage_center() {
        return image_center;
    }
}
