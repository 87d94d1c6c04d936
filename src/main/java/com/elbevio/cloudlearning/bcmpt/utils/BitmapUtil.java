package com.elbevio.cloudlearning.bcmpt.utils;

import android.os.Environment;

import java.io.File;

/** Where compressed images are saved when the caller names no directory. */
public class BitmapUtil {
    public static final String NEW_PATH = Environment.getExternalStorageDirectory().getPath()
            + File.separator + "cloudlearning" + File.separator + "compress";
}
