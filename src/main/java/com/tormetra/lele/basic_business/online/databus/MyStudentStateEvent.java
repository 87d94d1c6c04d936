package com.tormetra.lele.basic_business.online.databus;

/**
 * Posted (sticky, DataBusConstant.NAVIGATION_STICKY_MY_STUDENT_STATE_EVENT) when the own
 * student's camera is shielded or shown: type 0 by the teacher, 1 by the student; isOpen whether
 * the camera picture is shown.
 */
public class MyStudentStateEvent {
    public int type;
    public boolean isOpen;
}
