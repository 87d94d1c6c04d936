/*
 * Serializable bean for the accompanying teacher's camera, microphone and private-chat states,
 * plus the ids of students in a private chat, each read and written through a plain getter and
 * setter.
 */
package com.garrora.xol.online.playback.common.model;

import java.io.Serializable;
import java.util.List;

public class AccompanyTeacherStateBean implements Serializable {

    /**
     * The three states are free strings; this class defines no allowed values and does no checking
     * on set.
     */
    private String teacherCamera;
    private String teacherMicrophone;
    private String teacherPrivateChat;
    /**
     * The ids are Integers. The list is null until set, and the getter hands back the stored
     * reference itself, so changes made through it reach this bean.
     */
    private List<Integer> privateChatStuIds;

    public String getTeacherCamera() {
        return teacherCamera;
    }

    public void setTeacherCamera(String teacherCamera) {
        this.teacherCamera = teacherCamera;
    }

    public String getTeacherMicrophone() {
        return teacherMicrophone;
    }

    public void setTeacherMicrophone(String teacherMicrophone) {
        this.teacherMicrophone = teacherMicrophone;
    }

    public String getTeacherPrivateChat() {
        return teacherPrivateChat;
    }

    public void setTeacherPrivateChat(String teacherPrivateChat) {
        this.teacherPrivateChat = teacherPrivateChat;
    }

    public List<Integer> getPrivateChatStuIds() {
        return privateChatStuIds;
    }

    public void setPrivateChatStuIds(List<Integer> privateChatStuIds) {
        this.privateChatStuIds = privateChatStuIds;
    }
}
