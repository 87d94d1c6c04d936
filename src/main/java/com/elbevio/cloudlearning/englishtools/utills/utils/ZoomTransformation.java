/*
 * Glide transformation that scales the image to fill the target, draws it into a pooled bitmap the
 * size of the source and cuts an outWidth by outHeight window, centred horizontally and taken from
 * the top. If that window does not fit the pooled bitmap or any step throws, the source bitmap is
 * returned unchanged. All instances count as equal and share one cache key.
 */
package com.elbevio.cloudlearning.englishtools.utills.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class ZoomTransformation extends BitmapTransformation {
    private static final String ID = "com.elbevio.cloudlearning.englishtools.utills.utils.ZoomTransformation";
    /**
     * Bytes of the class name fed into the disk cache key; CHARSET is Glide's UTF-8 constant.
     */
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int PAINT_FLAGS = Paint.FILTER_BITMAP_FLAG | Paint.DITHER_FLAG;
    private final Paint DEFAULT_PAINT = new Paint(PAINT_FLAGS);

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        //原图的宽度与高度
        int bitmapWidth = toTransform.getWidth();
        int bitmapHeight = toTransform.getHeight();
        //创建一个Matrix
        Matrix matrix = new Matrix();
        float scale;
        float dx = 0;
        // Landscape or square sources are scaled to the output height: 400x300 into 200x200 gives
        // scale 0.667, a drawn width of 266.7 and dx = (266.7 - 200) / 2 = 33.3.
        if (bitmapWidth >= bitmapHeight) {
            scale = (float) outHeight / (float) bitmapHeight;
            dx = (bitmapWidth * scale - outWidth) / 2;
        } else {
            // Portrait sources take the larger ratio so both sides cover the output: 300x600 into
            // 200x200 gives 0.667 against 0.333, a 200x400 image and dx 0.
            float scaleWidth = (float) outWidth / (float) bitmapWidth;
            float scaleHeight = (float) outHeight / (float) bitmapHeight;
            if (scaleWidth > scaleHeight) {
                scale = scaleWidth;
            } else {
                scale = scaleHeight;
            }
            dx = (bitmapWidth * scale - outWidth) / 2;
        }
        //通过matrix缩放图片
        matrix.postScale(scale, scale);
        Bitmap bitmap = null;
        Bitmap newBitmap = null;

        try {
            // The canvas has the source size, not the scaled size, so scaled content beyond it is
            // clipped.
            bitmap = pool.get(bitmapWidth, bitmapHeight, getNonNullConfig(toTransform));
            final Canvas canvas = new Canvas(bitmap);
            canvas.drawBitmap(toTransform, matrix, DEFAULT_PAINT);
            // Crops only when the pooled bitmap is at least the output size; otherwise newBitmap
            // stays null and the source is returned. The vertical offset is always 0, so tall
            // images keep their top part.
            if(bitmap.getWidth() - outWidth >= 0 && bitmap.getHeight() - outHeight >= 0) {
                if(bitmap != null) {
                    newBitmap = Bitmap.createBitmap(bitmap, (int) Math.abs(dx), Math.abs(0), outWidth, outHeight, null, false);
                }
                if(bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                    bitmap = null;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            if(bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
                bitmap = null;
            }
            if(newBitmap != null && !newBitmap.isRecycled()) {
                newBitmap.recycle();
                newBitmap = null;
            }
            return toTransform;

        }
        // Frees the intermediate when the crop was skipped; after a crop it is already null.
        if(bitmap != null && !bitmap.isRecycled()) {
            bitmap.recycle();
            bitmap = null;
        }
        return newBitmap != null ? newBitmap : toTransform;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key holds only the class ID, so every instance reads and writes the same cached
        // results.
        messageDigest.update(ID_BYTES);
    }

    //获取非空的 Bitmap 配置
    private Bitmap.Config getNonNullConfig(Bitmap bitmap) {
        return bitmap.getConfig() != null ? bitmap.getConfig() :
                Bitmap.Config.ARGB_8888;
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances are equal and share a fixed hash, matching the constant disk cache key
        // as Glide expects.
        return o instanceof ZoomTransformation;
    }

    @Override
    public int hashCode() {
        return 1247108747;
    }
}
