package com.cytato.commonutils;

import android.graphics.Bitmap;

/**
 * Frees a bitmap's pixels once nothing draws it any more.
 */
public class ImageRecycle {
    public static void rceycleBitmap(Bitmap bitmap) {
        if (bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
    }
}
