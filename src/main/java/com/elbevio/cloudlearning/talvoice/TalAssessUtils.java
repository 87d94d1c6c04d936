package com.elbevio.cloudlearning.talvoice;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** The speech model's files: the engine reads them from disk, so they are extracted from the app's assets first. */
final class TalAssessUtils {

    private TalAssessUtils() {
    }

    /**
     * Copies the asset files named in list (under the assets folder dirPath) to the same folder under the app's
     * files, unless a copy of the same size is there already, and answers that folder's path.
     */
    static String getFilePath(Context context, String[] list, String dirPath) throws IOException {
        File dir = new File(context.getFilesDir(), dirPath);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("can't make " + dir);
        }
        byte[] buffer = new byte[8192];
        for (String name : list) {
            String asset = dirPath + "/" + name;
            File target = new File(dir, name);
            try (InputStream in = context.getAssets().open(asset)) {
                if (target.isFile() && target.length() == in.available()) {
                    continue;
                }
                try (OutputStream out = new FileOutputStream(target)) {
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                }
            }
        }
        return dir.getAbsolutePath();
    }
}
