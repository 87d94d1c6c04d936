/*
 * Holds one timer command together with its timer info, courseware info, server time and scale.
 * setAction turns the short command words "stop", "start", "transform", "recovery" and "extend"
 * into the TIMER_STATE_ constants, so getAction returns a constant or null and never the raw word.
 */
package com.garrora.xol.newclass.newclassroom.timer.model;

public class TimerAction {

    /**
     * These are the values getAction hands back and callers compare against, not the words that
     * setAction receives.
     */
    public static final String TIMER_STATE_STOP = "timer_state_stop";
    public static final String TIMER_STATE_START = "timer_state_start";
    public static final String TIMER_STATE_TRANSFORM = "timer_state_transform";
    public static final String TIMER_STATE_RECOVERY = "timer_state_recovery";
    public static final String TIMER_STATE_EXTEND = "timer_state_extend";


    private String action;
    private TimerInfo timerInfo;
    private CoursewareInfo mCoursewareInfo;
    private long mCurrServerTime;
    private float mScale;

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        // For example, "start" is stored as "timer_state_start"; an unknown word leaves the
        // previous action unchanged, and a null argument throws NullPointerException from the
        // string switch.
        switch (action) {
            case "stop":
                this.action = TIMER_STATE_STOP;
                break;
            case "start":
                this.action = TIMER_STATE_START;
                break;
            case "transform":
                this.action = TIMER_STATE_TRANSFORM;
                break;
            case "recovery":
                this.action = TIMER_STATE_RECOVERY;
                break;
            case "extend":
                this.action = TIMER_STATE_EXTEND;
                break;
            default:
        }
    }

    public TimerInfo getTimerInfo() {
        return timerInfo;
    }

    public void setTimerInfo(TimerInfo timerInfo) {
        this.timerInfo = timerInfo;
    }

    public void setCoursewareInfo(CoursewareInfo mCoursewareInfo) {
        this.mCoursewareInfo = mCoursewareInfo;
    }

    public CoursewareInfo getmCoursewareInfo() {
        return mCoursewareInfo;
    }

    public float getScale() {
        return mScale;
    }

    public void setScale(float mScale) {
        this.mScale = mScale;
    }

    public void setCurrServerTime(long currServerTime) {
        this.mCurrServerTime = currServerTime;
    }

    public long getmCurrServerTime() {
        return mCurrServerTime;
    }

    @Override
    public String toString() {
        return "TimerAction{" +
                "action='" + action + '\'' +
                ", timerInfo=" + timerInfo +
                ", mCoursewareInfo=" + mCoursewareInfo +
                ", mCurrServerTime=" + mCurrServerTime +
                ", mScale=" + mScale +
                '}';
    }
}
