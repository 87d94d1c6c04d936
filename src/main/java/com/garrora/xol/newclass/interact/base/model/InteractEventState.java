/*
 * Lists the lifecycle states of an interaction. Each constant pairs a string equal to its own name
 * with a numeric id from 0 to 11, and getState turns a wire string back into a constant.
 */
package com.garrora.xol.newclass.interact.base.model;

/**
 * <p>业务模型</p>
 */
public enum InteractEventState {
    /**
     * <p>题目的初始状态</p>
     */
    INIT("INIT", 0),
    /**
     * <p>前题状态</p>
     */
    START("START", 1),
    /**
     * <p>预备状态</p>
     */
    PRE("PRE", 2),
    /**
     * <p>打开题目并正常显示</p>
     */
    COMMON("COMMON", 3),
    /**
     * <p>结束状态</p>
     */
    STOP("STOP", 4),
    /**
     * <p>作答状态</p>
     */
    ANSWER("ANSWER", 5),
    /**
     * <p>排名状态</p>
     */
    RANK("RANK", 6),
    /**
     * <p>筛选状态，目前只存在于PK中</p>
     */
    FILTER("FILTER", 7),
    /**
     * <p>互动题终态</p>
     */
    FINISH("FINISH", 8),
    /**
     * <p>清除互动题</p>
     */
    CLEAR("CLEAR", 9),
    /**
     * <p>投稿展示一秒后，开启倒计时</p>
     */
    NORMAL("NORMAL", 10),
    /**
     * <p>投稿展示</p>
     */
    DISPLAY("DISPLAY",11)
    ;




    /**
     * Ids follow declaration order, so each one equals the constant's ordinal, e.g. INIT 0 and
     * DISPLAY 11.
     */
    private String state;
    private int id;

    InteractEventState(String state, int id) {
        this.state = state;
        this.id = id;
    }

    public String getState() {
        return this.state;
    }

    public int getId() {
        return this.id;
    }

    /**
     * A linear, case-sensitive scan: "STOP" gives STOP, while "stop", null or an unknown name
     * gives null.
     */
    public static InteractEventState getState(String state) {
        InteractEventState[] states = values();
        for (InteractEventState item : states) {
            if (item.state.equals(state)) {
                return item;
            }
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
