/*
 * Answers the page's getInitParam request with a configuration object built from app-wide state.
 * The object holds identity and live-session values, client and environment flags, native
 * abilities and a background style, followed by the local unzip root path, the server's slide
 * settings and the catalogue's gameResource block. The reply goes to the callback command and id
 * parsed by the base class. If anything throws while the config is built or sent, an empty object
 * is sent instead.
 */
package com.tormetra.lele.ai.expression.courseware.actions;

import android.util.Log;
import android.view.View;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.base.webview.actions.FeAction;
import com.tormetra.lele.basic_business.base.webview.api.IJsCallBack;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadConfig;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 初始化参数
 */
@FeAction(name = "getInitParam")
public class AIExpressInitParamsWebAction extends BizWebAction
{
	private static String TAG = "GameInitParamsWebAction";

    @Override
    public <T extends View> void onAction(T webView, JSONObject jsonObject, IJsCallBack iJsCallBack) {
		try
		{
			// getConfig catches its own errors and returns a partly filled object, so this catch
			// mostly sees failures that come from sending.
			JSONObject config = getConfig();
			AiExpressionLog.logD(TAG, "游戏JS消息 getInitParam初始化 " + config);
			sendMessageToJs(getCallbackCommand(), getId(), config, iJsCallBack);
		}
		catch (Exception e)
		{
			AiExpressionLog.logE(TAG, "课件JS消息 getInitParam初始化 error " + Log.getStackTraceString(e));
			// The fallback still answers the same callback command and id, so the page gets a
			// reply, though an empty one.
			sendMessageToJs(getCallbackCommand(), getId(), new JSONObject(), iJsCallBack);
		}
	}

	/**
	 * Builds the top level (initParams, platformFlag, background) and then hands it to
	 * getConfigData for the resource-related keys.
	 */
	private JSONObject getConfig()
	{
		JSONObject jsonObject = new JSONObject();
		JSONObject initParams = new JSONObject();

		AppGlobal appGlobal = AppGlobal.getInstance();
		try
		{
			initParams.put("isMaster", true);
			// liveId and areaId fall back to "" when no live info exists. userId and stuName have
			// no such guard, so a missing user info throws and ends this block.
			initParams.put("liveId", appGlobal.getmLiveInfo() != null ? appGlobal.getmLiveInfo().liveId : ""); // 直播
			initParams.put("userId", appGlobal.getUserInfo().stuId);
			initParams.put("areaId", appGlobal.getmLiveInfo() != null ? appGlobal.getmLiveInfo().areaId : "");
			initParams.put("stuName", appGlobal.getUserInfo().userName);
			initParams.put("client", OnlineApplication.TERMINAL);
			initParams.put("classMode", AppGlobal.getInstance().getCourseStatusType().getName());
			initParams.put("platform", "aiExpressionPractice-luzhi");
			initParams.put("classType", "lele");

			// Release builds report "prod" and every other build reports "test".
			String env = OnlineInit.isReleaseEnv() ? "prod" : "test";
			initParams.put("env", env);

			// The native ability flags are sent as the integer 1, not as booleans.
			JSONObject nativeAbilityObj = new JSONObject();
			nativeAbilityObj.put("isSupportVoiceToText", 1);
			nativeAbilityObj.put("isSupportAIPictureBook", 1);
			initParams.put("nativeAbility", nativeAbilityObj);

			// initParams is attached only after all its fields are set, so an exception above
			// leaves the reply with no initParams key at all.
			jsonObject.put("initParams", initParams);
			jsonObject.put("platformFlag", "aiExpressionPractice-luzhi");
			jsonObject.put("background", "linear-gradient(180deg, #A791FF 0%, #7065EC 100%)");
		} catch (Exception e) {
			AiExpressionLog.logE(TAG, "AI表达练getConfig参数报错: " + e);
		}
		// This runs even if the block above failed, so the resource keys can still be present.
		return getConfigData(jsonObject);
	}

    /**
     * Adds the keys in a fixed order and stops at the first JSONException. For example, a
     * malformed leleSlides string keeps localRootPath but drops cloudControl and catalogueInfo.
     */
    private JSONObject getConfigData(JSONObject object)
	{
		try
		{
			object.put("localRootPath", getLocalRootPath());
			object.put("cloudControl", getCloudControl());
			object.put("catalogueInfo", getCatalogueInfo());
		}
		catch (JSONException e)
		{
			AiExpressionLog.logE(TAG, "getConfigData" + e);
		}
		return object;
	}

	private String getLocalRootPath()
	{
		// The prefix turns the unzip root directory into a file URL string for the page.
		return "file:///" + DownloadConfig.getDownloadUnzipRootPath();
	}

	/**
	 * Parses the server's leleSlides string as a JSON object. A malformed string throws
	 * JSONException back to getConfigData, and missing config or a null leleSlides gives an empty
	 * object.
	 */
	private JSONObject getCloudControl()
	{
		ServerConfig serverConfig = AppGlobal.getInstance().getServerConfig();
		if (serverConfig != null && serverConfig.leleSlides != null)
		{
			return new JSONObject(serverConfig.leleSlides);
		}
		return new JSONObject();
	}

	/**
	 * Returns only the gameResource part of the catalogue data, and an empty object when either
	 * the data or that part is missing, so catalogueInfo is always an object when this succeeds.
	 */
	private JSONObject getCatalogueInfo()
	{
		JSONObject jsonObject = ResourcesLs.getInstance().getDataField();
		if (jsonObject == null)
		{
			AiExpressionLog.logE(TAG, "getCatalogueInfo==为空");
			return new JSONObject();
		}
		JSONObject gameResourceObject = jsonObject.optJSONObject("gameResource");
		if (gameResourceObject == null)
		{
			AiExpressionLog.logE(TAG, "getCatalogueInfo gameResource ==为空");
			gameResourceObject = new JSONObject();
		}
		return gameResourceObject;
	}

	private String getGameConfigFps()
	{
		return AppGlobal.getInstance().isDemotionDevice() ? "15" : "30";
	}
}
