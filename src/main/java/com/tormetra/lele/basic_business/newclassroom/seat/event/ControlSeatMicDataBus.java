/*
 * Event to open or close a student's seat mic; OpenBy defaults to native.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.event;

/**
 * 控制座位的声音
 */
public class ControlSeatMicDataBus {
    public String OpenBy="native";

    public String stuId;

    public boolean isOpen;
}
