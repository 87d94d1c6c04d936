package com.garrora.xes.app.net.cache;

import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okio.Buffer;

/**
 * The request headers of the answer cache:
 * "Xes-Net-Cache: CACHE_NO_PARAMS | CACHE_ALL_PARAMS | a,b,c" keeps the answer, keyed by the URL
 * (without query) and none, all, or the listed parameters; "Xes-Local-Cache: ..." (same values)
 * answers from that cache without the network; "Xes-Cache-Ext: a,b" names parameters the common
 * parameters must not fill in.
 */
public class XesCacheUtils {
    public static final String NET_CACHE = "Xes-Net-Cache";
    public static final String LOCAL_CACHE = "Xes-Local-Cache";
    public static final String CACHE_EXT = "Xes-Cache-Ext";
    public static final String CACHE_NO_PARAMS = "CACHE_NO_PARAMS";
    public static final String CACHE_ALL_PARAMS = "CACHE_ALL_PARAMS";

    /** The names listed in Xes-Cache-Ext (empty list when none). */
    public static List<String> getExtParams(Request request) {
        return split(request.header(CACHE_EXT));
    }

    private static List<String> split(String value) {
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(value)) {
            for (String s : value.split(",")) {
                if (!s.trim().isEmpty()) {
                    list.add(s.trim());
                }
            }
        }
        return list;
    }

    /**
     * The parameters that key the cached answer of a request marked with Xes-Net-Cache, or of one
     * whose URL contains an entry of whiteList (all parameters); null for any other request.
     */
    public static JsonObject getJsonParams(Request request, List<String> whiteList) {
        String mode = request.header(NET_CACHE);
        if (mode == null && whiteList != null) {
            String url = request.url().toString();
            for (String w : whiteList) {
                if (!TextUtils.isEmpty(w) && url.contains(w)) {
                    mode = CACHE_ALL_PARAMS;
                    break;
                }
            }
        }
        return mode == null ? null : params(request, mode);
    }

    /** The key parameters of a request marked with Xes-Local-Cache; null when it is not marked. */
    public static JsonObject getLocalJsonParams(Request request) {
        String mode = request.header(LOCAL_CACHE);
        return mode == null ? null : params(request, mode);
    }

    private static JsonObject params(Request request, String mode) {
        JsonObject out = new JsonObject();
        if (CACHE_NO_PARAMS.equals(mode.trim())) {
            return out;
        }
        Map<String, String> all = allParams(request);
        List<String> wanted = CACHE_ALL_PARAMS.equals(mode.trim()) ? null : split(mode);
        for (Map.Entry<String, String> e : all.entrySet()) {
            if (wanted == null || wanted.contains(e.getKey())) {
                out.addProperty(e.getKey(), e.getValue());
            }
        }
        return out;
    }

    /** Query, form and JSON-body parameters, sorted by name. */
    static Map<String, String> allParams(Request request) {
        Map<String, String> map = new TreeMap<>();
        HttpUrl url = request.url();
        for (int i = 0; i < url.querySize(); i++) {
            map.put(url.queryParameterName(i), String.valueOf(url.queryParameterValue(i)));
        }
        RequestBody body = request.body();
        if (body instanceof FormBody) {
            FormBody form = (FormBody) body;
            for (int i = 0; i < form.size(); i++) {
                map.put(form.name(i), form.value(i));
            }
        } else if (body != null) {
            MediaType type = body.contentType();
            if (type != null && "json".equals(type.subtype())) {
                try {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    JsonElement json = JsonParser.parseString(buffer.readString(StandardCharsets.UTF_8));
                    if (json.isJsonObject()) {
                        for (Map.Entry<String, JsonElement> e : json.getAsJsonObject().entrySet()) {
                            JsonElement v = e.getValue();
                            map.put(e.getKey(), v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                } catch (Exception ignore) {
                }
            }
        }
        return map;
    }

    /** The parameters as one text for the cache key ("" for none). */
    public static String getStrParams(JsonObject params) {
        return params == null || params.size() == 0 ? "" : params.toString();
    }

    /** The URL without its query. */
    public static String baseUrl(Request request) {
        String url = request.url().url().toString();
        return url.contains("?") ? url.split("\\?")[0] : url;
    }

    static List<String> list(String... items) {
        return Arrays.asList(items);
    }
}
