package com.jiuzhang.picture.lib.entity;

/** Stand-in for the picture selector library's measured media size. */
public class MediaExtraInfo {
    private int width;
    private int height;

    public int getWidth() { return width; }
    public void setWidth(int width) { this.width = width; }
    public int getHeight() { return height; }
    public void setHeight(int height) { this.height = height; }
}
