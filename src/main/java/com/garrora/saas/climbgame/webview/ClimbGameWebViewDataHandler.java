/*
 * Builds the JSON strings that the native side sends to the climbing-game web page, and reads
 * fields out of JSON messages the page sends back. Most outgoing messages share one shape: a
 * content object plus an eventName. A callbackId or handlerName is added where the page must match
 * a reply to its request. Resource locations come from the ResourcesLs data field and from the
 * server config stored under one fixed key, joined onto the download unzip root. The view model
 * passed to postJsInit is kept as instance state and must be set before getConfigData runs.
 */
package com.garrora.saas.climbgame.webview;

import android.text.TextUtils;

import com.garrora.saas.base.bean.ClassAfterGameType;
import com.garrora.saas.base.bean.ServerConfig;
import com.garrora.saas.base.load.DownloadConfig;
import com.garrora.saas.base.load.ResourcesLs;
import com.garrora.saas.base.utils.ClimbGameLog;
import com.garrora.saas.base.utils.ServerConfigManager;
import com.garrora.saas.climbgame.viewmodel.ClimbGameViewModel;
import com.garrora.xes.app.share.bean.XesShareBean;

import java.io.File;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 攀岩页 和 native 通信 的格式数据设置
 */
public class ClimbGameWebViewDataHandler {


    private static final String TAG = " ClimbGameWebViewDataHandler";

    /**
     * File name that getClimbGamePath appends to the resource directory to form the page's entry
     * point.
     */
    private static final String index_name = "index.html";
    private static final String static_param = "";
    private ClimbGameViewModel climbGameViewModel;


    /**
     * Builds the nativeAbility block, with each ability flagged as 1. If building fails, an empty
     * object is returned in place of a partial one.
     */
    private JSONObject getExtData() {
        JSONObject ext = new JSONObject();
        try {
            JSONObject nativeAbility = new JSONObject();
            nativeAbility.putOpt("selectAlbumImage", 1);
            // 测评
            nativeAbility.putOpt("speechEvaluator", 1);
            ext.putOpt("nativeAbility", nativeAbility);
            return ext;
        } catch (JSONException e) {
            ClimbGameLog.logE(TAG, "getExtData" + e);
        }
        return new JSONObject();
    }

    /**
     * Stores the view model whose getExtData supplies the ext block of getConfigData. Call this
     * first, because getConfigData dereferences the field without a null check.
     */
    public void postJsInit(ClimbGameViewModel climbGameViewModel) {
        this.climbGameViewModel = climbGameViewModel;
    }

    private String getLocalRootPath() {
        // Turns the unzip root into a file URL prefix, which the page receives as localRootPath.
        return "file:///" + DownloadConfig.getDownloadUnzipRootPath();
    }


    private JSONObject getCloudControl() {
        // Passes the leleSlides map of the climb game server config to the page as a JSONObject. A
        // missing config or map yields an empty object, so cloudControl is always present.
        ServerConfig serverConfig = ServerConfigManager.INSTANCE.getServerConfig("common_business_climb_game_app_global_serverconfig");
        if (serverConfig != null && serverConfig.leleSlides != null) {
            return new JSONObject(serverConfig.leleSlides);
        }
        return new JSONObject();
    }

    private JSONObject getCatalogueInfo() {
        // Falls back to an empty object, so catalogueInfo is still present in the config message
        // when the resource data is not available.
        JSONObject result = ResourcesLs.getInstance().getDataField();
        if (result == null) {
            ClimbGameLog.logE(TAG, "getCatalogueInfo==为空");
            result = new JSONObject();
        }
        return result;
    }

    /**
     * 查找攀岩的路径
     */
    private String findClimbGamePath() {
        // Returns null when the resource data is missing, and an empty string when no entry
        // matches. The caller treats the two differently: an empty string still leads to a
        // valid-looking path.
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        if (dataField == null) {
            ClimbGameLog.logE(TAG, "资源列表接口异常");
            return null;
        }
        JSONArray commonResourceList = dataField.optJSONArray("commonResourceList");
        if (commonResourceList != null && commonResourceList.length() > 0) {
            // Takes the first entry whose customIdentityId equals the climb challenge exercise
            // name and builds commonRoot/exerciseName/version from it. For example, a rootPath of
            // res and version 12 give res/<exercise name>/12.
            for (int i = 0; i < commonResourceList.length(); i++) {
                JSONObject basicResourceBean = commonResourceList.optJSONObject(i);
                String customIdentityId = basicResourceBean.optString("customIdentityId");
                if (customIdentityId.equals(ClassAfterGameType.CLIMB_CHALLENGE.getExerciseName())) {
                    String version = basicResourceBean.optString("version");
                    return getCommonPath() + File.separator + ClassAfterGameType.CLIMB_CHALLENGE.getExerciseName() + File.separator + version;
                }
            }
        }
        return "";
    }

    /**
     * 获得云控资源下载公共路径
     */
    private String getCommonPath() {
        // Walks
        // leleSlides.mccPathDefinition.localResourcePathDefinition.commonPathDefinition.rootPath.
        // If any level is missing, an empty string is returned, and the resource path then sits
        // directly under the unzip root.
        ServerConfig serverConfig = ServerConfigManager.INSTANCE.getServerConfig("common_business_climb_game_app_global_serverconfig");
        if (serverConfig != null && serverConfig.leleSlides != null) {
            Map leleSlides = serverConfig.leleSlides;
            Map mccPathDefinition = (Map) leleSlides.get("mccPathDefinition");
            if (mccPathDefinition != null) {
                Map localResourcePathDefinition = (Map) mccPathDefinition.get("localResourcePathDefinition");
                if (localResourcePathDefinition != null && localResourcePathDefinition.containsKey("commonPathDefinition")) {
                    Map commonPathDefinition = (Map) localResourcePathDefinition.get("commonPathDefinition");
                    if (commonPathDefinition != null && commonPathDefinition.containsKey("rootPath")) {
                        return (String) commonPathDefinition.get("rootPath");
                    }
                }
            }
        }
        return "";
    }

    /**
     * 获取攀岩挑战的路径
     */
    public String getClimbGamePath() {
        String resPath = findClimbGamePath();
        StringBuilder path = new StringBuilder();
        // Joins unzipRoot/resPath/index.html. When resPath is empty or begins with a separator,
        // the join produces doubled separators, which the next step collapses.
        path.append(DownloadConfig.getDownloadUnzipRootPath())
                .append(File.separator)
                .append(resPath)
                .append(File.separator)
                .append(index_name);
        String climbGamePath = path.toString();
        climbGamePath = climbGamePath.replaceAll(File.separator + File.separator, File.separator);
        path.setLength(0);
        if (TextUtils.isEmpty(climbGamePath)) {
            return null;
        }
        File file = new File(climbGamePath);
        if (!file.exists()) {
            return null;
        } else {
            climbGamePath = "file://" + climbGamePath;
            return climbGamePath;
        }
    }

    /**
     * 攀岩初始化数据
     */
    public String getConfigData(String eventName, String callbackId) {
        // Builds {content:{localRootPath, cloudControl, catalogueInfo, ext}, eventName,
        // callbackId}. It echoes the page's eventName and callbackId so the page can match this
        // reply to its request.
        JSONObject jsonObject = new JSONObject();
        JSONObject content = new JSONObject();
        try {
            content.put("localRootPath", getLocalRootPath());
            content.put("cloudControl", getCloudControl());
            content.put("catalogueInfo", getCatalogueInfo());
            content.put("ext", climbGameViewModel.getExtData());
            jsonObject.put("content", content);
            jsonObject.put("eventName", eventName);
            jsonObject.put("callbackId", callbackId);
        } catch (JSONException e) {
            ClimbGameLog.logE(TAG, "getConfigData" + e);
        }
        return jsonObject.toString();
    }

    /**
     * 拍照url返回 js
     */
    public String getTakePhotoData(String imgUrl, boolean close) {
        // Reports a captured photo under the fixed event lele_afterClass_takePhoto, always with
        // code 200. The close flag is passed through unchanged.
        JSONObject jsonObject = new JSONObject();
        JSONObject content;
        try {
            content = new JSONObject();
            content.put("close", close);
            content.put("code", 200);
            content.put("imgUrl", imgUrl);
            jsonObject.put("content", content);
            jsonObject.put("eventName", "lele_afterClass_takePhoto");
        } catch (JSONException e) {
            ClimbGameLog.logE(TAG, "getTakePhotoData=" + e);
        }
        return jsonObject.toString();
    }

    /**
     * 获得图片选择路径
     */
    public String getImagePickerData(List<String> imgPath, String eventName) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Each picked path becomes the taskID of one taskList entry, in list order. An empty
            // list yields an empty taskList, still with code 200.
            for (String url : imgPath) {
                JSONObject imgObject = new JSONObject();
                imgObject.put("taskID", url);
                jsonArray.put(imgObject);
            }
            JSONObject content = new JSONObject();
            content.put("code", 200);
            content.put("taskList", jsonArray);
            jsonObject.put("content", content);
            jsonObject.put("eventName", eventName);
        } catch (JSONException e) {
            ClimbGameLog.logE(TAG, "getTakePhotoData=" + e);
        }
        return jsonObject.toString();
    }

    /**
     * 获得图片选择路径
     */
    public String getImagePickerDataForHandlerName(List<String> taskIds, String url, String handlerName) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONArray jsonArray = new JSONArray();
            // Unlike getImagePickerData, every task entry here carries the same url. The reply is
            // also addressed by handlerName instead of eventName.
            for (String taskId : taskIds) {
                JSONObject imgObject = new JSONObject();
                imgObject.put("taskID", taskId);
                imgObject.put("url", url);
                jsonArray.put(imgObject);
            }

            JSONObject content = new JSONObject();
            content.put("code", 200);
            content.put("taskList", jsonArray);
            jsonObject.put("content", content);
            jsonObject.put("handlerName", handlerName);
        } catch (JSONException e) {
            ClimbGameLog.logE(TAG, "getTakePhotoData=" + e);
        }
        return jsonObject.toString();
    }


    /**
     * 权限申请结果反馈
     */
    public String getPermissionSuccess(boolean success) {
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject content = new JSONObject();
            // The boolean is sent as the string success or fail, not as a JSON true or false.
            content.put("grant", success ? "success" : "fail");
            jsonObject.put("content", content);
            jsonObject.put("eventName", "lele_afterClass_permission");
        } catch (JSONException e) {
            ClimbGameLog.logE(TAG, "getPermissionSuccess=" + e);
        }
        return jsonObject.toString();
    }

    /**
     * @return 根据前端条件筛选之后的分享bean
     */
    public XesShareBean getShareBean(JSONObject shareJsonObject) {
        // Copies the four share text fields from content; optString turns any absent field into an
        // empty string.
        JSONObject content = shareJsonObject.optJSONObject("content");
        XesShareBean xesShareBean = new XesShareBean();
        if (content != null) {
            xesShareBean.shareContent = content.optString("shareContent");
            xesShareBean.shareURL = content.optString("shareURL");
            xesShareBean.shareImage = content.optString("shareImage");
            xesShareBean.shareTitle = content.optString("shareTitle");
            // 获得分享的平台
            JSONArray shareTypes = content.optJSONArray("shareTypes");
            int[] typeArray;
            // shareTypes is set only when the array is present and non-empty; otherwise the bean
            // keeps its default. Non-numeric entries become 0 through optInt.
            if (shareTypes != null && shareTypes.length() > 0) {
                typeArray = new int[shareTypes.length()];
                for (int i = 0; i < shareTypes.length(); i++) {
                    typeArray[i] = shareTypes.optInt(i);
                }
                xesShareBean.shareTypes = typeArray;
            }
        } else {
            ClimbGameLog.logE(TAG, "JSONObject content == null");
        }
        return xesShareBean;
    }

    /**
     * 分享结果返回js
     */
    public String returnShareResult(String type, String result, String callbackId) {
        // Sends the share outcome under lele_afterClass_share, with type and result copied as
        // given.
        JSONObject jsonObject = new JSONObject();
        try {
            JSONObject content = new JSONObject();
            content.put("type", type);
            content.put("result", result);
            jsonObject.put("content", content);
            jsonObject.put("eventName", "lele_afterClass_share");
            // callbackId is added only when it is non-empty; otherwise the message carries just
            // content and eventName.
            if (!TextUtils.isEmpty(callbackId)) {
                jsonObject.put("callbackId", callbackId);
            }
        } catch (JSONException e) {
            ClimbGameLog.logE(TAG, "returnShareResult=" + e);
        }
        return jsonObject.toString();
    }

    /**
     * 获取配置的视频域名等信息
     */
    public String getVideoUrl() {
        // Reads leleCommon.homeworkH5Domain.h5 from the same climb game server config. Returns an
        // empty string if any level is null or the value is empty.
        ServerConfig serverConfig = ServerConfigManager.INSTANCE.getServerConfig("common_business_climb_game_app_global_serverconfig");
        if (serverConfig != null && serverConfig.leleCommon != null
                && serverConfig.leleCommon.homeworkH5Domain != null
                && !TextUtils.isEmpty(serverConfig.leleCommon.homeworkH5Domain.h5)) {
            return serverConfig.leleCommon.homeworkH5Domain.h5;
        }
        return "";
    }

    /**
     * 获取图片选择器最大图片数
     */
    public int getPickerNum(JSONObject pickerJsonObject) {
        int pickNum;
        // Returns 0 when content is missing. optInt also gives 0 when picNum is absent or not a
        // number, so callers cannot tell these cases apart.
        JSONObject content = pickerJsonObject.optJSONObject("content");
        if (content == null) {
            return 0;
        } else {
            pickNum = content.optInt("picNum");
        }
        return pickNum;
    }

    /**
     * 拿到图片上传开始的任务id
     */
    public String getTaskId(JSONObject taskJsonObject) {
        String taskId;
        // Only the taskID of the first taskList entry is read. A missing content or an empty list
        // gives an empty string.
        JSONObject content = taskJsonObject.optJSONObject("content");
        if (content == null) {
            return "";
        } else {
            JSONArray taskList = content.optJSONArray("taskList");
            if (taskList == null || taskList.length() == 0) {
                return "";
            }
            JSONObject taskJson = taskList.optJSONObject(0);
            taskId = taskJson.optString("taskID");
        }
        return taskId;
    }


    /**
     * 测评结果返回js
     */
    public String getVoiceEvalResult(String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            // The argument must itself be a JSON object string. If parsing fails, the exception is
            // thrown before either put runs, so the method returns {} with neither content nor
            // eventName.
            JSONObject contentJson = new JSONObject(content);
            jsonObject.put("content", contentJson);
            jsonObject.put("eventName", "lele_afterClass_startSpeechEvaluator");
        } catch (JSONException e) {
            ClimbGameLog.logE(TAG, "getVoiceEvalResult=" + e);
        }
        return jsonObject.toString();
    }

}
