package com.tormetra.lele.basic_business.online.utility;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/**
 * Bitmap helpers of the screen-shot code (ScreenUtils).
 */
public class ImageUtils {

    /**
     * Draws the view, as laid out now, into a new ARGB_8888 bitmap of its size; null for a null view
     * or one that has no size yet.
     */
    public static Bitmap view2Bitmap(View view) {
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
