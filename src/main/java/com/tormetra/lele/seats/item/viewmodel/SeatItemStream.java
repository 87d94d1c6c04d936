/*
 * Drives the audio and video streams for one seat through the shared live manager singleton. It
 * either publishes the local stream or pulls one remote student's stream, depending on the seat.
 * Every call checks `seatItemState.seatStreamMode`: when it is 2 the publisher is used, otherwise
 * the puller is used, keyed by the item's `stuId`. The `SeatItemState` is shared by reference with
 * the owning `SeatItemVM`, so this class sees that model's item info and writes `streamStatus`
 * back into it. The protected open and close methods are driven from the view model, which decides
 * when a pull should start or stop.
 */
package com.tormetra.lele.seats.item.viewmodel;

import android.widget.FrameLayout;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.business.utility.CommonUtils;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.item.model.SeatItemState;
import com.tormetra.lele.seats.model.StreamStatus;

public class SeatItemStream {
    private final String TAG = "SeatItemStream";

    /**
     * Same object the caller passed in, not a copy, so item info and stream mode changes made
     * elsewhere apply here at once.
     */
    private SeatItemState seatItemState;

    public SeatItemStream(SeatItemState seatItemState) {

        this.seatItemState = seatItemState;
    }


    /**
     * Needs non-null item info, because `stuId` is read unguarded. `SeatItemVM.setVideoView`
     * checks this before delegating.
     */
    public void setVideoView(FrameLayout videoView, IStreamLiveManager.PlayViewKey key) {
        String stuId = seatItemState.getItemInfo().stuId;
        SeatLog.info(TAG, stuId, "设置视频view stuId = " + stuId + " viewKey name ="
                + key.getName() + "  desc =" + key.getDesc() + "  priority =" + key.getPriority());
        // Mode 2 queues the view on the publisher by key alone. Any other mode queues it on the
        // puller under both `stuId` and key.
        if (seatItemState.seatStreamMode == 2) {
            GroupLiveManager.getInstance().liveManager().publisher().doQueuePush(key, videoView, 1);
        } else {
            GroupLiveManager.getInstance().liveManager().puller().doQueuePush(stuId, key, videoView, 1);
        }
    }

    /**
     * Mirrors `setVideoView`, so a view must be popped with the same key. If `seatStreamMode`
     * changes between push and pop, the pop goes to the other queue.
     */
    public void removeVideoView(IStreamLiveManager.PlayViewKey key) {
        String stuId = seatItemState.getItemInfo().stuId;
        SeatLog.info(TAG, stuId, "移除视频view stuId = " + stuId + " viewKey name ="
                + key.getName() + "  desc =" + key.getDesc() + "  priority =" + key.getPriority());
        if (seatItemState.seatStreamMode == 2) {
            GroupLiveManager.getInstance().liveManager().publisher().doQueuePop(key);
        } else {
            GroupLiveManager.getInstance().liveManager().puller().doQueuePop(stuId, key);
        }
    }

    public boolean isEnterRoom() {
        return GroupLiveManager.getInstance().liveManager().isEnterRoom();
    }

    /**
     * 开始预览
     */
    private void startPreview() {
        GroupLiveManager.getInstance().liveManager().publisher().startPreview();
    }

    /**
     * 预览中则重新开始预览
     */
    public void updatePreView() {
        if (GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            startPreview();
        }
    }

    /**
     * 开启推流
     *
     * @param isOpenCamera 是否打开摄像头
     * @param isOpenMic    是否打开麦克风
     */
    protected void openPushStream(boolean isOpenCamera, boolean isOpenMic) {
        // `streamStatus` becomes `STATUS_PLAYING` even when both flags are false and the method
        // returns below without touching the publisher.
        seatItemState.streamStatus = StreamStatus.STATUS_PLAYING;
        if (seatItemState.getItemInfo() != null) {
            SeatLog.info(TAG, seatItemState.getItemInfo().stuId, "openPushStream 本地推流 withVideo = " + isOpenCamera + " withMic = " + isOpenMic + CommonUtils.nullableToString(seatItemState.getItemInfo()));
        }
        // With both false, the earlier record flags on the publisher are left as they were.
        if (!isOpenCamera && !isOpenMic) {
            return;
        }
        setRecordAudio(isOpenMic);
        setRecordVideo(isOpenCamera);

        if (!GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            startPreview();
        }
        if (!GroupLiveManager.getInstance().liveManager().publisher().isPublishing()) {
            GroupLiveManager.getInstance().liveManager().publisher().startPublish();
        }
    }

    /**
     * 视频开关
     *
     * @param enable true 开启摄像头；false 关闭摄像头
     */
    public void setRecordVideo(boolean enable) {
        GroupLiveManager.getInstance().liveManager().publisher().setRecordVideo(enable);
    }

    /**
     * 音频开关
     *
     * @param enable true 开启麦克风；false 关闭麦克风
     */
    public void setRecordAudio(boolean enable) {
        GroupLiveManager.getInstance().liveManager().publisher().setRecordAudio(enable);
    }

    /**
     * 麦克风开关状态
     *
     * @return 是否开启状态
     */
    public boolean isRecordAudio() {
        // Reports false whenever the seat has no item info, whatever the publisher's own state is.
        if (seatItemState.getItemInfo() == null) {
            return false;
        }
        return GroupLiveManager.getInstance().liveManager().publisher().isRecordAudio();
    }

    /**
     * 摄像头开关状态
     */
    public boolean isRecordVideo() {
        if (seatItemState.getItemInfo() == null) {
            return false;
        }
        return GroupLiveManager.getInstance().liveManager().publisher().isRecordVideo();
    }

    /**
     * 是否 推流中
     */
    public boolean isPublishingStream() {
        return GroupLiveManager.getInstance().liveManager().publisher().isPublishing();
    }

    /**
     * 修改摄像头
     */
    public void updateCameraState() {
        // Does nothing without item info or device state. Otherwise it switches to the front or
        // back camera, then sets the mirror mode.
        if (seatItemState.getItemInfo() != null && seatItemState.getItemInfo().deviceState != null) {
            boolean cameraFont = seatItemState.getItemInfo().deviceState.cameraFront;
            boolean cameraMirror = seatItemState.getItemInfo().deviceState.cameraMirror;
            GroupLiveManager.getInstance().liveManager().publisher().switchCamera(cameraFont);
            // Mode is 1 only when the camera is front and mirroring is on. For example,
            // `front=true`, `mirror=true` gives 1; `front=false`, `mirror=true` gives 0.
            int mode = 0;
            if (cameraMirror && cameraFont) {
                mode = 1;
            }
            GroupLiveManager.getInstance().liveManager().publisher().setMirrorMode(mode);
        }
    }

    /**
     * 已进房且未预览时开启预览
     */
    public void checkStartPreview() {
        // A no-op before entering the room or while already previewing, so it can be called
        // repeatedly.
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom()
                && !GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            SeatItemInfo itemInfo = seatItemState.getItemInfo();
            SeatLog.info(TAG, itemInfo != null ? itemInfo.stuId : "", "开始预览");
            startPreview();
        }
    }

    /**
     * 重新绑定预览
     */
    public void restartPreview() {
        // Outside the room nothing happens. Inside, any running preview is stopped before it is
        // started again, which forces a fresh start.
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            if (GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
                GroupLiveManager.getInstance().liveManager().publisher().stopPreview();
            }
            startPreview();
        }
    }

    /**
     * 关闭推流
     */
    protected void closePushStream() {
        seatItemState.streamStatus = StreamStatus.STATUS_STOP;
        LogUtil.e(TAG, "---停止推流");

        if (seatItemState.getItemInfo() != null) {
            SeatLog.info(TAG, seatItemState.getItemInfo().stuId, "closePushStream 关闭推流 ItemInfo [ " + CommonUtils.nullableToString(seatItemState.getItemInfo() + " ]"));
        }

        // Runs whether or not item info is present; only the log line above depends on it.
        GroupLiveManager.getInstance().liveManager().publisher().stopPublish();

    }

    /**
     * 开启拉流
     *
     * @param isOpenCamera 是否打开摄像头
     * @param isOpenMic    是否打开麦克风
     */
    protected void openPullStream(boolean isOpenCamera, boolean isOpenMic) {
        // Without item info, `streamStatus` is left unchanged and nothing is pulled.
        if (seatItemState.getItemInfo() == null) {
            return;
        }

        SeatLog.info(TAG, seatItemState.getItemInfo().stuId, "openPullStream 拉流 withMic [" + isOpenMic + " ] , withVideo [ " + isOpenCamera + " ] , ItemInfo [ " + CommonUtils.nullableToString(seatItemState.getItemInfo()) + " ]");

        seatItemState.streamStatus = StreamStatus.STATUS_PLAYING;
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(seatItemState.getItemInfo().stuId);
    }

    /**
     * 修改拉流摄像头
     *
     * @param isOpenCamera 是否打开摄像头
     */
    public void setPullVideoStatus(boolean isOpenCamera) {
        if (seatItemState.getItemInfo() == null) {
            return;
        }
        GroupLiveManager.getInstance().liveManager().puller().setUserVideoPlayStatus(seatItemState.getItemInfo().stuId, isOpenCamera);
    }

    /**
     * 修改拉流麦克风
     *
     * @param isOpenMic 是否打开麦克风
     */
    public void setPullAudioStatus(boolean isOpenMic) {
        if (seatItemState.getItemInfo() == null) {
            return;
        }
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(seatItemState.getItemInfo().stuId, isOpenMic);
    }

    /**
     * 当前麦克风开关状态
     *
     * @return 是否开启了麦
     */
    public boolean isPlayingAudio() {
        if (seatItemState.getItemInfo() == null) {
            return false;
        }
        return GroupLiveManager.getInstance().liveManager().puller().isPlayingAudio(seatItemState.getItemInfo().stuId);
    }

    /**
     * 当前摄像头开关状态
     *
     * @return 是否开启了摄像头
     */
    public boolean isPlayingVideo() {
        if (seatItemState.getItemInfo() == null) {
            return false;
        }
        return GroupLiveManager.getInstance().liveManager().puller().isPlayingVideo(seatItemState.getItemInfo().stuId);
    }


    /**
     * 停止拉流
     */
    protected void closePullStream() {
        // Without item info, `streamStatus` stays as it was and the puller is not told to stop.
        if (seatItemState.getItemInfo() == null) {
            return;
        }
        seatItemState.streamStatus = StreamStatus.STATUS_STOP;
        SeatLog.info(TAG, seatItemState.getItemInfo().stuId, "closePullStream 关闭流 ItemInfo : [ " + CommonUtils.nullableToString(seatItemState.getItemInfo()) + " ] ");

        GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(seatItemState.getItemInfo().stuId);
    }

    /**
     * 关闭拉流 / 停止推流
     */
    public void clear() {
        if (seatItemState.seatStreamMode == 2) {
            closePushStream();
        } else {
            closePullStream();
        }
    }

    /**
     * 当前用户是否在直播列表中
     */
    public boolean isInPlayList() {
        // False without item info, so `changePullState` returns early for a seat with no student.
        if (seatItemState.getItemInfo() == null) {
            return false;
        }
        return GroupLiveManager.getInstance().liveManager().puller().isInPlayList(seatItemState.getItemInfo().stuId);
    }
}
