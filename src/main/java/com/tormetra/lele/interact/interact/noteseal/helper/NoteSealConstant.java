/*
 * Integer codes for four note-seal screens: own list and detail, and student list and detail.
 */
package com.tormetra.lele.interact.interact.noteseal.helper;

public class NoteSealConstant {
    public static final int MY_NOTE_LIST = 1;
    public static final int MY_NOTE_DETAIL = 2;
    public static final int STUDENT_NOTE_LIST = 3;
    public static final int STUDENT_NOTE_DETAIL = 4;
}
