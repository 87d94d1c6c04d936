package com.garrora.xes.plugin.classgroup.utils;

import android.content.Context;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.usercenter.UserInfo;
import com.garrora.xes.app.usercenter.UserInfoHelper;

public class NimDraftUtil {

    /**
     * Read once at class load, so later login changes are not seen. Without a user it stays null,
     * and keys start with "null".
     */
    private static String nimId;

    static {
        UserInfo userInfo = UserInfoHelper.getUserInfo();
        if (userInfo != null) {
            nimId = userInfo.getNimId();
        }
    }

    public static String getCurrentChatDraft(Context context, String session_id) {
        String sendText = PreferenceUtil.getStr(context, nimId + session_id);
        // A missing or empty draft is returned as "" rather than null.
        if (StringUtil.isNullOrEmpty(sendText)) {
            sendText = "";
        }
        return sendText;
    }

    public static void deleteChatDraft(Context context, String session_id) {
        PreferenceUtil.clearKey(nimId + session_id);
    }

    public static void setCurrentChatDraft(Context context, String session_id, String sendText) {
        PreferenceUtil.put(context, nimId + session_id, sendText);
    }

}
