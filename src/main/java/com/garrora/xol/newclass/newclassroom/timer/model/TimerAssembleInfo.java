package com.garrora.xol.newclass.newclassroom.timer.model;

import java.util.List;

/**
 * 频道消息"timer"的内容：动作（timer_state_start ...）、服务器时间、缩放、老师端课件宽高与计时器列表。
 * Keys chosen: the tree names no key for it; the field names are the keys.
 */
public class TimerAssembleInfo {
    private String action;
    private long timestamp;
    private float scale;
    private CoursewareInfo coursewareInfo;
    private List<TimerInfo> timers;

    public String getAction() {
        return action;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public float getScale() {
        return scale;
    }

    public CoursewareInfo getCoursewareInfo() {
        return coursewareInfo;
    }

    public List<TimerInfo> getTimers() {
        return timers;
    }
}
