/*
 * Finds where course pages live on disk or remotely and builds the JSON reply texts sent back to
 * after-class pages. Paths come from the resource list held by ResourcesLs joined to the download
 * unzip root; a local index.html is returned as a file URL with ?from=app only when it exists,
 * otherwise null. The player page falls back to a remote address when no local path is defined.
 * Cloud settings are read from ServerConfigManager under one fixed key. Each reply builder wraps a
 * content object with an eventName or handlerName; a JSONException is logged and whatever was
 * filled in so far is still returned as text.
 */
package com.garrora.saas.smallteacher.webview;

import android.text.TextUtils;

import com.garrora.saas.base.bean.ServerConfig;
import com.garrora.saas.base.load.DownloadConfig;
import com.garrora.saas.base.load.ResourcesLs;
import com.garrora.saas.base.utils.ServerConfigManager;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.xes.app.share.bean.XesShareBean;

import java.io.File;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SmallTeacherWebViewDataHandler {
    /**
     * Appended to every local file URL this class returns.
     */
    private static final String static_param = "?from=app";
    private static final String index_name = "index.html";

    private static final String TAG = "ClassAfterExerciseDataHandler";


    /**
     * 获取文件根目录
     * @return 根目录路径
     */
    private String getLocalRootPath() {
        return "file:///" + DownloadConfig.getDownloadUnzipRootPath();
    }

    private JSONObject getCloudControl() {
        // Falls back to an empty object when the config or its leleSlides field is absent, so
        // callers never get null.
        ServerConfig serverConfig = ServerConfigManager.INSTANCE.getServerConfig("]common_business_climb_game_app_global_serverconfig_small_teacher");
        if (serverConfig != null && serverConfig.leleSlides != null) {
            return new JSONObject(serverConfig.leleSlides);
        }
        return new JSONObject();
    }

    private JSONObject getCatalogueInfo() {
        // Never returns null: missing resource data becomes an empty object after an error log.
        JSONObject dataField = ResourcesLs.getInstance().getDataField();
        if (dataField == null){
            SmallTeacherLog.logE(TAG, "getCatalogueInfo==为空");
            dataField = new JSONObject();
        }
        return dataField;
    }

    /**
     * 拼接内课件目录
     */
    private static String findMccPlayPath() {
        // Returns null when there is no resource data and "" when gameServerPathDefinition or its
        // localPath is missing; getAfterMccIndexPath treats both alike through TextUtils.isEmpty.
        JSONObject data = ResourcesLs.getInstance().getDataField();
        if (data == null) {
            SmallTeacherLog.logE(TAG, "资源列表接口异常");
            return null;
        }
        JSONObject gameServerPathDefinition = data.optJSONObject("gameServerPathDefinition");
        String localPath = "";
        if (gameServerPathDefinition != null && gameServerPathDefinition.has("localPath")) {
            localPath = gameServerPathDefinition.optString("localPath");
        }
        return localPath;
    }

    /**
     * 拼接内课件远程目录
     */
    private static String findMccPlayerRemotePath() {
        // Joins the cdnPathList text directly before remotePath with no separator, e.g. "cdn/" and
        // "player" give "cdn/player"; a missing key adds "". Returns null only when there is no
        // resource data.
        JSONObject data = ResourcesLs.getInstance().getDataField();
        if (data == null) {
            SmallTeacherLog.logE(TAG, "资源列表接口异常");
            return null;
        }
        StringBuilder sb = new StringBuilder();
        JSONObject gameServerPathDefinition = data.optJSONObject("gameServerPathDefinition");
        String remotePath = "";
        if (gameServerPathDefinition != null && gameServerPathDefinition.has("remotePath")) {
            remotePath = gameServerPathDefinition.optString("remotePath");
        }
        String cdnPath = "";
        if (gameServerPathDefinition != null && gameServerPathDefinition.has("cdnPathList")) {
            cdnPath = gameServerPathDefinition.optString("cdnPathList");
        }
        sb.append(cdnPath).append(remotePath);
        return sb.toString();
    }


    /**
     * Takes the first commonResourceList entry whose customIdentityId equals the argument and
     * builds root/type/id/version, e.g. root "res", packageResourceType "h5", id "42", version "3"
     * give "res/h5/42/3" with a "/" separator. Returns null with no resource data and "" when
     * nothing matches.
     */
    private String findAfterClassPath(String customIdentityId) {
        JSONObject data = ResourcesLs.getInstance().getDataField();
        if (data == null) {
            SmallTeacherLog.logE(TAG, "资源列表接口异常");
            return null;
        }
        JSONArray commonResourceList = data.optJSONArray("commonResourceList");
        if (commonResourceList != null && commonResourceList.length() > 0) {
            for (int i = 0; i < commonResourceList.length(); i++) {
                JSONObject optJSONObject = commonResourceList.optJSONObject(i);
                //外部课件的 customIdentityId
                String customId = optJSONObject.optString("customIdentityId");
                // Entries with an empty customIdentityId are skipped, so an empty argument never
                // matches.
                if (!TextUtils.isEmpty(customId)) {
                    //寻找配置传来的 资源path
                    if (customId.equals(customIdentityId)) {
                        //找商典的 pakageResourceType
                        String packageResourceType = optJSONObject.optString("packageResourceType");
                        String version = optJSONObject.optString("version");
                        return getCommonPath() + File.separator + packageResourceType + File.separator + customId + File.separator + version;
                    }
                }
            }
        }


        return "";
    }

    /**
     * 获取商典资源root 目录
     */
    private String getCommonPath() {
        // Returns "" when there is no resource data, no packageResourcePathDefinition or an empty
        // rootPath, so the caller's path just starts with a separator.
        JSONObject data = ResourcesLs.getInstance().getDataField();
        if (data == null) {
            SmallTeacherLog.logE(TAG, "资源列表接口异常");
            return "";
        }
        SmallTeacherLog.logD(TAG, "findMccPlayerPathDefinition===data" + data);
        JSONObject definition = data.optJSONObject("packageResourcePathDefinition");
        if (definition != null) {
            String rootPath = definition.optString("rootPath");
            if (!TextUtils.isEmpty(rootPath)) {
                return rootPath;
            }
        }
        return "";
    }

    /**
     * @return 课后练习资源index.html
     */
    public String getAfterClassIndexPath(String customIdentityId) {
        String afterClassPath = findAfterClassPath(customIdentityId);
        StringBuilder indexPathBuilder = new StringBuilder();
        indexPathBuilder.append(DownloadConfig.getDownloadUnzipRootPath())
                .append(File.separator)
                .append(afterClassPath)
                .append(File.separator)
                .append(index_name);
        // Matches do not overlap, so each "//" becomes "/" but a run "///" only shrinks to "//".
        String pathStr = indexPathBuilder.toString().replaceAll(File.separator + File.separator, File.separator);
        //用完记得清零
        indexPathBuilder.setLength(0);
        // Returns null rather than a URL to a missing file.
        if (!TextUtils.isEmpty(pathStr) && new File(pathStr).exists()) {
            return "file://" + pathStr + static_param;
        }
        return null;
    }

    public static String getAfterMccIndexPath() {
        // A local path yields a file URL only if index.html exists there, else null. Without one,
        // the remote base plus "/index.html" is returned, e.g. "cdn/player" gives
        // "cdn/player/index.html", with no existence check and no ?from=app; an empty remote base
        // returns "" and missing resource data returns null.
        String indexPath = findMccPlayPath();
        StringBuilder mccPathBuilder = new StringBuilder();
        if (TextUtils.isEmpty(indexPath)) {
            String remoteUrl = findMccPlayerRemotePath();
            mccPathBuilder.append(remoteUrl).append(File.separator).append(index_name);
            return TextUtils.isEmpty(remoteUrl) ? remoteUrl : mccPathBuilder.toString();
        } else {
            mccPathBuilder.append(DownloadConfig.getDownloadUnzipRootPath()).append(File.separator)
                    .append(indexPath).append(File.separator).append(index_name);
        }
        indexPath = mccPathBuilder.toString().replaceAll(File.separator + File.separator, File.separator);
        mccPathBuilder.setLength(0);
        if (!TextUtils.isEmpty(indexPath) && new File(indexPath).exists()) {
            return "file://" + indexPath + static_param;
        }
        return null;
    }


    //数据处理


    public String getTakePhotoData(String url, boolean isAllDone) {
        // Builds
        // {"content":{"close":isAllDone,"code":200,"imgUrl":url},"eventName":"lele_afterClass_takePhoto"}
        // as text.
        JSONObject object = new JSONObject();
        try {
            JSONObject object4 = new JSONObject();
            object4.put("close", isAllDone);
            object4.put("code", 200);
            object4.put("imgUrl", url);
            object.put("content", object4);
            object.put("eventName", SmallTeacherJsConstant.LELE_AFTERCLASS_TAKE_PHOTO);
        } catch (JSONException e) {
            SmallTeacherLog.logE(TAG, "getTakePhotoData=" + e);
        }
        return object.toString();
    }

    public String getImagePickerData(List<String> ids, String eventName) {
        // Each id becomes one {"taskID":id} entry in order; an empty list gives an empty taskList
        // with code 200, and the caller supplies the eventName.
        JSONObject object = new JSONObject();
        try {
            JSONArray taskList = new JSONArray();
            for (String id : ids) {
                JSONObject o = new JSONObject();
                o.put("taskID", id);
                taskList.put(o);
            }
            JSONObject object5 = new JSONObject();
            object5.put("code", 200);
            object5.put("taskList", taskList);

            object.put("content", object5);
            object.put("eventName", eventName);
        } catch (JSONException e) {
            SmallTeacherLog.logE(TAG, "getTakePhotoData=" + e);
        }
        return object.toString();
    }

    public String getImagePickerDataForHandlerName(List<String> ids, String url, String handlerName) {
        // Like getImagePickerData, but every task carries the same url and the reply is keyed by
        // handlerName instead of eventName.
        JSONObject object = new JSONObject();
        try {
            JSONArray taskList = new JSONArray();
            for (String id : ids) {
                JSONObject o = new JSONObject();
                o.put("taskID", id);
                o.put("url", url);
                taskList.put(o);
            }
            JSONObject object5 = new JSONObject();
            object5.put("code", 200);
            object5.put("taskList", taskList);

            object.put("content", object5);
            object.put("handlerName", handlerName);
        } catch (JSONException e) {
            SmallTeacherLog.logE(TAG, "getTakePhotoData=" + e);
        }
        return object.toString();
    }

    public String getPermissionSuccess(boolean isSuccess) {
        JSONObject object = new JSONObject();
        try {
            JSONObject object4 = new JSONObject();
            // The page receives "success" or "fail" as text, not a boolean.
            object4.put("grant", isSuccess ? "success" : "fail");
            object.put("content", object4);
            object.put("eventName", SmallTeacherJsConstant.LELE_AFTERCLASS_PERMISSION);
        } catch (JSONException e) {
            SmallTeacherLog.logE(TAG, "getPermissionSuccess=" + e);
        }
        return object.toString();
    }

    public XesShareBean getShareBean(JSONObject dataObj) {
        // Without content the bean keeps its defaults after an error log. shareTypes is set only
        // for a non-empty array, and any entry that is not a number becomes 0 through optInt.
        JSONObject content = dataObj.optJSONObject("content");
        XesShareBean xesShareBean = new XesShareBean();
        if (content != null) {
            xesShareBean.shareContent = content.optString("shareContent");
            xesShareBean.shareURL = content.optString("shareURL");
            xesShareBean.shareTitle = content.optString("shareTitle");
            JSONArray jsonArray = content.optJSONArray("shareTypes");
            if (jsonArray != null && jsonArray.length() > 0) {
                int[] types = new int[jsonArray.length()];
                for (int i = 0; i < jsonArray.length(); i++) {
                    types[i] = jsonArray.optInt(i);
                }
                xesShareBean.shareTypes = types;
            }
        } else {
            SmallTeacherLog.logE(TAG, "JSONObject content == null");
        }
        return xesShareBean;
    }

    public String returnShareResult(String type, String result, String bean) {
        JSONObject object = new JSONObject();
        try {
            JSONObject content = new JSONObject();
            content.put("type", type);
            content.put("result", result);
            object.put("content", content);
            object.put("eventName", SmallTeacherJsConstant.LELE_AFTERCLASS_SHARE);
            // callbackId is added only when the given value is non-empty, so the page can tell
            // which share request this answers.
            if (!TextUtils.isEmpty(bean))
                object.put("callbackId", bean);
        } catch (JSONException e) {
            SmallTeacherLog.logE(TAG, "returnShareResult=" + e);
        }
        return object.toString();
    }

    public String getVideoUrl() {
        ServerConfig serverConfig = ServerConfigManager.INSTANCE.getServerConfig("]common_business_climb_game_app_global_serverconfig_small_teacher");
        String baseUrl = "";
        // Yields the h5 domain only when every link of the config chain exists and the value is
        // non-empty; otherwise "".
        if (serverConfig != null && serverConfig.leleCommon != null && serverConfig.leleCommon.homeworkH5Domain != null && !TextUtils.isEmpty(serverConfig.leleCommon.homeworkH5Domain.h5)) {
            baseUrl = serverConfig.leleCommon.homeworkH5Domain.h5;
        }
        return baseUrl;
    }

    public int getPickerNum(JSONObject dataObj) {
        JSONObject content = dataObj.optJSONObject("content");
        if (content != null) {
            // Missing content or picNum both give 0.
            return content.optInt("picNum");
        }
        return 0;
    }

    public String getTaskId(JSONObject dataObj) {
        JSONObject content = dataObj.optJSONObject("content");
        if (content == null) {
            return "";
        }
        // Reads only the first task; missing content or an absent or empty taskList give "".
        JSONArray array = content.optJSONArray("taskList");
        if (array == null || array.length() == 0) {
            return "";
        }
        JSONObject o = array.optJSONObject(0);
        return o.optString("taskID");
    }

    public String getVoiceEvalResult(String result) {
        JSONObject object = new JSONObject();
        try {
            // Text that is not a JSON object throws here before anything is put, so the reply is
            // just "{}".
            JSONObject content = new JSONObject(result);
            object.put("content", content);
            object.put("eventName", SmallTeacherJsConstant.LELE_AFTERCLASS_STARTSPEECHEVALUATOR);
        } catch (JSONException e) {
            SmallTeacherLog.logE(TAG, "getVoiceEvalResult=" + e);
        }
        return object.toString();
    }
}
