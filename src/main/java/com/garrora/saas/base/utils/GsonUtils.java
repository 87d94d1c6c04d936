/*
 * Converts between JSON text and Java objects with Gson, and copies map entries into a new
 * object's fields by reflection. Each method builds its own Gson instance per call. The parsing
 * methods return null on empty input or failure. The serializing methods that catch exceptions
 * return an empty string instead.
 */
package com.garrora.saas.base.utils;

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
     * 传入json 数据和javabean的Class 字节码文件，获得对应的javabean对象
     *
     * @param respose:json数据
     * @param clazz:javabean的Class 字节码文件
     * @param <T>:javabean类型
     * @return:返回对应的javabean对象
     */
    public static <T> T parseJsonWithGson(String respose, Class<T> clazz) {
        // Null or empty input skips parsing. Any exception from Gson is printed, then passed with
        // the raw input and its stack trace to ClimbGameLog.logE, and null is returned.
        if(!TextUtils.isEmpty(respose)) {
            Gson gson = new GsonBuilder().create();
            try {
                return gson.fromJson(respose, clazz);
            } catch (Exception e) {
                e.printStackTrace();
                ClimbGameLog.logE("解析失败",respose+" --> \n"+ Log.getStackTraceString(e));
            }
        }
        return null;
    }

    /**
     * 传入json 数据和javabean的Class 字节码文件，获得对应的javabean对象集合
     *
     * @param respose:json数据
     * @param clazz:javabean的Class 字节码文件
     * @param <T>:javabean类型
     * @return:返回对应的javabean集合对象
     */
    public static <T> List<T> parseJsonArrayWithGson(String respose, Class<T> clazz) {
        if(!TextUtils.isEmpty(respose)) {
            Gson gson = new GsonBuilder().create();
            try {
                // getAsJsonArray throws if the top level is not an array, for example an object.
                // The outer catch turns that into a null result.
                JsonArray jsonArray = new JsonParser().parse(respose).getAsJsonArray();
                List<T> list = null;
                if (jsonArray != null) {
                    list = new ArrayList<>();
                    for (JsonElement jsonElement : jsonArray) {
                        try {
                            // A failing element is skipped rather than ending the loop. An array
                            // of three elements, one of which cannot be converted, yields a list
                            // of two.
                            list.add(gson.fromJson(jsonElement, clazz));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                return list;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static <T> String toJsonWithSerializeNulls(T bean){
        String json = "";
        try {
            GsonBuilder builder = new GsonBuilder();
            // With serializeNulls, null fields are written as null instead of being left out. On
            // failure, the empty string set above is returned.
            builder.serializeNulls();
            json = builder.create().toJson(bean);
        }catch (Exception e){
            e.printStackTrace();
        }
        return json;
    }

    public static <T> String toJsonArrayWithSerializeNulls(List<T> bean){
        String json = "";
        Gson gson = new GsonBuilder()
                .serializeNulls()
                .create();
        try {
            json = gson.toJson(bean);
        }catch (Exception e){
            e.printStackTrace();
        }
        return json;
    }

    public static <T> String toJsonArrayWithExpose(List<T> bean){
        String json = "";
        Gson gson = new GsonBuilder()
                .excludeFieldsWithoutExposeAnnotation()
                .create();
        try {
            json = gson.toJson(bean);
        }catch (Exception e){
            e.printStackTrace();
        }
        return json;
    }

    /**
     * 转成json
     *
     * @param map
     * @param <T>
     * @return
     */
    public static <T> String mapToJson(Map<String, T> map) {
        // Unlike the other serializing methods, this one catches no exception, so a Gson failure
        // reaches the caller.
        Gson gson = new Gson();
        return gson.toJson(map);
    }

    /**
     * 转成bean
     *
     * @param map
     * @param clz
     * @param <T>
     * @return
     */
    public static <T> T mapToEntity(Map<String, Object> map, Class<T> clz) {
        T instance = null;
        try {
            // newInstance needs a no-argument constructor the caller can reach. If instantiation
            // fails, the exception is printed and null is returned.
            instance = clz.newInstance();
            // getDeclaredFields covers only the fields declared on clz itself, so inherited fields
            // stay unset.
            for (Field field : clz.getDeclaredFields()) {
                if (map.containsKey(field.getName())) {
                    boolean access = field.isAccessible();
                    field.setAccessible(true);
                    Object object = map.get(field.getName());
                    // A value is set only when its runtime class fits the field type; a null value
                    // or a mismatch leaves the field at its default. A primitive field such as int
                    // is never set this way, because Integer is not assignable to int.
                    if (object != null && field.getType().isAssignableFrom(object.getClass())) {
                        field.set(instance, object);
                    }
                    field.setAccessible(access);
                }
            }

        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return instance;
    }
}
