package com.jiuzhang.picture.lib.utils;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import com.jiuzhang.picture.lib.entity.MediaExtraInfo;

import java.io.InputStream;

/** Stand-in for the picture selector library's media measuring: pixel size of an image or a video. */
public class MediaUtils {
    public static MediaExtraInfo getImageSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try {
            if (path != null && path.startsWith("content://")) {
                try (InputStream in = context.getContentResolver().openInputStream(Uri.parse(path))) {
                    BitmapFactory.decodeStream(in, null, options);
                }
            } else {
                BitmapFactory.decodeFile(path, options);
            }
            info.setWidth(Math.max(options.outWidth, 0));
            info.setHeight(Math.max(options.outHeight, 0));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    public static MediaExtraInfo getVideoSize(Context context, String path) {
        MediaExtraInfo info = new MediaExtraInfo();
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path != null && path.startsWith("content://")) {
                retriever.setDataSource(context, Uri.parse(path));
            } else {
                retriever.setDataSource(path);
            }
            String width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            info.setWidth(width == null ? 0 : Integer.parseInt(width));
            info.setHeight(height == null ? 0 : Integer.parseInt(height));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        return info;
    }
}
