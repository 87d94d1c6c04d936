package com.garrora.xol.newclass.online.img;

import android.content.Context;

/**
 * The classroom's image loader. The tree holds its twin as lele's
 * {@code com.tormetra.lele.basic_business.online.img.ImageManager} (the same loads, listeners and
 * one app-wide instance); this class is that loader under the classroom's package.
 */
public class ImageManager extends com.tormetra.lele.basic_business.online.img.ImageManager {
    private static ImageManager instance;
    private final Context context;

    public ImageManager(Context context) {
        super(context);
        this.context = context;
    }

    public static ImageManager getInstance(Context context) {
        if (instance == null) {
            synchronized (ImageManager.class) {
                if (instance == null) {
                    instance = new ImageManager(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    /**
     * Shows a large drawable resource in the view decoded at a reduced size (half each side, RGB_565): the
     * classroom's name for the twin's setCompressImageView.
     */
    public void setCompressBitmap(android.widget.ImageView imageView, int resId) {
        setCompressImageView(imageView, resId);
    }

    /** As above with the caller's sample size (1 decodes at full size). */
    public void setCompressBitmap(android.widget.ImageView imageView, int resId, int sampleSize) {
        setCompressImageView(imageView, resId, sampleSize);
    }

    /**
     * Sets a large drawable resource as the view's background decoded at a reduced size (half each side,
     * RGB_565), as setCompressBitmap does for an image.
     */
    public void setCompressBackground(android.view.View bgImage, int bgId) {
        setCompressBackground(bgImage, bgId, 2);
    }

    /**
     * The loaded-bitmap callback under the classroom's loader name (Kotlin callers reach nested types only
     * through the class that declares them): the twin's listener.
     */
    public interface BitmapResultListener extends com.tormetra.lele.basic_business.online.img.ImageManager.BitmapResultListener {
    }

    /**
     * The bitmap reduced as setCompressBitmap decodes a resource: each side divided by the sample size (1 or less
     * keeps it as it is).
     */
    public android.graphics.Bitmap getCompressBitmap(android.graphics.Bitmap bitmap, int sampleSize) {
        if (bitmap == null || sampleSize <= 1) {
            return bitmap;
        }
        int width = Math.max(1, bitmap.getWidth() / sampleSize);
        int height = Math.max(1, bitmap.getHeight() / sampleSize);
        return android.graphics.Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * Shows the url's image decoded as RGB_565 (2 bytes a pixel, no alpha), as the twin's Picasso load does, for
     * lists of large pictures such as notes; an empty url loads nothing.
     */
    public void showImageRGB(android.widget.ImageView imageView, String url) {
        if (url == null || url.trim().length() <= 0) {
            return;
        }
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .format(com.bumptech.glide.load.DecodeFormat.PREFER_RGB_565)
                .into(imageView);
    }

    /**
     * The twin's rounded-corner image with a drawable shown until the url's image arrives (and if it fails); an
     * empty url loads nothing, as in the twin.
     */
    public void showCornerImage(android.widget.ImageView imageView, String url, int cornor,
                                android.graphics.drawable.Drawable placeholder) {
        if (url == null || url.trim().length() <= 0) {
            return;
        }
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .centerCrop()
                .placeholder(placeholder)
                .error(placeholder)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                        new com.bumptech.glide.load.resource.bitmap.RoundedCorners(cornor))
                .into(imageView);
    }
}
