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
}
