/*
 * Builds a string map of tracking attributes for a long-connection event and hands it to
 * TrackManager under a fixed event id. The foreground flag and the channel type are added only
 * when they are given.
 */
package com.garrora.xol.base.business.pomelo.logic;

import android.text.TextUtils;

import com.garrora.xol.base.business.track.TrackManager;

import java.util.HashMap;

public class PolemoTrackLogic {

    public enum EventName {
        pomelo_connect, pomelo_reconnect, pomelo_timeout, pomelo_heartbeat
    }

    public enum RunningGround {
        FOREGROUND, BACKGROUND
    }

    /**
     * 上报 pomelo 埋点
     *
     * @param eventName 埋点事件
     * @param channelType 通道类型，为空时不上报
     */
    public static void pomeloTrack(EventName eventName, RunningGround runningGround, String channelType) {
        HashMap<String, String> map = new HashMap<>();
        // A null runningGround matches neither branch, so the is_bg_running key is left out
        // entirely.
        if (runningGround == RunningGround.FOREGROUND) {
            map.put("is_bg_running", "1");           // 1 代表前台运行
        } else if (runningGround == RunningGround.BACKGROUND) {
            map.put("is_bg_running", "0");           // 0 代表后台运行
        }
        if (!TextUtils.isEmpty(channelType)){
          map.put("channel_type",channelType);
        }
        // Only pomelo_connect and pomelo_timeout lead to a track call; pomelo_reconnect and
        // pomelo_heartbeat build the map and send nothing.
        switch (eventName) {
            case pomelo_connect:
                TrackManager.track("146-796", map);
                break;
            case pomelo_timeout:
                TrackManager.track("146-794", map);
                break;
        }
    }
}
