package com.tormetra.lele.basic_business.online.signal.model;

import java.io.Serializable;

/**
 * 去上课接口
 */
public class AttendModel implements Serializable {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    public int stuId;
    public String arriveStatus; // signed 已签到 unsigned 未签到

}
