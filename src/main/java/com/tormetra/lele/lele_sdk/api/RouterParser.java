/*
 * Splits a route URL into its path and its decoded query parameters for the SDK's class routing.
 */
package com.tormetra.lele.lele_sdk.api;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

class RouterParser {
    /**
     * Cuts at the first "?". A "?" at position 0 is not treated as a separator, and a URL with no
     * "?" comes back unchanged.
     */
    public static String parseRealRoute(String url) {
        int index = url.indexOf("?");
        if (index > 0) {
            url = url.substring(0, index);
        }
        return url;
    }

    public static Map<String, String> parseParams(String url) {
        Map<String, String> params = new HashMap<>();
        int index = url.indexOf("?");
        url = url.substring(index + 1);
        String[] split = url.split("&");
        for (int i = 0; i < split.length; i++) {
            String[] temp = split[i].split("=");
            // Pairs with an empty key are skipped, and both "key" and "key=" map to null; for
            // example, "a=1&=2&b" gives a="1" and b=null.
            if (temp.length != 0 && !TextUtils.isEmpty(temp[0])) {
                params.put(temp[0], temp.length == 1 ? null : decodeParams(temp[1]));
            }
        }
        return params;
    }

    /**
     * URLDecoder also turns "+" into a space.
     */
    private static String decodeParams(String params) {
        try {
            return URLDecoder.decode(params, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        // If decoding fails, the raw value is returned unchanged.
        return params;
    }
}
