/*
 * Holds one seat's stage state: a status string, the stage window geometry, the time it went on
 * stage and the time of its last update. The window starts as a new StageWindow and has no setter,
 * so a default-built instance never returns null from getStageWindow and callers change that
 * window in place. The static clone builds a separate instance whose window is rebuilt through
 * StageWindow.createInstance from the source window's seven values, instead of keeping the
 * reference that was passed in.
 */
package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

import com.tormetra.lele.lib_base.model.stage.StageWindow;

public class SeatStageInfo {
    /**
     * stageStatus
     * 舞台状态 onStage,moveStage,offStage
     */
    private String stageStatus;

    /**
     * stageWindow
     * 上台舞台窗口信息
     */
    private StageWindow stageWindow = new StageWindow();

    /**
     * onStageTime
     * 上台的时间
     */
    private long onStageTime;

    /**
     * stageUpdateTime
     * 更新时间
     */

    private long stageUpdateTime;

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
        // stageUpdateTime is left out of this text, so two logged instances can look alike and
        // still differ in update time.
        return "StageInfo{" +
                "stageStatus='" + stageStatus + '\'' +
                ", stageWindow=" + stageWindow +
                ", onStageTime=" + onStageTime +
                '}';
    }

    /**
     * 复制舞台状态和舞台窗口信息
     */
    public static SeatStageInfo clone(String stageStatus, StageWindow stageWindow, long onStageTime, long stageUpdateTime) {
        SeatStageInfo seatStageInfo = new SeatStageInfo();
        seatStageInfo.stageStatus = stageStatus;
        // The stageWindow argument must be non-null: its getters are called directly here, so null
        // throws a NullPointerException.
        seatStageInfo.stageWindow = StageWindow.createInstance(stageWindow.getWidth(), stageWindow.getHeight(),
                stageWindow.getX(), stageWindow.getY(), stageWindow.getHorizontalResolution(),
                stageWindow.getVerticalResolution(), stageWindow.getBitRate());
        seatStageInfo.onStageTime = onStageTime;
        seatStageInfo.stageUpdateTime = stageUpdateTime;
        return seatStageInfo;
    }
}
