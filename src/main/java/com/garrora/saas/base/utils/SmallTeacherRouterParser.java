/*
 * Splits a route string at its first '?' into the route part and a map of URL-decoded query
 * parameters.
 */
package com.garrora.saas.base.utils;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

public class SmallTeacherRouterParser {
    public static String parseRealRoute(String origin) {
        int index = origin.indexOf("?");
        // A '?' at index 0 counts as having no route prefix, so "?a=1" is returned unchanged.
        if (index > 0) {
            return origin.substring(0, index);
        }
        return origin;
    }

    public static Map<String, String> parseParams(String origin) {
        // With no '?', indexOf gives -1 and the whole string is parsed as parameters. For example,
        // "page?id=5&name=a%20b&flag" yields id=5, name="a b" and flag=null.
        int index = origin.indexOf("?") + 1;
        String paramtorStr = origin.substring(index);
        Map<String, String> paramMap = new HashMap<>();
        String[] paramts = paramtorStr.split("&");
        for (String kv : paramts) {
            String[] kvarr = kv.split("=");
            if (kvarr.length == 0 || TextUtils.isEmpty(kvarr[0])) {
                continue;
            }
            // Only the text between the first and second '=' is kept. "key=" splits into one part
            // and maps to null, and a repeated key keeps its last value.
            paramMap.put(kvarr[0], kvarr.length == 1 ? null : decodeParams(kvarr[1]));
        }
        return paramMap;
    }

    /**
     * If the charset or the value is rejected, the raw undecoded value is returned.
     */
    private static String decodeParams(String param) {
        String decodeStr = param;
        try {
            // URLDecoder also turns '+' into a space.
            decodeStr = URLDecoder.decode(param, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            e.printStackTrace();
        }
        return decodeStr;
    }
}
