/*
 * Holds one classmate's display data and counters as plain mutable fields. Each field keeps its
 * Java default (null or 0) until a setter fills it, and nothing is checked or derived here, so a
 * caller must set every field it later reads.
 */
package com.garrora.xol.base.business.global;

/**
 * A classmate as the classroom caches it (AppGlobal's student cache), keyed by id.
 */
public class StudentModel {

    /**
     * id is the classmate's only identity, but equals and hashCode are not overridden, so two
     * instances with the same id are still different objects.
     */
    private String id;
    private String name;
    private String avatar;
    private int points;
    private int winNum;
    private int energy;
    private int likeCount;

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

    public int getPoints() {
        return points;
    }

    public void setPoints(int points) {
        this.points = points;
    }

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public int getEnergy() {
        return energy;
    }

    public void setEnergy(int energy) {
        this.energy = energy;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }
}
