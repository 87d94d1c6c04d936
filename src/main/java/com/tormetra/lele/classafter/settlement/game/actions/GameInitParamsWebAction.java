/*
 * Answers "getInitParam" with the startup config the H5 framework needs. getConfig fills user,
 * live and teacher info from AppGlobal, plus environment and platform flags and the background.
 * getConfigData adds the local resource root, cloud-control JSON and resource catalogue. onAction
 * sends the result to the message's callback command and falls back to an empty object if building
 * throws.
 */
package com.tormetra.lele.classafter.settlement.game.actions;

import android.util.Log;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.classafter.settlement.SettlementLog;
import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * H5 游戏框架获取初始化参数
 */
@FeAction(name = "getInitParam")
public class GameInitParamsWebAction extends BizWebAction {

    private static String TAG = "GameInitParamsWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject data, IJsCallBack iJsCallBack) {
        try {
            JSONObject config = getConfig();
            SettlementLog.logD(TAG, "游戏JS消息 getInitParam初始化 " + config);
            sendMessageToJs(getCallbackCommand(), getId(), config, iJsCallBack);
        } catch (Exception e) {
            SettlementLog.logE(TAG, "课件JS消息 getInitParam初始化 error " + Log.getStackTraceString(e));
            sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
        }
    }

    private JSONObject getConfig() {
        JSONObject config = new JSONObject();
        JSONObject initParams = new JSONObject();
        AppGlobal global = AppGlobal.getInstance();
        // Only the live info lookups have a fallback (""). User and teacher info are read
        // directly.
        try {
            initParams.put("isMaster", true);
            initParams.put("liveId", global.getmLiveInfo() != null ? global.getmLiveInfo().liveId : "");
            initParams.put("userId", global.getUserInfo().stuId);//学生id
            initParams.put("areaId", global.getmLiveInfo() != null ? global.getmLiveInfo().areaId : "");
            initParams.put("lecturerName", global.getmTeacherInfo().lecturerName);
            initParams.put("tutorName", global.getmTeacherInfo().tutorName);
            initParams.put("stuName", global.getUserInfo().userName);
            initParams.put("classMode", AppGlobal.getInstance().getCourseStatusType().getName());
            // "prod" when OnlineInit.isReleaseEnv is true, "test" otherwise.
            initParams.put("env", OnlineInit.isReleaseEnv() ? "prod" : "test");//prod/test
            initParams.put("platform", "lele"); //生产线标识
            initParams.put("nativeAbility", new JSONObject().put("isSupportVoiceToText", 1)); //native 能力补充

            config.put("initParams", initParams);

            config.put("platformFlag", "evaluate-game");//app标识
            config.put("background", "linear-gradient(180deg, #A791FF 0%, #7065EC 100%)");//背景色
        } catch (Exception e) {
            SettlementLog.logE(TAG, "课后评价getConfig参数报错: " + e);
        }

        // This runs even after a failure above, so the resource fields are still added.
        return getConfigData(config);
    }

    private JSONObject getConfigData(JSONObject obj) {
        try {
            obj.put("localRootPath", getLocalRootPath());
            obj.put("cloudControl", getCloudControl());
            obj.put("catalogueInfo", getCatalogueInfo());
        } catch (JSONException e) {
            SettlementLog.logE(TAG, "getConfigData" + e);
        }
        return obj;
    }


    /**
     * 本地文件总资源路径
     */
    private String getLocalRootPath() {
        return "file:///" + DownloadConfig.getDownloadUnzipRootPath();
    }

    /**
     * （游戏框架原生云控，用于调整多端逻辑）
     * "cloudControl"
     */
    private JSONObject getCloudControl() {
        ServerConfig config = AppGlobal.getInstance().getServerConfig();
        // leleSlides is parsed as a JSON object string. A missing config or field gives an empty
        // object.
        if (config != null && config.leleSlides != null) {
            return new JSONObject(config.leleSlides);
        }

        return new JSONObject();
    }

    /**
     * 获取资源名录（用于判断云端是否有新版本）
     */
    private JSONObject getCatalogueInfo() {
        JSONObject obj = ResourcesLs.getInstance().getDataField();
        // A null catalogue is logged and replaced with an empty object, so the key is always
        // present.
        if (obj == null) {
            SettlementLog.logE(TAG, "getCatalogueInfo==为空");
            obj = new JSONObject();
        }
        return obj;
    }

    private String getGameConfigFps() {
        if (AppGlobal.getInstance().isDemotionDevice()) {
            return "15";
        } else {
            return "30";
        }
    }
}
