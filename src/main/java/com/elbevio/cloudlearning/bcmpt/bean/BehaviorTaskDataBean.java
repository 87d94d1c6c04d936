package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The task an answer page is opened for (the dispatcher's taskJumpToAnswer), handed on to the task loading page. */
public class BehaviorTaskDataBean implements Serializable {
    private String taskId;
    private int taskType;
    private String taskName;
    private int awardValue;

    public String getTaskId() {
        return taskId;
    }

    public void setTaskId(String taskId) {
        this.taskId = taskId;
    }

    public int getTaskType() {
        return taskType;
    }

    public void setTaskType(int taskType) {
        this.taskType = taskType;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public int getAwardValue() {
        return awardValue;
    }

    public void setAwardValue(int awardValue) {
        this.awardValue = awardValue;
    }
}
