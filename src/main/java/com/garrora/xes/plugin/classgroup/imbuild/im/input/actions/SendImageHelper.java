/*
 * The picker's choice enters at sendImageAfterSelfImagePicker, which hands the callback either the
 * source file or the result of scaledCopy. scaledCopy reads only the image size first, then
 * decodes at a power-of-two sample, scales exactly, rotates, and writes the file; any null along
 * the way falls back to the source.
 */
package com.garrora.xes.plugin.classgroup.imbuild.im.input.actions;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garrora.xes.app.im.support.storeage.StorageType;
import com.garrora.xes.app.im.support.storeage.StorageUtil;
import com.garrora.xes.plugin.classgroup.views.imagepicker.bean.Photo;
import com.garrora.xes.plugin.classgroup.views.imagepicker.util.ViewUtil;

import java.io.File;

/**
 * Gets a picture the picker chose ready to send: the original file as it is, else a copy scaled to at most 1280
 * pixels on its long side and turned upright, written as a JPEG in the IM kit's temporary folder (the original when
 * no copy can be made).
 */
public class SendImageHelper {

    /** Told the file to send. */
    public interface Callback {
        void sendImage(File imagePath, boolean isOriginal);
    }

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 80;

    /**
     * The callback runs once on each path, on the caller's thread, after any decoding and writing
     * have finished.
     */
    public static void sendImageAfterSelfImagePicker(Activity activity, boolean isOriginal, Photo photo, Callback callback) {
        File source = new File(photo.mediaPath);
        if (isOriginal) {
            callback.sendImage(source, true);
            return;
        }
        File scaled = scaledCopy(activity, photo.mediaPath);
        callback.sendImage(scaled != null ? scaled : source, false);
    }

    private static File scaledCopy(Activity activity, String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A file that cannot be read as an image leaves no positive size, so the original is sent.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int longSide = Math.max(bounds.outWidth, bounds.outHeight);
        options.inSampleSize = 1;
        // The doubling stops while the decoded long side is still at least 1280, so only shrinking
        // is left; for 5000, 2500 passes and 1250 fails, so the sample is 2.
        while (longSide / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            return null;
        }
        int decodedLong = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (decodedLong > MAX_SIDE) {
            // For 2500×1875 the result is 1280×960; Math.max keeps a very thin image from getting
            // a zero side.
            Bitmap resized = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * MAX_SIDE / decodedLong),
                    Math.max(1, bitmap.getHeight() * MAX_SIDE / decodedLong), true);
            // createScaledBitmap can return the same bitmap, which must not be recycled.
            if (resized != bitmap) {
                bitmap.recycle();
            }
            bitmap = resized;
        }
        bitmap = ViewUtil.rotaingImageView(ViewUtil.readPictureDegree(path), bitmap);
        String outPath = StorageUtil.getWritePath(activity, "send_" + System.currentTimeMillis() + ".jpg", StorageType.TYPE_TEMP);
        if (outPath == null) {
            return null;
        }
        File out = new File(outPath);
        // If compression fails, this returns null and the original is sent.
        return ViewUtil.compressImageToFile(bitmap, out, QUALITY) ? out : null;
    }
}
