/*
 * Thin wrapper over the shared GroupLiveManager singleton. It drives the local publisher (preview,
 * camera, publishing, background handling) and the puller for the room's robot user. It holds no
 * state of its own, so every instance acts on the same publisher, puller and flags. The robot user
 * id is read again from AppGlobal's RTC room info on each pull call. clear stops publishing and
 * then stops playing the robot stream.
 */
package com.tormetra.lele.ai.expression.seats.vm;

import android.widget.FrameLayout;

import com.tormetra.lele.ai.expression.log.AiExpressionLog;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class AISeatItemStream {

    private final String TAG = "AISeatItemStream";

    public AISeatItemStream() {
    }

    /**
     * 设置View
     */
    public void setVideoView(FrameLayout groupVideo, IStreamLiveManager.PlayViewKey seatPreView) {
        AiExpressionLog.logI(TAG, "设置视频view" + " stuId = " + AppGlobal.getInstance().getUserInfo().stuId + " viewKey name =" + seatPreView.getName() + "  desc =" + seatPreView.getDesc() + "  priority =" + seatPreView.getPriority());
        // Queues the container under this view key with the publisher; removeVideoView pops by
        // key, so both calls must use the same PlayViewKey.
        GroupLiveManager.getInstance().liveManager().publisher().doQueuePush(seatPreView, groupVideo, 1);
    }

    public void removeVideoView(IStreamLiveManager.PlayViewKey seatPreView) {
        AiExpressionLog.logI(TAG, "移除视频view" + " stuId = " + AppGlobal.getInstance().getUserInfo().stuId + " viewKey name =" + seatPreView.getName() + "  desc =" + seatPreView.getDesc() + "  priority =" + seatPreView.getPriority());
        GroupLiveManager.getInstance().liveManager().publisher().doQueuePop(seatPreView);
    }

    public boolean isEnterRoom() {
        return GroupLiveManager.getInstance().liveManager().isEnterRoom();
    }

    private void startPreview() {
        GroupLiveManager.getInstance().liveManager().publisher().startPreview();
    }

    /**
     * Starts preview again only when one is already running; when idle it does nothing.
     */
    public void updatePreView() {
        if (GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            startPreview();
        }
    }

    /**
     * The audio capture flag is set before startPublish, which is called here without checking
     * isPublishing.
     */
    protected void openPushAudioStream(boolean needMic) {
        setRecordAudio(needMic);
        GroupLiveManager.getInstance().liveManager().publisher().startPublish();
    }

    /**
     * Sets the video capture flag, then starts preview and publishing only if each is not already
     * running, so repeated calls do not restart them.
     */
    protected void openPushVideoStream(boolean needCamera) {
        setRecordVideo(needCamera);
        if (!GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            startPreview();
        }
        if (!GroupLiveManager.getInstance().liveManager().publisher().isPublishing()) {
            GroupLiveManager.getInstance().liveManager().publisher().startPublish();
        }
    }

    public void setRecordVideo(boolean needCamera) {
        GroupLiveManager.getInstance().liveManager().publisher().setRecordVideo(needCamera);
    }

    public void setRecordAudio(boolean needMic) {
        GroupLiveManager.getInstance().liveManager().publisher().setRecordAudio(needMic);
    }

    public boolean isRecordAudio() {
        return GroupLiveManager.getInstance().liveManager().publisher().isRecordAudio();
    }

    public boolean isRecordVideo() {
        return GroupLiveManager.getInstance().liveManager().publisher().isRecordVideo();
    }

    public boolean isPublishingStream() {
        return GroupLiveManager.getInstance().liveManager().publisher().isPublishing();
    }

    public void goBackground() {
        GroupLiveManager.getInstance().liveManager().publisher().goBackground();
    }

    public void backForeground() {
        GroupLiveManager.getInstance().liveManager().publisher().backForeground();
    }

    /**
     * AIExpressSeatVM runs this before opening the video push, so the camera settings are in place
     * when preview starts.
     */
    public void updateCameraState() {
        GroupLiveManager.getInstance().liveManager().publisher().switchCamera(true);
        GroupLiveManager.getInstance().liveManager().publisher().setMirrorMode(0);
    }

    /**
     * 已进房且未预览时开始预览
     */
    public void checkStartPreview() {
        // Nothing happens before the room is entered. After entry, preview starts only if it is
        // not already running, and the student id is logged.
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            return;
        }
        if (!GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            AiExpressionLog.logI(TAG, String.valueOf(AppGlobal.getInstance().getUserInfo().stuId) + ", 开始预览");
            startPreview();
        }
    }

    public void restartPreview() {
        // Outside a room this does nothing; inside a room, a running preview is stopped first so
        // startPreview always begins fresh.
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            return;
        }
        if (GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            GroupLiveManager.getInstance().liveManager().publisher().stopPreview();
        }
        startPreview();
    }

    protected void closePushStream() {
        LogUtil.e(TAG, "---停止推流");
        GroupLiveManager.getInstance().liveManager().publisher().stopPublish();
    }

    protected void openPullStream(boolean enableVideoTracks, boolean enableAudioTracks) {
        // Needs AppGlobal's RTC info and its room info to be non-null, unlike closePullStream,
        // which checks both.
        String robot_id = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId();
        AiExpressionLog.logI(TAG, robot_id + ", openPullStream 拉流 withMic [" + enableAudioTracks + " ] , withVideo [ " + enableVideoTracks + " ]");
        // The video and audio track states are set on the robot user before startUserPlay is
        // called.
        setPullVideoStatus(enableVideoTracks);
        setPullAudioStatus(enableAudioTracks);
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(robot_id);
    }

    public void setPullVideoStatus(boolean enableVideoTracks) {
        String robot_id = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId();
        GroupLiveManager.getInstance().liveManager().puller().setUserVideoPlayStatus(robot_id, enableVideoTracks);
    }

    public void setPullAudioStatus(boolean enableAudioTracks) {
        String robot_id = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId();
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(robot_id, enableAudioTracks);
    }

    protected void closePullStream() {
        // Guarded so clear can run when RTC or room info is already gone; in that case nothing is
        // stopped.
        if (AppGlobal.getInstance().getRtcInfo() != null && AppGlobal.getInstance().getRtcInfo().getRoomInfo() != null) {
            String robot_id = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getRobotId();
            AiExpressionLog.logI(TAG, robot_id + ", closePullStream 关闭流" + " ItemInfo : [ " + robot_id + " ]" + " ");
            GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(robot_id);
        }
    }

    public void clear() {
        // Publishing stops before the robot stream is stopped.
        closePushStream();
        closePullStream();
    }
}
