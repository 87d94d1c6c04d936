package com.garrora.xol.base.business.utility;

import com.garrora.xol.base.business.OnlineApplication;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

    /**
     * Returns null if the asset cannot be opened or read. The content is decoded as UTF-8 from a
     * single read sized by available().
     */
    public static String getFileToString(String fileName) {
        InputStream in = null;
        byte[] buffer = null;
        try {
            in = OnlineApplication.APPLICATION.getAssets().open(fileName);
            int size = in.available();
            buffer = new byte[size];
            in.read(buffer);
            String str = new String(buffer, "utf8");
            in.close();
            return str;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
