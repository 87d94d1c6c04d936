/*
 * Carries one screen-share message: an action string plus the teacher-mic flag, the playing flag
 * and the resource id. InteractRtcShareManager reads each field only for the actions that use it:
 * mic for live start and audio change, playing for stop and playing, and the id for playback
 * start.
 */
package com.tormetra.lele.interact.interact.base.screenshare;

import androidx.annotation.NonNull;
import androidx.annotation.StringDef;

/**
 * 屏幕共享 数据模型
 */
public class InteractRtcShareModel {

    /**
     * 动作
     * {@link Action}
     */
    private String action;

    /**
     * 老师是否开麦
     */
    private boolean teacherOpenMic;

    /**
     * 是否播放
     */
    private boolean playing;

    /**
     * 屏幕共享资源id
     */
    private String screenShareId;

    /**
     * Leaves action null and both flags false; the manager's switch on a null action throws, and
     * its catch logs the message and drops it.
     */
    public InteractRtcShareModel() {

    }

    /**
     * Sets only the action and the mic flag; playing stays false and screenShareId stays null.
     */
    public InteractRtcShareModel(String action, boolean teacherOpenMic) {
        this.action = action;
        this.teacherOpenMic = teacherOpenMic;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public boolean isTeacherOpenMic() {
        return teacherOpenMic;
    }

    public String getScreenShareId() {
        return screenShareId;
    }

    public void setScreenShareId(String screenShareId) {
        this.screenShareId = screenShareId;
    }

    public void setTeacherOpenMic(boolean teacherOpenMic) {
        this.teacherOpenMic = teacherOpenMic;
    }

    @NonNull
    @Override
    public String toString() {
        return "InteractRtcShareModel{" +
                "action='" + action + '\'' +
                ", teacherOpenMic=" + teacherOpenMic +
                ", playing=" + playing +
                ", screenShareId='" + screenShareId + '\'' +
                '}';
    }

    /**
     * 屏幕共享 模型的动作
     */
    @StringDef({
            // @StringDef lets lint check that String values annotated with Action come from this
            // set. The manager compares received actions against these exact strings, so changing
            // a value stops it matching messages that still use the old one.
            Action.ACTION_START,
            Action.ACTION_STOP,
            Action.ACTION_CHANGE_AUDIO_STATUS,
            Action.ACTION_PLAYING
    })
    public @interface Action {
        /**
         * 开始共享
         */
        String ACTION_START = "action_start";
        /**
         * 结束共享
         */
        String ACTION_STOP = "action_stop";
        /**
         * 正在播放 {@link #isPlaying()}
         */
        String ACTION_PLAYING = "action_playing";
        /**
         * 切换音频状态 {@link #isTeacherOpenMic()}
         */
        String ACTION_CHANGE_AUDIO_STATUS = "action_change_audio_state";
    }

}
