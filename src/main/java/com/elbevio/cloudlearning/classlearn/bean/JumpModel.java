/*
 * Holds the parameters for jumping to a task, and is assembled only through the nested Builder. A
 * caller creates a Builder, chains its setters, then calls build(), which copies every builder
 * field into a new JumpModel through the private constructor. The model exposes getters and no
 * setters. Any builder field that is never set keeps the Java default: null for the strings and 0
 * for the ints.
 */
package com.elbevio.cloudlearning.classlearn.bean;

import java.io.Serializable;

public class JumpModel implements Serializable {
    private String taskId, classId, itemName;
    //跳转对应的任务类型
    private int taskType, awardValue, outStatus, inStatus;
    private String subjectIPSIds;
    private String id3;
    private String accompanyInfo;
    private String routeSource;
    private String answerJumpUrl;

    /**
     * Private, so build() is the only way to create an instance; each value is copied once here,
     * so changing the builder later does not alter a model that has already been built.
     */
    private JumpModel(Builder builder) {
        taskId = builder.taskId;
        classId = builder.classId;
        itemName = builder.itemName;
        taskType = builder.taskType;
        awardValue = builder.awardValue;
        outStatus = builder.outStatus;
        inStatus = builder.inStatus;
        subjectIPSIds = builder.subjectIPSIds;
        id3 = builder.id3;
        accompanyInfo = builder.accompanyInfo;
        routeSource = builder.routeSource;
        answerJumpUrl = builder.answerJumpUrl;
    }

    public String getTaskId() {
        return taskId;
    }

    public String getClassId() {
        return classId;
    }

    public String getItemName() {
        return itemName;
    }

    public int getTaskType() {
        return taskType;
    }

    public int getAwardValue() {
        return awardValue;
    }

    public int getOutStatus() {
        return outStatus;
    }

    public int getInStatus() {
        return inStatus;
    }

    public String getSubjectIPSIds() {
        return subjectIPSIds;
    }

    public String getId3() {
        return id3;
    }

    public String getAccompanyInfo() {
        return accompanyInfo;
    }

    public String getRouteSource() {
        return routeSource;
    }

    /**
     * The only accessor for answerJumpUrl, which is set through Builder.answerJumpUrl; callers
     * must use this method name.
     */
    public String getAnswerJumpUrlUrl() {
        return answerJumpUrl;
    }


    /**
     * Mutable staging object whose fields mirror JumpModel one for one. Every setter stores its
     * argument without validation and returns this, so calls chain, for example new
     * Builder("t1").classId("c1").taskType(2).build(); a later call to the same setter overwrites
     * the earlier value.
     */
    public static class Builder {
        private String taskId;
        private String classId;
        private String itemName;
        private int taskType;
        private int awardValue;
        private int outStatus;
        private int inStatus;
        private String subjectIPSIds;
        private String id3;
        private String accompanyInfo;
        private String routeSource;
        private String answerJumpUrl;

        public Builder() {
        }

        /**
         * Shortcut that presets taskId, equivalent to new Builder().taskId(taskId).
         */
        public Builder(String taskId) {
            this.taskId = taskId;
        }

        public Builder taskId(String taskId) {
            this.taskId = taskId;
            return this;
        }

        public Builder classId(String classId) {
            this.classId = classId;
            return this;
        }

        public Builder itemName(String itemName) {
            this.itemName = itemName;
            return this;
        }

        public Builder taskType(int taskType) {
            this.taskType = taskType;
            return this;
        }

        public Builder awardValue(int awardValue) {
            this.awardValue = awardValue;
            return this;
        }

        public Builder outStatus(int outStatus) {
            this.outStatus = outStatus;
            return this;
        }

        public Builder inStatus(int inStatus) {
            this.inStatus = inStatus;
            return this;
        }

        public Builder subjectIPSIds(String subjectIPSIds) {
            this.subjectIPSIds = subjectIPSIds;
            return this;
        }

        public Builder id3(String id3) {
            this.id3 = id3;
            return this;
        }

        public Builder accompanyInfo(String accompanyInfo) {
            this.accompanyInfo = accompanyInfo;
            return this;
        }

        public Builder routeSource(String routeSource) {
            this.routeSource = routeSource;
            return this;
        }

        public Builder answerJumpUrl(String answerJumpUrl) {
            this.answerJumpUrl = answerJumpUrl;
            return this;
        }

        /**
         * Each call returns a new, independent model built from the builder's current state, so
         * one builder can be reused, and calls made after build() affect only later builds.
         */
        public JumpModel build() {
            return new JumpModel(this);
        }
    }
}
