/*
 * Helpers around one photo: a fixed save file, decoding from a path or a content uri at a reduced
 * sample size, finding or making a file path for a picked uri, and writing a bitmap as JPEG
 * through CommonUtil with an optional size limit. Both decode methods first read the image bounds,
 * pick a power-of-two sample size from them, and only then decode the pixels.
 */
package com.garrora.photo.util;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reading pictures (from a path or a content uri, scaled down to a size) and saving them for the search.
 */
public class ImageUtils {
    /**
     * 1 MB as 1048576 bytes, the target of saveBitmap's compress loop.
     */
    private static final long MAX_COMPRESSED_BYTES = 1024 * 1024;

    /** The file the taken or picked photo is saved to before cropping. */
    public static String getSavePath(Context context) {
        // This is null when shared storage is unavailable; the app's internal files folder is used
        // instead.
        File dir = context.getExternalFilesDir("photo");
        if (dir == null) {
            dir = new File(context.getFilesDir(), "photo");
        }
        if (!dir.exists() && !dir.mkdirs()) {
            // An empty string tells the caller that no folder could be made.
            return "";
        }
        // The name is fixed, so each new photo overwrites the previous one.
        return new File(dir, "photo_search.jpg").getAbsolutePath();
    }

    public static Bitmap getBitmapFromPath(String path, int maxWidth, int maxHeight) {
        if (TextUtils.isEmpty(path) || !new File(path).isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no pixels are
        // loaded.
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    public static Bitmap getBitmapFromUri(Context context, Uri uri, int maxWidth, int maxHeight) {
        if (uri == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            // The stream is opened twice because the bounds pass consumes it.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, options);
            }
            options.inSampleSize = sampleSize(options, maxWidth, maxHeight);
            options.inJustDecodeBounds = false;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                return BitmapFactory.decodeStream(in, null, options);
            }
        } catch (IOException | SecurityException e) {
            LogUtils.i("ImageUtils", "read " + uri + " failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * The file path of a picked picture: the media store's path when it has one, otherwise the content is copied to
     * savePath and that path is returned.
     */
    public static String getPathFromUri(Context context, Uri uri, String savePath) {
        if (uri == null) {
            return null;
        }
        // A file uri already holds the path.
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.Images.Media.DATA};
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (index >= 0) {
                    String path = cursor.getString(index);
                    // The DATA column may be absent or empty, or may name a file the app cannot
                    // read; all of these fall through to copying.
                    if (!TextUtils.isEmpty(path) && new File(path).isFile()) {
                        return path;
                    }
                }
            }
        } catch (RuntimeException e) {
            LogUtils.i("ImageUtils", "query " + uri + " failed: " + e.getMessage());
        }
        if (TextUtils.isEmpty(savePath)) {
            return null;
        }
        // The copy is what the caller gets, so savePath is overwritten each time this branch is
        // taken.
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(savePath)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
            return savePath;
        } catch (IOException | SecurityException e) {
            LogUtils.i("ImageUtils", "copy " + uri + " failed: " + e.getMessage());
            return null;
        }
    }

    /**
     * Saves the bitmap as JPEG. With compress, the quality is lowered step by step until the file is at most 1 MB.
     * With recycle, the bitmap is recycled afterwards.
     */
    public static boolean saveBitmap(Bitmap bitmap, String savePath, boolean compress, boolean recycle) {
        if (bitmap == null || TextUtils.isEmpty(savePath)) {
            return false;
        }
        int quality = 100;
        boolean saved;
        do {
            // compressImage does not use its context, so null is passed.
            saved = CommonUtil.compressImage(null, bitmap, quality, savePath);
            quality -= 10;
        } while (saved && compress && quality > 10 && CommonUtil.getFileSize(savePath) > MAX_COMPRESSED_BYTES);
        // The bitmap is recycled after the last write, so the caller must not draw it afterwards.
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return saved;
    }

    private static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int size = 1;
        // The size keeps doubling while either side, halved once more, would still reach its
        // limit. A 4000x3000 image with limits 1080x1920 stops at 2, because 4000/4 is 1000 and
        // 3000/4 is 750, and decodes to 2000x1500.
        while (options.outWidth / (size * 2) >= maxWidth || options.outHeight / (size * 2) >= maxHeight) {
            size *= 2;
        }
        return size;
    }
}
