/*
 * Plain holder that pairs a speaking student's user name with a volume value.
 */
package com.garrora.xol.newclass.newclassroom.seat.model;

public class SpeechStudentBean {
    public String userName;
    public int volume;
}
