package com.garrora.xes.plugin.classgroup.imbuild.im.camera.util;

import android.graphics.Bitmap;

import com.garrora.xes.app.message.NimHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Where the camera screen keeps what it shot.
 */
public class FileUtil {

    /**
     * Saves the picture as a JPEG named by the time in the folder dir (the app's cache folder "camera" when dir is
     * empty); the file's path, or "" when it could not be written.
     */
    public static String saveBitmap(String dir, Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        File folder = dir == null || dir.isEmpty()
                ? new File(NimHelper.getmContext().getCacheDir(), "camera") : new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return "";
        }
        File file = new File(folder, "picture_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            return file.getPath();
        } catch (IOException e) {
            return "";
        }
    }
}
