/*
 * Holds one student's profile and challenge progress as plain public fields, which the constructor
 * sets to empty strings and zeros.
 */
package com.garrora.saas.base.bean;

public class UserInfo {
    public String userName;
    public int stuId;

    /**
     * Private with only a setter; within this class it is read only by toString.
     */
    private String token;
    public String avatar;
    public String male;
    public int winNum;
    public String tireOutTitle;
    public String tireOutTitlePinYin;


    /**
     * 闯关总步骤数
     */
    public int totalWinStepSize;

    /**
     * Not set in the constructor, so it keeps the Java default of 0.
     */
    public int groupId;

    public UserInfo() {
        userName = "";
        stuId = 0;
        token = "";
        avatar = "";
        male = "";
        winNum = 0;
        tireOutTitle = "";
        tireOutTitlePinYin = "";
        totalWinStepSize = 0;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Lists every field, including token.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "userName='" + userName + '\'' +
                ", stuId=" + stuId +
                ", token='" + token + '\'' +
                ", avatar='" + avatar + '\'' +
                ", male='" + male + '\'' +
                ", winNum=" + winNum +
                ", tireOutTitle='" + tireOutTitle + '\'' +
                ", tireOutTitlePinYin='" + tireOutTitlePinYin + '\'' +
                ", totalWinStepSize=" + totalWinStepSize +
                ", groupId=" + groupId +
                '}';
    }
}
