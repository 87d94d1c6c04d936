package com.garrora.saas.corebusiness.utils;

import android.net.Uri;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.Postcard;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns the app's scheme links into what the app opens: their parameters (from a query "a=1&b=2" or a whole link)
 * and the local route a link names.
 */
public final class SchemeUriConvert {

    private SchemeUriConvert() {
    }

    /** The parameters of a query or of a link's query part, values decoded; empty when there are none. */
    public static HashMap<String, String> getParam(String queryOrUrl) {
        HashMap<String, String> map = new HashMap<>();
        if (TextUtils.isEmpty(queryOrUrl)) {
            return map;
        }
        String query = queryOrUrl;
        int mark = queryOrUrl.indexOf('?');
        if (mark >= 0) {
            query = queryOrUrl.substring(mark + 1);
        } else if (queryOrUrl.contains("://")) {
            return map;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(pair.substring(0, eq), decode(pair.substring(eq + 1)));
            }
        }
        return map;
    }

    /**
     * The parameters of an "open web page" link's query: as getParam, but the "url" parameter runs to the end of the
     * query, so the page address keeps its own query.
     */
    public static HashMap<String, String> getWebParam(String query) {
        if (TextUtils.isEmpty(query)) {
            return new HashMap<>();
        }
        int at = query.startsWith("url=") ? 0 : query.indexOf("&url=");
        if (at < 0) {
            return getParam(query);
        }
        int start = at == 0 ? 4 : at + 5;
        HashMap<String, String> map = getParam(at == 0 ? "" : query.substring(0, at));
        map.put("url", decode(query.substring(start)));
        return map;
    }

    /** The parameters of a link's query; null when the link has none. */
    public static Map<String, String> urlSplit(String url) {
        if (TextUtils.isEmpty(url) || url.indexOf('?') < 0) {
            return null;
        }
        return getParam(url);
    }

    /** Hands every parameter to the route as a string extra. */
    public static void addParamsToARouter(Postcard postcard, Map<String, String> params) {
        if (postcard == null || params == null) {
            return;
        }
        for (Map.Entry<String, String> e : params.entrySet()) {
            postcard.withString(e.getKey(), e.getValue());
        }
    }

    /**
     * The local route a scheme link names: "/" + its host + its path ("scheme://course/SubjectsActivity?x=1" names
     * "/course/SubjectsActivity"; form chosen: the tree gives none); "" when the link names no page.
     */
    public static String getARouterFromUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return "";
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String path = uri.getPath();
        if (TextUtils.isEmpty(host) || TextUtils.isEmpty(path) || "/".equals(path)) {
            return "";
        }
        return "/" + host + path;
    }

    private static String decode(String value) {
        try {
            return URLDecoder.decode(value, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return value;
        }
    }
}
