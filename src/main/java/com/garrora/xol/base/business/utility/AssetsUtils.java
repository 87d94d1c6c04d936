package com.garrora.xol.base.business.utility;

import com.garrora.xol.base.business.OnlineApplication;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

    /**
     * Returns null if the asset cannot be opened or read. The content is decoded as UTF-8 from
     * reads that fill a buffer sized by available().
     */
    public static String getFileToString(String fileName) {
        InputStream in = null;
        byte[] buffer = null;
        try {
            in = OnlineApplication.APPLICATION.getAssets().open(fileName);
            int size = in.available();
            buffer = new byte[size];
            int off = 0;
            while (off < size) {
                int n = in.read(buffer, off, size - off);
                if (n < 0) {
                    break;
                }
                off += n;
            }
            String str = new String(buffer, 0, off, "utf8");
            in.close();
            return str;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
