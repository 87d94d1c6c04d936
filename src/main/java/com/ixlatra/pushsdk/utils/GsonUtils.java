/*
 * Static helpers around one shared Gson instance for JSON conversion: object to JSON, and JSON
 * back to a bean, a list, a map or a list of maps. Each method checks that instance for null and
 * returns null in that case; otherwise it returns what Gson produced.
 */
package com.ixlatra.pushsdk.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public class GsonUtils {

    /**
     * Created once when the class loads and shared by all helpers.
     */
    private static Gson gson = new Gson();

    private GsonUtils() {
    }

    public static String GsonString(Object object) {
        String gsonString = null;
        if (gson != null) {
            gsonString = gson.toJson(object);
        }
        return gsonString;
    }

    public static <T> T GsonToBean(String gsonString, Class<T> cls) {
        T t = null;
        if (gson != null) {
            t = gson.fromJson(gsonString, cls);
        }
        return t;
    }

    /**
     * 转成list
     */
    public static <T> List<T> GsonToList(String gsonString, Class<T[]> cls) {
        List<T> list = null;
        if (gson != null) {
            // Parses with a fresh Gson rather than the shared one. The array is copied into an
            // ArrayList because Arrays.asList alone gives a fixed-size list that rejects add and
            // remove.
            T[] array = new Gson().fromJson(gsonString, cls);
            list = new ArrayList<>(Arrays.asList(array));
        }
        return list;
    }
    
    /**
     * 转成list中有map的
     */
    public static <T> List<Map<String, T>> GsonToListMaps(String gsonString) {
        List<Map<String, T>> list = null;
        if (gson != null) {
            // T is erased at runtime, so Gson picks value types from the JSON itself rather than
            // from the caller's T.
            list = gson.fromJson(gsonString,
                    new TypeToken<List<Map<String, T>>>() {
                    }.getType());
        }
        return list;
    }

    /**
     * 转成map的
     */
    public static <T> Map<String, T> GsonToMaps(String gsonString) {
        Map<String, T> map = null;
        if (gson != null) {
            map = gson.fromJson(gsonString,
                    new TypeToken<Map<String, T>>() {
                    }.getType());
        }
        return map;
    }
}
