/*
 * Keeps courseware resource JSON in one MMKV entry as a wrapper of id, data and code, where the id
 * joins the current course id, live id and status name. Each getter first reloads the entry
 * through tryInit, and data saved under another id is replaced and ignored. The getters walk the
 * data object to return relative or absolute paths under the live unzip directory, a duration, or
 * the interaction mapper, returning null or 0 when fields are missing.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.MMKVUtils;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResourcesLs {
    private static final String cache_key = "courseware_need_download_data";

    /**
     * Last wrapper written or read; every getter overwrites it through tryInit.
     */
    private JSONObject classResourcesData;

    private static ResourcesLs instance = new ResourcesLs();

    private ResourcesLs() {
    }

    public static ResourcesLs getInstance() {
        return instance;
    }

    public void saveResourcesData(JSONObject dataObj) {
        saveResourcesDataInner(dataObj, 0);
    }

    public void saveResourcesDataForNoneCourseware() {
        // Stores empty data with code 428, the value isNoneBindCourseware checks for.
        saveResourcesDataInner(new JSONObject(), 428);
    }

    /**
     * Builds {"id", "data", "code"} and overwrites the single cached entry, so only one course's
     * data is kept at a time.
     */
    private void saveResourcesDataInner(JSONObject dataObj, int code) {
        classResourcesData = new JSONObject();
        try {
            classResourcesData.put("id", idKey());
            classResourcesData.put("data", dataObj);
            classResourcesData.put("code", code);
            MMKVUtils.Companion.getInstance().put(cache_key, classResourcesData.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private String idKey() {
        // E.g. course 12, live 34 and status name X give "12_#_34_#_X".
        return AppGlobal.getInstance().getCourseInfo().stdCourseId
                + "_#_" + AppGlobal.getInstance().getmLiveInfo().liveId
                + "_#_" + AppGlobal.getInstance().getCourseStatusType().getName();
    }

    /**
     * Returns null when nothing is cached or parsing fails. On an id mismatch it rewrites the
     * entry with empty data under the current id with code 0, so the next call returns an empty
     * data object instead of null.
     */
    private JSONObject tryInit() {
        String dataForCache = MMKVUtils.Companion.getInstance().getString(cache_key);
        if (TextUtils.isEmpty(dataForCache)) {
            classResourcesData = null;
            return classResourcesData;
        }
        try {
            classResourcesData = new JSONObject(dataForCache);
            String id = classResourcesData.optString("id", null);
            if (!idKey().equals(id)) {
                //状态不对就清空
                saveResourcesData(new JSONObject());

                classResourcesData = null;
                return classResourcesData;
            }
        } catch (Exception e) {
            e.printStackTrace();
            classResourcesData = null;
        }

        return classResourcesData;
    }

    /**
     * Null when nothing is stored for the current id; otherwise the "data" object, or null if that
     * key is absent.
     */
    public JSONObject getDataField() {
        tryInit();
        if (null == classResourcesData) {
            return null;
        } else {
            return classResourcesData.optJSONObject("data");
        }
    }

    //有没有绑定课件
    public boolean isNoneBindCourseware() {
        tryInit();
        // optInt yields 0 for a missing code, so only an explicit 428 counts.
        if (null != classResourcesData && (classResourcesData.optInt("code")) == 428) {
            return true;
        }
        return false;
    }

    /**
     * Joins the first signal.videoResource.mp4 entry's md5 to the unzip directory. A missing
     * signal or videoResource makes the chained call throw, which is caught and gives null.
     */
    public String getLikePlaybackVideoPath() {
        JSONObject dataField = getDataField();
        if (null == dataField) {
            return null;
        }
        try {
            JSONObject videoResource = dataField.optJSONObject("signal").optJSONObject("videoResource");
            JSONArray mp4 = videoResource.optJSONArray("mp4");
            if (mp4 == null || mp4.length() == 0) {
                return null;
            }
            return mergePath(DownloadConfig.getDownloadUnzipDirForLiveId(), mp4.optJSONObject(0).optString("md5"));
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 获取预览视频的路径
     */
    public String getPreVideoInfoPath() {
        JSONObject dataField = getDataField();
        if (null == dataField) {
            return null;
        }
        try {
            // Prefers the first urlList entry and falls back to cosFullPath; returns "" rather
            // than null when preVideoInfo is absent.
            JSONObject videoResource = dataField.optJSONObject("preVideoInfo");
            String cosFullPath = "";
            if (videoResource != null) {
                JSONArray mp4List = videoResource.optJSONArray("urlList");
                if (mp4List == null || mp4List.length() == 0) {
                    cosFullPath = videoResource.optString("cosFullPath");
                } else {
                    cosFullPath = mp4List.optString(0);
                }
            }
            return cosFullPath;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Returns a path only if this md5 is listed in signal.screenShareResource; it is joined to the
     * unzip directory like the playback video.
     */
    public String getScreenShareVideoPath(String md5) {
        if (TextUtils.isEmpty(md5)) {
            return null;
        }
        JSONObject dataField = getDataField();
        if (null == dataField) {
            return null;
        }
        try {
            JSONObject signal = dataField.optJSONObject("signal");
            JSONArray array = signal.optJSONArray("screenShareResource");
            if (array == null || array.length() == 0) {
                ResourcesLog.logD("getScreenShareVideoPath", "array is null->" + array);
                return null;
            }
            boolean result = false;
            for (int i = 0; i < array.length(); i++) {
                if (md5.equals(array.getJSONObject(i).optString("md5"))) {
                    result = true;
                    break;
                }
            }
            if (!result) {
                ResourcesLog.logD("getScreenShareVideoPath", "result is null->" + array);
                return null;
            }
            return mergePath(DownloadConfig.getDownloadUnzipDirForLiveId(), md5);
        } catch (Exception e) {
            ResourcesLog.logD("getScreenShareVideoPath", "Exception->" + e.getMessage());
            return null;
        }
    }

    /**
     * Duration of the first mp4 entry; 0 when data, the list or the field is missing.
     */
    public long getVideoDuration() {
        JSONObject dataField = getDataField();
        if (null == dataField) {
            return 0;
        }
        try {
            JSONObject videoResource = dataField.optJSONObject("signal").optJSONObject("videoResource");
            JSONArray mp4 = videoResource.optJSONArray("mp4");
            if (mp4 == null || mp4.length() == 0) {
                return 0;
            }
            return mp4.optJSONObject(0).optLong("duration");
        } catch (Exception e) {
            return 0;
        }
    }

    public String getTimeLineMapperInfoPath() {
        return getOutLayerPath("interactionMapperPath", true);
    }

    public String getScreenShareMapperPath() {
        return getOutLayerPath("screenShareFilePath", true);
    }

    /**
     * Unlike the two mapper paths above, this one is returned as stored, not joined to the unzip
     * directory.
     */
    public String getPageResourceMapperPath() {
        return getOutLayerPath("pageResourceMapperPath", false);
    }


    //渲染信令数据里, 互动mapper信息
    public JSONObject getSignalTplMapper() {
        JSONObject dataField = getDataField();
        if (null == dataField) {
            return null;
        }
        try {
            return dataField.optJSONObject("signal").optJSONObject("interactionInfo");
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * optString gives "" for a missing key, so with createDir true a missing path yields the unzip
     * directory plus a separator.
     */
    private String getOutLayerPath(String key, boolean createDir) {
        JSONObject dataField = getDataField();
        if (null == dataField) {
            return null;
        }
        try {
            String path = dataField.optJSONObject("signal").optString(key);
            return createDir ? mergePath(DownloadConfig.getDownloadUnzipDirForLiveId(), path) : path;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Strips one leading separator from suffix and joins with exactly one; e.g. "/a/b" and
     * "/c.mp4" give "/a/b/c.mp4".
     */
    private static String mergePath(String base, String suffix) {
        if (suffix.startsWith(File.separator)) {
            suffix = suffix.replaceFirst(File.separator, "");
        }
        if (base.endsWith(File.separator)) {
            return base + suffix;
        } else {
            return base + File.separator + suffix;
        }
    }
}
