/*
 * Stateless wrapper over the GroupLiveManager singleton's live manager for the preview seat. It
 * toggles audio and video recording on the publisher, starts and stops publishing, and forwards
 * background and foreground changes. It also starts and stops playing the robot user's stream.
 * Each call reads the singleton afresh and takes the robot ID from AppGlobal's RTC info.
 */
package com.tormetra.lele.preview.seats.vm;

import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.preview.log.PreviewClassLog;

public class PreviewSeatItemStream  {
    private final String TAG = "PreviewSeatItemStream";

    public PreviewSeatItemStream() {

    }

    public boolean isEnterRoom() {
        return GroupLiveManager.getInstance().liveManager().isEnterRoom();
    }

    protected void openPushAudioStream(boolean isOpen) {
        setRecordAudio(isOpen);
        // startPublish runs even when isOpen is false, so turning audio off keeps publishing with
        // recording disabled. Only closePushStream stops publishing.
        GroupLiveManager.getInstance().liveManager().publisher().startPublish();
    }

    protected void openPushVideoStream(boolean isOpen) {
        setRecordVideo(isOpen);
        GroupLiveManager.getInstance().liveManager().publisher().startPublish();
    }

    public void setRecordAudio(boolean isOpen) {
        GroupLiveManager.getInstance().liveManager().publisher().setRecordAudio(isOpen);
    }

    public boolean isRecordAudio() {
        return GroupLiveManager.getInstance().liveManager().publisher().isRecordAudio();
    }

    public void setRecordVideo(boolean isOpen) {
        GroupLiveManager.getInstance().liveManager().publisher().setRecordVideo(isOpen);
    }

    public boolean isPublishingStream() {
        return GroupLiveManager.getInstance().liveManager().publisher().isPublishing();
    }

    /**
     * 进入后台
     */
    public void goBackground() {
        GroupLiveManager.getInstance().liveManager().publisher().goBackground();
    }

    /**
     * 进入前台
     */
    public void backForeground() {
        GroupLiveManager.getInstance().liveManager().publisher().backForeground();
    }


    /**
     * 结束推流
     */
    protected void closePushStream() {
        //结束推流
        LogUtil.e(TAG, "---停止推流");
        GroupLiveManager.getInstance().liveManager().publisher().stopPublish();
    }

    /**
     * 拉流
     */
    protected void openPullStream(boolean isOpenVideo, boolean isOpenAudio) {
        // Unlike closePullStream, this reads the robot ID with no null checks, so the RTC info and
        // its room info must already be set.
        String robotId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId() ;
        // isOpenVideo is only logged; no video setting is applied.
        PreviewClassLog.logI(TAG,robotId + ", openPullStream 拉流 withMic [" + isOpenAudio + " ] , withVideo [ " + isOpenVideo + " ]");
        // The audio play status is set before play starts, and play starts even when isOpenAudio
        // is false. Stopping AIGC therefore leaves the robot stream playing muted.
        setPullAudioStatus(isOpenAudio);
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(robotId);

    }

    public void setPullAudioStatus(boolean isOpen) {
        String robotId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId() ;
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(robotId,isOpen);
    }

    /**
     * 停止拉流
     */
    protected void closePullStream() {
        // Skips silently when the RTC or room info is missing, so clear() can still run after the
        // room data is gone.
        if (AppGlobal.getInstance().getRtcInfo() != null && AppGlobal.getInstance().getRtcInfo().getRoomInfo() != null) {
            String robotId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId() ;
            PreviewClassLog.logI(TAG, robotId + ", closePullStream 关闭流 ItemInfo : [ " + robotId + " ] ");
            GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(robotId);
        }
    }

    public void clear() {
        // Stops publishing before it stops playing the robot stream.
        closePushStream();
        closePullStream();
    }
}
