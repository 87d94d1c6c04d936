/*
 * Names the three class bell signals a message can carry: begin, rest and finish.
 */
package com.garrora.xol.online.incentive.newclass.messagebean;

/**
 * 类型：CLASS_BELL_BEGIN:上课铃、CLASS_BELL_REST:下课铃、CLASS_BELL_FINISH：下课铃
 */

public enum  ClassBellType {

    CLASS_BELL_BEGIN,

    CLASS_BELL_REST,

    CLASS_BELL_FINISH;
}
