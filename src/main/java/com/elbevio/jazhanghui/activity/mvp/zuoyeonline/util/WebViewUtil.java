/*
 * Adds a time query parameter holding the current epoch milliseconds to a URL, so repeated loads
 * of the same address get distinct URLs.
 */
package com.elbevio.jazhanghui.activity.mvp.zuoyeonline.util;

import android.text.TextUtils;

public class WebViewUtil {
    public static String appendTimeStamp(String url) {
        // A null or empty URL is returned unchanged.
        if (TextUtils.isEmpty(url)) {
            return url;
        }
        StringBuilder stringBuilder = new StringBuilder( url);

        if (!url.contains("?")) {
            stringBuilder.append("?").append("time=").append(System.currentTimeMillis());
        } else {
            // Avoids a doubled separator. "a.html?x=1" becomes "a.html?x=1&time=…", while
            // "a.html?" or "a.html?x=1&" get "time=…" directly.
            if (!(url.endsWith("&")||url.endsWith("?"))) {
                stringBuilder.append("&");
            }
            stringBuilder.append("time=").append(System.currentTimeMillis());
        }
        return stringBuilder.toString();
    }
}
