/*
 * Describes one stage with its position, name, number, start and end dates and an amount. Every
 * value is a String except the integer stageNum, so parsing the dates and the amount is up to
 * callers.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import java.io.Serializable;

public class FenQiBean implements Serializable {

    /**
     * originalRemainingPrice  补退费金额
     */

    public String originalRemainingPrice;
    public String position;
    public String stageName;
    public int stageNum;
    public String xesclassEndDate;
    public String xesclassStartDate;
}
