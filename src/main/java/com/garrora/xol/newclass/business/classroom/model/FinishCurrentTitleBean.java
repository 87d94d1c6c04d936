/*
 * Public-field holder for a finished title: the honor title, its context texts, the level pair and
 * the rates and learning time shown with it, with no accessors or logic.
 */
package com.garrora.xol.newclass.business.classroom.model;

public class FinishCurrentTitleBean {
    public String honorTitle;
    public String masterContext;
    public String slaveContext;
    /**
     * level and subLevel are ints, so they read 0 when never set; toString still wraps them in
     * quotes like the String fields.
     */
    public int level;
    public int subLevel;
    public String honorTitleIndex;
    public String totalWinPinYin;
    public String participationRate;
    public String answerRate;
    public String learningTime;

    @Override
    public String toString() {
        return "FinishCurrentTitleBean{" +
                "honorTitle='" + honorTitle + '\'' +
                ", masterContext='" + masterContext + '\'' +
                ", slaveContext='" + slaveContext + '\'' +
                ", level='" + level + '\'' +
                ", subLevel='" + subLevel + '\'' +
                ", honorTitleIndex='" + honorTitleIndex + '\'' +
                ", totalWinPinYin='" + totalWinPinYin + '\'' +
                ", participationRate='" + participationRate + '\'' +
                ", answerRate='" + answerRate + '\'' +
                ", learningTime='" + learningTime + '\'' +
                '}';
    }
}
