/*
 * Keeps one JSON record of resource data in preferences, wrapped as an object with data and code
 * fields, under the key set by the last saveResourcesData call. The shared instance holds that key
 * and the last parsed record, and every getter calls tryInit to re-read and re-parse the stored
 * string, so reads reflect the latest save. A missing or unparsable entry leaves
 * classResourcesData null, and the getters then return null, false or 0.
 */
package com.garrora.saas.base.load;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 资源下载-缓存记录
 */
public class ResourcesLs {

    public static final String CLIMB_GAME_CACHE_KEY = "climb_game_need_download_data";
    public static final String SMALL_TEACHER_CACHE_KEY = "small_teacher_need_download_data";

    private static ResourcesLs instance = new ResourcesLs();
    private JSONObject classResourcesData;
    /**
     * Set only by saveResourcesData, so reads before any save look up a null key.
     */
    private String cache_key;

    private ResourcesLs() {
    }

    public static ResourcesLs getInstance() {
        return instance;
    }

    // -----------------需要下载的数据---------------------

    /**
     * 保存课程数据
     *
     * @param data 资源数据
     */
    public void saveResourcesData(JSONObject data, String cacheKey) {
        cache_key = cacheKey;
        // Saves made through this method always store code 0.
        saveResourcesDataInner(data, 0);
    }

    /**
     * 保存课程数据
     *
     * @param data 资源数据
     */
    private void saveResourcesDataInner(JSONObject data, int code) {
        // The in-memory record is replaced even if storing fails; a JSONException only prints its
        // trace.
        classResourcesData = new JSONObject();
        try {
            classResourcesData.put("data", data);
            classResourcesData.put("code", code);
            PreferenceUtil.put(cache_key, classResourcesData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 尝试初始化
     */
    private JSONObject tryInit() {
        String spStr = PreferenceUtil.getStr(cache_key);
        if (TextUtils.isEmpty(spStr)) {
            classResourcesData = null;
            return null;
        }

        try {
            classResourcesData = new JSONObject(spStr);
        } catch (Exception e) {
            e.printStackTrace();
            classResourcesData = null;
            return classResourcesData;
        }

        return classResourcesData;
    }

    /**
     * @return data字段
     */
    public JSONObject getDataField() {
        tryInit();
        return classResourcesData == null ? null : classResourcesData.optJSONObject("data");
    }

    /**
     * 判断是否未绑定资源
     */
    public boolean isNoneBindCourseware() {
        tryInit();
        // A missing record or code gives false, since optInt defaults to 0.
        return classResourcesData != null && classResourcesData.optInt("code") == 428;
    }

    /**
     * @return signal - videoResource - mp4 - duration
     */
    public long getVideoDuration() {
        JSONObject dataField = getDataField();
        if (dataField == null) return 0L;

        try {
            // optJSONObject returns null for a missing level, so the next call in the chain throws
            // and the catch returns 0; only the first mp4 entry's duration is read.
            JSONArray arr = dataField
                    .optJSONObject("signal")
                    .optJSONObject("videoResource")
                    .optJSONArray("mp4");

            if (arr == null || arr.length() == 0) {
                return 0L;
            }
            return arr.optJSONObject(0).optLong("duration");
        } catch (Exception e) {
        }
        return 0L;
    }

    /**
     * @return signal - interactionInfo
     */
    public JSONObject getSignalTplMapper() {
        JSONObject dataField = getDataField();
        if (dataField == null) return null;
        try {
            // A missing signal object makes the chain throw, which ends in null.
            return dataField
                    .optJSONObject("signal")
                    .optJSONObject("interactionInfo");
        } catch (Exception e) {
        }
        return null;
    }

    private static String mergePath(String path, String append) {
        if (append.startsWith(File.separator)) {
            append = append.replaceFirst(File.separator, "");
        }
        if (append.endsWith(File.separator)) {
            return path + append;
        }
        return path + File.separator + append;

    }
}
