/*
 * Sends requests to the backend paths listed in AiBusinessConfig through the post and upload
 * methods inherited from BaseHttpManager. Each method fills an HttpRequestParams, joins
 * getBaseHost() with a path, and passes the caller's HttpCallBack along. The host is read on every
 * call, so an environment change applies to the next request. Any exception thrown while building
 * or sending is printed and swallowed, not reported to the caller. The three analytics methods
 * share the same leading fields: the user id under two keys, appId, bundleId, app_type, is_excall
 * and, when available, ex_type.
 */
package com.evrirex.jiuzhang.modules.buss;

import android.content.Context;
import android.text.TextUtils;

import com.evrirex.jiuzhang.modules.AiBusinessConfig;
import com.evrirex.jiuzhang.modules.QaSdkConfig;
import com.evrirex.jiuzhang.modules.SdkConfigManager;
import com.evrirex.jiuzhang.modules.http.BaseHttpManager;
import com.evrirex.jiuzhang.modules.http.HttpCallBack;
import com.evrirex.jiuzhang.modules.http.HttpRequestParams;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AiHttpManager extends BaseHttpManager {
    private static final String TAG = AiHttpManager.class.getSimpleName();


    public AiHttpManager(Context context) {
        super(context);
    }

    /**
     * Masks screenLayout with SCREENLAYOUT_SIZE_MASK (15) and treats sizes of 3 (large) or more as
     * a tablet. A normal-size screen (2) returns false.
     */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & 15) >= 3;
    }

    /**
     * businessId is sent only when non-empty and gradeId only when non-null. A present gradeId is
     * unboxed to an int.
     */
    public void requestConfig(String userId, String appId, String bundleId, String businessId, Integer gradeId, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            requestParams.addBodyParam("userId", userId);
            requestParams.addBodyParam("appId", appId);
            if (!TextUtils.isEmpty(businessId)) {
                requestParams.addBodyParam("businessId", businessId);
            }
            if (gradeId != null) {
                requestParams.addBodyParam("gradeId", gradeId.intValue());
            }
            requestParams.addBodyParam("bundleId", bundleId);
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.CONFIG, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestConvInfo(String sessionLinkId, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            requestParams.addBodyParam("sessionLinkId", sessionLinkId);
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.CONV_INFO, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Sends only the image URL to the IS_MATH path.
     */
    public void requestIsMath(String imgUrl, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            requestParams.addBodyParam("imgUrl", imgUrl);
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.IS_MATH, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * A null question or imgUrl is left out, but sessionLinkId is always sent, even when it is
     * null.
     */
    public void requestIsMath(String question, String imgUrl, String sessionLinkId, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            if (question != null) {
                requestParams.addBodyParam("question", question);
            }
            if (imgUrl != null) {
                requestParams.addBodyParam("imgUrl", imgUrl);
            }
            requestParams.addBodyParam("sessionLinkId", sessionLinkId);
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.IS_MATH, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void requestOcrBoard(String encodedBitmap, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            requestParams.addBodyParam("img_base", encodedBitmap);
            // Sets a write and read timeout of 8 for this request only, in the units
            // HttpRequestParams defines. The payload is an encoded bitmap.
            requestParams.setWriteAndreadTimeOut(8);
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.OCR_BOX, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * showType is sent under the key "type".
     */
    public void requestQuestion(String questionId, int showType, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            requestParams.addBodyParam("questionId", questionId);
            requestParams.addBodyParam("type", showType);
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.QUESTION_ID_SEARCH, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the caller's raw JSON string through setJson on top of the common fields.
     */
    public void sensorData(String userId, String appId, String bundleId, String jsonData, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            requestParams.addBodyParam("jz_user_id", userId);
            requestParams.addBodyParam("userId", userId);
            requestParams.addBodyParam("appId", appId);
            requestParams.addBodyParam("bundleId", bundleId);
            // Without a context app_type is omitted. Otherwise a phone sends 4 and a tablet sends
            // 5.
            if (getMContext() != null) {
                requestParams.addBodyParamObj("app_type", new Integer(!isTablet(getMContext()) ? 4 : 5));
            }
            requestParams.addBodyParamObj("is_excall", true);
            // ex_type is added only when both the singleton's ConfigBean and its app name are
            // non-null.
            if (!(SdkConfigManager.getInstance().getQaSdkConfig() == null || SdkConfigManager.getInstance().getQaSdkConfig().getAppName() == null)) {
                requestParams.addBodyParam("ex_type", SdkConfigManager.getInstance().getQaSdkConfig().getAppName());
            }
            requestParams.setJson(jsonData);
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.SENSORS_DATA, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each entry of eventData is added as a top-level parameter after the common fields. A null
     * map throws in the loop before post is reached, so nothing is sent.
     */
    public void sensorData(String userId, String appId, String bundleId, HashMap<String, String> eventData, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            requestParams.addBodyParam("jz_user_id", userId);
            requestParams.addBodyParam("userId", userId);
            requestParams.addBodyParam("appId", appId);
            requestParams.addBodyParam("bundleId", bundleId);
            if (getMContext() != null) {
                requestParams.addBodyParamObj("app_type", new Integer(!isTablet(getMContext()) ? 4 : 5));
            }
            requestParams.addBodyParamObj("is_excall", true);
            if (!(SdkConfigManager.getInstance().getQaSdkConfig() == null || SdkConfigManager.getInstance().getQaSdkConfig().getAppName() == null)) {
                requestParams.addBodyParam("ex_type", SdkConfigManager.getInstance().getQaSdkConfig().getAppName());
            }
            for (Map.Entry<String, String> entry : eventData.entrySet()) {
                requestParams.addBodyParamObj(entry.getKey(), entry.getValue());
            }
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.SENSORS_DATA, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores a key/value pair through the CACHE_SET path.
     */
    public void setCache(String key, String value, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            requestParams.addBodyParam("key", key);
            requestParams.addBodyParam("value", value);
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.CACHE_SET, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Unlike sensorData, the entries are nested in a JSONObject under "data" and sent to the
     * TRACK_DATA path. A null map throws before post and nothing is sent.
     */
    public void trackData(String userId, String appId, String bundleId, HashMap<String, String> trackData, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            requestParams.addBodyParam("jz_user_id", userId);
            requestParams.addBodyParam("userId", userId);
            requestParams.addBodyParam("appId", appId);
            requestParams.addBodyParam("bundleId", bundleId);
            if (getMContext() != null) {
                requestParams.addBodyParamObj("app_type", new Integer(!isTablet(getMContext()) ? 4 : 5));
            }
            requestParams.addBodyParamObj("is_excall", true);
            if (!(SdkConfigManager.getInstance().getQaSdkConfig() == null || SdkConfigManager.getInstance().getQaSdkConfig().getAppName() == null)) {
                requestParams.addBodyParam("ex_type", SdkConfigManager.getInstance().getQaSdkConfig().getAppName());
            }
            JSONObject dataObj = new JSONObject();
            for (Map.Entry<String, String> entry : trackData.entrySet()) {
                dataObj.put(entry.getKey(), entry.getValue());
            }
            requestParams.addBodyParamObj("data", dataObj);
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.TRACK_DATA, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void uploadFile(File file, HttpCallBack httpCallBack) {
        try {
            // This URL is replaced only when the current host exactly equals the pre domain
            // string. The pre case then gives BASE_DOMAIN_URL plus "/api/mathat/file/upload".
            String mUrl = AiBusinessConfig.getBaseHost() + AiBusinessConfig.UPLOAD_FILE;
            // uploads from the pre-release environment go to the production host
            upload(AiBusinessConfig.getBaseHost().equals(QaSdkConfig.BASE_PRE_DOMAIN_URL) ? QaSdkConfig.BASE_DOMAIN_URL + AiBusinessConfig.UPLOAD_FILE : mUrl, file, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * videoUrl is sent as resourceId, and the progress is sent as text. For example, 0.5f becomes
     * "0.5", and a null Float becomes "null" rather than an error.
     */
    public void videoProgressReport(boolean isFree, String videoUrl, Float videoProgress, HttpCallBack httpCallBack) {
        try {
            HttpRequestParams requestParams = new HttpRequestParams();
            requestParams.addBodyParam("resourceId", videoUrl);
            requestParams.addBodyParam("videoProgress", videoProgress + "");
            post(AiBusinessConfig.getBaseHost() + AiBusinessConfig.VIDEO_PROGRESS_REPORT, requestParams, httpCallBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
