package com.garrora.photo.util;

import android.content.Context;

import com.garrora.photo.R;

import java.io.File;

/**
 * Where the photo-search service is: the host of its API (the string resource psdk_server_host, read at register)
 * and the result page template that DownloadService keeps on the device.
 */
public class QZUrl {
    private static volatile String host;

    public static void loadUrlConfig(Context context) {
        host = context.getString(R.string.psdk_server_host);
    }

    public static String host() {
        return host == null ? "" : host;
    }

    /** The downloaded result page (a local file path), or "" before one has been downloaded. */
    public static String h5url(Context context) {
        if (context == null) {
            return "";
        }
        File page = DownloadService.resultPage(context);
        return page != null && page.isFile() ? page.getAbsolutePath() : "";
    }
}
