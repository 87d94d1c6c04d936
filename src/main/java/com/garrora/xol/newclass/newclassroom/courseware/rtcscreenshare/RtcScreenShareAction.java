/*
 * Carries one screen-share command: the action string, stream and room ids, teacher identity and
 * role, a timestamp and whether the teacher's microphone is open. RtcScreenSharing reads action to
 * choose between start, stop and audio change. isSharing reports whether action equals the start
 * constant. cloneNew copies the fields through the private all-args constructor, which does not
 * take isRecover.
 */
package com.garrora.xol.newclass.newclassroom.courseware.rtcscreenshare;

import android.text.TextUtils;

/**
 * <p>
 * RTC 同屏共享的指令数据包
 * <p>
 */
public class RtcScreenShareAction {

    /**
     * @see Action#ACTION_START
     * @see Action#ACTION_STOP
     */
    public @interface Action {
        /**
         * Constants matched in RtcScreenSharing.command; isSharing treats only ACTION_START as an
         * active share.
         */
        String ACTION_START = "action_start";
        String ACTION_STOP = "action_stop";
        // 改变老师麦克风状态
        String ACTION_CHANGE_AUDIO_STATUS = "action_change_audio_state";
    }

    /**
     * Settable, but neither carried by cloneNew nor printed by toString, so a clone always has
     * isRecover false.
     */
    private boolean isRecover;

    public boolean isRecover() {
        return isRecover;
    }

    public void setRecover(boolean recover) {
        isRecover = recover;
    }

    public RtcScreenShareAction() {
    }

    /**
     * Reached only through cloneNew; takes every field except isRecover.
     */
    private RtcScreenShareAction(long time, long liveId, String role, String teacherId, String screenType, String action, String streamId, String teacherName, String roomId, boolean openMic) {
        this.time = time;
        this.liveId = liveId;
        this.role = role;
        this.teacherId = teacherId;
        this.screenType = screenType;
        this.action = action;
        this.streamId = streamId;
        this.teacherName = teacherName;
        this.roomId = roomId;
        this.openMic = openMic;

    }

    /**
     * Copies field values, so the two objects share their immutable Strings, and later setters on
     * either one do not affect the other.
     */
    public RtcScreenShareAction cloneNew() {
        return new RtcScreenShareAction(time, liveId, role, teacherId, screenType, action, streamId, teacherName, roomId,
                openMic);
    }


    /**
     * RtcScreenSharing reads streamId, role, teacherName and roomId to drive the stream puller.
     */
    private long time;
    private long liveId;
    private String role;
    private String teacherId;
    private String screenType;
    private String action;
    private String streamId;
    private String teacherName;
    private String roomId;

    /**
     * Applied as the stream's audio play status on start and on an audio-change action.
     */
    private boolean openMic;

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public long getLiveId() {
        return liveId;
    }

    public String getRole() {
        return role;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public String getScreenType() {
        return screenType;
    }

    public String getAction() {
        return action;
    }

    public String getStreamId() {
        return streamId;
    }

    public void setLiveId(long liveId) {
        this.liveId = liveId;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public void setScreenType(String screenType) {
        this.screenType = screenType;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setStreamId(String streamId) {
        this.streamId = streamId;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public boolean isOpenMic() {
        return openMic;
    }

    public void setOpenMic(boolean openMic) {
        this.openMic = openMic;
    }

    @Override
    public String toString() {
        return "RtcScreenShareAction{" +
                "time=" + time +
                ", liveId=" + liveId +
                ", role='" + role + '\'' +
                ", teacherId='" + teacherId + '\'' +
                ", screenType='" + screenType + '\'' +
                ", action='" + action + '\'' +
                ", streamId='" + streamId + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", roomId='" + roomId + '\'' +
                ", openMic=" + openMic +
                '}';
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getRoomId() {
        return roomId;
    }


    /**
     * TextUtils.equals accepts null, so a null action gives false instead of throwing. Stop, audio
     * change and any other value also give false.
     */
    public boolean isSharing() {
        return TextUtils.equals(Action.ACTION_START, action);

    }
}
