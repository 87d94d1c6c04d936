package com.tormetra.lele.lib_base.model;

import java.io.Serializable;

/**
 * When a student arrived in the class: arriveTime is the time text the server sends (a number of seconds).
 */
public class StudentArriveInfo implements Serializable {
    private String arriveTime;

    public String getArriveTime() {
        return arriveTime;
    }
}
