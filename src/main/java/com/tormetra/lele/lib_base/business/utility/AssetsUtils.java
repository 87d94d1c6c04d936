package com.tormetra.lele.lib_base.business.utility;

import com.tormetra.lele.lib_base.business.OnlineApplication;

import java.io.IOException;
import java.io.InputStream;

public class AssetsUtils {

    /**
     * Reads an asset as UTF-8 text and returns null on IOException. OnlineApplication.APPLICATION
     * must already be set.
     */
    public static String getFileToString(String path) {

        InputStream inputStream;
        String readTxt = null;

        try {
            inputStream = OnlineApplication.APPLICATION.getAssets().open(path);

            int len = inputStream.available();
            byte[] buffer = new byte[len];
            inputStream.read(buffer);
            readTxt = new String(buffer,"utf8");

            inputStream.close();

        } catch (IOException e) {
            e.printStackTrace();
        }
        return readTxt;
    }


}
