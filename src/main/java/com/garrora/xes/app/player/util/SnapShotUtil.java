package com.garrora.xes.app.player.util;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

/** Pictures of a screen, for the backdrop of the screen opened over it. */
public class SnapShotUtil {

    /** Downscale of the overlay: each side is divided by this before blurring. */
    private static final int SCALE = 8;
    private static final int RADIUS = 2;

    /**
     * A small blurred picture of the activity's window (1/8 of each side, box-blurred); null when the window
     * has no size yet.
     */
    public static Bitmap getBlurOverlay(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        int w = decor.getWidth() / SCALE;
        int h = decor.getHeight() / SCALE;
        if (w <= 0 || h <= 0) {
            return null;
        }
        Bitmap small = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(small);
        canvas.scale(1f / SCALE, 1f / SCALE);
        decor.draw(canvas);
        return boxBlur(small, RADIUS);
    }

    /** Each pixel becomes the mean of the (2r+1)x(2r+1) square around it. */
    static Bitmap boxBlur(Bitmap src, int r) {
        int w = src.getWidth();
        int h = src.getHeight();
        int[] in = new int[w * h];
        int[] out = new int[w * h];
        src.getPixels(in, 0, w, 0, 0, w, h);
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int a = 0, rr = 0, g = 0, b = 0, n = 0;
                for (int dy = -r; dy <= r; dy++) {
                    int yy = y + dy;
                    if (yy < 0 || yy >= h) continue;
                    for (int dx = -r; dx <= r; dx++) {
                        int xx = x + dx;
                        if (xx < 0 || xx >= w) continue;
                        int p = in[yy * w + xx];
                        a += p >>> 24;
                        rr += (p >> 16) & 0xFF;
                        g += (p >> 8) & 0xFF;
                        b += p & 0xFF;
                        n++;
                    }
                }
                out[y * w + x] = (a / n) << 24 | (rr / n) << 16 | (g / n) << 8 | (b / n);
            }
        }
        Bitmap blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        blurred.setPixels(out, 0, w, 0, 0, w, h);
        return blurred;
    }
}
