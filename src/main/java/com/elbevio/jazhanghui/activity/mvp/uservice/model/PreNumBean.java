/*
 * Holds a class id with its queue values, all four kept as strings behind getters and setters.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;

public class PreNumBean implements Serializable{
    /**
     * claId : f2deaeac-ea3a-4fc0-ba29-d9a56e7631fa  班级id
     * preNum : 2222    预报名排序号
     * followNum : 34    排队人数
     * waitStatus : 可抢课   等待状态
     */
    private String claId;
    /**
     * preNum and followNum are numeric in the doc sample yet stored as text, so ordering by them
     * needs parsing; as strings, 10 sorts before 9.
     */
    private String preNum;
    private String followNum;
    private String waitStatus;

    public String getClaId() {
        return claId;
    }

    public void setClaId(String claId) {
        this.claId = claId;
    }

    public String getPreNum() {
        return preNum;
    }

    public void setPreNum(String preNum) {
        this.preNum = preNum;
    }

    public String getFollowNum() {
        return followNum;
    }

    public void setFollowNum(String followNum) {
        this.followNum = followNum;
    }

    /**
     * Returns the status text as given, with no fixed set of values checked here.
     */
    public String getWaitStatus() {
        return waitStatus;
    }

    public void setWaitStatus(String waitStatus) {
        this.waitStatus = waitStatus;
    }
}
