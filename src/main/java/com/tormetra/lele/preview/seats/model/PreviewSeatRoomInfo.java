/*
 * Copies the room fields of an RtcInfo into public fields for the seat code, with a toString for
 * logging.
 */
package com.tormetra.lele.preview.seats.model;

import com.tormetra.lele.lib_base.business.global.RtcInfo;

public class PreviewSeatRoomInfo {
    public int roomId;
    public int objectId;
    public String institutionId;
    public String rtcConfig;

    public PreviewSeatRoomInfo(RtcInfo rtcInfo) {
        // rtcInfo must not be null. If its room info is null, every field keeps its default of 0
        // or null, rtcConfig included. objectId is never set here and stays 0.
        if (rtcInfo.getRoomInfo() != null) {
            roomId = rtcInfo.getRoomInfo().getRoomId();
            // Concatenating with an empty string turns the institution ID into its string form.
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
