package com.garrora.xol.newclass.online.img;

import android.content.Context;

/**
 * The classroom's image loader. The tree holds its twin as lele's
 * {@code com.tormetra.lele.basic_business.online.img.ImageManager} (the same loads, listeners and
 * one app-wide instance); this class is that loader under the classroom's package.
 */
public class ImageManager extends com.tormetra.lele.basic_business.online.img.ImageManager {
    private static ImageManager instance;

    public ImageManager(Context context) {
        super(context);
    }

    public static ImageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageManager.class) {
                if (instance == null) {
                    instance = new ImageManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }
}
