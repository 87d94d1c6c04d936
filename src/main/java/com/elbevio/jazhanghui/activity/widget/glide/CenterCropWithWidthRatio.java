package com.elbevio.jazhanghui.activity.widget.glide;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

/**
 * Glide transformation that scales a bitmap to the target's width (keeping its aspect ratio) and, when it is then
 * taller than the target, keeps its vertical centre at the target's height (the user center's base-level badge).
 * Rule chosen from the name: the width always fills, only the height is cropped; a shorter image keeps its height.
 */
public class CenterCropWithWidthRatio extends BitmapTransformation {

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        if (width <= 0 || height <= 0 || outWidth <= 0) {
            return toTransform;
        }
        float scale = (float) outWidth / width;
        int scaledHeight = Math.round(height * scale);
        int resultHeight = outHeight > 0 ? Math.min(outHeight, scaledHeight) : scaledHeight;
        if (resultHeight <= 0) {
            return toTransform;
        }
        Bitmap bitmap = pool.get(outWidth, resultHeight, Bitmap.Config.ARGB_8888);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // The part above the kept middle is moved out of the bitmap.
        matrix.postTranslate(0, (resultHeight - scaledHeight) / 2f);
        new Canvas(bitmap).drawBitmap(toTransform, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return bitmap;
    }

    private static final String ID = "com.elbevio.jazhanghui.activity.widget.glide.CenterCropWithWidthRatio";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    public boolean equals(Object o) {
        return o instanceof CenterCropWithWidthRatio;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
