/*
 * Builds the JSON strings that native code hands to H5 pages, and reads the JSON those pages send
 * back. Most outgoing messages share one envelope: a "content" object plus an "eventName" (or
 * "handlerName"), sometimes with a "callbackId", turned into text with toString. The path and
 * catalogue lookups all read the resource-list object from ResourcesLs, and fall back to null, an
 * empty string or an empty object when it is absent, so callers must handle each of these.
 * Subclasses supply the "ext" payload through getExtData, which getConfigData bundles with the
 * cloud-control settings, the catalogue and the unzip root URL.
 */
package com.tormetra.lele.basic_business.base.h5.bridge;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.log.LeleLog;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.garrora.xes.app.share.bean.XesShareBean;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 处理应用需要给js提供的数据
 */
public abstract class H5JsDataHandler {
    /**
     * Query string appended to every local index URL returned by the index-path methods.
     */
    protected static final String STATIC_PARAM  = "?from=app";
    /**
     * File name joined to a package directory to form the page that gets loaded.
     */
    protected static final String INDEX_NAME    = "index.html";

    private static final String TAG = "H5JsDataHandler";

    /**
     * Root of the unzipped downloads as a file URL, sent to H5 as "localRootPath".
     */
    private String getLocalRootPath() {
        return "file:///" + DownloadConfig.getDownloadUnzipRootPath();
    }

    /**
     * Subclass hook whose result goes under "ext" in both getConfigData variants; it is called on
     * every config request.
     */
    protected abstract JSONObject getExtData();

    /**
     * 查询云控配置
     */
    private JSONObject getCloudControl() {
        // Wraps the leleSlides settings in a new JSONObject; an empty object stands in when the
        // config or the field is missing, so "cloudControl" is always an object.
        ServerConfig config = AppGlobal.getInstance().getServerConfig();
        if(config != null && config.leleSlides != null) {
            return new JSONObject(config.leleSlides);
        }
        return new JSONObject();
    }

    /**
     * 查询目录信息
     */
    private JSONObject getCatalogueInfo() {
        // Returns the resource-list object itself, or an empty object after logging when the list
        // has not loaded.
        JSONObject data = ResourcesLs.getInstance().getDataField();
        if(data == null) {
            LeleLog.logE(TAG,"getCatalogueInfo()","getCatalogueInfo data ==为空");
            return new JSONObject();
        }
        return data;
    }

    /**
     * 查询课后H5本地包地址
     */
    private String findAfterClassPath(String activityType) {
        // Returns null when the resource list is missing, but "" when it exists and no entry
        // matches; both reach getAfterClassIndexPath.
        JSONObject data = ResourcesLs.getInstance().getDataField();
        if(data == null) {
            LeleLog.logE(TAG,"findAfterClassPath()","资源列表接口异常");
            return null;
        }

        JSONArray commonResourceList = data.optJSONArray("commonResourceList");
        if (commonResourceList != null && commonResourceList.length() > 0) {
            // Linear scan that returns on the first entry whose customIdentityId equals
            // activityType; an empty id never matches.
            for (int i = 0; i < commonResourceList.length(); i++) {
                JSONObject object = commonResourceList.optJSONObject(i);
                String customIdentityId = object.optString("customIdentityId");
                if (!TextUtils.isEmpty(customIdentityId) && customIdentityId.equals(activityType)) {
                    String packageResourceType = object.optString("packageResourceType");
                    String version = object.optString("version");
                    // Example: rootPath "res", packageResourceType "h5", id "quiz", version "3"
                    // gives "res/h5/quiz/3"; missing fields become empty strings through
                    // optString.
                    return getCommonPath() + File.separator + packageResourceType + File.separator + customIdentityId + File.separator + version;
                }
            }
        }
        return "";
    }

    /**
     * 查询表达练本地地址
     */
    private String findPracticePath(String activityType) {
        JSONObject data = ResourcesLs.getInstance().getDataField();
        if (data == null) {
            LeleLog.logE(TAG, "findPracticePath()", "表达练 资源列表接口异常");
            return null;
        }

        // Reads one fixed path from the resource list; activityType plays no part in the lookup,
        // and null comes back when the definition is absent.
        JSONObject resourcePathDefinition = data.optJSONObject("leleRecordedExpressionPathDefinition");
        return resourcePathDefinition == null ? null : resourcePathDefinition.optString("localPath");
    }

    /**
     * 查询课后资源储存本地地址的根目录
     */
    private String getCommonPath() {
        // Root directory for after-class packages; "" when the list or its rootPath is missing,
        // which makes findAfterClassPath return a relative path.
        JSONObject data = ResourcesLs.getInstance().getDataField();
        if(data == null) {
            LeleLog.logE(TAG,"getCommonPath()","资源列表接口异常");
            return "";
        }

        LogUtil.d(TAG,"findMccPlayerPathDefinition===data" + data);

        JSONObject pathDefinition =
                data.optJSONObject("packageResourcePathDefinition");
        if (pathDefinition != null) {
            String rootPath = pathDefinition.optString("rootPath");
            if (!TextUtils.isEmpty(rootPath)) {
                return rootPath;
            }
        }
        return "";
    }

    /**
     * 组装课后H5本地包地址
     */
    public String getAfterClassIndexPath(String activityType) {
        // May be null or "" (see findAfterClassPath); the pieces are joined to the unzip root
        // whatever comes back.
        String commonPath = findAfterClassPath(activityType);

        StringBuilder builder = new StringBuilder();
        builder.append(DownloadConfig.getDownloadUnzipRootPath())
                .append(File.separator)
                .append(commonPath)
                .append(File.separator)
                .append(INDEX_NAME);
        // Collapses doubled separators left by joining, such as a root ending in "/" followed by
        // the added "/". A single pass turns "///" into "//", so longer runs are not fully
        // reduced.
        final String url = builder.toString().replaceAll(File.separator + File.separator, File.separator);
        builder.setLength(0);
        if(!TextUtils.isEmpty(url)) { //直接返回本地url
            File indexFile = new File(url);
            if(indexFile.exists()) {
                return "file://" + url + STATIC_PARAM;
            }
        }
        return null; //不存在直接返回null
    }

    /**
     * Same assembly and existence check as getAfterClassIndexPath, but the package path comes from
     * findPracticePath.
     */
    public String getPracticeIndexPath(String activityType) {
        String commonPath = findPracticePath(activityType);

        StringBuilder builder = new StringBuilder();
        builder.append(DownloadConfig.getDownloadUnzipRootPath())
                .append(File.separator)
                .append(commonPath)
                .append(File.separator)
                .append(INDEX_NAME);
        final String url = builder.toString().replaceAll(File.separator + File.separator, File.separator);
        builder.setLength(0);
        if (!TextUtils.isEmpty(url)) { //直接返回本地url
            File indexFile = new File(url);
            if (indexFile.exists()) {
                return "file://" + url + STATIC_PARAM;
            }
        }
        return null; //不存在直接返回null
    }


    /**
     * Config message for H5. If a put throws, the error is logged and the partly filled object is
     * still returned, for example without "eventName".
     */
    public String getConfigData(String eventName) {
        JSONObject data = new JSONObject();
        JSONObject methodData = new JSONObject();
        try {
            methodData.put("localRootPath", getLocalRootPath());
            methodData.put("cloudControl", getCloudControl());
            methodData.put("catalogueInfo", getCatalogueInfo());
            methodData.put("ext", getExtData());
            data.put("content", methodData);
            data.put("eventName", eventName);
        } catch (JSONException e) {
            LeleLog.logE(TAG,"getConfigData()","getConfigData" + e);
        }
        return data.toString();
    }

    /**
     * 返回callbackId
     */
    public String getConfigData(String eventName, String callbackId) {
        JSONObject data = new JSONObject();
        JSONObject methodData = new JSONObject();
        try {
            methodData.put("localRootPath", getLocalRootPath());
            methodData.put("cloudControl", getCloudControl());
            methodData.put("catalogueInfo", getCatalogueInfo());
            methodData.put("ext", getExtData());
            data.put("content", methodData);
            data.put("eventName", eventName);
            data.put("callbackId", callbackId);
        } catch (JSONException e) {
            LeleLog.logE(TAG,"getConfigData()","getConfigData" + e);
        }
        return data.toString();
    }

    /**
     * Photo result with a fixed event name and code 200; "close" is passed through to the page as
     * given.
     */
    public String getTakePhotoData(String takePhotoPath, boolean close) {
        JSONObject object = new JSONObject();
        try {
            JSONObject methodData = new JSONObject();
            methodData.put("close", close);
            methodData.put("code", 200);
            methodData.put("imgUrl", takePhotoPath);
            object.put("content", methodData);
            object.put("eventName", "lele_afterClass_takePhoto");
        } catch (JSONException e) {
            LeleLog.logE(TAG,"getTakePhotoData()","getTakePhotoData=" + e);
        }
        return object.toString();
    }

    /**
     * 获取传递给H5的taskList数据
     */
    public String getImagePickerData(List<String> taskIds, String eventName) {
        // Each id becomes {"taskID": id}; an empty list yields an empty taskList array with code
        // 200.
        JSONObject object = new JSONObject();
        try {
            JSONArray taskArray = new JSONArray();
            for (String taskId : taskIds) {
                JSONObject taskObj = new JSONObject();
                taskObj.put("taskID", taskId);
                taskArray.put(taskObj);
            }

            JSONObject methodData = new JSONObject();
            methodData.put("code", 200);
            methodData.put("taskList", taskArray);

            object.put("content", methodData);
            object.put("eventName", eventName);
        } catch (JSONException e) {
            LeleLog.logE(TAG,"getImagePickerData()","getTakePhotoData=" + e);
        }

        return object.toString();
    }

    /**
     * Replies by handlerName rather than eventName, and attaches the same imgUrl to every task in
     * the list.
     */
    public String getImagePickerDataForHandlerName(List<String> taskIds, String imgUrl, String handlerName) {
        JSONObject object = new JSONObject();
        try {
            JSONArray taskArray = new JSONArray();
            for (String taskId : taskIds) {
                JSONObject taskObj = new JSONObject();
                taskObj.put("taskID", taskId);
                taskObj.put("url", imgUrl);
                taskArray.put(taskObj);
            }

            JSONObject methodData = new JSONObject();
            methodData.put("code", 200);
            methodData.put("taskList", taskArray);

            object.put("content", methodData);
            object.put("handlerName", handlerName);
        } catch (JSONException e) {
            LeleLog.logE(TAG,"getImagePickerDataForHandlerName()","getTakePhotoData=" + e);
        }

        return object.toString();
    }

    /**
     * 封装动态权限申请结果 传递给js的data数据
     */
    public String getPermissionSuccess(boolean isGrant) {
        JSONObject object = new JSONObject();
        try {
            JSONObject methodData = new JSONObject();
            // Maps the boolean to the strings "success" or "fail" that the page reads.
            methodData.put("grant", isGrant ?
                    "success" : "fail");
            object.put("content", methodData);
            object.put("eventName", "lele_afterClass_permission");
        } catch (JSONException e) {
            LeleLog.logE(TAG,"getPermissionSuccess()","getPermissionSuccess=" + e);
        }

        return object.toString();
    }

    /**
     * 构建需要分享的内容
     */
    public XesShareBean getShareBean(JSONObject data) {
        // Missing fields become empty strings through optString. Without "content" an empty bean
        // is returned after logging, never null.
        JSONObject methodData = data.optJSONObject("content");
        XesShareBean shareBean = new XesShareBean();
        if (methodData != null) {
            shareBean.shareContent = methodData.optString("shareContent");
            shareBean.shareURL = methodData.optString("shareURL");
            shareBean.shareTitle = methodData.optString("shareTitle");
            JSONArray typeArray = methodData.optJSONArray("shareTypes");
            // shareTypes stays unset when the array is absent or empty; non-numeric entries become
            // 0 through optInt.
            if (typeArray != null && typeArray.length() > 0) {
                int[] shareTypes = new int[typeArray.length()];
                for (int i = 0; i < typeArray.length(); i++) {
                    shareTypes[i] = typeArray.optInt(i);
                }
                shareBean.shareTypes = shareTypes;
            }
        } else {
            LeleLog.logE(TAG,"getShareBean()","JSONObject content == null");
        }

        return shareBean;
    }

    /**
     * 封装分享结果的回调
     */
    public String returnShareResult(String type, String result, String callbackId) {
        JSONObject data = new JSONObject();
        try {
            JSONObject methodData = new JSONObject();
            methodData.put("type", type);
            methodData.put("result", result);
            data.put("content", methodData);
            data.put("eventName", "lele_afterClass_share");
            // "callbackId" is added only when it is non-empty, so replies without one carry just
            // the content and event name.
            if (!TextUtils.isEmpty(callbackId)) {
                data.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            LeleLog.logE(TAG,"returnShareResult()","returnShareResult=" + e);
        }
        return data.toString();
    }

    public String getVideoUrl() {
        // Walks the nested config with a null check at each level and returns "" when any part, or
        // the h5 value itself, is missing or empty.
        ServerConfig config = AppGlobal.getInstance().getServerConfig();
        if (config != null && config.leleCommon != null &&
                config.leleCommon.homeworkH5Domain != null &&
                !TextUtils.isEmpty(config.leleCommon.homeworkH5Domain.h5)) {
            return config.leleCommon.homeworkH5Domain.h5;
        }
        return "";
    }

    /**
     * 得到H5传递过来的需要拍摄的图片数量
     */
    public int getPickerNum(JSONObject data) {
        // Returns 0 both when "content" is missing and when picNum is absent or not numeric, since
        // optInt defaults to 0.
        JSONObject methodData = data.optJSONObject("content");
        if (methodData == null) {
            return 0;
        }

        return methodData.optInt("picNum");
    }

    /**
     * 得到taskList中第一个taskId
     */
    public String getTaskId(JSONObject data) {
        JSONObject methodData = data.optJSONObject("content");
        if (methodData == null) {
            return "";
        }

        JSONArray taskList = methodData.optJSONArray("taskList");
        // An empty or missing list gives "", the same as a missing "content"; only the first task
        // is read.
        if (taskList == null || taskList.length() == 0) {
            return "";
        }

        return taskList.optJSONObject(0).optString("taskID");
    }

    /**
     * 封装语音评测结果给H5
     */
    public String getVoiceEvalResult(String data) {
        JSONObject object = new JSONObject();
        try {
            // The string must hold a JSON object. If it does not, the exception is caught before
            // anything is put, and the result is "{}", with no event name.
            object.put("content", new JSONObject(data));
            object.put("eventName", "lele_afterClass_startSpeechEvaluator");
        } catch (JSONException e) {
            LeleLog.logE(TAG,"getVoiceEvalResult()","getVoiceEvalResult=" + e);
        }
        return object.toString();
    }
}
