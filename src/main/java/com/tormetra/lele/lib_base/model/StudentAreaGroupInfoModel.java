/*
 * Serializable snapshot of one group, made of a list of Student entries and a single GroupInfo.
 * Each nested class holds public fields only, with no logic or validation. Both nested classes
 * implement Serializable because Java serialization of the outer object walks into every
 * non-transient field. The List implementation placed in studentList must be serializable as well.
 */
package com.tormetra.lele.lib_base.model;

import java.io.Serializable;
import java.util.List;

public class StudentAreaGroupInfoModel implements Serializable {

    public List<Student> studentList;
    public GroupInfo groupInfo;

    /**
     * onlineStatus, shieldStatus and reportStatus are free strings meant to match the literal
     * values in their comments; nothing here rejects other text or null.
     */
    public static class Student implements Serializable{
        /**
         * 学员名称
         */
        public String stuName;
        /**
         * 积分
         */
        public int points;
        /**
         * 点赞
         */
        public int likeNum;
        /**
         * 头像地址
         */
        public String avatar;
        /**
         * 学员Id
         */
        public int stuId;
        /**
         * 学员是否在线 online;离线 offline
         */
        public String onlineStatus;
        /**
         * 学员流Id
         */
        public String stuStreamId;
        /**
         * 动力指数
         */
        public float motivation;
        /**
         * 获胜次数
         */
        public int winNum;
        /**
         * on:不屏蔽发言；off:屏蔽发言（互动组件不显示）
         */
        public String shieldStatus;
        /**
         * submit:学员端和直播端均锁头像；unSubmit:（默认）
         */
        public String reportStatus;
    }

    /**
     * teamFlag is a plain int, so values other than 0 and 1 are stored without any check.
     */
    public static class GroupInfo implements Serializable{

        /**
         * 组Id
         */
        public int groupId;
        /**
         * 组名称
         */
        public String groupName;
        /**
         * 级别
         */
        public int rank;
        /**
         * 房间Id，演播准入令牌
         */
        public String groupToken;
        /**
         * 勋章总数
         */
        public int medalNum;
        /**
         * 房间Id
         */
        public int roomId;
        /**
         * 学员Id
         */
        public int objectId;
        /**
         * 是否为组队 0-未组队  1-已组队
         */
        public int teamFlag;
        /**
         * 大组id
         */
        public int bigGroupId;
    }

}
