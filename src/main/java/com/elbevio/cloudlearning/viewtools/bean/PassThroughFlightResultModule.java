package com.elbevio.cloudlearning.viewtools.bean;

/**
 * One level of a pass-through game as its result list shows it: the level's id and title, how many of its questions
 * were answered right out of how many, and whether it has been answered at all.
 */
public class PassThroughFlightResultModule {
    private String id;
    private String title;
    private int correctNum;
    private int sumNum;
    private boolean hasAnswered;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getCorrectNum() {
        return correctNum;
    }

    public void setCorrectNum(int correctNum) {
        this.correctNum = correctNum;
    }

    public int getSumNum() {
        return sumNum;
    }

    public void setSumNum(int sumNum) {
        this.sumNum = sumNum;
    }

    public boolean isHasAnswered() {
        return hasAnswered;
    }

    public void setHasAnswered(boolean hasAnswered) {
        this.hasAnswered = hasAnswered;
    }
}
