package com.garrora.xol.base.business.utility;

/**
 * The screen's size in dp and its density, as DensityUtil.getAndroidScreenProperty reads them.
 */
public class ScreenPropertyBean {

    private final int width;
    private final int height;
    private final float density;
    private final int densityDpi;

    public ScreenPropertyBean(int width, int height, float density, int densityDpi) {
        this.width = width;
        this.height = height;
        this.density = density;
        this.densityDpi = densityDpi;
    }

    /** Width in dp. */
    public int getWidth() {
        return width;
    }

    /** Height in dp. */
    public int getHeight() {
        return height;
    }

    public float getDensity() {
        return density;
    }

    public int getDensityDpi() {
        return densityDpi;
    }
}
