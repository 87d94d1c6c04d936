package com.garrora.xes.app.im.common.media.imageloader;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/** The UI kit's image loading over Glide. */
public class ImageLoaderKit {

    private final Context context;

    public ImageLoaderKit(Context context) {
        this.context = context;
    }

    /**
     * The avatar at url as a notification's large icon, read only from Glide's caches (a
     * notification is not held back for a download): null when it is not cached, or when called on
     * the main thread, where Glide does not wait.
     */
    public Bitmap getNotificationBitmapFromCache(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        }
        int size = context.getResources().getDimensionPixelSize(android.R.dimen.notification_large_icon_width);
        try {
            return Glide.with(context).asBitmap().load(url)
                    .apply(new RequestOptions().onlyRetrieveFromCache(true))
                    .submit(size, size).get();
        } catch (Exception e) {
            return null;
        }
    }
}
