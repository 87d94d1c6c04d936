package com.garrora.xes.app.message.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.StringUtil;
import com.garrora.xes.app.message.model.GroupInfo;
import com.garrora.xes.app.usercenter.UserInfo;
import com.garrora.xes.app.usercenter.UserInfoHelper;

import java.lang.reflect.Type;
import java.util.Iterator;
import java.util.Map;

public class NimDraftUtil {
    /**
     * Read when the class loads and again on each draft access. If there is no user at that
     * moment, it is null and the keys start with "null".
     */
    private static String nimId;

    static {
        UserInfo info = UserInfoHelper.getUserInfo();
        if (info != null) {
            nimId = info.getNimId();
        }
    }

    private static String getNimId() {
        UserInfo info = UserInfoHelper.getUserInfo();
        nimId = info != null ? info.getNimId() : null;
        return nimId;
    }

    /**
     * The key is nimId plus the account. Returns "" rather than null when nothing is stored.
     */
    public static String getCurrentChatDraft(Context context, String account) {
        String draft = PreferenceUtil.getStr(context, getNimId() + account);
        if (!StringUtil.isEmpty(draft)) {
            return draft;
        }
        return "";
    }

    /**
     * 最近列表
     */
    public static String getRecentListChatDraf(Context context, String account) {
        String defaultDraft = getCurrentChatDraft(context, account);
        // The "@"-suffixed key holds a JSON map of GroupInfo for a member mentioned in the draft.
        String mentionDraft = getCurrentChatDraft(context, account + "@");
        // An empty value or the literal string "null" means no mention, so the plain draft is
        // returned unchanged.
        if (!StringUtil.isEmpty(defaultDraft) && (StringUtil.isEmpty(mentionDraft) || "null".equals(mentionDraft))) {
            return defaultDraft;
        } else if (!StringUtil.isEmpty(mentionDraft)) {
            Map<String, GroupInfo> map = null;
            Type type = new TypeToken<Map<String, GroupInfo>>() {
            }.getType();
            try {
                map = new Gson().fromJson(mentionDraft, type);
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
            if (map != null) {
                // Only the first entry the iterator yields is used.
                Iterator<String> iterator = map.keySet().iterator();
                if (iterator.hasNext()) {
                    String key = iterator.next();
                    GroupInfo groupInfo = map.get(key);
                    if (groupInfo != null && !StringUtil.isEmpty(groupInfo.id) && !StringUtil.isEmpty(groupInfo.nickName)) {
                        // The id is swapped for the nickname only when "@" + id appears in the
                        // draft. For example, "@123 hi" becomes "@Tom hi". Every occurrence of
                        // "@" + id is replaced.
                        if (defaultDraft.contains("@" + groupInfo.id)) {
                            defaultDraft = defaultDraft.replace("@" + groupInfo.id, "@" + groupInfo.nickName);
                        }
                    }
                    return defaultDraft;
                }
            }
        }

        // Reached when both keys are empty, the JSON fails to parse, or the map is empty.
        return "";
    }


    /** Keeps text as the draft of a session (or, with "@" after the account, its mentions' JSON). */
    public static void setCurrentChatDraft(Context context, String account, String draft) {
        PreferenceUtil.put(context, getNimId() + account, draft);
    }

    public static void deleteChatDraft(Context context, String account) {
        PreferenceUtil.put(context, getNimId() + account, "");
    }
}
