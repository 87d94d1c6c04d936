/*
 * Saves, reads and clears unsent chat text per user and per session in preferences. The key is the
 * current user's NIM id joined directly to the session id. The id is looked up again on every
 * call, so drafts follow whichever user is signed in at that moment.
 */
package com.garrora.xes.plugin.classgroup.utils;

import android.content.Context;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.usercenter.UserInfo;
import com.garrora.xes.app.usercenter.UserInfoHelper;

public class NimDraftUtil {

    /**
     * Read at class load and again on each draft access. Without a user it is null, and keys
     * start with "null".
     */
    private static String nimId;

    static {
        UserInfo userInfo = UserInfoHelper.getUserInfo();
        if (userInfo != null) {
            nimId = userInfo.getNimId();
        }
    }

    /**
     * Overwrites the shared static field on each call, so the value read at class load is only
     * kept until the first draft access.
     */
    private static String getNimId() {
        UserInfo userInfo = UserInfoHelper.getUserInfo();
        nimId = userInfo != null ? userInfo.getNimId() : null;
        return nimId;
    }

    public static String getCurrentChatDraft(Context context, String session_id) {
        // With NIM id "abc" and session "123", the key is "abc123". A missing or empty value comes
        // back as "".
        String sendText = PreferenceUtil.getStr(context, getNimId() + session_id);
        if (StringUtil.isNullOrEmpty(sendText)) {
            sendText = "";
        }
        return sendText;
    }

    public static void deleteChatDraft(Context context, String session_id) {
        // The context argument is not used, because clearKey takes only the key.
        PreferenceUtil.clearKey(getNimId() + session_id);
    }

    public static void setCurrentChatDraft(Context context, String session_id, String sendText) {
        PreferenceUtil.put(context, getNimId() + session_id, sendText);
    }

}
