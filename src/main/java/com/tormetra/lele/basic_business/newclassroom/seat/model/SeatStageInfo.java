/*
 * Holds a seat's stage state: status, window, time on stage and last update time, with getters and
 * setters for all but the window. A default instance starts with a new StageWindow. The static
 * clone builds a separate instance whose window is made fresh from another window's values.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.model;

import com.tormetra.lele.lib_base.model.stage.StageWindow;

/**
 * 座位席舞台信息
 */
public class SeatStageInfo {

    private long stageUpdateTime;
    private String stageStatus;
    private StageWindow stageWindow = new StageWindow();
    private long onStageTime;

    public long getStageUpdateTime() {
        return stageUpdateTime;
    }

    public void setStageUpdateTime(long stageUpdateTime) {
        this.stageUpdateTime = stageUpdateTime;
    }

    public String getStageStatus() {
        return stageStatus;
    }

    public void setStageStatus(String stageStatus) {
        this.stageStatus = stageStatus;
    }

    /**
     * Returns the held window itself, so a caller that changes it changes this info's window. No
     * setter exists, so within this class only clone replaces it.
     */
    public StageWindow getStageWindow() {
        return stageWindow;
    }

    public long getOnStageTime() {
        return onStageTime;
    }

    public void setOnStageTime(long onStageTime) {
        this.onStageTime = onStageTime;
    }

    @Override
    public String toString() {
        // Labels the output "StageInfo" and leaves out stageUpdateTime.
        return "StageInfo{" +
                "stageStatus='" + stageStatus + '\'' +
                ", stageWindow=" + stageWindow +
                ", onStageTime=" + onStageTime +
                '}';
    }

    /**
     * Builds a new StageWindow from window's values, so later changes to window do not reach the
     * result. window must not be null, since its getters are called directly.
     */
    public static SeatStageInfo clone(String status, StageWindow window,
                                  long onTime, long updateTime) {
        SeatStageInfo stage = new SeatStageInfo();
        stage.stageStatus = status;
        stage.stageWindow = StageWindow.createInstance(
                window.getWidth(), window.getHeight(), window.getX(), window.getY(),
                window.getHorizontalResolution(), window.getVerticalResolution(),
                window.getBitRate()
        );
        stage.onStageTime = onTime;
        stage.stageUpdateTime = updateTime;
        return stage;
    }
}
