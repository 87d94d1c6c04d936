/*
 * Snapshot of the RTC room values (room id, institution id as text, RTC config) copied from an
 * RtcInfo at construction, with a toString for logging.
 */
package com.tormetra.lele.ai.expression.seats.model;

import com.tormetra.lele.lib_base.business.global.RtcInfo;

public class AISeatRoomInfo {

    public int roomId;

    public int objectId;

    public String institutionId;

    public String rtcConfig;


    /**
     * rtcInfo must be non-null; when it carries no room info, every field keeps its default of 0
     * or null.
     */
    public AISeatRoomInfo(RtcInfo rtcInfo) {
        if (rtcInfo.getRoomInfo() != null) {
            roomId = rtcInfo.getRoomInfo().getRoomId();
            institutionId = rtcInfo.getRoomInfo().getInstitutionId() + "";
            rtcConfig = rtcInfo.getRtcConfig();
        }
    }

    @Override
    public String toString() {
        return "SeatRoomInfo{" +
                "roomId=" + roomId +
                ", objectId=" + objectId +
                ", institutionId='" + institutionId + '\'' +
                ", rtcConfig='" + rtcConfig + '\'' +
                '}';
    }
}
