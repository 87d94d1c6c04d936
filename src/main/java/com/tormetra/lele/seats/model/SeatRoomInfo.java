/*
 * Copies room identity and RTC configuration out of an RtcInfo for seat use.
 */
package com.tormetra.lele.seats.model;

import com.tormetra.lele.lib_base.business.global.RtcInfo;

public class SeatRoomInfo {
    public int roomId;//房间号
    /**
     * The constructor never sets this, so it stays 0 unless assigned afterwards.
     */
    public int objectId;
    public String institutionId;//机构id
    public String rtcConfig;//房间rtc信息

    public SeatRoomInfo(RtcInfo info) {
        // With no room info, every field keeps its default: roomId 0, with institutionId and
        // rtcConfig null, because rtcConfig is also read only inside this check.
        if (info.getRoomInfo() != null) {
            this.roomId = info.getRoomInfo().getRoomId();
            // String concatenation turns the institution id into text, for example 12 becomes
            // "12".
            this.institutionId = info.getRoomInfo().getInstitutionId() + "";
            this.rtcConfig = info.getRtcConfig();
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
