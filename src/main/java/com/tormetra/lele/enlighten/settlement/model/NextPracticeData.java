/*
 * Plain data holder for the follow-up practice: whether one exists, its type as a string, and the
 * integer task group, task, slide and slide version ids. Each field has a getter and a setter with
 * no validation.
 */
package com.tormetra.lele.enlighten.settlement.model;

public class NextPracticeData {
    /**
     * A new instance reports no next practice, a null type and zero ids until the setters are
     * called.
     */
    private boolean hasNextPractice;
    private String practiceType;
    private int taskGroupId;
    private int taskId;
    private int slideId;
    private int slideVersion;

    public boolean isHasNextPractice() {
        return hasNextPractice;
    }

    public void setHasNextPractice(boolean hasNextPractice) {
        this.hasNextPractice = hasNextPractice;
    }

    public String getPracticeType() {
        return practiceType;
    }

    public void setPracticeType(String practiceType) {
        this.practiceType = practiceType;
    }

    public int getTaskGroupId() {
        return taskGroupId;
    }

    public void setTaskGroupId(int taskGroupId) {
        this.taskGroupId = taskGroupId;
    }

    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    public int getSlideId() {
        return slideId;
    }

    public void setSlideId(int slideId) {
        this.slideId = slideId;
    }

    public int getSlideVersion() {
        return slideVersion;
    }

    public void setSlideVersion(int slideVersion) {
        this.slideVersion = slideVersion;
    }
}
