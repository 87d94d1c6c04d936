/*
 * Carries one timer of a timer message or a recovered timer state; the class only exposes getters,
 * so its values are whatever it was filled with and are read as they are afterwards.
 */
package com.garrora.xol.newclass.newclassroom.timer.model;

/**
 * 一个计时器：id、类型（"countdown"为倒计时，否则正计时）、开始/结束/延长时间（毫秒）、是否可控倒计时、窗口、缩放。
 * Keys chosen: the tree names no key for it; the field names are the keys.
 */
public class TimerInfo {
    private String id;
    private String type;
    private long startTime;
    private long endTime;
    private long extendTime;
    private boolean controllableCountdown;
    private Window window;
    private float scale;

    public String getId() {
        return id;
    }

    /**
     * Compare with "countdown" to choose the timer's direction; any other value, null included,
     * means counting up.
     */
    public String getType() {
        return type;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getExtendTime() {
        return extendTime;
    }

    public boolean isControllableCountdown() {
        return controllableCountdown;
    }

    public Window getWindow() {
        return window;
    }

    public float getScale() {
        return scale;
    }
}
