/*
 * Builds the common header map attached to this module's requests, created new on each
 * commonHeaders() call from static config, the ClUserInfo singleton and SensorsInfo. The user
 * agent is computed once when the class loads, so BcmptInitor.context must be set before the class
 * is first used. Optional values such as area, token, uid and class area code are added only when
 * non-empty. The request id is the current time in milliseconds.
 */
package com.elbevio.cloudlearning.bcmpt.net;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesSafeSystemUtils;
import com.garrora.xes.app.common.utils.ecryption.EncryptUtil;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.cloudlearning.bcmpt.utils.SensorsInfo;
import com.elbevio.cloudlearning.bcmpt.utils.SystemUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * desc: 网络公共参数
 */
public class HttpCommonHeader {

    public static long REPONSE_SERVER_TIME = 0;

    public static final String KEY_USER_AGENT = "ui";

    public static final String KEY_DEVICE_ID = "dic";

    public static final String KEY_TOKEN = "login-token";

    public static final String KEY_IMAGE = "resourceScale";

    public static final String KEY_AREA = "area";

    public static final String KEY_APP_ID = "appId";

    public static final String CLIENT_ID = "client_id";
    //学号
    public static final String STUDENT_ID = "studentId";

    public static final String KEY_REQUEST_ID = "requestId";

    public static final String UID = "uid";

    public final static String CLASS_AREA_CODE ="classAreaCode";

    /**
     * Set from outside this class. While it is empty, each commonHeaders() call sends a new random
     * id.
     */
    public static String VALUE_DEVICE_ID;

    public static final String VALUE_USER_AGENT = getUserAgent();

    public static final String VALUE_APP_ID = ClConfig.APP_ID;

    private static String getUserAgent() {
        // The two branches differ only in the leading product token. Both append version name,
        // platform, Android version and screen scale in the same bracketed format.
        if (ClConfig.isXesPhone) {
            return "XesApp/" + SystemUtils.getVersionName(BcmptInitor.context) +
                    " (" + SystemUtils.getPlatform(BcmptInitor.context) + "; Android " + XesSafeSystemUtils.xesAppOnlyV(BcmptInitor.context, false) + "; Scale/" + SystemUtils.getScreenScale(BcmptInitor.context) + ")";

        } else {
            return "XESIPS/" + SystemUtils.getVersionName(BcmptInitor.context) + " (" + SystemUtils.getPlatform(BcmptInitor.context) + "; Android "
                    + XesSafeSystemUtils.xesAppOnlyV(BcmptInitor.context, false) + "; Scale/" + SystemUtils.getScreenScale(BcmptInitor.context) + ")";
        }
    }

    public static String getClientId() {
        // The stored "is_token_login" flag picks the client id: 0 selects the first value, and any
        // other number selects the second.
        if (PreferenceUtil.getInt("is_token_login").intValue() == 0) {
            return "YOUR_PHONE_CLIENT_ID";
        } else {
            return "sim_YOUR_PHONE_CLIENT_ID";
        }
    }

    public static String getPadClientId() {
        if (PreferenceUtil.getInt("is_token_login").intValue() == 0) {
            return "YOUR_PAD_CLIENT_ID";
        } else {
            // On pad, the second client id is used only when the flag is non-zero and IS_GOD is
            // true; otherwise the first is kept.
            if(ClConfig.IS_GOD){
                return "sim_YOUR_PAD_CLIENT_ID";
            }
            return "YOUR_PAD_CLIENT_ID";
        }
    }

    public static Map<String, String> commonHeaders() {
        Map<String, String> map = new HashMap<String, String>();
        map.put(KEY_USER_AGENT, VALUE_USER_AGENT);
        map.put(KEY_APP_ID, VALUE_APP_ID);
        map.put(KEY_IMAGE, "3");
        ClUserInfo userInfo = ClUserInfo.getInstance();
        if (!TextUtils.isEmpty(userInfo.getAreaCode())) {
            map.put(KEY_AREA, userInfo.getAreaCode());
        }

        if (ClConfig.isXesPhone) {
            map.put(CLIENT_ID, getClientId());
        } else {
            map.put(CLIENT_ID, getPadClientId());
        }

        // studentId is added even when it is empty or null, unlike the optional values around it.
        map.put(STUDENT_ID, ClUserInfo.getInstance().getStudentId());

        if (!TextUtils.isEmpty(userInfo.getToken())) {
            map.put(KEY_TOKEN, userInfo.getToken());
        }

        if (TextUtils.isEmpty(VALUE_DEVICE_ID)) {
            // With no stored device id, the lower-case MD5 hex of a random UUID is sent, so the id
            // differs on every request.
            map.put(KEY_DEVICE_ID, EncryptUtil.encryptMD5ToString(UUID.randomUUID().toString()).toLowerCase());
        } else {
            map.put(KEY_DEVICE_ID, VALUE_DEVICE_ID);
        }
        if (!TextUtils.isEmpty(userInfo.getUid())) {
            map.put(UID, userInfo.getUid());
        }

        if (!TextUtils.isEmpty(SensorsInfo.getInstance().getSensorsClassCityCode())) {
            map.put(CLASS_AREA_CODE, SensorsInfo.getInstance().getSensorsClassCityCode());
        }
        // Requests built within the same millisecond share a request id.
        map.put(KEY_REQUEST_ID, String.valueOf(System.currentTimeMillis()));
        map.put(UID, userInfo.getUid());
        return map;
    }
}
