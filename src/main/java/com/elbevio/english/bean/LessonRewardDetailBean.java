package com.elbevio.english.bean;

import java.io.Serializable;

/**
 * One reward of a finished lesson: its name, how many were earned and the class's average rate.
 */
public class LessonRewardDetailBean implements Serializable {
    private String rewardName;
    private String rewardNumber;
    private String avgRate;

    public String getRewardName() {
        return rewardName;
    }

    public String getRewardNumber() {
        return rewardNumber;
    }

    public String getAvgRate() {
        return avgRate;
    }
}
