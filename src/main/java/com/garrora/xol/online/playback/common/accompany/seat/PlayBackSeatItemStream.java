/*
 * Drives one seat's media through the shared GroupLiveManager singleton. The publisher is used in
 * push mode and the puller in pull mode, chosen by the seat state's seatStreamMode and keyed by
 * the seat's stuId. Push mode covers local preview, camera and mic capture, and publishing. Pull
 * mode starts, stops and toggles a remote user's playback. Open and close methods write
 * streamStatus back into the shared PlayBackSeatItemState. When publishing starts, a facetime
 * accept message is posted as JSON onto a LiveDataBus channel.
 */
package com.garrora.xol.online.playback.common.accompany.seat;

import android.widget.FrameLayout;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.online.playback.common.model.FaceTimeAckBean;
import com.garrora.xol.online.playback.common.model.PlayBackSeatItemInfo;
import com.garrora.xol.online.playback.common.model.PlayBackSeatItemState;
import com.garrora.xol.online.playback.common.model.PlayBackStreamStatus;

public class PlayBackSeatItemStream {
    /**
     * Supplies both the stuId and the push/pull choice. It is never null-checked, so the
     * constructor argument must not be null.
     */
    private PlayBackSeatItemState seatItemState;

    private final String TAG = "SeatItemStream";

    public PlayBackSeatItemStream(PlayBackSeatItemState seatItemState) {
        this.seatItemState = seatItemState;
    }

    /**
     * 给当前座位设置画面
     *
     * @param videoView
     * @param key
     */
    public void setVideoView(FrameLayout videoView, IStreamLiveManager.PlayViewKey key) {
        // Item info must be set here, since stuId is read before the mode check, even in push mode
        // where it is not used.
        String stuId = seatItemState.getItemInfo().stuId;
        // Push mode queues the view on the publisher under key alone. Pull mode queues it on the
        // puller under stuId and key.
        if (seatItemState.seatStreamMode == PlayBackSeatItemState.STREAM_PUSH) { // 推流
            GroupLiveManager.getInstance().liveManager().publisher().doQueuePush(
                    key,
                    videoView, 1);
        } else { // 拉流
            GroupLiveManager.getInstance().liveManager().puller().doQueuePush(stuId, key, videoView, 1);
        }
    }

    /**
     * 移除当前座位的画面
     *
     * @param key
     */
    public void removeVideoView(IStreamLiveManager.PlayViewKey key) {
        // Mirrors setVideoView and pops by the same key, plus stuId in pull mode. A different key
        // would leave the queued view in place.
        String stuId = seatItemState.getItemInfo().stuId;
        if (seatItemState.seatStreamMode == PlayBackSeatItemState.STREAM_PUSH) { // 推流
            GroupLiveManager.getInstance().liveManager().publisher().doQueuePop(key);
        } else { // 拉流
            GroupLiveManager.getInstance().liveManager().puller().doQueuePop(stuId, key);
        }
    }

    public boolean isEnterRoom() {
        return GroupLiveManager.getInstance().liveManager().isEnterRoom();
    }

    /**
     * 开启预览
     */
    private void startPreview() {
        GroupLiveManager.getInstance().liveManager().publisher().startPreview();
    }

    /**
     * 强制刷新预览视图
     */
    public void updatePreView() {
        // Calls startPreview again without stopping first, and only if preview is already running.
        // restartPreview below stops the preview before starting it.
        if (GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            startPreview();
        }
    }

    public void updateCameraState() {

    }

    /**
     * Guarded so that stopping when no preview runs makes no publisher call.
     */
    public void stopPreview() {
        if (GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            GroupLiveManager.getInstance().liveManager().publisher().stopPreview();
        }
    }

    /**
     * 打开推流连接
     */
    public void openPushStream(boolean needOpenCamera, boolean needOpenMic) {
        // Status becomes playing even when both flags are false; in that case nothing else
        // happens.
        seatItemState.streamStatus = PlayBackStreamStatus.STATUS_PLAYING;
        seatItemState.getItemInfo();
        if (needOpenCamera || needOpenMic) {
            // Capture flags are applied before preview and publish begin. setRecordVideo itself
            // starts the preview if none is running, so the check that follows repeats that guard.
            setRecordAudio(needOpenMic);
            setRecordVideo(needOpenCamera);
            if (!GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
                startPreview();
            }
            // The ack is built and posted only when publishing was not already active. Calling
            // this again while publishing neither restarts the publish nor resends the message.
            if (!GroupLiveManager.getInstance().liveManager().publisher().isPublishing()) {
                GroupLiveManager.getInstance().liveManager().publisher().startPublish();

                FaceTimeAckBean faceTimeAckBean = new FaceTimeAckBean(); // 上麦
                faceTimeAckBean.type = "facetime";
                faceTimeAckBean.action = "ack";
                faceTimeAckBean.actionType = "accept";
                    // Appending an empty string turns stuId into text whatever its declared type.
                    faceTimeAckBean.userId = AppGlobal.getInstance().getUserInfo().stuId+"";
                faceTimeAckBean.roomId = AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo.roomId;
                faceTimeAckBean.institutionId = AppGlobal.getInstance().getmCompanyLearningInfo().roomInfo.institutionId;
                FaceTimeAckBean.DeviceBean deviceBean = new FaceTimeAckBean.DeviceBean();
                deviceBean.appMode = "frontend";
                // Reports the requested flags. For example camera true and mic false gives camera
                // "open" and mic "close".
                deviceBean.camera = needOpenCamera ? "open" : "close";
                deviceBean.mic = needOpenMic ? "open" : "close";
                faceTimeAckBean.device = deviceBean;
                // Nulls are kept, so any bean field left unset appears as null in the JSON rather
                // than being dropped.
                String faceTimeAckJson = GsonUtils.toJsonWithSerializeNulls(faceTimeAckBean);
                LiveDataBus.get().with("nim_student_to_teacher_info").postValue(faceTimeAckJson);
            }
        }

    }

    /**
     * 设置是否使用自己采集视频
     *
     * @param recordVideo 是否使用摄像头采集视频
     */
    public void setRecordVideo(boolean recordVideo) {
        // Starts the preview if none is running, even when recordVideo is false.
        GroupLiveManager.getInstance().liveManager().publisher().setRecordVideo(recordVideo);
        if (!GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            startPreview();
        }
    }

    /**
     * 设置是否使用麦克风采集音频
     *
     * @param recordAudio 是否使用麦克风采集音频
     */
    public void setRecordAudio(boolean recordAudio) {
        GroupLiveManager.getInstance().liveManager().publisher().setRecordAudio(recordAudio);
    }

    /**
     * Returns false without asking the publisher when the seat has no item info; isRecordVideo
     * below follows the same rule.
     */
    public boolean isRecordAudio() {
        if (seatItemState.getItemInfo() == null) return false;
        return GroupLiveManager.getInstance().liveManager().publisher().isRecordAudio();
    }

    public boolean isRecordVideo() {
        if (seatItemState.getItemInfo() == null) return false;
        return GroupLiveManager.getInstance().liveManager().publisher().isRecordVideo();
    }

    /**
     * 是否正在推流
     *
     * @return
     */
    public boolean isPublishingStream() {
        return GroupLiveManager.getInstance().liveManager().publisher().isPublishing();
    }

    /**
     * 判断预览是否开启，未开启开启预览
     */
    public void checkStartPreview() {
        // Proceeds only when the room has been entered and no preview is running. Otherwise it
        // returns without logging.
        if (!(
                GroupLiveManager.getInstance().liveManager().isEnterRoom() && // 进入房间
                        !GroupLiveManager.getInstance().liveManager().publisher().isPreviewing() // 未预览
        )) return;
        PlayBackSeatItemInfo itemInfo = seatItemState.getItemInfo();
        if (itemInfo != null) {
            String pubStream = itemInfo.stuId;
        }
        LogUtil.e("BSLog", () -> "start preview");
        startPreview();
    }

    /**
     * 重启预览
     */
    public void restartPreview() {
        // Does nothing outside a room. Inside a room it always ends with a fresh startPreview,
        // stopping any running preview first.
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            if (GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
                GroupLiveManager.getInstance().liveManager().publisher().stopPreview();
            }
            startPreview();
        }
    }

    /**
     * 关闭推流连接
     */
    public void closePushStream() {
        // Status is set to stop before stopPublish, and stopPublish is called whether or not
        // publishing is active. The preview keeps running and must be stopped separately with
        // stopPreview.
        seatItemState.streamStatus = PlayBackStreamStatus.STATUS_STOP;
        LogUtil.e(TAG, () -> "---停止推流");
        seatItemState.getItemInfo();
        GroupLiveManager.getInstance().liveManager().publisher().stopPublish();
    }

    /**
     * 开启拉流连接
     */
    protected void openPullStream(boolean needOpenCamera, boolean needOpenMic) {
        // Without item info this returns before changing status, so streamStatus stays as it was.
        if (seatItemState.getItemInfo() == null) return;
        seatItemState.streamStatus = PlayBackStreamStatus.STATUS_PLAYING;
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(seatItemState.getItemInfo().stuId);
    }

    /**
     * Toggles video playback of the remote user identified by stuId; setPullAudioStatus does the
     * same for audio. Both are ignored when there is no item info.
     */
    public void setPullVideoStatus(boolean withVideo) {
        if (seatItemState.getItemInfo() == null) return;
        GroupLiveManager.getInstance().liveManager().puller().setUserVideoPlayStatus(seatItemState.getItemInfo().stuId, withVideo);
    }

    public void setPullAudioStatus(boolean withMic) {
        if (seatItemState.getItemInfo() == null) return;
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(seatItemState.getItemInfo().stuId, withMic);
    }

    /**
     * These report false when there is no item info, not the puller's state.
     */
    public boolean isPlayingAudio() {
        if (seatItemState.getItemInfo() == null) return false;
        return GroupLiveManager.getInstance().liveManager().puller().isPlayingAudio(seatItemState.getItemInfo().stuId);
    }

    public boolean isPlayingVideo() {
        if (seatItemState.getItemInfo() == null) return false;
        return GroupLiveManager.getInstance().liveManager().puller().isPlayingVideo(seatItemState.getItemInfo().stuId);
    }

    /**
     * 关闭拉流连接
     */
    public void closePullStream() {
        // As with opening, a missing item info leaves streamStatus unchanged and the puller is not
        // called.
        if (seatItemState.getItemInfo() == null) return;
        seatItemState.streamStatus = PlayBackStreamStatus.STATUS_STOP;
        GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(seatItemState.getItemInfo().stuId);
    }

    /**
     * Any mode other than STREAM_PUSH is treated as pull, so pull is the default branch.
     */
    public void clear() {
        if (seatItemState.seatStreamMode == PlayBackSeatItemState.STREAM_PUSH) { // 推流
            closePushStream();
        } else {
            closePullStream();
        }
    }

    /**
     * 是否在拉流列表
     *
     * @return
     */
    public boolean isInPlayList() {
        // Asks the puller whether this seat's stuId is queued for playback. Returns false when
        // there is no item info.
        if (seatItemState.getItemInfo() == null) return false;
        return GroupLiveManager.getInstance().liveManager().puller().isInPlayList(seatItemState.getItemInfo().stuId);
    }
}
