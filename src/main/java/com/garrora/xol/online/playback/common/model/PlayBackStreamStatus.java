/*
 * Lists the three stream states of a seat, each carrying a numeric code and a readable
 * description.
 */
package com.garrora.xol.online.playback.common.model;

/**
 * 拉流状态
 */
public enum PlayBackStreamStatus {

    /**
     * 初始化
     */
    STATUS_IDEL(0, "初始化"),
    /**
     * 正在推拉流
     */
    STATUS_PLAYING(1, "正在推拉流"),
    /**
     * 停止
     */
    STATUS_STOP(2, "停止"),
    ;

    /**
     * The codes 0, 1 and 2 are set explicitly in the constant list, not taken from ordinal().
     */
    int status;
    String desc;

    PlayBackStreamStatus(int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    @Override
    public String toString() {
        // Prints with the label PullStatus rather than the enum's own name.
        return "PullStatus{" +
                "status=" + status +
                ", desc='" + desc + '\'' +
                '}';
    }
}
