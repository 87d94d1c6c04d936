package com.garrora.xol.base.business.global;

import com.tormetra.lele.lib_base.business.global.LecturerInfo;
import com.tormetra.lele.lib_base.business.global.ImInfo;
import java.io.Serializable;

/**
 * Companion learning: the accompanying teacher, the IM and RTC settings and the rooms, as the
 * server's accompany state gives them.
 */
public class AccompanyInfo implements Serializable {
    public String accompanyTeacherId;
    public LecturerInfo lecturerInfo;
    public ImInfo imInfo;
    public RtcAccompanyInfo rtcInfo;
    public RoomAccompanyInfo roomInfo;
    public RoomAccompanyInfo teacherRoomInfo;
    public CloudConfig cloudConfig;

    /** What the companion view shows; 2 means shown. */
    public static class CloudConfig implements Serializable {
        public int teacherVideoShow;
        public int teacherImOnlineShow;
    }
}
