/*
 * A Glide transformation that crops a picture to a circle and, when asked, strokes a coloured ring
 * along its edge. The constructor turns the dp border into pixels once, or to 0 when withBorder is
 * false. transform, the cache key, equals and hashCode all read that pixel width and the colour. A
 * width of 0 yields a plain circle crop.
 */
package com.garrora.xes.app.resource.glide.transformation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Glide's picture cut to a circle (the middle square of the picture, round), as avatars are shown; optionally with a
 * ring round it (borderWidth in dp, borderColor; the boolean's meaning, "draw the ring", is chosen).
 */
public class GlideCircleTransform extends BitmapTransformation {

    /**
     * A fixed prefix for the cache key and the hash, so this transformation's results are not
     * mixed with those of other transformations.
     */
    private static final String ID = "com.garrora.xes.app.resource.glide.transformation.GlideCircleTransform";

    private final float borderPx;
    private final int borderColor;

    public GlideCircleTransform(Context context) {
        this(context, 0f, 0, false);
    }

    public GlideCircleTransform(Context context, float borderWidth, int borderColor, boolean withBorder) {
        // For example, 1.5 dp at density 2 gives 3 px; withBorder false gives 0 whatever the
        // width.
        this.borderPx = withBorder ? borderWidth * context.getResources().getDisplayMetrics().density : 0f;
        this.borderColor = borderColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Glide's circleCrop centre-crops to the shorter of outWidth and outHeight and clears
        // everything outside the circle.
        Bitmap circle = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        // The ring is drawn straight onto the cropped bitmap, so it is skipped when that bitmap
        // cannot be modified.
        if (borderPx > 0f && circle.isMutable()) {
            Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
            ring.setStyle(Paint.Style.STROKE);
            ring.setStrokeWidth(borderPx);
            ring.setColor(borderColor);
            float radius = Math.min(circle.getWidth(), circle.getHeight()) / 2f;
            // Centring the stroke at the radius minus half its width keeps the ring inside the
            // circle; for example, radius 50 with 4 px gives a stroke from 46 to 50.
            new Canvas(circle).drawCircle(circle.getWidth() / 2f, circle.getHeight() / 2f, radius - borderPx / 2f, ring);
        }
        return circle;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // CHARSET is inherited from Glide's Key; the pixel width and colour go into the key so
        // that different rings are cached apart.
        messageDigest.update((ID + borderPx + "," + borderColor).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).borderPx == borderPx
                && ((GlideCircleTransform) o).borderColor == borderColor;
    }

    @Override
    public int hashCode() {
        return (ID + borderPx + "," + borderColor).hashCode();
    }
}
