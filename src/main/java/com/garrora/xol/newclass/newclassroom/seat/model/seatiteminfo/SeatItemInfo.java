/*
 * Holds all state shown on one student's seat card: identity and avatar fields, stage and activity
 * flags, and one holder object each for camera, mic, points, wins, tiredness, hands-up, online and
 * device state. The holders are final and created once in the constructor, so callers change their
 * fields in place rather than replacing them. equals and hashCode use the student id alone. A
 * bounded history of recent mic volume levels is also kept for the student.
 */
package com.garrora.xol.newclass.newclassroom.seat.model.seatiteminfo;

import android.text.TextUtils;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.newclass.newclassroom.seat.stagewindow.model.ActionModel;
import com.tormetra.lele.basic_business.newclassroom.seat.model.VolumeInfo;

import java.util.LinkedList;

/**
 * 类描述 student item 单个数据
 */
public class SeatItemInfo {
    public final ItemCamera  cameraStatus;//摄像头状态
    public final ItemMic  micStatus;//麦克风状态
    public final ItemPoint points;//点数
    public final ItemWin  winNum;  //胜利个数
    public final ItemTiredOut tiredOut;// 累计疲劳值
    public final ItemHandsUp  handsUp;//举手
    public final ItemOnline   online; //在线
    public final SeatDeviceState deviceState;//设备状态
    /**
     * Compared against "active" by isActive; null until setActive is called.
     */
    private String activeState;//是否活跃 在tab外外面是不活跃状态
    public String stuId;
    public String stuName;//学生名字
    public String avatarType;//头像的id
    public String avatar; //头像地址。为空使用avatarType;
    public String streamId;//学生流id
    public String roomId;//坐席 id
    public int    likeNum;//点赞数
    /**
     * Null when the student has no stage data; isStageOn handles that case.
     */
    public ActionModel.StageModel stageModel;//上台model
    /**
     * saveVolume trims the list once its size reaches this before adding, so it holds at most 30
     * entries.
     */
    private final int     volumeInfoSize = 30;//麦克风音量记录数
    private final LinkedList<VolumeInfo> volumeInfos = new LinkedList<>();//麦克风音量记录
    public  long   arriveTime;//新增到达时间
    public  String stuRole;//角色
    public  int energy;// 能量值 (the recovered statistics' energyValue)
    public  boolean isSpeaking;//是否说话
    public  Boolean isSpeedOpen;//音频速度 是否开启，（开启或关闭）
    public ItemAutoGroup itemAutoGroup;

    /**
     * The ItemOnline holder gets the same stuId so its offline check can look up this student's
     * stream.
     */
    public SeatItemInfo(String stuId) {
        this.stuId = stuId;
        cameraStatus = new ItemCamera();
        micStatus = new ItemMic();
        points = new ItemPoint();
        winNum = new ItemWin();
        tiredOut = new ItemTiredOut();
        handsUp = new ItemHandsUp();
        online = new ItemOnline(stuId);
        deviceState = new SeatDeviceState();
        itemAutoGroup = new ItemAutoGroup();
    }

    /**
     * Returns the internal list itself rather than a copy, so callers see later entries and any
     * change they make alters the stored history.
     */
    public LinkedList<VolumeInfo> getVolumeInfos() {
        return volumeInfos;
    }

    public void saveVolume(int level) {
        VolumeInfo volumeInfo = new VolumeInfo();
        // Each entry is stamped with SyncTimerManager's current second timestamp.
        volumeInfo.setTime(SyncTimerManager.getInstance().getCurrentSecondTimeStamp());
        volumeInfo.setLevel(level);
        // At 30 entries the oldest entry is dropped first, so the list stays at 30.
        if (volumeInfos.size() >= volumeInfoSize) {
            volumeInfos.removeFirst();
        }
        volumeInfos.add(volumeInfo);
    }

    /**
     * Only stuId is compared, so two infos for the same student are equal even when every other
     * field differs, and collections treat them as one seat.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SeatItemInfo)) {
            return false;
        }
        SeatItemInfo info = (SeatItemInfo) obj;

        if (null == info) {
            return false;
        }
        return TextUtils.equals(stuId, info.stuId);
    }

    @Override
    public int hashCode() {
        // A null stuId hashes to 0, which matches equals, where two null ids compare equal through
        // TextUtils.equals.
        return stuId == null ? 0 : stuId.hashCode();
    }

    @Override
    public String toString() {
        return "SeatItemInfo{" +
                "cameraStatus=" + cameraStatus +
                ", micStatus=" + micStatus +
                ", winNum=" + winNum +
                "，tiredOutNum=" + tiredOut +
                ", point=" + points +
                ", handsUp=" + handsUp +
                ", deviceState=" + deviceState +
                ", online=" + online +
                ", activeState='" + activeState + '\'' +
                ", stuId='" + stuId + '\'' +
                ", avatarType='" + avatarType + '\'' +
                ", avatar='" + avatar + '\'' +
                ", streamId='" + streamId + '\'' +
                ", roomId='" + roomId + '\'' +
                ", likeNum=" + likeNum +
                ", stageModel=" + stageModel +
                ", volumeInfoSize=" + volumeInfoSize +
                ", volumeInfos=" + volumeInfos +
                ", arriveTime=" + arriveTime +
                ", stuRole=" + stuRole +
                ", isSpeedOpen=" + isSpeedOpen +
                '}';
    }


    /**
     * True for "onStage" or "moveStage"; any other status, or a missing stage model, gives false.
     */
    public boolean isStageOn() {
        if (null == stageModel) {
            return false;
        } else {
            return TextUtils.equals(stageModel.stageStatus, "onStage") ||
                    TextUtils.equals(stageModel.stageStatus, "moveStage");
        }
    }

    public void setActive(String activeState) {
        this.activeState = activeState;
    }

    public boolean isActive() {
        return TextUtils.equals(activeState, "active");
    }
}
