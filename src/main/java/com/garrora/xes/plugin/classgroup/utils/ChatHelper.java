/*
 * Reads the sender's "name" and "avatar" strings from an IM message's remote extension map,
 * returning an empty string when the message or the map is absent. The teacher and student chat
 * entry points pass a role flag to toChat, which checks network availability through NetworkUtil.
 */
package com.garrora.xes.plugin.classgroup.utils;

import android.content.Context;

import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.garrora.xes.app.common.utils.NetworkUtil;

import java.util.Map;

public class ChatHelper {

    public static final int CHAT_WITH_TEACHER = 1;
    public static final int CHAT_WITH_STUDENT = 2;

    /**
     * 跟老师聊天
     *
     * @param context
     */
    public static void toChatWithTeacher(Context context, String targetId, String targetName) {
        toChat(context, CHAT_WITH_TEACHER, targetId, targetName);
    }

    /**
     * 跟学生聊天
     *
     * @param context
     */
    public static void toChatWithStudent(Context context, String targetId, String targetName) {
        toChat(context, CHAT_WITH_STUDENT, targetId, targetName);
    }

    private static void toChat(Context context, int flag, String targetId, String targetName) {

        // 判断网络是否正常
        NetworkUtil
                .isNetAvailable(context);
    }

    /**
     * 获取 name
     *
     * @param imMessage
     * @return
     */
    public static String getName(IMMessage imMessage) {
        if (imMessage == null) {
            return "";
        }
        Map<String, Object> map = imMessage.getRemoteExtension();
        if (map == null) {
            return "";
        }
        // Returns null when the key is missing, and the cast throws ClassCastException if the
        // stored value is not a String.
        return (String) map.get("name");
    }

    /**
     * 获取 头像url
     *
     * @param imMessage
     * @return
     */
    public static String getAvater(IMMessage imMessage) {
        if (imMessage == null) {
            return "";
        }
        Map<String, Object> map = imMessage.getRemoteExtension();
        if (map == null) {
            return "";
        }
        // Same rules as getName, with the "avatar" key.
        return (String) map.get("avatar");
    }

    public static Map<String, Object> getMsgMap() {
        return null;
    }
}
