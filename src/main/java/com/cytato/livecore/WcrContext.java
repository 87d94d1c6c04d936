package com.cytato.livecore;

import com.cytato.livecore.model.RoomLevelConfigInfo;
import com.cytato.livecore.model.WcrClassJoinInfo;

/**
 * What one live room shares with its parts (view models, media and network managers): the join info it entered
 * with, the room's configuration from the cloud control and the signalling channel's host.
 */
public class WcrContext {
    private volatile WcrClassJoinInfo classJoinInfo;
    private volatile RoomLevelConfigInfo roomConfigInfo;
    private volatile String channelHost;
    private volatile boolean is51plan;

    public WcrClassJoinInfo getClassJoinInfo() {
        return classJoinInfo;
    }

    public void setClassJoinInfo(WcrClassJoinInfo classJoinInfo) {
        this.classJoinInfo = classJoinInfo;
    }

    public RoomLevelConfigInfo getRoomConfigInfo() {
        return roomConfigInfo;
    }

    public void setRoomConfigInfo(RoomLevelConfigInfo roomConfigInfo) {
        this.roomConfigInfo = roomConfigInfo;
    }

    /** The user is on the 51 plan (as the room was built with). */
    public void setIs51plan(boolean is51plan) {
        this.is51plan = is51plan;
    }

    public void setChannelHost(String channelHost) {
        this.channelHost = channelHost;
    }
}
