/*
 * A serialisable holder of one stage window's place, size and video settings: createInstance fills
 * all seven fields at once, the setters change them one by one, and toString prints them all for
 * logs.
 */
package com.tormetra.lele.lib_base.model.stage;

import java.io.Serializable;

/**
 * Where a student's stage window sits (x, y, width, height) and the video it carries (resolution, bit rate).
 */
public class StageWindow implements Serializable {
    /**
     * All seven are plain ints, so a window made with new and never set reads 0 for each, bitRate
     * included.
     */
    private int x;
    private int y;
    private int width;
    private int height;
    private int horizontalResolution;
    private int verticalResolution;
    private int bitRate;

    /**
     * Takes width and height before x and y, the reverse of the field order, so swapped arguments
     * still compile; for example createInstance(320, 180, 10, 20, ...) gives x=10, y=20,
     * width=320, height=180.
     */
    public static StageWindow createInstance(int width, int height, int x, int y,
                                             int horizontalResolution, int verticalResolution, int bitRate) {
        StageWindow window = new StageWindow();
        window.width = width;
        window.height = height;
        window.x = x;
        window.y = y;
        window.horizontalResolution = horizontalResolution;
        window.verticalResolution = verticalResolution;
        window.bitRate = bitRate;
        return window;
    }

    public int getX() {
        return x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getHorizontalResolution() {
        return horizontalResolution;
    }

    public void setHorizontalResolution(int horizontalResolution) {
        this.horizontalResolution = horizontalResolution;
    }

    public int getVerticalResolution() {
        return verticalResolution;
    }

    public void setVerticalResolution(int verticalResolution) {
        this.verticalResolution = verticalResolution;
    }

    public int getBitRate() {
        return bitRate;
    }

    public void setBitRate(int bitRate) {
        this.bitRate = bitRate;
    }

    /**
     * Lists every field by name, so any field added later must also be added here to show in logs.
     */
    @Override
    public String toString() {
        return "StageWindow{x=" + x + ", y=" + y + ", width=" + width + ", height=" + height
                + ", horizontalResolution=" + horizontalResolution + ", verticalResolution=" + verticalResolution
                + ", bitRate=" + bitRate + '}';
    }
}
