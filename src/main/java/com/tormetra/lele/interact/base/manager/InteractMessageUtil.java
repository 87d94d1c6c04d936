/*
 * Static helpers for interaction-class messages held as org.json objects. initCheckVersion
 * compares the app's version name with the server-configured interaction version and stores the
 * result in AppGlobal. isNewInteract reads that stored result, so initCheckVersion must run first.
 * The other methods read single message fields with defaults, decide whether a message is an
 * interaction message or a group PK answer result, and turn a PK answer message into an
 * InteractModel.
 */
package com.tormetra.lele.interact.base.manager;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.online.bean.InteractEventState;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.utility.AppInfoUtil;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 互动课消息解析工具类
 *
 */
public class InteractMessageUtil {
    /**
     * Value that parentType must equal for checkMessageIsInteract to accept a message.
     */
    private static final String INTERACT_TYPE = "interaction";

    /**
     * Splits both versions on dots and compares the segments as integers from the left; the first
     * unequal segment decides, and the flag is true if the app's segment is larger. Example:
     * configured 2.3 and app 2.10.1 give 2=2, then 10>3, so true. Configured 2.3.1 and app 2.3 run
     * out of app segments at index 2, so false. Equal segments or an empty configured version set
     * true. Without a config or an interactVersion, the flag stays as it was.
     */
    public static void initCheckVersion(){
        ServerConfig mConfig = AppGlobal.getInstance().getServerConfig();
        if (mConfig != null && mConfig.mClassConfig != null && mConfig.mClassConfig.interactVersion != null) {
            String[] modelVersionArr;
            String[] appVersionArr;
            String modelVersion = mConfig.mClassConfig.interactVersion.getVersion();
            if (TextUtils.isEmpty(modelVersion)) {
                modelVersionArr = new String[]{};
            } else {
                modelVersionArr = TextUtils.split(modelVersion, "\\.");
            }
            String appVersion = AppInfoUtil.getVersionName(OnlineApplication.APPLICATION);
            if (TextUtils.isEmpty(appVersion)) {
                appVersionArr = new String[]{};
            } else {
                appVersionArr = TextUtils.split(appVersion, "\\.");
            }
            for (int i = 0; i < modelVersionArr.length; i++) {
                if (i >= appVersionArr.length) {
                    AppGlobal.getInstance().setCheckInteractVersion(false);
                    return;
                }

                // A segment that is not a plain integer makes parseInt throw NumberFormatException
                // out of this method, and this call then sets no flag.
                int modelV = Integer.parseInt(modelVersionArr[i]);
                int appV = Integer.parseInt(appVersionArr[i]);
                if (appV > modelV) {
                    AppGlobal.getInstance().setCheckInteractVersion(true);
                    return;
                } else if (appV < modelV) {
                    AppGlobal.getInstance().setCheckInteractVersion(false);
                    return;
                }
            }
            AppGlobal.getInstance().setCheckInteractVersion(true);
        }
    }

    /**
     * True only when the stored flag is set and version is exactly 1.0.
     */
    public static boolean isNewInteract(String version) {
        return AppGlobal.getInstance().isCheckInteractVersion() && TextUtils.equals(version, "1.0");
    }

    /**
     * 获取互动id
     */
    public static long getActionId(JSONObject jsonObject) {
        // optLong gives 0 when actId is absent or not numeric; -1 is returned only when jsonObject
        // is null and the call throws.
        try {
            return jsonObject.optLong("actId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 获取互动id
     */
    public static String getActId(JSONObject jsonObject){
        String actId ="";
        try {
            // A missing actId gives an empty string, and a numeric actId comes back as its text.
            actId = jsonObject.optString("actId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return actId;
    }

    /**
     * 获取互动pageId
     */
    public static String getPageId(JSONObject jsonObject){
        String pageId = "";
        try {
            // When ext is missing, optJSONObject returns null and the next call throws; the catch
            // keeps the empty default.
            JSONObject jsonObjectExt = jsonObject.optJSONObject("ext");
            pageId = jsonObjectExt.optString("pageId");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageId;
    }

    /**
     * 获取跨页面一致性ID，默认-1
     */
    public static String getTempId(JSONObject jsonObject){
        // A missing or empty actTempId keeps -1.
        String tempId ="-1";
        try {
            String id = jsonObject.optString("actTempId");
            if (!TextUtils.isEmpty(id)){
                tempId = id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return tempId;
    }

    /**
     * 获取主题标题，默认-1
     */
    public static String getThemeTitle(JSONObject jsonObject){
        // Uses the same defaulting as getTempId, applied to themeTitle.
        String pageId ="-1";
        try {
            String id = jsonObject.optString("themeTitle");
            if (!TextUtils.isEmpty(id)){
                pageId = id;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return pageId;
    }

    /**
     *  关联互动id
     */
    public static List<String> getQueIds(JSONObject jsonObject) {
        JSONArray queIdsJsonArray = null;
        List<String> queIds = null;
        try {
            // queIds may be a JSONArray or a string holding JSON array text; any other type leaves
            // the array null.
            Object opt = jsonObject.opt("queIds"); //兼容数组和字符串格式
            if (opt instanceof String) {
                queIdsJsonArray = new JSONArray(opt.toString());
            }else if (opt instanceof JSONArray) {
                queIdsJsonArray = (JSONArray) opt;
            }
            // Absent, empty or other-typed values give null, not an empty list. Array text that
            // does not parse throws JSONException, and the catch also returns null.
            if(queIdsJsonArray == null || queIdsJsonArray.length() == 0) return null;
            queIds = new ArrayList<>();
            for (int i = 0; i < queIdsJsonArray.length(); i++) {
                // optString turns each element into text, so [3,4] gives the strings 3 and 4.
                queIds.add(queIdsJsonArray.optString(i));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return queIds;
    }

    /**
     * 判断是否为互动消息
     */
    public static boolean checkMessageIsInteract(JSONObject jsonObject) {
        // A message with the right parentType but no online_trace_id is still rejected.
        if (jsonObject == null) return false;
        String jsonParentType = jsonObject.optString("parentType");
        if (TextUtils.isEmpty(jsonParentType)) return false;
        String traceId = jsonObject.optString("online_trace_id");
        if (TextUtils.isEmpty(traceId)) return false;
        return jsonParentType.equals(INTERACT_TYPE);
    }

    /**
     * 检测是否是群答题答案
     */
    public static boolean checkIsGroupAnswerResult(JSONObject jsonObject) {
        if (jsonObject == null) return false;
        // All three fields must match. Missing fields read as empty strings and fail.
        boolean isTypeTrue = Objects.equals(jsonObject.optString("type"), InteractEventType.PK_GAME.getType());
        boolean isModelTrue = Objects.equals(jsonObject.optString("module"), "ANSWER");
        boolean isGroupAnswer = Objects.equals(jsonObject.optString("command"), "GROUP_ANSWER_RESULT");
        return isTypeTrue && isModelTrue && isGroupAnswer;
    }

    /**
     * 解析PK答题数据
     */
    public static InteractModel getPkAnswerData(JSONObject jsonObject) {

        InteractModel interactModel = new InteractModel();
        interactModel.setInteractEventType(InteractEventType.getInteractType(jsonObject.optString("type")));
        interactModel.setInteractEventState(InteractEventState.getState(jsonObject.optString("module")));
        interactModel.setOnlineTraceId(jsonObject.optString("online_trace_id"));

        // The body becomes the model's data, and command and module are then copied into it.
        JSONObject bodyJson = jsonObject.optJSONObject("body");
        interactModel.setData(bodyJson);
        try {
            interactModel.getData().put("command" ,jsonObject.optString("command")); //pk
            interactModel.getData().put("module",jsonObject.optString("module"));//对应交互状态
            // A missing body or any failure in these steps is swallowed, and the model is returned
            // with the fields set so far.
            interactModel.setActTime(bodyJson.optLong("actTime"));
        } catch (Exception e){
			/* no op*/
        }
        return interactModel;
    }

}
