package com.garrora.xes.app.common.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.garrora.xes.app.common.utils.storeage.FileUtil;

import java.io.IOException;
import java.io.InputStream;

/** Bitmaps from files and content, rotated, scaled down, saved. */
public class BitmapUtils {

    /** The image file at path; null when it cannot be read. */
    public static Bitmap getBitmapByUrl(String path) {
        return path == null ? null : BitmapFactory.decodeFile(path);
    }

    public static Drawable getDrawableByUrl(String path) {
        Bitmap b = getBitmapByUrl(path);
        return b == null ? null : new BitmapDrawable(null, b);
    }

    public static Drawable getDrawableByUri(Uri uri, ContentResolver resolver) {
        if (uri == null || resolver == null) {
            return null;
        }
        try (InputStream in = resolver.openInputStream(uri)) {
            Bitmap b = in == null ? null : BitmapFactory.decodeStream(in);
            return b == null ? null : new BitmapDrawable(null, b);
        } catch (IOException e) {
            return null;
        }
    }

    /** The bitmap turned by degrees (clockwise for positive values). */
    public static Bitmap rotateToDegrees(Bitmap bitmap, float degrees) {
        if (bitmap == null || degrees % 360 == 0) {
            return bitmap;
        }
        Matrix m = new Matrix();
        m.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** The bitmap scaled down (keeping its proportions) to fit maxWidth x maxHeight; unchanged when it fits. */
    public static Bitmap compressBitmapSize(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap == null || maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)),
                Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    /** Writes the bitmap to path (JPEG, PNG for .png); the bitmap stays usable. */
    public static boolean saveBitmap(Bitmap bitmap, String path) {
        return FileUtil.saveBitmap(bitmap, path, false);
    }
}
