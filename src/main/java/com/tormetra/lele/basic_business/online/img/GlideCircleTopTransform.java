/*
 * Redraws the bitmap at its own size into a pooled ARGB bitmap, painting it through a shader onto
 * a rounded rectangle whose top corners use the radius. The radius together with the class id
 * decides equality, the hash and the disk cache key.
 */
package com.tormetra.lele.basic_business.online.img;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Glide transformation: rounds the two top corners of the image by the given radius (pixels); the
 * bottom corners stay square.
 */
public class GlideCircleTopTransform extends BitmapTransformation {
    private static final String ID = "com.tormetra.lele.basic_business.online.img.GlideCircleTopTransform";

    private final int radius;

    public GlideCircleTopTransform(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // The requested outWidth and outHeight are not used; the output keeps the source's size.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        float r = radius;
        Path path = new Path();
        // Eight values, an x and a y radius for each corner clockwise from the top-left: top-left
        // and top-right get r, while bottom-right and bottom-left get 0.
        path.addRoundRect(new RectF(0, 0, width, height), new float[]{r, r, r, r, 0, 0, 0, 0}, Path.Direction.CW);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawPath(path, paint);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTopTransform && ((GlideCircleTopTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // Four big-endian bytes of the radius follow the id, so radii 8 and 12 give different
        // cache keys.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
