/*
 * Gives the picture selector library a single shared ImageEngine that loads album covers, grid
 * thumbnails and preview images with Glide. Each load method first checks the context with
 * ActivityCompatHelper.assertValidRequest and then hands the URL string to Glide. If that call
 * throws NoSuchMethodError, the method loads the same URL, parsed into a Uri, through
 * GlideReflectorV4_2 instead. Any other exception is only logged. pauseRequests and resumeRequests
 * forward to Glide's request manager for the given context. The three-argument loadImage overload
 * does nothing.
 */
package com.evrirex.jiuzhang.modules.camera;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.jiuzhang.picture.lib.engine.ImageEngine;
import com.jiuzhang.picture.lib.utils.ActivityCompatHelper;
import com.evrirex.jiuzhang.modules.camera.utils.GlideReflectorV4_2;

public class GalleryImageEngine implements ImageEngine {

    private static final String TAG = GalleryImageEngine.class.getSimpleName();

    private GalleryImageEngine() {
    }

    /**
     * The JVM builds the instance once, when this holder class is first initialised, which
     * normally happens on the first createGlideEngine call.
     */
    public static final class InstanceHolder {
        public static final GalleryImageEngine instance = new GalleryImageEngine();

        private InstanceHolder() {
        }
    }


    /**
     * Create Glide Engine
     */
    public static GalleryImageEngine createGlideEngine() {
        return InstanceHolder.instance;
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        try {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                Glide.with(context)
                        .asBitmap()
                        .load(url)
                        .into(imageView);
            }
        } catch (NoSuchMethodError e) {
            // NoSuchMethodError is an Error, not an Exception, so the later catch never sees it.
            // This branch catches the case where the Glide methods called above are missing at run
            // time, and loads the image by reflection instead.
            if (ActivityCompatHelper.assertValidRequest(context)) {
                GlideReflectorV4_2.loadImageWithReflection(context, Uri.parse(url), imageView);
                Log.d(TAG, "Error " + e.getMessage());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error " + e.getMessage());
        }
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        try {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                Glide.with(context)
                        .load(url)
                        .into(imageView);
            }
        } catch (NoSuchMethodError e) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                GlideReflectorV4_2.loadImageWithReflection(context, Uri.parse(url), imageView);
                Log.d(TAG, "Error " + e.getMessage());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error " + e.getMessage());
        }
    }

    @Override
    public void pauseRequests(Context context) {
        try {
            Glide.with(context).pauseRequests();
        } catch (Exception e) {
            Log.d(TAG, "Error " + e.getMessage());
        }
    }

    @Override
    public void resumeRequests(Context context) {
        try {
            Glide.with(context).resumeRequests();
        } catch (Exception e) {
            Log.d(TAG, "Error " + e.getMessage());
        }
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String imageUrl, int maxWidth, int maxHeight) {
        try {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                Glide.with(context)
                        .load(imageUrl)
                        .into(imageView);
            }
        } catch (NoSuchMethodError e) {
            if (ActivityCompatHelper.assertValidRequest(context)) {
                GlideReflectorV4_2.loadImageWithReflection(context, Uri.parse(imageUrl), imageView);
                Log.d(TAG, "Error " + e.getMessage());
            }
        } catch (Exception e) {
            Log.d(TAG, "Error " + e.getMessage());
        }
    }

    /**
     * Has no body, so callers of this overload get no image loaded.
     */
    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
    }
}
