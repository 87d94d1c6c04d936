/*
 * Enumerates the lifecycle states of an interaction event, each pairing a name string with an
 * integer id. The static getState(String) maps a received name back to its constant by comparing
 * against each constant's name.
 */
package com.tormetra.lele.basic_business.online.bean;

/**
 * 整个Event的生命周期状态
 */
public enum InteractEventState {
    INIT("INIT", 0),//初始事件
    START("START", 1),//开始答题事件
    PRE("PRE", 2),
    COMMON("COMMON", 3),
    STOP("STOP", 4),
    ANSWER("ANSWER", 5),
    RANK("RANK",6),//排名事件
    FINISH("FINISH", 8),
    CLEAR("CLEAR", 9),//清除事件
    NORMAL("NORMAL", 10),//正常课件
    SYNC_SCREEN("SYNC_SCREEN", 11),//推送同屏
    SCREEN_SHARE("SCREEN_SHARE", 12),//投屏
    DISPLAY("DISPLAY", 13),
    ;


    // 状态名
    private String state;
    // 状态id
    private int id;

    InteractEventState(String state, int id) {
        this.state = state;
        this.id = id;
    }

    public String getState() {
        return state;
    }

    public int getId() {
        return id;
    }

    /**
     * Linear scan with case-sensitive equals. Returns null for an unknown name and also for a null
     * argument, because e.state.equals(null) is false, so callers must null-check the result.
     */
    public static InteractEventState getState(String state){
        InteractEventState[] values = InteractEventState.values();
        for (InteractEventState e:values) {
            if (e.state.equals(state))
                return e;
        }
        return null;
    }

    @Override
    public String toString() {
        return "InteractEventState{" +
                "state='" + state + '\'' +
                ", id=" + id +
                '}';
    }
}
