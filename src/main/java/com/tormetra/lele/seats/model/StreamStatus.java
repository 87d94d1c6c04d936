/*
 * Three stream states, each holding a numeric code and a Chinese description; toString prints both
 * under the label PullStatus.
 */
package com.tormetra.lele.seats.model;

public enum  StreamStatus {
    STATUS_IDEL(0,"初始化"),
    STATUS_PLAYING( 1,"正在推拉流"),
    STATUS_STOP( 2, "停止");


    int status;
    String desc;

    StreamStatus( int status, String desc) {
        this.status = status;
        this.desc = desc;
    }

    @Override
    public String toString() {
        return "PullStatus{" +
                "status=" + status +
                ", desc='" + desc + '\'' +
                '}';
    }
}
