/*
 * Answers "getInitParam" with one JSON object assembled from several sources. These are fixed
 * platform values, live and user info from AppGlobalUtil, a background color chosen from the view
 * model's target type, the local unzip root as a file URL, the server config's leleSlides map and
 * the ResourcesLs data field. getConfig builds the first part and getConfigData adds the rest. If
 * assembly throws past those helpers, an empty object is sent instead.
 */
package com.garrora.saas.smallteacher.webview.action;

import android.util.Log;
import android.view.View;

import com.garrora.saas.base.bean.ServerConfig;
import com.garrora.saas.base.load.DownloadConfig;
import com.garrora.saas.base.load.ResourcesLs;
import com.garrora.saas.base.utils.AppGlobalUtil;
import com.garrora.saas.base.utils.ServerConfigManager;
import com.garrora.saas.smallteacher.bean.SmallTeacherTargetType;
import com.garrora.saas.smallteacher.log.SmallTeacherLog;
import com.garrora.saas.smallteacher.webview.api.IJsCallBack;

import org.json.JSONException;
import org.json.JSONObject;

@SmallTeacherFeAction(name = "getInitParam")
public class SmallTeacherInitParamsWebAction extends SmallTeacherBizWebAction {

    private static String TAG = "GameInitParamsWebAction";

    @Override
    public <T extends View> void onAction(T sender, JSONObject data, IJsCallBack iJsCallBack) {
        try {
            // getConfigData only catches JSONException, so runtime exceptions from its helpers
            // land in the catch below.
            JSONObject initData = getConfig();
            SmallTeacherLog.logD(TAG, "游戏JS消息 getInitParam初始化 " + initData);
            sendMessageToJs(getCallbackCommand(), getId(), initData, iJsCallBack);
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "课件JS消息 getInitParam初始化 error " + Log.getStackTraceString(e));
            sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
        }

    }

    private JSONObject getConfig() {
        JSONObject jsonObject = new JSONObject();
        JSONObject initParamsJson = new JSONObject();
        AppGlobalUtil appGlobalUtil = AppGlobalUtil.getInstance();
        // A failure part-way keeps the keys already set. For example, if getUserInfo() returns
        // null, "isMaster", "platform" and "liveId" are set, the rest of this block is skipped,
        // and getConfigData still adds its three keys.
        try {
            initParamsJson.put("isMaster", true);
            initParamsJson.put("platform", "litlte-instructor");
            // liveId and belongCityId fall back to an empty string when there is no live info,
            // while userId and userName assume user info is present.
            initParamsJson.put("liveId", appGlobalUtil.getmLiveInfo() != null ? appGlobalUtil.getmLiveInfo().liveId : "");
            initParamsJson.put("userId", appGlobalUtil.getUserInfo().stuId);
            initParamsJson.put("userName", appGlobalUtil.getUserInfo().userName);
            initParamsJson.put("belongCityId", appGlobalUtil.getmLiveInfo() != null ? appGlobalUtil.getmLiveInfo().areaId : "");
            initParamsJson.put("env", "prod");
            // The same color goes both under initParams.gameBackground and under the top-level
            // "background" below.
            initParamsJson.put("gameBackground", getBackgroundString());
            jsonObject.put("initParams", initParamsJson);
            jsonObject.put("platformFlag", "litlte-instructor");
            jsonObject.put("background", getBackgroundString());
        } catch (Exception e) {
            SmallTeacherLog.logE(TAG, "课后评价getConfig参数报错: " + e);
        }

        // Runs outside the try, so the path, cloud control and catalogue keys are added even when
        // the block above failed.
        return getConfigData(jsonObject);
    }

    private JSONObject getConfigData(JSONObject jsonObject) {
        try {
            jsonObject.put("localRootPath", getLocalRootPath());
            jsonObject.put("cloudControl", getCloudControl());
            jsonObject.put("catalogueInfo", getCatalogueInfo());
        } catch (JSONException e) {
            SmallTeacherLog.logE(TAG, "getConfigData" + e);
        }
        return jsonObject;
    }

    private String getLocalRootPath() {
        String unzipPath = DownloadConfig.getDownloadUnzipRootPath();
        return "file:///" + unzipPath;
    }

    /**
     * Reads the same config key and map as GetCloudControlWebAction. Here, though, a missing
     * config or map yields an empty object instead of skipping the reply.
     */
    private JSONObject getCloudControl() {
        ServerConfig serverConfig = ServerConfigManager.INSTANCE.getServerConfig("]common_business_climb_game_app_global_serverconfig_small_teacher");
        if (serverConfig != null && serverConfig.leleSlides != null) {
            return new JSONObject(serverConfig.leleSlides);
        }
        return new JSONObject();
    }

    /**
     * Substitutes a fresh empty object when ResourcesLs has no data field, so "catalogueInfo" is
     * still present in the result.
     */
    private JSONObject getCatalogueInfo() {

        JSONObject jsonObject = ResourcesLs.getInstance().getDataField();
        if (jsonObject == null) {
            SmallTeacherLog.logE(TAG, "getCatalogueInfo==为空");
            jsonObject = new JSONObject();
            return jsonObject;
        }
        return jsonObject;
    }


    private String getBackgroundString() {
        // Compares against the target type's current LiveData value: RECORD selects the first
        // color, while any other value, including null, selects the second.
        if (SmallTeacherTargetType.RECORD.equals(getClassAfterExerciseVM().mTargetType.getValue())) {
            return "#463292";
        } else {
            return "#39318C";
        }
    }
}
