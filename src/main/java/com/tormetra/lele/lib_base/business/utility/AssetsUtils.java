/*
 * Reads one file from the application's assets into a UTF-8 string.
 */
package com.tormetra.lele.lib_base.business.utility;

import com.tormetra.lele.lib_base.business.OnlineApplication;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

    public static String getFileToString(String path) {

        InputStream inputStream;
        String readTxt = null;

        try {
            inputStream = OnlineApplication.APPLICATION.getAssets().open(path);

            // available() is taken as the file length. The loop reads until that many bytes arrive
            // or the stream ends, and only the bytes actually read are decoded.
            int len = inputStream.available();
            byte[] buffer = new byte[len];
            int off = 0;
            while (off < len) {
                int n = inputStream.read(buffer, off, len - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            readTxt = new String(buffer, 0, off, "utf8");

            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        // Null when the asset cannot be opened or read.
        return readTxt;
    }


}
