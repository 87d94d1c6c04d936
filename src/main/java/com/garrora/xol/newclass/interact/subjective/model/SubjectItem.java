package com.garrora.xol.newclass.interact.subjective.model;

import java.util.List;

/**
 * One subjective question's answer state as the answer list gives it: the interaction it belongs
 * to, its index, its status ("BLANK" when nothing was handed in) and how many times it was
 * corrected; for the subject box (小黑板) also the question, its title, the answer's pictures, the
 * status text, whether it was judged right and the reward it brought (keys chosen as the fields are
 * named: the tree names no answer).
 */
public class SubjectItem {
    private String interactionId;
    private int index;
    private String status;
    private int correctTimes;
    private String queId;
    private String queType;
    private String subjectTitle;
    private String statsDesc;
    //首张作答图
    private String imgUrl;
    //全部作答图
    private List<String> imgList;
    private boolean isRight;
    //激励
    private Excitation excitation;

    public String getInteractionId() {
        return interactionId;
    }

    public int getIndex() {
        return index;
    }

    public String getStatus() {
        return status;
    }

    public int getCorrectTimes() {
        return correctTimes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getQueId() {
        return queId;
    }

    public String getQueType() {
        return queType;
    }

    public String getSubjectTitle() {
        return subjectTitle;
    }

    public String getStatsDesc() {
        return statsDesc;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public void setImgList(List<String> imgList) {
        this.imgList = imgList;
    }

    public boolean isRight() {
        return isRight;
    }

    public Excitation getExcitation() {
        return excitation;
    }
}
