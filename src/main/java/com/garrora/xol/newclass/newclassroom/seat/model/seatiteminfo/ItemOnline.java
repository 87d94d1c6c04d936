/*
 * Online state for one student, stored as "online" or "offline" and combined with a check of the
 * live stream puller for that user's stream.
 */
package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

import android.text.TextUtils;

import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

public class ItemOnline {

    /**
     * Null until setIsOnline is called, and isOnline treats null as offline.
     */
    public String onlineStatus;//在线/离线状态 online：在线，offline：离线
    private String userId; //学生id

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
     * Returns true only when the status is not "online" and GroupLiveManager's puller reports no
     * added stream for userId; a present stream keeps the student counted as present.
     */
    public boolean isUserOffLine(){
        return !isOnline() && !GroupLiveManager.getInstance().liveManager().puller().isUserStreamAdd(userId);
    }
}
