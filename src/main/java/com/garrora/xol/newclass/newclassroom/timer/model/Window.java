package com.garrora.xol.newclass.newclassroom.timer.model;

/**
 * 计时器窗口在课件上的位置与大小（课件坐标）。Keys chosen: the tree names no key for it; the field names are the keys.
 */
public class Window {
    private int x;
    private int y;
    private int width;
    private int height;

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
