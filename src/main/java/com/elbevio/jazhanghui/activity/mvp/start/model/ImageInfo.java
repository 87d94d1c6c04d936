package com.elbevio.jazhanghui.activity.mvp.start.model;

/**
 * The size of a splash picture (its decoded width and height), as the splash view reads it and hands it to
 * SplashAdHelper.isFullScreen.
 */
public class ImageInfo {
    public int width;
    public int height;

    public ImageInfo(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
