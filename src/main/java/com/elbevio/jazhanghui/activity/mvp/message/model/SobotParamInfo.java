/*
 * Holds, as fixed values, the options for opening a customer-service chat. Its Builder takes the
 * Context up front and lets each other option be set by chained calls in any order, the last call
 * for an option winning. build copies the Builder's current values into a new instance without
 * checking them.
 */
package com.elbevio.jazhanghui.activity.mvp.message.model;

import android.content.Context;

import java.util.ArrayList;

/**
 * What the customer-service chat is opened with (IntentUtil.startSobotChat): the screen that opens it, the
 * business line and chat type, the skill group, the course (one or a list), the text sent first and the
 * source ("from", which picks the service channel). Built with its Builder.
 */
public class SobotParamInfo {
    /**
     * Set once from the Builder and never changed afterwards, but courseInfoList is the same list
     * object the Builder was given, so later edits to that list show up here.
     */
    private final Context context;
    private final int businessType;
    private final int customType;
    private final String skillId;
    private final String courseInfo;
    private final ArrayList<String> courseInfoList;
    private final String defaultSendContent;
    private final String from;

    /**
     * Private, so the only way to create an instance is through Builder.build.
     */
    private SobotParamInfo(Builder builder) {
        this.context = builder.context;
        this.businessType = builder.businessType;
        this.customType = builder.customType;
        this.skillId = builder.skillId;
        this.courseInfo = builder.courseInfo;
        this.courseInfoList = builder.courseInfoList;
        this.defaultSendContent = builder.defaultSendContent;
        this.from = builder.from;
    }

    public Context getContext() {
        return context;
    }

    public int getBusinessType() {
        return businessType;
    }

    public int getCustomType() {
        return customType;
    }

    public String getSkillId() {
        return skillId;
    }

    public String getCourseInfo() {
        return courseInfo;
    }

    public ArrayList<String> getCourseInfoList() {
        return courseInfoList;
    }

    public String getDefaultSendContent() {
        return defaultSendContent;
    }

    public String getFrom() {
        return from;
    }

    /**
     * Only the context is required; an option that is never set stays null for strings, 0 for
     * businessType and -1 for customType.
     */
    public static class Builder {
        private final Context context;
        private int businessType;
        /**
         * Starts at -1 so that getCustomType returns -1 when customType was never called.
         */
        private int customType = -1;
        private String skillId;
        private String courseInfo;
        private ArrayList<String> courseInfoList;
        private String defaultSendContent;
        private String from;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder businessType(int businessType) {
            this.businessType = businessType;
            return this;
        }

        public Builder customType(int customType) {
            this.customType = customType;
            return this;
        }

        public Builder skillId(String skillId) {
            this.skillId = skillId;
            return this;
        }

        /**
         * Both the single course and the course list can be set; nothing here chooses between them
         * or clears one when the other is given.
         */
        public Builder courseInfo(String courseInfo) {
            this.courseInfo = courseInfo;
            return this;
        }

        public Builder courseInfoList(ArrayList<String> courseInfoList) {
            this.courseInfoList = courseInfoList;
            return this;
        }

        public Builder defaultSendContent(String defaultSendContent) {
            this.defaultSendContent = defaultSendContent;
            return this;
        }

        public Builder from(String from) {
            this.from = from;
            return this;
        }

        /**
         * Can be called more than once: each call returns a new instance holding the values at
         * that moment, so later Builder calls do not change an instance already built.
         */
        public SobotParamInfo build() {
            return new SobotParamInfo(this);
        }
    }
}
