/*
 * Room details for the seat area, copied from an RtcInfo when it carries room info.
 */
package com.garrora.xol.newclass.newclassroom.seat.model;

import com.garrora.xol.base.business.global.RtcInfo;

public class SeatRoomInfo {
    public int roomId;
    public int objectId;
    public String institutionId;
    public String rtcConfig;

    /**
     * If getRoomInfo returns null, every field keeps its default: roomId 0 and the strings null.
     * objectId is not set here and stays 0 unless assigned later.
     */
    public SeatRoomInfo(RtcInfo rtcInfo) {
        if (rtcInfo.getRoomInfo() == null) {
            return;
        }
        roomId = rtcInfo.getRoomInfo().getRoomId();
        // String concatenation turns the institution id into its text form.
        institutionId = rtcInfo.getRoomInfo().getInstitutionId() + "";
        rtcConfig = rtcInfo.getRtcConfig();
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
