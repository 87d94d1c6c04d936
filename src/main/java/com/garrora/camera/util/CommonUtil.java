package com.garrora.camera.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.media.ExifInterface;
import android.text.TextUtils;

import java.io.IOException;

/**
 * Sizes, files and bitmaps of the camera screens: the photo SDK's helpers
 * ({@link com.garrora.photo.util.CommonUtil}) and what the camera preview and crop screens add.
 */
public class CommonUtil extends com.garrora.photo.util.CommonUtil {

    public static int getScreenW(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenH(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /** The picture's rotation in degrees as its EXIF orientation says (0 when it has none or can't be read). */
    public static int readPictureDegree(String path) {
        if (TextUtils.isEmpty(path)) {
            return 0;
        }
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }

    /** A copy of the bitmap turned by the degrees about its centre (the input stays as it is); null when it can't be made. */
    public static Bitmap rotate(Bitmap bitmap, int degree) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.setRotate(degree, bitmap.getWidth() / 2.0f, bitmap.getHeight() / 2.0f);
        try {
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (OutOfMemoryError | IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The camera's focus (or metering) area around a tap, in the camera's coordinates (-1000..1000 on both axes
     * across the preview): a square of the focus frame's size times the coefficient, centred on the tap and kept
     * inside the preview's bounds (given on the screen).
     */
    public static Rect calculateTapArea(int focusWidth, int focusHeight, float areaMultiple, float x, float y,
            int previewLeft, int previewRight, int previewTop, int previewBottom) {
        int areaWidth = (int) (focusWidth * areaMultiple);
        int areaHeight = (int) (focusHeight * areaMultiple);
        int centerX = (previewLeft + previewRight) / 2;
        int centerY = (previewTop + previewBottom) / 2;
        double unitX = ((double) previewRight - previewLeft) / 2000;
        double unitY = ((double) previewBottom - previewTop) / 2000;
        if (unitX <= 0 || unitY <= 0) {
            return new Rect(-100, -100, 100, 100);
        }
        int left = clamp((int) (((x - areaWidth / 2f) - centerX) / unitX), -1000, 1000);
        int top = clamp((int) (((y - areaHeight / 2f) - centerY) / unitY), -1000, 1000);
        int right = clamp((int) (left + areaWidth / unitX), -1000, 1000);
        int bottom = clamp((int) (top + areaHeight / unitY), -1000, 1000);
        return new Rect(left, top, right, bottom);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** The picture in the file, or null when there is none that decodes. */
    public static Bitmap getFileBitmap(String path) {
        if (TextUtils.isEmpty(path) || !new java.io.File(path).isFile()) {
            return null;
        }
        return android.graphics.BitmapFactory.decodeFile(path);
    }

    /**
     * Cuts cutNavHeight px off the top and cutBottomHeight px off the bottom of the picture (a cut larger than the
     * picture leaves it whole), saves it as dir + name and answers the cut picture; null when there is no picture or
     * it can't be saved.
     */
    public static Bitmap saveBitmap(Bitmap bitmap, String dir, String name, int cutBottomHeight, int cutNavHeight) {
        if (bitmap == null) {
            return null;
        }
        int top = Math.max(0, cutNavHeight);
        int height = bitmap.getHeight() - top - Math.max(0, cutBottomHeight);
        Bitmap cut = height > 0 ? Bitmap.createBitmap(bitmap, 0, top, bitmap.getWidth(), height) : bitmap;
        java.io.File folder = new java.io.File(dir);
        if (!folder.isDirectory() && !folder.mkdirs()) {
            return null;
        }
        return saveBitmap(cut, new java.io.File(folder, name).getAbsolutePath()) ? cut : null;
    }
}
