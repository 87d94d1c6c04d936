package com.garrora.xol.newclass.online.databus;

/**
 * The seats' student count for the top navigation: how many are online and how many there are.
 */
public class StudentNumberEvent {
    public int onlineStudentNumber;
    public int allStudentNumber;
}
