/*
 * Answers getInitParam with the game's start-up config. It holds initParams (live, user, class
 * mode, environment and native abilities), a fixed platform flag and background, the local
 * resource root, cloud control settings and catalogue info. getConfig builds the first part and
 * getConfigData adds the rest. Each catches its own errors, so a partly filled object is still
 * returned. Anything thrown while sending is answered with an empty object.
 */
package com.tormetra.lele.enlighten.stage.actions;

import android.util.Log;
import android.view.View;

import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @des : 提供游戏参数
 */
@FeAction(name = "getInitParam")
public class StageInitParamsWebAction extends BizWebAction {

    private static String TAG = "GameInitParamsWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject json, IJsCallBack jsCallBack) {
        try {
            JSONObject config = getConfig();
            EnlightenLog.logD(TAG, "游戏JS消息 getInitParam初始化 " + config);
            sendMessageToJs(getCallbackCommand(), getId(), config, jsCallBack);
        } catch (Exception e) {
            EnlightenLog.logE(TAG, "课件JS消息 getInitParam初始化 error " + Log.getStackTraceString(e));
            JSONObject emptyObjectData = new JSONObject();
            sendMessageToJs(getCallbackCommand(), getId(), emptyObjectData, jsCallBack);
        }
    }

    private JSONObject getConfig() {
        JSONObject configJson = new JSONObject();
        JSONObject platformJson = new JSONObject();

        AppGlobal appGlobal = AppGlobal.getInstance();
        try {
            platformJson.put("isMaster", true);
            // Null live info turns liveId and areaId into empty strings. User info has no such
            // check; if reading it throws, the catch below skips the rest of this block, including
            // nativeAbility and background.
            platformJson.put("liveId", appGlobal.getmLiveInfo() != null ? appGlobal.getmLiveInfo().liveId : "");
            platformJson.put("userId", appGlobal.getUserInfo().stuId);
            platformJson.put("areaId", appGlobal.getmLiveInfo() != null ? appGlobal.getmLiveInfo().areaId : "");
            platformJson.put("stuName", appGlobal.getUserInfo().userName);
            platformJson.put("classMode", AppGlobal.getInstance().getCourseStatusType().getName());
            // env is prod only when OnlineInit reports a release environment, and test otherwise.
            platformJson.put("env", OnlineInit.isReleaseEnv() ? "prod" : "test");
            platformJson.put("platform", "lele");

            //app提供给h5的能力项
            JSONObject serviceAbility = new JSONObject();
            //评测能力
            serviceAbility.putOpt("speechEvaluator", 1);
            // Advertises speech evaluation; the matching start, stop and cancel messages are
            // served by the StageGameEvaluate actions.
            platformJson.put("nativeAbility", serviceAbility);

            configJson.put("initParams", platformJson);
            configJson.put("platformFlag", "evaluate-game");

            configJson.put("background", "linear-gradient(180deg, #A791FF 0%, #7065EC 100%)");

        } catch (Exception e) {
            EnlightenLog.logE(TAG, "课后评价getConfig参数报错: " + e);
        }
        // Runs even if the block above failed, so localRootPath, cloudControl and catalogueInfo
        // are still added.
        return getConfigData(configJson);
    }

    private JSONObject getConfigData(JSONObject jsonObject) {
        try {
            jsonObject.put("localRootPath", getLocalRootPath());
            jsonObject.put("cloudControl", getCloudControl());
            jsonObject.put("catalogueInfo", getCatalogueInfo());
        } catch (JSONException e) {
            EnlightenLog.logE(TAG, "getConfigData" + e);
        }
        return jsonObject;
    }

    private String getLocalRootPath() {
        return "file:///" + DownloadConfig.getDownloadUnzipRootPath();
    }

    /**
     * leleSlides is parsed as a JSON string, and a missing config or field yields an empty object.
     * A malformed string throws JSONException into getConfigData, which then leaves out both
     * cloudControl and catalogueInfo.
     */
    private JSONObject getCloudControl() {
        ServerConfig serverConfig = AppGlobal.getInstance().getServerConfig();
        if (serverConfig != null && serverConfig.leleSlides != null) {
            return new JSONObject(serverConfig.leleSlides);
        }
        return new JSONObject();
    }

    private JSONObject getCatalogueInfo() {
        JSONObject data = ResourcesLs.getInstance().getDataField();
        // Missing catalogue data is logged and replaced by an empty object, so the key is always
        // present once reached.
        if (data == null) {
            EnlightenLog.logE(TAG, "getCatalogueInfo==为空");
            data = new JSONObject();
        }
        return data;
    }

    /**
     * 获取游戏config里面的帧率
     * @return
     */
    private String getGameConfigFps() {
        //判断是否为降级机型
        boolean demotionDevice = AppGlobal.getInstance().isDemotionDevice();
        return demotionDevice ? "15" : "30";
    }
}
