/*
 * Plain mutable holder with a getter and setter per field and no checks: each value is stored and
 * returned as given, and an unset field stays null (text) or 0 (counts).
 */
package com.tormetra.lele.lib_base.business.global;

/**
 * One student of the class as cached in {@link AppGlobal}, keyed by id: name, avatar, trophies (winNum), likes and
 * points.
 */
public class StudentModel {
    private String id;
    private String name;
    private String avatar;
    /**
     * Trophy count; like likeCount and points, it is kept as an int that any setter may overwrite
     * with any value, negative included.
     */
    private int winNum;
    private int likeCount;
    private int points;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }
}
