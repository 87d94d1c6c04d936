/*
 * Holds a room number, an institution id and the RTC settings as JSON text, all taken once from an
 * AccompanyInfo.
 */
package com.garrora.xol.online.playback.common.model;

import com.garrora.xol.base.business.global.AccompanyInfo;
import com.garrora.xol.base.business.utility.GsonUtils;

public class PlayBackSeatRoomInfo {

    public int roomId;
    public String institutionId;
    public String rtcConfig;

    public PlayBackSeatRoomInfo(AccompanyInfo classRoomConfig) {
        // When roomInfo is null, every field keeps its default (0, null, null), including
        // rtcConfig even though it comes from rtcInfo; a null classRoomConfig throws
        // NullPointerException.
        if (classRoomConfig.roomInfo != null) {
            roomId = Integer.valueOf(classRoomConfig.roomInfo.roomId);
            // Concatenating with an empty string stores the value in its text form.
            institutionId = classRoomConfig.roomInfo.institutionId+"";
            rtcConfig = GsonUtils.toJsonWithSerializeNulls(classRoomConfig.rtcInfo);
        }
    }


    @Override
    public String toString() {
        return "PlayBackSeatRoomInfo{" +
                "roomId=" + roomId +
                ", institutionId='" + institutionId + '\'' +
                ", rtcConfig='" + rtcConfig + '\'' +
                '}';
    }
}
