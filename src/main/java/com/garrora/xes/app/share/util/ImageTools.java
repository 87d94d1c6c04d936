/*
 * Loads the image at url as a bitmap with Glide for the given context, then writes that bitmap
 * into the device's image store and reports the outcome on the ResultCallBack. Progress is
 * reported once, as complete, just before the write. A null store result, a thrown exception or a
 * failed load each end in onFailure with a short message.
 */
package com.garrora.xes.app.share.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.provider.MediaStore;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xes.app.share.listener.ResultCallBack;

import java.util.UUID;

/**
 * Saves a share image (URL or local file) to the device's photo album; the callback gets the new
 * picture's content address, or the failure.
 */
public class ImageTools {

    /**
     * Nothing is returned: the outcome arrives later on callBack, and context serves both the
     * Glide request and the content resolver.
     */
    public static void loadImage(String url, final ResultCallBack callBack, final Context context) {
        Glide.with(context).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                // Only the finished bitmap is known here, so its byte count is passed as both
                // current and total with the done flag set; a 100x100 ARGB_8888 bitmap reports
                // 40000 of 40000.
                int bytes = bitmap.getByteCount();
                callBack.onLoading(bytes, bytes, true);
                try {
                    // A random UUID is the title, so repeated saves of one URL get distinct names;
                    // the description is null.
                    String uri = MediaStore.Images.Media.insertImage(context.getContentResolver(), bitmap,
                            UUID.randomUUID().toString(), null);
                    // A null result means the store did not take the picture, so it is a failure
                    // and not a success without an address.
                    if (uri == null) {
                        callBack.onFailure(new IllegalStateException("album refused the picture"), "save failed");
                    } else {
                        callBack.onSuccess(uri);
                    }
                } catch (Exception e) {
                    callBack.onFailure(e, "save failed");
                }
            }

            // The message carries url, so the failure names its source.
            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callBack.onFailure(new IllegalStateException("image not loaded: " + url), "load failed");
            }

            // Nothing to release, because the bitmap is not held after onResourceReady.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
