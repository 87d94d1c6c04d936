/*
 * Keeps two groups of key/value entries in static maps and mirrors each group as a JSON object in
 * AppCacheUtil, stored under the group's name. Only the names "account_manager_status" and
 * "account_manager_checked_studentid" are handled, and put does nothing for any other name.
 * Entries are keyed as group name plus key, so the remove methods need the prefixed key, while
 * get(key, groupKey) adds the prefix itself. Exceptions are swallowed, and reads that fail return
 * null.
 */
package com.elbevio.jazhanghui.activity.common.widget.calendar.utils;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.garrora.xes.app.common.utils.GsonUtil;
import com.elbevio.jazhanghui.activity.utils.AppCacheUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class LocalCache {

    /**
     * 初始容量
     */
    private static final int DEFAULT_SIZE = 1000;

    private static String json = "";
    /**
     * These maps start empty in each process and only pick up stored entries when put merges them
     * in. The size methods count only what they hold.
     */
    private static final Map<String, Object> statuData = new ConcurrentHashMap<>(DEFAULT_SIZE);
    private static final Map<String, Object> stuidData = new ConcurrentHashMap<>(DEFAULT_SIZE);

    public static void put(String key, Object value, String cacheName) {
        try {
            if ("account_manager_status".equals(cacheName)) {
                // Stored entries are merged in before the new one is added, so the written JSON
                // keeps earlier entries. Stored values replace in-memory ones with the same key.
                Map<String, String> map = get(cacheName);
                if (map != null) {
                    statuData.putAll(map);
                }
                // ConcurrentHashMap rejects null values. The exception is caught here, so a null
                // value stores and writes nothing.
                statuData.put(cacheName + key, value);
                json = GsonUtil.gson().toJson(statuData);
                AppCacheUtil.put(cacheName,json);
            } else if ("account_manager_checked_studentid".equals(cacheName)) {
                Map<String, String> map = get(cacheName);
                if (map != null) {
                    stuidData.putAll(map);
                }
                stuidData.put(cacheName + key, value);
                json = GsonUtil.gson().toJson(stuidData);
                AppCacheUtil.put(cacheName,json);
            }
        } catch (Exception ignore) {
        }

    }

    @SuppressWarnings("rawtypes")
    public static Map<String,String> get(String groupKey) {
        try {
            String cache = AppCacheUtil.getString(groupKey);
            JsonObject jsonObject = new JsonParser().parse(cache).getAsJsonObject();
            // Any parse failure, or JSON that is not an object, gives null. put then merges
            // nothing.
            return GsonUtil.toMap(jsonObject);
        } catch (Exception ignore) {
        }
        return null;
    }

    @SuppressWarnings("rawtypes")
    public static Object get(String key, String groupKey) {
        try {
            String cache = AppCacheUtil.getString(groupKey);
            JsonObject jsonObject = new JsonParser().parse(cache).getAsJsonObject();
            Map map = GsonUtil.toMap(jsonObject);
            // The lookup key carries the group-name prefix, matching how put stored it.
            return map.get(groupKey + key);
        } catch (Exception ignore) {
        }
        return null;
    }

    public static int statuSize() {
        return statuData == null ? 0 : statuData.size();
    }

    public static int stuidSize() {
        return stuidData == null ? 0 : stuidData.size();
    }

    /**
     * The key must include the group-name prefix that put adds. The entry is removed from the
     * in-memory map and from the stored JSON.
     */
    public static void removeStatu(String key) {
        if (statuData != null) {
            statuData.remove(key);
        }
        removeStored("account_manager_status", key);
    }

    public static void removeStuid(String key) {
        if (stuidData != null) {
            stuidData.remove(key);
        }
        removeStored("account_manager_checked_studentid", key);
    }

    /**
     * The group is rewritten only when the stored map holds the key. The edit is made on a HashMap
     * copy, which is then written back in full.
     */
    private static void removeStored(String cacheName, String key) {
        try {
            Map<String, String> stored = get(cacheName);
            if (stored != null && stored.containsKey(key)) {
                Map<String, String> map = new HashMap<>(stored);
                map.remove(key);
                AppCacheUtil.put(cacheName, GsonUtil.gson().toJson(map));
            }
        } catch (Exception ignore) {
        }
    }

    private static void clearStored(String cacheName) {
        try {
            // An empty JSON object is written, so a later get returns an empty map rather than
            // null.
            AppCacheUtil.put(cacheName, "{}");
        } catch (Exception ignore) {
        }
    }

    /**
     * Clears the in-memory maps and the stored JSON of both groups.
     */
    public static void clear() {
        if (stuidSize() > 0) {
            stuidData.clear();
        }
        if (statuSize() > 0) {
            statuData.clear();
        }
        clearStored("account_manager_status");
        clearStored("account_manager_checked_studentid");
    }
}
