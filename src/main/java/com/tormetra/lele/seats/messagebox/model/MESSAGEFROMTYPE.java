package com.tormetra.lele.seats.messagebox.model;

/**
 * Sender role of a message: tutor, student or speaker.
 */
public enum MESSAGEFROMTYPE {
    //老师
    TUTOR,
    //学生
    STUDENT,
    //讲话人
    LECTURE
}
