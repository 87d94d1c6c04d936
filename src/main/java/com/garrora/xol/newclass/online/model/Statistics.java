/*
 * A serializable bean holding a win count, three text fields for a total win title, its pinyin,
 * the step size and the current step size, and an energy value, each read and written through a
 * plain getter and setter with no checks.
 */
package com.garrora.xol.newclass.online.model;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * removing a field makes earlier serialized instances unreadable.
 */
public class Statistics implements Serializable {
    /**
     * An int that starts at 0 until setWinNum is called.
     */
    private int winNum;
    private String totalWinTitle;
    private String totalWinPinYin;
    private String totalWinStepSize;
    private int energyValue = 0; // 能量值：默认0
    /**
     * Kept as a String like the total step size, so no arithmetic between the two is done here.
     */
    private String totalWinCurrentStepSize;

    public int getWinNum() {
        return winNum;
    }

    public void setWinNum(int winNum) {
        this.winNum = winNum;
    }

    public String getTotalWinTitle() {
        return totalWinTitle;
    }

    public void setTotalWinTitle(String totalWinTitle) {
        this.totalWinTitle = totalWinTitle;
    }

    public String getTotalWinPinYin() {
        return totalWinPinYin;
    }

    public void setTotalWinPinYin(String totalWinPinYin) {
        this.totalWinPinYin = totalWinPinYin;
    }

    public String getTotalWinStepSize() {
        return totalWinStepSize;
    }

    public int getEnergyValue() {
        return energyValue;
    }

    public void setEnergyValue(int energyValue) {
        this.energyValue = energyValue;
    }

    public void setTotalWinStepSize(String totalWinStepSize) {
        this.totalWinStepSize = totalWinStepSize;
    }

    public String getTotalWinCurrentStepSize() {
        return totalWinCurrentStepSize;
    }

    public void setTotalWinCurrentStepSize(String totalWinCurrentStepSize) {
        this.totalWinCurrentStepSize = totalWinCurrentStepSize;
    }
}
