package com.garrora.xol.online.playback.common.model;

import java.io.Serializable;

/**
 * The accompany tutor's 1v1 audio/video chat ("facetime") state message, parsed from the channel's JSON:
 * action "start" asks the student to join; any other action ends the chat (fromOffline: it ended because
 * the tutor went offline). The tutor's stream is institutionId_roomId_teacherId; device holds the tutor's
 * camera and mic states ("open"/"close").
 */
public class FaceTimeStatusBean implements Serializable {
    public String type;
    public String action;
    public String teacherId;
    public String roomId;
    public String institutionId;
    public boolean fromOffline;
    public FaceTimeAckBean.DeviceBean device;
}
