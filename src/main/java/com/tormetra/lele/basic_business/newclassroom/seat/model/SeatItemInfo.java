/*
 * Gathers everything the seat area holds about one student. It has sub-objects for camera, mic,
 * points, level, hand-raise, device and online state, plus profile, stage and activity fields. The
 * constructor creates every sub-object and passes stuId to the mic and online parts, so none of
 * the final ones is null. Equality and hash code rest on stuId alone, so two instances for the
 * same student match in sets and maps even when their other fields differ. saveVolume keeps a
 * rolling history of recent volume levels with timestamps.
 */
package com.tormetra.lele.basic_business.newclassroom.seat.model;

import android.text.TextUtils;

import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.model.ItemAutoGroup;
import com.tormetra.lele.lib_base.model.stage.ActionModel;

import java.util.LinkedList;

/**
 * 座位席 item object
 */
public class SeatItemInfo {

    public final ItemCamera cameraStatus;
    public final ItemMic micStatus;
    public final ItemPoint points;
    /**
     * Unlike the other sub-objects, titleLevel and itemAutoGroup are not final, so callers may
     * replace them after construction.
     */
    public ItemTitleLevel titleLevel;
    public final ItemHandsUp handsUp;
    public final SeatDeviceState deviceState;
    public final ItemOnline online;
    public ItemAutoGroup itemAutoGroup; //自动分组的信息
    /**
     * Private: only setActive writes it and only isActive reads it.
     */
    private String activeState; //活跃状态，active 表示主动

    public long arriveTime; //来教室的时间

    public boolean isSpeaking;                  // 是否正在说话

    public String stuId;
    public String stuName;
    public String avatarType;
    public String avatar;
    public String streamId;
    public String roomId;
    public int likeNum;
    public ActionModel.StageModel stageModel;
    public String stuRole;
    public int replaceRobotId;

    /**
     * Cap on the number of entries saveVolume keeps in volumeInfos.
     */
    private final int volumeInfoSize = 30;
    private final LinkedList<VolumeInfo> volumeInfos = new LinkedList<>();

    public String whiteBoardAuthState; //白板权限状态

    public SeatItemInfo(String stuId) {
        this.stuId = stuId;

        cameraStatus = new ItemCamera();
        micStatus = new ItemMic(stuId);
        points = new ItemPoint();
        titleLevel = new ItemTitleLevel();
        handsUp = new ItemHandsUp();
        online = new ItemOnline(stuId);
        deviceState = new SeatDeviceState();
        itemAutoGroup = new ItemAutoGroup();
    }

    /**
     * Returns the stored list itself, so changes made by the caller change this seat's history.
     */
    public LinkedList<VolumeInfo> getVolumeInfos() {
        return volumeInfos;
    }

    public void saveVolume(int volume) {
        VolumeInfo currentVolumeInfo = new VolumeInfo();
        // Each entry is stamped with SyncTimerManager's current second timestamp, not the device
        // clock.
        currentVolumeInfo.setTime(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());
        currentVolumeInfo.setLevel(volume);
        // Once the list holds 30 entries, each save drops the oldest entry and adds one, which
        // keeps the size at 30.
        if (volumeInfos.size() >= volumeInfoSize) {
            volumeInfos.removeFirst();
        }
        volumeInfos.add(currentVolumeInfo);
    }

    @Override
    public boolean equals(Object obj) {
        // instanceof is false for null, so a null argument returns false. Two seats whose stuId
        // are both null compare equal.
        if (obj instanceof SeatItemInfo) {
            SeatItemInfo item = (SeatItemInfo) obj;
            if (item != null) {
                return TextUtils.equals(stuId, item.stuId);
            }
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Agrees with equals by hashing stuId only; a null stuId hashes to 0.
        return stuId == null ? 0 : stuId.hashCode();
    }

    @Override
    public String toString() {
        return "SeatItemInfo{" +
                "cameraStatus=" + cameraStatus +
                ", micStatus=" + micStatus +
                ", points=" + points +
                ", titleLevel=" + titleLevel +
                ", handsUp=" + handsUp +
                ", deviceState=" + deviceState +
                ", online=" + online +
                ", itemAutoGroup=" + itemAutoGroup +
                ", activeState='" + activeState + '\'' +
                ", arriveTime=" + arriveTime +
                ", isSpeaking=" + isSpeaking +
                ", stuId='" + stuId + '\'' +
                ", stuName='" + stuName + '\'' +
                ", avatarType='" + avatarType + '\'' +
                ", avatar='" + avatar + '\'' +
                ", streamId='" + streamId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", likeNum=" + likeNum +
                ", stageModel=" + stageModel +
                ", stuRole='" + stuRole + '\'' +
                ", replaceRobotId=" + replaceRobotId +
                ", volumeInfoSize=" + volumeInfoSize +
                ", volumeInfos=" + volumeInfos +
                '}';
    }

    /**
     * True only for stageStatus "onStage" or "moveStage"; a null stageModel or any other status
     * gives false.
     */
    public boolean isStageOn() {
        if (stageModel == null) {
            return false;
        }
        return TextUtils.equals(stageModel.stageStatus, "onStage") || TextUtils.equals(stageModel.stageStatus, "moveStage");
    }

    public void setActive(String active) {
        activeState = active;
    }

    /**
     * Only the exact string "active" counts; null or any other value passed to setActive gives
     * false.
     */
    public boolean isActive() {
        return TextUtils.equals(activeState, "active");
    }
}
