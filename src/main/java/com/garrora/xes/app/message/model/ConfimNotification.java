/*
 * Serializable holder for an adviser confirmation notice, such as an equipment-ready or
 * class-start notice. It pairs the raw CustomNotification with message id, type, text, confirm
 * text and teacher details. Every field has a plain getter and setter with no checks, so any of
 * them may be null until set.
 */
package com.garrora.xes.app.message.model;

import com.netease.nimlib.sdk.msg.model.CustomNotification;

import java.io.Serializable;

/**
 * Description:顾问确认通知（装备下以及开始上课通知）
 */

public class ConfimNotification implements Serializable {
    /**
     * Serializing an instance also serializes this field when it is set, so the notification
     * object must itself be serializable at that time.
     */
    private CustomNotification customNotification;
    private String messageId;
    private String content;//通知内容

    /**
     * Free-form type string; nothing in this class limits its values.
     */
    private String messageType;
    private String confirmContent;//确认内容
    /**
     * The four teacher fields are set independently, so nothing keeps the id, name, type and image
     * consistent with one another.
     */
    private String teacherId;
    private String teacherName;
    private String teacherType;
    private String teacherImg;


    public CustomNotification getCustomNotification() {
        return customNotification;
    }

    public void setCustomNotification(CustomNotification customNotification) {
        this.customNotification = customNotification;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public void setTeacherImg(String teacherImg) {
        this.teacherImg = teacherImg;
    }

    public String getMessageType() {
        return messageType;
    }

    public void setMessageType(String messageType) {
        this.messageType = messageType;
    }

    public String getTeacherId() {
        return teacherId;
    }

    public void setTeacherId(String teacherId) {
        this.teacherId = teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTeacherType() {
        return teacherType;
    }

    public void setTeacherType(String teacherType) {
        this.teacherType = teacherType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    /**
     * Callers use the Confim spelling on both accessors, while the backing field is named
     * confirmContent.
     */
    public String getConfimContent() {
        return confirmContent;
    }

    public void setConfimContent(String confimContent) {
        this.confirmContent = confimContent;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
