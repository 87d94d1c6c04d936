package com.evrirex.jiuzhang.modules.http.upload;

import okhttp3.HttpUrl;
import okhttp3.MediaType;

/** The okhttp value parsers the QA requests use. */
public class OkHttpUtils {
    /** The url parsed, or null when it is no http/https url. */
    public static HttpUrl createHttpUrl(String url) {
        return url == null ? null : HttpUrl.parse(url);
    }

    public static MediaType createMediaType(String type) {
        return MediaType.parse(type);
    }
}
