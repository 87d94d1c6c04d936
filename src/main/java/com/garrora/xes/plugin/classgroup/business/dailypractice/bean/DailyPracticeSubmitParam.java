/*
 * Bundles one student's submission for a task, made of text, uploaded images and voice clips,
 * together with the student's identity.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.bean;

import java.io.Serializable;
import java.util.List;

public class DailyPracticeSubmitParam implements Serializable {
    public String taskId;
    public String studentId;
    public String studentName;
    public String studentIcon;
    public String content;
    public List<UploadImageBean> pictures;
    public List<UploadVoiceBean> voice;

    /**
     * Stores the given lists by reference without copying, so later changes the caller makes to
     * them show here, and a null list stays null.
     */
    public DailyPracticeSubmitParam(String taskId, String studentId, String studentName, String studentIcon, String content, List<UploadImageBean> pictures, List<UploadVoiceBean> voice) {
        this.taskId = taskId;
        this.studentId = studentId;
        this.studentName = studentName;
        this.studentIcon = studentIcon;
        this.content = content;
        this.pictures = pictures;
        this.voice = voice;
    }

}
