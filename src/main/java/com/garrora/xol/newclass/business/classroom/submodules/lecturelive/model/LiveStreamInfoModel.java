package com.garrora.xol.newclass.business.classroom.submodules.lecturelive.model;

/**
 * A teacher's stream state recovered from the channel (LectureLivePomeloLogic): whose stream ("lecturer" or the
 * tutor's), its priority, its status and the message type.
 */
public class LiveStreamInfoModel {
    public int priority;
    public String role;
    public String status;
    public String type;
}
