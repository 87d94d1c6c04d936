/*
 * Serializable pair of a status value and its display name, held as package-private strings behind
 * getters and setters. Each setter writes only its own field, so code that changes the status must
 * also update the name to keep the two matching.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

/**
 * described: 快报/及时提醒开启状态
 */
public class PreselectRemindBean implements Serializable {


    /**
     * kuaBaoOrPressStatus : 1
     * kuaBaoOrPressStatusName : 及时提醒
     */

    String kuaBaoOrPressStatus;
    String kuaBaoOrPressStatusName;

    public String getKuaBaoOrPressStatus() {
        return kuaBaoOrPressStatus;
    }

    public void setKuaBaoOrPressStatus(String kuaBaoOrPressStatus) {
        this.kuaBaoOrPressStatus = kuaBaoOrPressStatus;
    }

    public String getKuaBaoOrPressStatusName() {
        return kuaBaoOrPressStatusName;
    }

    public void setKuaBaoOrPressStatusName(String kuaBaoOrPressStatusName) {
        this.kuaBaoOrPressStatusName = kuaBaoOrPressStatusName;
    }
}
