package com.garrora.xol.newclass.newclassroom.timer.model;

import java.util.List;

/**
 * 同屏恢复中的计时器状态：服务器当前时间、老师端课件宽高与计时器列表。
 * Keys chosen: the tree names no key for it; the field names are the keys.
 */
public class TimerRecoverInfo {
    private long currTime;
    private CoursewareInfo coursewareInfo;
    private List<TimerInfo> timers;

    public long getCurrTime() {
        return currTime;
    }

    public CoursewareInfo getCoursewareInfo() {
        return coursewareInfo;
    }

    public List<TimerInfo> getTimers() {
        return timers;
    }
}
