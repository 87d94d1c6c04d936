package com.tormetra.lele.signal_simulator.utils;

import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the simulator's signal and page-mapper files as text.
 */
public class SignalFileUtil {

    /** The file at this path as UTF-8 text; null when the path is empty or the file can't be read. */
    public static String readFile2String(String filePath) {
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }
        return readFile2String(new File(filePath), "utf8");
    }

    /** The file's text in the given charset (UTF-8 when empty); null when it is missing or can't be read. */
    public static String readFile2String(File file, String charsetName) {
        if (file == null || !file.isFile()) {
            return null;
        }
        try (InputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return TextUtils.isEmpty(charsetName) ? out.toString("UTF-8") : out.toString(charsetName);
        } catch (IOException e) {
            return null;
        }
    }
}
