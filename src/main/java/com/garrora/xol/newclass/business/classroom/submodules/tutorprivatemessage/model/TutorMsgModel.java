package com.garrora.xol.newclass.business.classroom.submodules.tutorprivatemessage.model;

import com.garrora.xol.newclass.online.ui.messagebox.viewbundle.MESSAGEBOXTYP;

/**
 * A message the classroom sends to the tutor's private chat on its own (a pat reply, an ask for help),
 * posted on the bus "send_tutor_private_message"; the navigation's tutor chat sends {@link #content} as a
 * message of type {@link #msgType}.
 */
public class TutorMsgModel {
    public MESSAGEBOXTYP msgType;
    public String content;

    public TutorMsgModel(MESSAGEBOXTYP msgType, String content) {
        this.msgType = msgType;
        this.content = content;
    }
}
