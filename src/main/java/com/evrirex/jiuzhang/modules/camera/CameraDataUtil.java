/*
 * Bitmap helpers that rotate a bitmap or fit it to a box with a Matrix. Whenever a distinct copy
 * is made, the input is recycled, so callers must keep only the returned bitmap.
 */
package com.evrirex.jiuzhang.modules.camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class CameraDataUtil {

    public static Bitmap rotateBitmap(Bitmap bitmap, float degree) {
        if (bitmap == null) {
            return bitmap;
        }
        // Degrees are reduced modulo 360, so 450 becomes 90 and 360 returns the input unchanged;
        // negative values keep their sign, so -90 stays -90.
        float orientationDegree = degree % 360;
        if (orientationDegree == 0) {
            return bitmap;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.setRotate(orientationDegree);
        Bitmap rotateBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, false);
        // createBitmap can return the same object, which must not be recycled.
        if (rotateBitmap.equals(bitmap)) {
            return rotateBitmap;
        }
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }

        return rotateBitmap;
    }

    /**
     * Scales by the smaller ratio so the whole image fits in the box with its aspect kept. A
     * 4000×3000 bitmap in a 1080×1920 box uses min(0.27, 0.64) = 0.27 and comes out 1080×810. The
     * bitmap must be non-null.
     */
    public static Bitmap scaleBigBitmap(Bitmap bitmap, float displayWidth, float displayHeight) {

        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();

        float scaleX = displayWidth / bitmapWidth;
        float scaleY = displayHeight / bitmapHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(Math.min(scaleX, scaleY), Math.min(scaleX, scaleY));

        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmapWidth, bitmapHeight, matrix, true);

        if (!bitmap.equals(scaleBitmap)) {
            bitmap.recycle();
        }

        return scaleBitmap;
    }

    /**
     * Scales by the larger ratio so the result covers the box in both directions. The same
     * 4000×3000 bitmap scales by 0.64 to 2560×1920.
     */
    public static Bitmap scaleSmallBitmap(Bitmap bitmap, float displayWidth, float displayHeight) {

        int bitmapHeight = bitmap.getHeight();
        int bitmapWidth = bitmap.getWidth();

        float scaleX = displayWidth / bitmapWidth;
        float scaleY = displayHeight / bitmapHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(Math.max(scaleX, scaleY), Math.max(scaleX, scaleY));

        Bitmap scaleBitmap = Bitmap.createBitmap(bitmap, 0, 0,
                bitmapWidth, bitmapHeight, matrix, true);

        if (!bitmap.equals(scaleBitmap)) {
            bitmap.recycle();
        }

        return scaleBitmap;
    }



}
