package com.luck.lib.camerax.utils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import java.io.File;

/** Stand-in for the PictureSelector camerax module's file helpers the camera screens use. */
public class FileUtils {
    public static boolean isContent(String path) {
        return !TextUtils.isEmpty(path) && path.startsWith("content://");
    }

    /** Removes a taken picture: a content uri through the resolver, a path from the disk. */
    public static void deleteFile(Context context, String path) {
        if (TextUtils.isEmpty(path)) {
            return;
        }
        try {
            if (isContent(path)) {
                context.getContentResolver().delete(Uri.parse(path), null, null);
            } else {
                new File(path).delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
