/*
 * Holds one user's state on a praise leaderboard. This covers board status, like count, the
 * current medal's name, level and description, and the messages and title prompts for the on-board
 * and off-board cases. It also carries the full list of medal levels. Only isOnList derives a
 * value; every other member stores or returns a field without checks or defaults, so any String or
 * list left unset reads as null.
 */
package com.garrora.xol.newclass.interact.commonpraise.model;

import java.util.List;

public class MyBoardInfoBean {
    // 是否上榜。0未上，1上榜
    private int boardStatus;

    // 当前点赞总数量
    private int count;

    // 勋章名
    private String medalName;

    // 上榜后显示信息
    private String onBoardMessage;

    // 未上榜后显示信息
    private String offBoardMessage;

    // 勋章等级
    private int medalLevel;

    // 勋章描述
    private String medalMessage;

//  未上榜上方的蜜糖多于文字提示
    private String titleOffBoardHigher;

//  未上榜上方的蜜糖少于文字提示
    private String titleOffBoardLower;

//  未上榜无蜜糖文字提示
    private String titleOffBoardNoTitle;

    // 标题拼音
    private String titlePinYin;

    /**
     * Null until set. The setter keeps the given list reference rather than a copy, so later
     * changes to that list show through the getter.
     */
    private List<MedalItemBean> medalItemList;


    /**
     * Only status 1 counts as on the board. Zero, and any other value such as 2 or -1, reads as
     * off the board.
     */
    public boolean isOnList() {
        return boardStatus == 1;
    }

    public int getBoardStatus() {
        return boardStatus;
    }

    public void setBoardStatus(int boardStatus) {
        this.boardStatus = boardStatus;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getMedalName() {
        return medalName;
    }

    public void setMedalName(String medalName) {
        this.medalName = medalName;
    }

    /**
     * Stored independently of medalItemList, so it may name a level that has no matching entry in
     * that list.
     */
    public int getMedalLevel() {
        return medalLevel;
    }

    public void setMedalLevel(int medalLevel) {
        this.medalLevel = medalLevel;
    }

    public String getOnBoardMessage() {
        return onBoardMessage;
    }

    public void setOnBoardMessage(String message) {
        this.onBoardMessage = message;
    }

    public String getOffBoardMessage() {
        return offBoardMessage;
    }

    public void setOffBoardMessage(String message) {
        this.offBoardMessage = message;
    }

    public String getMedalMessage() {
        return medalMessage;
    }

    public void setMedalMessage(String medalMessage) {
        this.medalMessage = medalMessage;
    }

    public List<MedalItemBean> getMedalItemList() {
        return medalItemList;
    }

    public void setMedalItemList(List<MedalItemBean> medalItemList) {
        this.medalItemList = medalItemList;
    }

    public String getTitlePinYin() {
        return titlePinYin;
    }

    public void setTitlePinYin(String msg) {
        this.titlePinYin = msg;
    }

    public String getTitleOffBoardNoTitle() {
        return titleOffBoardNoTitle;
    }

    public void setTitleOffBoardNoTitle(String msg) {
        this.titleOffBoardNoTitle = msg;
    }

    public String getTitleOffBoardLower() {
        return titleOffBoardLower;
    }

    public void setTitleOffBoardLower(String msg) {
        this.titleOffBoardLower = msg;
    }

    public String getTitleOffBoardHigher() {
        return titleOffBoardHigher;
    }

    public void setTitleOffBoardHigher(String msg) {
        this.titleOffBoardHigher = msg;
    }

}
