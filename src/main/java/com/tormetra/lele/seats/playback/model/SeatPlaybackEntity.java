/*
 * Gson-mapped model of one student's seat playback record, holding group, points, statistics and
 * student details. Each field is bound to its JSON key by @SerializedName, and the three nested
 * DTOs mirror the nested objects. The playback service caches one instance in LiveData, patches
 * points and statistics in place, and serializes it back to JSON for other services.
 */
package com.tormetra.lele.seats.playback.model;

import com.google.gson.annotations.SerializedName;

public class SeatPlaybackEntity {

    /**
     * Copied into the global GroupInfo when the data loads; may be null if the response has no
     * group.
     */
    @SerializedName("groupInfo")
    private GroupInfoDTO groupInfo;

    /**
     * Boxed, so a missing key stays null instead of 0; handleFromIncentivePointsInfo overwrites it
     * with the latest total during playback.
     */
    @SerializedName("points")
    private Integer points;

    /**
     * The service only changes the totalWinPinYin entry inside it, and only when this object is
     * non-null.
     */
    @SerializedName("statistics")
    private StatisticsDTO statistics;

    /**
     * A top-level student id kept apart from stuInfo.stuId; the alignment payload reads the one
     * inside stuInfo, not this one.
     */
    @SerializedName("stuId")
    private Integer stuId;

    /**
     * Supplies stuId, stuName and avatar for the same-group stage alignment payload; when it is
     * null, those entries are sent as empty strings.
     */
    @SerializedName("stuInfo")
    private StuInfoDTO stuInfo;

    public GroupInfoDTO getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(GroupInfoDTO groupInfo) {
        this.groupInfo = groupInfo;
    }

    public Integer getPoints() {
        return points;
    }

    public void setPoints(Integer points) {
        this.points = points;
    }

    public StatisticsDTO getStatistics() {
        return statistics;
    }

    public void setStatistics(StatisticsDTO statistics) {
        this.statistics = statistics;
    }

    public Integer getStuId() {
        return stuId;
    }

    public void setStuId(Integer stuId) {
        this.stuId = stuId;
    }

    public StuInfoDTO getStuInfo() {
        return stuInfo;
    }

    public void setStuInfo(StuInfoDTO stuInfo) {
        this.stuInfo = stuInfo;
    }

    /**
     * Used in debug logs; nested objects are printed through their own toString, and absent ones
     * print as null.
     */
    @Override
    public String toString() {
        return "SeatPlaybackEntity{" +
                "groupInfo=" + groupInfo +
                ", points=" + points +
                ", statistics=" + statistics +
                ", stuId=" + stuId +
                ", stuInfo=" + stuInfo +
                '}';
    }

    /**
     * The group the student belongs to, as delivered with the seat data.
     */
    public static class GroupInfoDTO {
        @SerializedName("groupIcon")
        private String groupIcon;
        /**
         * Boxed Integer; loadData turns it into a String by concatenation, so a missing id becomes
         * the text "null".
         */
        @SerializedName("groupId")
        private Integer groupId;
        @SerializedName("groupName")
        private String groupName;

        public String getGroupIcon() {
            return groupIcon;
        }

        public void setGroupIcon(String groupIcon) {
            this.groupIcon = groupIcon;
        }

        public Integer getGroupId() {
            return groupId;
        }

        public void setGroupId(Integer groupId) {
            this.groupId = groupId;
        }

        public String getGroupName() {
            return groupName;
        }

        public void setGroupName(String groupName) {
            this.groupName = groupName;
        }

        @Override
        public String toString() {
            return "GroupInfoDTO{" +
                    "groupIcon='" + groupIcon + '\'' +
                    ", groupId=" + groupId +
                    ", groupName='" + groupName + '\'' +
                    '}';
        }
    }

    /**
     * Per-student totals for playback, including the title text that the title-level handler
     * replaces.
     */
    public static class StatisticsDTO {
        @SerializedName("energyValue")
        private Integer energyValue;

        /**
         * Integers stay null when absent from the JSON, which keeps 0 and missing apart when the
         * record is written back out with nulls.
         */
        @SerializedName("totalWinCurrentStepSize")
        private Integer totalWinCurrentStepSize;

        /**
         * Overwritten with playTypeText one second after a title-level event, then copied into the
         * alignment payload.
         */
        @SerializedName("totalWinPinYin")
        private String totalWinPinYin;

        @SerializedName("totalWinStepSize")
        private Integer totalWinStepSize;

        @SerializedName("totalWinTitle")
        private String totalWinTitle;

        public Integer getEnergyValue() {
            return energyValue;
        }

        public void setEnergyValue(Integer energyValue) {
            this.energyValue = energyValue;
        }

        public Integer getTotalWinCurrentStepSize() {
            return totalWinCurrentStepSize;
        }

        public void setTotalWinCurrentStepSize(Integer totalWinCurrentStepSize) {
            this.totalWinCurrentStepSize = totalWinCurrentStepSize;
        }

        public String getTotalWinPinYin() {
            return totalWinPinYin;
        }

        public void setTotalWinPinYin(String totalWinPinYin) {
            this.totalWinPinYin = totalWinPinYin;
        }

        public Integer getTotalWinStepSize() {
            return totalWinStepSize;
        }

        public void setTotalWinStepSize(Integer totalWinStepSize) {
            this.totalWinStepSize = totalWinStepSize;
        }

        public String getTotalWinTitle() {
            return totalWinTitle;
        }

        public void setTotalWinTitle(String totalWinTitle) {
            this.totalWinTitle = totalWinTitle;
        }

        @Override
        public String toString() {
            return "StatisticsDTO{" +
                    "energyValue=" + energyValue +
                    ", totalWinCurrentStepSize=" + totalWinCurrentStepSize +
                    ", totalWinPinYin='" + totalWinPinYin + '\'' +
                    ", totalWinStepSize=" + totalWinStepSize +
                    ", totalWinTitle='" + totalWinTitle + '\'' +
                    '}';
        }
    }

    /**
     * Basic identity and display data of the student in the seat.
     */
    public static class StuInfoDTO {
        /**
         * Boxed Integer mapped straight from JSON; nothing in the service reads it.
         */
        @SerializedName("arriveTime")
        private Integer arriveTime;
        @SerializedName("avatar")
        private String avatar;
        @SerializedName("avatarFrame")
        private String avatarFrame;
        /**
         * Sent as stuId in the studentList entry built for stage alignment.
         */
        @SerializedName("stuId")
        private Integer stuId;
        @SerializedName("stuName")
        private String stuName;

        public Integer getArriveTime() {
            return arriveTime;
        }

        public void setArriveTime(Integer arriveTime) {
            this.arriveTime = arriveTime;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getAvatarFrame() {
            return avatarFrame;
        }

        public void setAvatarFrame(String avatarFrame) {
            this.avatarFrame = avatarFrame;
        }

        public Integer getStuId() {
            return stuId;
        }

        public void setStuId(Integer stuId) {
            this.stuId = stuId;
        }

        public String getStuName() {
            return stuName;
        }

        public void setStuName(String stuName) {
            this.stuName = stuName;
        }

        @Override
        public String toString() {
            return "StuInfoDTO{" +
                    "arriveTime=" + arriveTime +
                    ", avatar='" + avatar + '\'' +
                    ", avatarFrame='" + avatarFrame + '\'' +
                    ", stuId=" + stuId +
                    ", stuName='" + stuName + '\'' +
                    '}';
        }
    }
}
