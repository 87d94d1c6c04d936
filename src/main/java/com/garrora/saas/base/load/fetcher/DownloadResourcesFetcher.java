/*
 * Fetches the resource packages for an after-class exercise, caches the raw listing, and turns it
 * into DownloadItemPoint entries ordered for download. When a callback is given, each fetch method
 * answers it with a list, and the list is empty on network failure, non-zero status or bad JSON.
 * handleResponse caches the content under a per-exercise key and picks one of two converters. Both
 * converters walk the JSON tree, build a point for each object carrying URL, MD5 and size fields,
 * move signal and common packages to the front with priority 300, and place a common mccPlayer
 * package first of all.
 */
package com.garrora.saas.base.load.fetcher;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.garrora.saas.base.api.ClassRoomOnlineNetManager;
import com.garrora.saas.base.api.ClimbGameNetManager;
import com.garrora.saas.base.bean.ClassAfterGameType;
import com.garrora.saas.base.load.DownloadConfig;
import com.garrora.saas.base.load.DownloadItemPoint;
import com.garrora.saas.base.load.ResourcesLog;
import com.garrora.saas.base.load.ResourcesLs;
import com.garrora.saas.corebusiness.network.NetSubscriber;
import com.garrora.saas.smallteacher.utils.SmallTeacherDataManager;
import com.garrora.xes.app.net.NetHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadResourcesFetcher {

    /**
     * Requests small-teacher resources for one serial, class period and exercise, using the shared
     * small-teacher header map. The whole response object is handed to handleResponse rather than
     * its data field, so a response with a top-level code or data key ends as an empty list there.
     */
    public static void fetchDownloadSourceSmallTeacher(Callback callback, String serialId, String classPeriodId, String exerciseId) {

        NetSubscriber<String> subscriber = new NetSubscriber<String>(null) {
            @Override
            public void onNext(String result) {
                // With a null callback the response is not parsed and nothing is cached.
                if (callback != null) {
                    try {
                        // An empty body parses as an empty object; its missing status reads as 0
                        // through optInt, so it goes on to handleResponse and yields an empty
                        // list.
                        JSONObject obj = TextUtils.isEmpty(result) ? new JSONObject() : new JSONObject(result);
                        if (obj.optInt("status") == 0) {
                            handleResponse(obj.toString(), callback, "small_teacher_need_download_data", ClassAfterGameType.SMALL_TEACHER.getExerciseName());
                        } else {
                            callback.onResponse(new ArrayList<>());
                        }
                    } catch (JSONException e) {
                        callback.onResponse(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onNetFailed(int code, String error) {
                super.onNetFailed(code, error);
                if (callback != null) {
                    callback.onResponse(new ArrayList<>());
                }
            }
        };

        NetHelper.getInstance().request(ClassRoomOnlineNetManager.INSTANCE.getApi()
                .getClassAfterExerciseResources(SmallTeacherDataManager.smallTeacherCommonHeaderMap, serialId, classPeriodId, exerciseId), subscriber);
    }

    /**
     * Requests climb-challenge resources, sending the project type in a JSON body. Only the
     * response's data field is passed on. optString turns a missing data field into an empty
     * string, which handleResponse treats as an empty object, and turns an object-valued field
     * into its JSON text.
     */
    public static void fetchDownloadSourceClimbGame(final Callback callback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("project", ClassAfterGameType.CLIMB_CHALLENGE.getExerciseType());

        NetSubscriber<String> subscriber = new NetSubscriber<String>(null) {
            @Override
            public void onNext(String result) {
                if (callback != null) {
                    try {
                        JSONObject obj = TextUtils.isEmpty(result) ? new JSONObject() : new JSONObject(result);
                        if (obj.optInt("status") == 0) {
                            handleResponse(obj.optString("data"), callback, "climb_game_need_download_data", ClassAfterGameType.CLIMB_CHALLENGE.getExerciseName());
                        } else {
                            callback.onResponse(new ArrayList<>());
                        }
                    } catch (JSONException e) {
                        callback.onResponse(new ArrayList<>());
                    }
                }
            }

            @Override
            public void onNetFailed(int code, String error) {
                super.onNetFailed(code, error);
                if (callback != null) {
                    callback.onResponse(new ArrayList<>());
                }
            }
        };

        NetHelper.getInstance().request(ClimbGameNetManager.INSTANCE.getApi().getGameResource(jsonObject), subscriber);
    }

    /**
     * Parses the unwrapped content and caches it under cacheKey through ResourcesLs. It then
     * converts it with the small-teacher field names when exerciseName matches that type, and with
     * the zip-prefixed names otherwise. On a JSONException an empty object is cached in its place
     * and an empty list is returned. The envelope check returns before caching, so nothing is
     * cached on that path.
     */
    private static void handleResponse(String resources, Callback onResponse, String cacheKey, String exerciseName) {
        List<DownloadItemPoint> target = new ArrayList<>();

        try {
            JSONObject obj = TextUtils.isEmpty(resources) ? new JSONObject() : new JSONObject(resources);
            // Only the unwrapped content is accepted. A top-level "code" or "data" key means an
            // envelope was passed, and this path answers with an empty list.
            if(obj.has("code") || obj.has("data")){
                ResourcesLog.logD("handleResponse","只支持内容数据");
                if (onResponse != null) {
                    onResponse.onResponse(target);
                }
                return;
            }
            // Caching comes before conversion, so the full content is stored even when it yields
            // no points.
            ResourcesLs.getInstance().saveResourcesData(obj, cacheKey);
            if(exerciseName.equals(ClassAfterGameType.SMALL_TEACHER.getExerciseName())) {
                target.addAll(transferSmallTeacherResources(obj));
            }else {
                target.addAll(transferResources(obj));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            ResourcesLs.getInstance().saveResourcesData(new JSONObject(), cacheKey);
        }

        if (onResponse != null) {
            onResponse.onResponse(target);
        }
    }

    private static final String pathKey = "@";

    /**
     * Converts listings whose packages carry zipUrlSpareList, zipMd5 and zipSize. Each call builds
     * a fresh collector, so results do not accumulate across calls, and the list returned is a new
     * copy of the collector's.
     */
    public static List<DownloadItemPoint> transferResources(JSONObject result) {
        class InfoCollector {
            DownloadItemPoint mccPlayerPoint = null;
            public List<DownloadItemPoint> points = new ArrayList<>();
            private String downloadZipRootPath;
            private String downloadUnzipRootPath;
            private String downloadUnzipDirForLiveId;

            public InfoCollector(String root, String unzipRoot, String unzipLiveId) {
                downloadZipRootPath = root;
                downloadUnzipRootPath = unzipRoot;
                downloadUnzipDirForLiveId = unzipLiveId;
            }

            /**
             * Depth-first walk. Each object is tested before its children are visited, so the
             * nested objects of a matching package object are also tested and may add more points.
             * Values that are not containers end the branch.
             */
            InfoCollector collect(Object object, String path) {
                if (object instanceof JSONObject) {
                    JSONObject obj = (JSONObject) object;
                    handleJSONObject(obj, path);

                    Iterator<String> iterator = obj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object oo = obj.opt(key);
                        String append = path + pathKey + key;
                        collect(oo, append);
                    }
                } else if (object instanceof JSONArray) {
                    JSONArray array = (JSONArray) object;
                    for (int i = 0; i < array.length(); i++) {
                        collect(array.opt(i), path);
                    }
                }

                return this;
            }

            private void handleJSONObject(JSONObject object, String path) {
                // All three keys are needed to form a point. An empty or non-array zipUrlSpareList
                // still yields a point, with an empty URL list.
                if (object.has("zipUrlSpareList") && object.has("zipMd5") && object.has("zipSize")) {
                    // 打印所有md5 和 path
                    ResourcesLog.logD("####", object.optString("zipMd5") + " , " + path);

                    DownloadItemPoint itemPoint = new DownloadItemPoint();
                    itemPoint.zipSize = object.optLong("zipSize");
                    itemPoint.zipMd5 = object.optString("zipMd5");
                    itemPoint.zipUrlList = new ArrayList<>();

                    JSONArray urlList = object.optJSONArray("zipUrlSpareList");
                    if (urlList != null && urlList.length() > 0) {
                        for (int i = 0; i < urlList.length(); i++) {
                            itemPoint.zipUrlList.add(urlList.optString(i));
                        }
                    }

                    if (object.has("zipResourceType")) {
                        itemPoint.resourceType = object.optString("zipResourceType");
                    }
                    if (object.has("zipResourceTypeName")) {
                        itemPoint.resourceTypeName = object.optString("zipResourceTypeName");
                    }

                    itemPoint.toZipDir = downloadZipRootPath;
                    itemPoint.toUnzipDir = downloadUnzipRootPath;
                    // 分辨是否需要优先下载
                    String[] split = path.split(pathKey);
                    boolean isSignal = false;
                    // Packages reached through the top-level signal key are unzipped into the
                    // live-id directory instead of the unzip root.
                    if (split.length >= 2 && "signal".equals(split[1])) {
                        itemPoint.toUnzipDir = downloadUnzipDirForLiveId;
                        isSignal = true;
                    }
                    boolean isCommon = false;
                    // An item is common when it is reached through the top-level
                    // commonResourceList, or when it is marked with packageResourceType common at
                    // any depth. Only common packages can become the mccPlayer point, and if
                    // several qualify the last one found wins.
                    if (split.length >= 2 && "commonResourceList".equals(split[1])) {
                        isCommon = true;
                    } else {
                        String packageType = object.optString("packageResourceType", "");
                        if ("common".equals(packageType)) {
                            isCommon = true;
                        }
                    }
                    if (isCommon) {
                        String identityId = object.optString("customIdentityId", "");
                        if ("mccPlayer".equals(identityId)) {
                            mccPlayerPoint = itemPoint;
                        }
                    }

                    // Without a format key the package is treated as a zip; with one, only the
                    // exact value zip counts.
                    if (object.has("format")) {
                        itemPoint.isZipFile = "zip".equals(object.optString("format"));
                    } else {
                        itemPoint.isZipFile = true;
                    }
                    // Priority items are inserted at index 0, so among them the last one found
                    // ends up first. Example: common A found before signal B gives [B, A],
                    // followed by the ordinary items in discovery order.
                    if (isSignal || isCommon) {
                        itemPoint.priority = 300;
                        points.add(0, itemPoint);
                    } else {
                        points.add(itemPoint);
                    }
                }
            }
        }

        InfoCollector collector = new InfoCollector(
                DownloadConfig.getDownloadZipRootPath(),
                DownloadConfig.getDownloadUnzipRootPath(),
                DownloadConfig.getDownloadUnzipDirForLiveId());

        List<DownloadItemPoint> itemPoints = collector.collect(result, "").points;
        // The mccPlayer point is removed from its place among the priority items and reinserted at
        // index 0, so it comes before every other point.
        if (collector.mccPlayerPoint != null) {
            itemPoints.remove(collector.mccPlayerPoint);
            itemPoints.add(0, collector.mccPlayerPoint);
        }
        return new ArrayList<>(itemPoints);
    }

    /**
     * Same conversion as transferResources, except that packages are recognised by the urlList,
     * md5 and size keys. Path handling, priority ordering, the mccPlayer rule and the format
     * default are the same.
     */
    public static List<DownloadItemPoint> transferSmallTeacherResources(JSONObject result) {
        class InfoCollector {
            DownloadItemPoint mccPlayerPoint = null;
            public List<DownloadItemPoint> points = new ArrayList<>();
            private String downloadZipRootPath;
            private String downloadUnzipRootPath;
            private String downloadUnzipDirForLiveId;

            public InfoCollector(String root, String unzipRoot, String unzipLiveId) {
                downloadZipRootPath = root;
                downloadUnzipRootPath = unzipRoot;
                downloadUnzipDirForLiveId = unzipLiveId;
            }

            InfoCollector collect(Object object, String path) {
                if (object instanceof JSONObject) {
                    JSONObject obj = (JSONObject) object;
                    handleJSONObject(obj, path);

                    Iterator<String> iterator = obj.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();
                        Object oo = obj.opt(key);
                        String append = path + pathKey + key;
                        collect(oo, append);
                    }
                } else if (object instanceof JSONArray) {
                    JSONArray array = (JSONArray) object;
                    for (int i = 0; i < array.length(); i++) {
                        collect(array.opt(i), path);
                    }
                }

                return this;
            }

            private void handleJSONObject(JSONObject object, String path) {
                // Requires urlList, md5 and size; zipResourceType and zipResourceTypeName keep
                // their zip-prefixed names here.
                if (object.has("urlList") && object.has("md5") && object.has("size")) {
                    // 打印所有md5 和 path
                    ResourcesLog.logD("####", object.optString("md5") + " , " + path);

                    DownloadItemPoint itemPoint = new DownloadItemPoint();
                    itemPoint.zipSize = object.optLong("size");
                    itemPoint.zipMd5 = object.optString("md5");
                    itemPoint.zipUrlList = new ArrayList<>();

                    JSONArray urlList = object.optJSONArray("urlList");
                    if (urlList != null && urlList.length() > 0) {
                        for (int i = 0; i < urlList.length(); i++) {
                            itemPoint.zipUrlList.add(urlList.optString(i));
                        }
                    }

                    if (object.has("zipResourceType")) {
                        itemPoint.resourceType = object.optString("zipResourceType");
                    }
                    if (object.has("zipResourceTypeName")) {
                        itemPoint.resourceTypeName = object.optString("zipResourceTypeName");
                    }

                    itemPoint.toZipDir = downloadZipRootPath;
                    itemPoint.toUnzipDir = downloadUnzipRootPath;
                    // 分辨是否需要优先下载
                    String[] split = path.split(pathKey);
                    boolean isSignal = false;
                    if (split.length >= 2 && "signal".equals(split[1])) {
                        itemPoint.toUnzipDir = downloadUnzipDirForLiveId;
                        isSignal = true;
                    }
                    boolean isCommon = false;
                    if (split.length >= 2 && "commonResourceList".equals(split[1])) {
                        isCommon = true;
                    } else {
                        String packageType = object.optString("packageResourceType", "");
                        if ("common".equals(packageType)) {
                            isCommon = true;
                        }
                    }
                    if (isCommon) {
                        String identityId = object.optString("customIdentityId", "");
                        if ("mccPlayer".equals(identityId)) {
                            mccPlayerPoint = itemPoint;
                        }
                    }

                    if (object.has("format")) {
                        itemPoint.isZipFile = "zip".equals(object.optString("format"));
                    } else {
                        itemPoint.isZipFile = true;
                    }
                    if (isSignal || isCommon) {
                        itemPoint.priority = 300;
                        points.add(0, itemPoint);
                    } else {
                        points.add(itemPoint);
                    }
                }
            }
        }

        InfoCollector collector = new InfoCollector(
                DownloadConfig.getDownloadZipRootPath(),
                DownloadConfig.getDownloadUnzipRootPath(),
                DownloadConfig.getDownloadUnzipDirForLiveId());

        List<DownloadItemPoint> itemPoints = collector.collect(result, "").points;
        if (collector.mccPlayerPoint != null) {
            itemPoints.remove(collector.mccPlayerPoint);
            itemPoints.add(0, collector.mccPlayerPoint);
        }
        return new ArrayList<>(itemPoints);
    }

    /**
     * Receives the converted list; every path that answers passes a list, never null.
     */
    public interface Callback {
        void onResponse(List<DownloadItemPoint> target);

    }
}
