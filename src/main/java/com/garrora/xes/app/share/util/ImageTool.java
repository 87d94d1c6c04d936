package com.garrora.xes.app.share.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.garrora.xes.app.share.listener.BitmapCallBack;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Fetches a share image to a local file and hands its path on (on the main thread). A path of an
 * existing local file is handed on as it is; a URL is fetched through Glide's cache.
 */
public class ImageTool {

    /** Fetches the image into Glide's cache and hands on that file's path. */
    public static void loadImage(String url, BitmapCallBack callBack, Context context) {
        loadImage(url, null, callBack, context);
    }

    /** Fetches the image and copies it into dir (when given), handing on the copy's path. */
    public static void loadImage(final String url, final String dir, final BitmapCallBack callBack, Context context) {
        if (TextUtils.isEmpty(url)) {
            callBack.onFailed();
            return;
        }
        File local = new File(url);
        if (local.isFile()) {
            callBack.onSuccess(local.getAbsolutePath());
            return;
        }
        Glide.with(context).asFile().load(url).into(new CustomTarget<File>() {
            @Override
            public void onResourceReady(@NonNull File resource, @Nullable Transition<? super File> transition) {
                if (dir == null) {
                    callBack.onSuccess(resource.getAbsolutePath());
                    return;
                }
                File target = new File(dir, "share_" + Integer.toHexString(url.hashCode()) + ".jpg");
                try {
                    copy(resource, target);
                    callBack.onSuccess(target.getAbsolutePath());
                } catch (IOException e) {
                    callBack.onFailed();
                }
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callBack.onFailed();
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void copy(File from, File to) throws IOException {
        File parent = to.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("cannot create " + parent);
        }
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
        }
    }
}
