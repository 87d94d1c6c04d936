/*
 * Keeps a user's online status as "online" or "offline" and combines it with live stream presence
 * to tell whether the user has dropped. onlineStatus starts null, which isOnline treats as not
 * online.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.model;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

/**
 * 座位席在线状态
 */
public class ItemOnline {
    public String onlineStatus;                 // 在线状态 online/offline
    private String userId;                      // 用户id

    @Override
    public String toString() {
        return "ItemOnline{" +
                "onlineStatus='" + onlineStatus + '\'' +
                "userId='" + userId + '\'' +
                '}';
    }


    protected ItemOnline(String userId) {
        this.userId = userId;

    }

    public boolean isOnline() {
        return TextUtils.equals(onlineStatus, "online");
    }

    public void setIsOnline(boolean isOnline) {
        onlineStatus = isOnline ? "online" : "offline";
    }

    /**
     * 用户是否掉线：不在线且没有该用户的流
     */
    public boolean isUserOffLine() {
        // Counts as dropped only when the user is not online and the GroupLiveManager puller
        // reports no added stream for userId. An offline status with a live stream returns false,
        // and when the user is online the puller is not queried at all.
        return !isOnline()
                && !GroupLiveManager.getInstance().liveManager().puller().isUserStreamAdd(userId);
    }
}
