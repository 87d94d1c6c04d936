/*
 * Requests courseware resource descriptions and turns the JSON into an ordered list of
 * DownloadItemPoint. fetch expects the content object itself, while enlightenFetch and
 * aiExpressionFetch unwrap a data field from a code/msg envelope. Each handler saves the parsed
 * object through ResourcesLs and then runs transferResources, which walks it recursively and turns
 * every object that has urlList, md5 and size into a point. An HTTP 428 error stores the
 * no-courseware state and delivers an empty list; any other error is handled like an empty
 * response.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2.fetcher;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadItemPoint;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLog;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.http.API;
import com.tormetra.lele.lib_base.business.http.AnyNetWorkManager;
import com.tormetra.lele.lib_base.business.http.CustomResourceSubscriber;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.HttpException;

/**
 * description ：课件资源拉取
 */
public class DownloadResourcesFetcher {

    private static final String pathKey = "@";

    public interface Callback {
        /**
         * Not called by this class; failures reach callers through onResponse with an empty list.
         */
        default void onErr() {

        }

        /**
         * Gets an empty list on failure or 428, and null only from enlightenFetch when
         * isAllPracticeQues is set.
         */
        void onResponse(List<DownloadItemPoint> list);
    }

    /**
     * Chooses the endpoint from the current course status. Any other status leaves null, which
     * fetch ignores without calling back.
     */
    private static Flowable<String> getQueryApi() {
        API api = AnyNetWorkManager.getInstance().getApi();
        Flowable<String> f = null;
        CourseStatusType statusType = AppGlobal.getInstance().getCourseStatusType();
        switch (statusType) {
            case LIVE_CLASS:
            case INTRODUCTORY_LESSON:
                f = api.queryLiveCourseWareResources();
                break;
            case PLAYBACK:
                f = api.queryPlaybackCourseWareResources();
                break;
            case RECORD_LESSON:
                f = api.queryRecordCourseWareResources();
                break;
            case STUDY_ROOM:
                f = api.queryStudyRoomCourseWareResources();
                break;
        }
        return f;
    }

    /**
     * Exceptions while choosing or starting the request are only logged, and the callback is not
     * called.
     */
    public static void fetch(final Callback callback) {
        try {
            fetch(getQueryApi(), callback);
        } catch (Exception e) {
            ResourcesLog.logE("ResourcesLog", "e" + e.getMessage());
        }
    }

    public static void fetch(Flowable<String> flowable, final Callback callback) {
        // A null flowable returns silently and the callback never fires.
        if (flowable == null) {
            return;
        }
        AnyNetWorkManager.getInstance().request(flowable, new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("ClassAfterExerciseLog", "fetch==" + response.toString());
                handleResponse(response, callback);
            }

            @Override
            public void onErr(Throwable t) {
                LogUtil.e("ClassAfterExerciseLog", "fetch==" + t.toString());
                if (t instanceof HttpException) {
                    HttpException httpException = (HttpException) t;
                    // A 428 status stores the no-courseware state instead of an empty content
                    // object, and delivers an empty list without parsing.
                    if (428 == httpException.code()) {
                        handleResponseForNoCourseware();
                        if (callback != null) {
                            callback.onResponse(new ArrayList<DownloadItemPoint>());
                        }
                        return;
                    }
                }

                //失败时按空数据处理
                handleResponse(null, callback);
            }
        });
    }


    /**
     * isAllPracticeQues still saves the unwrapped data but skips transferResources and answers
     * with null.
     */
    public static void enlightenFetch(Flowable<String> flowable, boolean isAllPracticeQues, final Callback callback) {
        LogUtil.e("enlightenFetch", "isAllPracticeQues == " + isAllPracticeQues);
        if (flowable == null) {
            return;
        }
        AnyNetWorkManager.getInstance().request(flowable, new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("enlightenFetch", "fetch==" + response.toString());
                handleResponseWithData(response, isAllPracticeQues, callback);
            }

            @Override
            public void onErr(Throwable t) {
                LogUtil.e("enlightenFetch", "fetch==" + t.toString());
                if (t instanceof HttpException) {
                    HttpException httpException = (HttpException) t;
                    if (428 == httpException.code()) {
                        handleResponseForNoCourseware();
                        if (callback != null) {
                            callback.onResponse(new ArrayList<DownloadItemPoint>());
                        }
                        return;
                    }
                }

                //失败时按空数据处理
                handleResponseWithData(null, isAllPracticeQues, callback);
            }
        });
    }

    /**
     * Works like enlightenFetch without the practice-question shortcut.
     */
    public static void aiExpressionFetch(Flowable<String> flowable, final Callback callback) {
        if (flowable == null) {
            return;
        }
        AnyNetWorkManager.getInstance().request(flowable, new CustomResourceSubscriber<String>() {
            @Override
            public void onResponse(String response) {
                LogUtil.e("aiExpression", "fetch==" + response.toString());
                handleAiResponseWithData(response, callback);
            }

            @Override
            public void onErr(Throwable t) {
                LogUtil.e("aiExpression", "fetch==" + t.toString());
                if (t instanceof HttpException) {
                    HttpException httpException = (HttpException) t;
                    if (428 == httpException.code()) {
                        handleResponseForNoCourseware();
                        if (callback != null) {
                            callback.onResponse(new ArrayList<DownloadItemPoint>());
                        }
                        return;
                    }
                }

                //失败时按空数据处理
                handleAiResponseWithData(null, callback);
            }
        });
    }

    /**
     * Returns a new list: the mccPlayer common resource first, then the other priority resources
     * in reverse order of discovery, then ordinary resources in order of discovery. A null data
     * yields an empty list, because collect ignores anything that is not a JSONObject or
     * JSONArray.
     */
    @SuppressWarnings("Duplicates")
    public static List<DownloadItemPoint> transferResources(JSONObject data) {
        // signal下的资源解压到liveId对应的目录
        class InfoCollector {

            private String downloadZipRootPath;
            private String downloadUnzipRootPath;
            private String downloadUnzipDirForLiveId;

            public InfoCollector(String downloadZipRootPath, String downloadUnzipRootPath, String downloadUnzipDirForLiveId) {
                this.downloadZipRootPath = downloadZipRootPath;
                this.downloadUnzipRootPath = downloadUnzipRootPath;
                this.downloadUnzipDirForLiveId = downloadUnzipDirForLiveId;
            }

            /**
             * The last common resource whose customIdentityId is mccPlayer; a later match replaces
             * an earlier one.
             */
            DownloadItemPoint mccPlayerPoint = null;
            public List<DownloadItemPoint> points = new ArrayList<>();

            InfoCollector collect(Object object, String path) {
                if (object instanceof JSONObject) {
                    JSONObject jo = (JSONObject) object;
                    handleJSONObject(jo, path);
                    Iterator<String> keys = jo.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        Object child = jo.opt(key);
                        String childPath = path + pathKey + key;
                        collect(child, childPath);
                    }
                } else if (object instanceof JSONArray) {
                    JSONArray ja = (JSONArray) object;
                    for (int i = 0; i < ja.length(); i++) {
                        collect(ja.opt(i), path);
                    }
                }

                return this;
            }

            private void handleJSONObject(JSONObject jo, String path) {
                // An object with all three keys becomes a point, and its children are still
                // walked, so nested descriptors are collected too. The same md5 found twice gives
                // two points.
                if (jo.has("urlList") && jo.has("md5") && jo.has("size")) {
                    ResourcesLog.logD("####", jo.optString("md5") + " , " + path);

                    DownloadItemPoint point = new DownloadItemPoint();
                    point.zipSize = jo.optLong("size");
                    point.zipMd5 = jo.optString("md5");
                    point.zipUrlList = new ArrayList<>();

                    JSONArray urls = jo.optJSONArray("urlList");
                    if (urls != null && urls.length() > 0) {
                        for (int i = 0; i < urls.length(); i++) {
                            point.zipUrlList.add(urls.optString(i));
                        }
                    }
                    if (jo.has("zipResourceType")) {
                        point.resourceType = jo.optString("zipResourceType");
                    }

                    if (jo.has("zipResourceTypeName")) {
                        point.resourceTypeName = jo.optString("zipResourceTypeName");
                    }

                    point.toZipDir = downloadZipRootPath;
                    point.toUnzipDir = downloadUnzipRootPath;

                    boolean isRealVideoRes = false;
                    boolean isCommonRes = false;
                    // Because paths start with the separator, split gives ['', top-level key,
                    // ...], so index 1 is the key directly under the root object.
                    String[] pathSegments = path.split(pathKey);

                    if (pathSegments.length >= 2 && "signal".equals(pathSegments[1])) {
                        isRealVideoRes = true;
                        point.toUnzipDir = downloadUnzipDirForLiveId;
                    }

                    // && binds tighter than ||, so a point is common when it sits under
                    // commonResourceList, or when its packageResourceType is "common" at any
                    // depth.
                    if (pathSegments.length >= 2 && "commonResourceList".equals(pathSegments[1])
                            || "common".equals(jo.optString("packageResourceType", ""))) {
                        isCommonRes = true;
                        String customIdentityId = jo.optString("customIdentityId", "");
                        if ("mccPlayer".equals(customIdentityId)) {
                            mccPlayerPoint = point;
                        }
                    }

                    if (jo.has("format")) {
                        // 如果format字段等于"zip"代表资源为压缩包
                        point.isZipFile = "zip".equals(jo.optString("format"));
                    } else {
                        // 没有format信息时默认为压缩包
                        point.isZipFile = true;
                    }

                    // Priority 300 also makes ResourcesModelTransfer mark the FilePoint as a
                    // high-priority resource.
                    if (isRealVideoRes || isCommonRes) {
                        point.priority = 300;
                        // 优先类型资源直接放到最前面
                        points.add(0, point);
                    } else {
                        // 普通资源
                        points.add(point);
                    }
                }
            }
        };

        InfoCollector collector = new InfoCollector(DownloadConfig.getDownloadZipRootPath(),
                DownloadConfig.getDownloadUnzipRootPath(),
                DownloadConfig.getDownloadUnzipDirForLiveId());
        List<DownloadItemPoint> resultList = collector.collect(data, "").points;
        // The point is found with List.remove(Object) and moved to index 0, ahead of the other
        // priority resources.
        if (collector.mccPlayerPoint != null) {
            resultList.remove(collector.mccPlayerPoint);
            resultList.add(0, collector.mccPlayerPoint);
        }
        // Returns a copy, so the caller's list is separate from the collector's.
        return new ArrayList<>(resultList);
    }

    /**
     * Expects the bare content object. A body with a code or data key gets an empty list and
     * nothing is saved. An empty or null response parses as an empty object, is saved as such and
     * yields an empty list.
     */
    private static void handleResponse(String response, DownloadResourcesFetcher.Callback callback) {
        List<DownloadItemPoint> resultList = new ArrayList<>();
        try {
            JSONObject jo = TextUtils.isEmpty(response) ? new JSONObject() : new JSONObject(response);

            //只支持内容数据，带code或data外层的返回不处理
            if (jo.has("code") || jo.has("data")) {
                ResourcesLog.logD("handleResponse", "只支持内容数据");
                if (callback != null) {
                    callback.onResponse(resultList);
                }
                return;
            }

            ResourcesLs.getInstance().saveResourcesData(jo);
            resultList.addAll(transferResources(jo));
        } catch (JSONException e) {
            e.printStackTrace();
            //认为没有请求到课件
            ResourcesLs.getInstance().saveResourcesData(new JSONObject());
        }
        if (callback != null) {
            callback.onResponse(resultList);
        }
    }

    private static void handleResponseWithData(String response, boolean isAllPracticeQues, DownloadResourcesFetcher.Callback callback) {
        List<DownloadItemPoint> resultList = new ArrayList<>();
        try {
            JSONObject jo = TextUtils.isEmpty(response) ? new JSONObject() : new JSONObject(response);
            // A code or msg that does not match is only logged, and data is used anyway. A missing
            // data field gives null, which is passed to saveResourcesData and then yields an empty
            // list.
            int code = jo.optInt("code");
            String msg = jo.optString("msg");
            if (code != 0 || !"success".equals(msg)){
                ResourcesLog.logD("handleResponseWithData", "结构数据不是按照约定 code  " + code + " success = " + msg);
            }
            JSONObject data = jo.optJSONObject("data");

            ResourcesLs.getInstance().saveResourcesData(data);

            //全是测评时直接回调，不解析资源
            if (isAllPracticeQues && callback != null) {
                callback.onResponse(null);
                return;
            }

            resultList.addAll(transferResources(data));
        } catch (JSONException e) {
            e.printStackTrace();
            //认为没有请求到课件
            ResourcesLs.getInstance().saveResourcesData(new JSONObject());
        }
        if (callback != null) {
            callback.onResponse(resultList);
        }
    }

    /**
     * Handles the envelope the same way as handleResponseWithData, but always parses data.
     */
    private static void handleAiResponseWithData(String response, DownloadResourcesFetcher.Callback callback) {
        List<DownloadItemPoint> resultList = new ArrayList<>();
        try {
            JSONObject jo = TextUtils.isEmpty(response) ? new JSONObject() : new JSONObject(response);
            int code = jo.optInt("code");
            String msg = jo.optString("msg");
            if (code != 0 || !"success".equals(msg)){
                ResourcesLog.logD("handleResponseWithData", "结构数据不是按照约定 code  " + code + " success = " + msg);
            }
            JSONObject data = jo.optJSONObject("data");

            ResourcesLs.getInstance().saveResourcesData(data);

            resultList.addAll(transferResources(data));
        } catch (JSONException e) {
            e.printStackTrace();
            //认为没有请求到课件
            ResourcesLs.getInstance().saveResourcesData(new JSONObject());
        }
        if (callback != null) {
            callback.onResponse(resultList);
        }
    }

    private static void handleResponseForNoCourseware() {
        ResourcesLs.getInstance().saveResourcesDataForNoneCourseware();
    }
}
