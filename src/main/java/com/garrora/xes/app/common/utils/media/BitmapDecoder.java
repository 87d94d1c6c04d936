package com.garrora.xes.app.common.utils.media;

import android.graphics.BitmapFactory;

import java.io.File;

/** Reads pictures from files. */
public class BitmapDecoder {

    /** The picture's {width, height} read from the file's header, or null when the file is no readable picture. */
    public static int[] decodeBound(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (options.outWidth <= 0 || options.outHeight <= 0) {
            return null;
        }
        return new int[]{options.outWidth, options.outHeight};
    }

    /**
     * Saves a still of the video at videoPath (its first frame) as a JPEG at thumbPath; whether it was saved.
     */
    public static boolean extractThumbnail(String videoPath, String thumbPath) {
        if (videoPath == null || thumbPath == null) {
            return false;
        }
        android.graphics.Bitmap frame = android.media.ThumbnailUtils.createVideoThumbnail(videoPath,
                android.provider.MediaStore.Images.Thumbnails.MINI_KIND);
        if (frame == null) {
            return false;
        }
        File out = new File(thumbPath);
        File parent = out.getParentFile();
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
        try (java.io.FileOutputStream stream = new java.io.FileOutputStream(out)) {
            return frame.compress(android.graphics.Bitmap.CompressFormat.JPEG, 80, stream);
        } catch (java.io.IOException e) {
            return false;
        } finally {
            frame.recycle();
        }
    }
}
