/*
 * Keeps chat room session data in static fields shared across the process. The setters for sid and
 * token write both the field and PreferenceUtil. Their getters fall back to the stored preference
 * while the field is still null, so these values survive a process restart. vodtoken, the room
 * info, the notification config and the context live only in memory. The visible activity is held
 * through a SoftReference so this cache does not keep it alive.
 */
package com.garrora.xes.chatroom;

import android.app.Activity;
import android.content.Context;

import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.im.api.NimUIKit;
import com.garrora.xes.chatroom.entity.RoomInfoEntity;

import java.lang.ref.SoftReference;

// 内存缓存
public class Cache {
    private static Context context;
    private static String token;
    private static String vodtoken;
    private static String sid;

    private static StatusBarNotificationConfig notificationConfig;

    private static RoomInfoEntity roomInfoEntity;

    /**
     * Not cached here; each call asks NimUIKit for the current account.
     */
    public static String getAccount() {
        return NimUIKit.getAccount();
    }

    public static void setNotificationConfig(StatusBarNotificationConfig notificationConfig) {
        Cache.notificationConfig = notificationConfig;
    }

    public static StatusBarNotificationConfig getNotificationConfig() {
        return notificationConfig;
    }

    public static Context getContext() {
        return context;
    }

    public static void setContext(Context context) {
        // Stores the application context so no activity is held through this static field; a null
        // argument throws here.
        Cache.context = context.getApplicationContext();
    }

    public static String getSid() {
        // If getStr also returns null, the field stays null and the next call reads preferences
        // again.
        if (sid == null) {
            sid = PreferenceUtil.getStr("netease_id");
        }
        return sid;
    }

    public static void setSid(String sid) {
        Cache.sid = sid;
        PreferenceUtil.put("netease_id", sid);
    }

    public static String getToken() {
        if (token == null) {
            token = PreferenceUtil.getStr("nim_token");
        }
        return token;
    }

    public static void setToken(String token) {
        Cache.token = token;
        PreferenceUtil.put("nim_token", token);
    }

    public static String getVodtoken() {
        return vodtoken;
    }

    public static void setVodtoken(String vodtoken) {
        Cache.vodtoken = vodtoken;
    }

    public static RoomInfoEntity getRoomInfoEntity() {
        return roomInfoEntity;
    }

    public static void setRoomInfoEntity(RoomInfoEntity roomInfoEntity) {
        Cache.roomInfoEntity = roomInfoEntity;
    }

    private static SoftReference<Activity> visibleActivity;
    public static Activity getVisibleActivity() {
        // Returns null before any set, after a set with null, or once the garbage collector has
        // cleared the soft reference under memory pressure.
        return visibleActivity == null ? null : visibleActivity.get();
    }

    public static void setVisibleActivity(Activity activity) {
        visibleActivity = new SoftReference<>(activity);
    }
}
