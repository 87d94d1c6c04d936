/*
 * Holds one team's PK answer record. Gson fills it from the rank request, and the SerializedName
 * annotations map the server keys onto these fields. The service also fills it by hand from pushed
 * answer messages.
 */
package com.tormetra.lele.incentive.pkpanel.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson matches fields without an annotation by their own names. The hand-filled path sets only
 * answerNum, questionTotalNum, groupAnsActReplyRatio, teamId and groupAnswerTime. The names,
 * avatar and the two group counts keep their defaults there.
 */
public class IncentivePkAnswerData {

    /** 答对数量 score */
    @SerializedName("groupTotalAnswerRight")
    public int answerNum;

    /** 团队ID */
    @SerializedName("groupId")
    public int teamId;

    /** 团队名字 */
    @SerializedName("groupName")
    public String teamName;

    /** 团队头像 */
    @SerializedName("groupAvatar")
    public String teamIconUrl;

    /** 题目总数 */
    @SerializedName("groupTotalQueNum")
    public int questionTotalNum;

    /** 作答百分比 */
    public float groupAnsActReplyRatio;

    /** 组内作答题总数 */
    public int groupTotalAnswerQueNum;

    /** 组内学生数 */
    public int groupStuCount;

    /** 耗时 */
    public long groupAnswerTime;

    /**
     * This string appears in PK log lines, including when a whole list or an IncentivePkData is
     * logged.
     */
    @Override
    public String toString() {
        return "IncentivePkAnswerData{" +
                "answerNum=" + answerNum +
                ", teamId=" + teamId +
                ", teamName='" + teamName + '\'' +
                ", teamIconUrl='" + teamIconUrl + '\'' +
                ", questionTotalNum=" + questionTotalNum +
                ", groupAnsActReplyRatio=" + groupAnsActReplyRatio +
                ", groupTotalAnswerQueNum=" + groupTotalAnswerQueNum +
                ", groupStuCount=" + groupStuCount +
                ", groupAnswerTime=" + groupAnswerTime +
                '}';
    }
}
