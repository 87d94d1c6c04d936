/*
 * Gson helpers that turn JSON into objects or lists, objects or lists into JSON with chosen Gson
 * options, and a map into an object's fields by reflection. Parsing returns null and serializing
 * returns an empty string on failure, so callers must check results instead of catching
 * exceptions.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GsonUtils {
    /**
     * Returns null for empty input or any parse failure; failures are also logged with the raw
     * JSON and stack trace through TeachingTypeLog.
     */
    public static <T> T parseJsonWithGson(String jsonData, Class<T> type) {
        if (!TextUtils.isEmpty(jsonData)) {
            Gson gson = new GsonBuilder()
                    .create();
            try {
                return gson.fromJson(jsonData, type);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e("parseJsonWithGson", "解析失败===" + e.toString());
                TeachingTypeLog.logE("解析失败", jsonData + " --> \n" + Log.getStackTraceString(e));
            }
        }
        return null;
    }

    /**
     * Returns null for empty input or input that is not a JSON array. Elements that fail to
     * convert are skipped, so the list may be shorter than the array: a three-element array with
     * one bad element yields two items.
     */
    public static <T> List<T> parseJsonArrayWithGson(String jsonData, Class<T> type) {
        List<T> list = null;
        if (!TextUtils.isEmpty(jsonData)) {
            Gson gson = new GsonBuilder()
                    .create();
            try {
                JsonArray array = new JsonParser().parse(jsonData).getAsJsonArray();
                if (array != null) {
                    list = new ArrayList<>();
                    for (JsonElement jsonElement : array) {
                        try {
                            list.add(gson.fromJson(jsonElement, type));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    /**
     * serializeNulls makes null fields appear as "name":null instead of being left out; returns ""
     * if serializing throws.
     */
    public static <T> String toJsonWithSerializeNulls(T object) {
        String jsonStr = "";
        try {
            Gson gson = new GsonBuilder()
                    .serializeNulls()
                    .create();
            jsonStr = gson.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;
    }


    public static <T> String toJsonArrayWithSerializeNulls(List<T> list) {
        String jsonStr = "";
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        try {
            jsonStr = gson.toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;

    }

    public static <T> String toJsonArrayWithExpose(List<T> list) {
        String jsonStr = "";
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        try {
            jsonStr = gson.toJson(list);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return jsonStr;

    }

    public static <T> String mapToJson(Map<String, T> map) {
        return new Gson().toJson(map);
    }

    /**
     * Needs an accessible no-argument constructor, else returns null. Only fields declared on
     * entity itself are filled, not inherited ones, and only when the map value's runtime class is
     * assignable to the field type; a primitive int field therefore stays at its default, since
     * int.class is not assignable from Integer. Each field's accessible flag is restored after
     * setting.
     */
    public static <T> T mapToEntity(Map<String, Object> map, Class<T> entity) {
        T t = null;
        try {
            t = entity.newInstance();
            Field[] fields = entity.getDeclaredFields();
            for (Field field : fields) {
                if (map.containsKey(field.getName())) {
                    boolean accessible = field.isAccessible();
                    field.setAccessible(true);
                    Object object = map.get(field.getName());
                    if (object != null && field.getType().isAssignableFrom(object.getClass())) {
                        field.set(t, object);
                    }
                    field.setAccessible(accessible);
                }
            }
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return t;
    }
}
