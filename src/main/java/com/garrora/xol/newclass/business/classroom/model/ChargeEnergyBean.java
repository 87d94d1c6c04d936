/*
 * Holds the level, count range and title texts for an energy charge as public fields with no
 * accessors; every value, even the numeric-looking level and counts, is a String.
 */
package com.garrora.xol.newclass.business.classroom.model;

import com.google.gson.annotations.SerializedName;

public class ChargeEnergyBean {
    public String level;
    public String num;
    public String subLevel;
    public String totalWinPinYin;
    public String totalWinTitle;
    //一句话称号
    public String totalWinTargetPinYin;
    public String totalWinTargetTitle;
    public String endNum;
    public String startNum;
    public String masterContext;
    /**
     * The serialized names equal the field names, so these two JSON keys stay the same even if the
     * fields are renamed.
     */
    @SerializedName(value = "slaveContext")
    public String slaveContext;
    @SerializedName(value = "slaveContextV2")
    public String slaveContextV2;

    @Override
    public String toString() {
        // The text prints level, num and subLevel unquoted and leaves out masterContext and both
        // slave contexts.
        return "ChargeEnergyBean{" +
                "level=" + level +
                ", num=" + num +
                ", subLevel=" + subLevel +
                ", totalWinPinYin='" + totalWinPinYin + '\'' +
                ", totalWinTitle='" + totalWinTitle + '\'' +
                ", totalWinTargetPinYin='" + totalWinTargetPinYin + '\'' +
                ", totalWinTargetTitle='" + totalWinTargetTitle + '\'' +
                ", endNum='" + endNum + '\'' +
                ", startNum='" + startNum + '\'' +
                '}';
    }
}
