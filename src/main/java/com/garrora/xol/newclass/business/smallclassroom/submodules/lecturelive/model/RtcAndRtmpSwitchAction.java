package com.garrora.xol.newclass.business.smallclassroom.submodules.lecturelive.model;

/**
 * The courseware's order to show the teacher by RTC or by the RTMP stream (the data bus's "course_rtmp_action"):
 * which one, the RTC user it names (ext), and where the switch's result goes back (success and its code).
 */
public class RtcAndRtmpSwitchAction {
    public enum ActionType {
        RTC,
        RTMP
    }

    /** Told how the switch went: success, and the code answered (200, or 400 on failure). */
    public interface Callback {
        void result(boolean success, int code);
    }

    public ActionType actionType;
    public Object ext;
    public Callback callback;
}
