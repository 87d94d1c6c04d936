/*
 * Wraps three preconfigured Gson instances (the default one, one that writes null fields and one
 * that includes only @Expose fields) and a shared JsonParser for converting between JSON text and
 * objects, lists and maps. The parsing helpers return null on empty input or on parse failure, and
 * the toJson helpers except mapToJson return an empty string on failure. mapToEntity fills an
 * object from a map by reflection rather than through JSON.
 */
package com.garrora.xol.base.business.utility;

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

/**
 * json util
 */
public class GsonUtils {

    private static final Gson DEFAULT_GSON = new GsonBuilder().create();
    private static final Gson SERIALIZE_NULLS_GSON = new GsonBuilder().serializeNulls().create();
    private static final Gson EXPOSE_GSON = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
    private static final JsonParser JSON_PARSER = new JsonParser();

    public static <T> T parseJsonWithGson(String json, Class<T> type) {
        T t = null;
        // Null or empty text skips parsing and returns null; a failure is logged through
        // TeachingTypeLog with the input and its stack trace.
        if (!TextUtils.isEmpty(json)) {
            try {
                t = DEFAULT_GSON.fromJson(json, type);
            } catch (Exception e) {
                e.printStackTrace();
                TeachingTypeLog.logE("解析失败", json + " --> \n" + Log.getStackTraceString(e));
            }
        }
        return t;
    }

    public static <T> List<T> parseJsonArrayWithGson(String json, Class<T> type) {
        List<T> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // getAsJsonArray throws when the top level is not an array, which leaves the
                // result null; an element that fails to convert is skipped, so the list can be
                // shorter than the array.
                JsonArray array = JSON_PARSER.parse(json).getAsJsonArray();
                if (array != null) {
                    list = new ArrayList<>();
                    for (JsonElement jsonElement : array) {
                        try {
                            T t = DEFAULT_GSON.fromJson(jsonElement, type);
                            list.add(t);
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
     * 将javabean转换为json对象
     *
     * @param object
     * @return
     */
    public static <T> String toJsonWithSerializeNulls(T object) {
        // On a serialization failure the empty string is returned in place of JSON.
        String json = "";
        try {
            json = SERIALIZE_NULLS_GSON.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static <T> String toJsonArrayWithSerializeNulls(List<T> object) {
        String json = "";
        try {
            json = SERIALIZE_NULLS_GSON.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static <T> String toJsonArrayWithExpose(List<T> object) {
        String json = "";
        try {
            json = EXPOSE_GSON.toJson(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return json;
    }

    public static <T> String mapToJson(Map<String, T> map) {
        // Unlike the other helpers, exceptions propagate here, and entries with null values are
        // omitted by the default Gson.
        return DEFAULT_GSON.toJson(map);
    }

    public static <T> T mapToEntity(Map<String, Object> map, Class<T> entityClass) {
        T instance = null;
        try {
            // Needs an accessible no-argument constructor; a failure here returns null.
            instance = entityClass.newInstance();
            // Only fields declared by entityClass itself are filled, not inherited ones.
            Field[] fields = entityClass.getDeclaredFields();
            for (Field field : fields) {
                if (map.containsKey(field.getName())) {
                    boolean access = field.isAccessible();
                    field.setAccessible(true);
                    Object value = map.get(field.getName());
                    // A value is assigned only when its runtime class is the field type or a
                    // subtype, e.g. an Integer for an int field is skipped because int.class is
                    // not assignable from Integer.class, and null values leave the field's
                    // default.
                    if (value != null && field.getType().isAssignableFrom(value.getClass())) {
                        // 检查属性类型和field类型一致
                        field.set(instance, value);
                    }
                    // The previous accessibility flag is restored after each field.
                    field.setAccessible(access);
                }
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return instance;
    }
}
