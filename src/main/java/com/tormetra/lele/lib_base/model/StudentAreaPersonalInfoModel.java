/*
 * Serializable flat record of one student in a room: ids, token, stream id, avatar, scores, and
 * online and shield status, all as public fields with no validation.
 */
package com.tormetra.lele.lib_base.model;

import java.io.Serializable;

/**
 * After plain construction, every number is 0 and every string is null until it is set.
 */
public class StudentAreaPersonalInfoModel implements Serializable {

    /**
     * 学员Id
     */
    public int objectId;
    /**
     * 房间Id
     */
    public int roomId;
    /**
     * 房间Id，演播准入令牌
     */
    public String token;
    /**
     * 动力指数
     */
    public float motivation;
    /**
     * 是否在线 online;离线 offline
     */
    public String onlineStatus;
    /**
     * 点赞数
     */
    public int likeNum;
    /**
     * 获胜次数
     */
    public int winNum;
    /**
     * 头像地址
     */
    public String avatar;
    /**
     * 学员流Id
     */
    public String stuStreamId;
    /**
     * 积分
     */
    public int points;
    /**
     * on:不屏蔽发言；off:屏蔽发言（互动组件不显示）
     */
    public String shieldStatus;
    /**
     * 学员Id
     */
    public int stuId;
    /**
     * 学员名称
     */
    public String stuName;
}
