/*
 * One homework question, listed by DtDetailActivity after the presenter returns the homework; the
 * student's answer is written here through setStuAnswer, either a choice or a picture's Base64
 * text.
 */
package com.elbevio.jazhanghui.activity.mvp.homeworkdt.model;

import java.io.Serializable;
import java.util.*;

public class Question implements Serializable {
    /**
     * Set together with stuAnswer for a photographed answer; both become null when the picture is
     * removed.
     */
    private String localFilePath;
    private String quesId;
    private String isKnow;
    private int xesAppHomeworkTotal;
    private String paperType;
    private String stuAnswer;

    public void setLocalFilePath(String localFilePath) {
        this.localFilePath = localFilePath;
    }

    public String getLocalFilePath() {
        return localFilePath;
    }

    public String getQuesId() {
        return quesId;
    }

    public void setIsKnow(String isKnow) {
        this.isKnow = isKnow;
    }

    public void setXesAppHomeworkTotal(int xesAppHomeworkTotal) {
        this.xesAppHomeworkTotal = xesAppHomeworkTotal;
    }

    public void setPaperType(String paperType) {
        this.paperType = paperType;
    }

    public void setStuAnswer(String stuAnswer) {
        this.stuAnswer = stuAnswer;
    }

}
