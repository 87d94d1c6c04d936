package com.luck.lib.camerax;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

/**
 * Stand-in for the PictureSelector camerax module's entry class: the taken picture's uri travels in
 * the screen's Intent under {@link MediaStore#EXTRA_OUTPUT}.
 */
public class SimpleCameraX {
    public static void putOutputUri(Intent intent, Uri uri) {
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    }

    /** A content uri as its text, a file uri as its path; null when none was put. */
    public static String getOutputPath(Intent intent) {
        Uri uri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        if (uri == null) {
            return null;
        }
        return "content".equals(uri.getScheme()) ? uri.toString() : uri.getPath();
    }
}
