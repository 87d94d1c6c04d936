/*
 * Routes one seat's video and audio through the shared live manager. It uses the local publisher
 * when the seat's stream mode is push, and otherwise the puller, keyed by the seat's student id.
 * Video views are queued and dequeued by a play-view key. The open and close methods record
 * PLAYING or STOP in the shared seat state as they start or stop a stream. The pull open, close
 * and status setters do nothing for a seat without item info, and clear closes whichever side the
 * current mode selects.
 */
package com.garrora.xol.newclass.newclassroom.seat.item.viewmodel;

import android.widget.FrameLayout;

import com.garrora.xol.base.business.utility.CommonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.newclassroom.seat.item.model.SeatItemState;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.seats.model.StreamStatus;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

/**
 * @Dest 座位视频流构造类
 */
public class SeatItemStream{
 
    /**
     * Shared state for this seat: the stream mode read here picks publisher or puller, and
     * streamStatus is written by the open and close methods.
     */
    private SeatItemState seatItemState;
    private final String TAG = "SeatItemStream";

    public SeatItemStream(SeatItemState seatItemState) {
        this.seatItemState = seatItemState;
    }

    /**
     * Reads item info without a null check, so the seat must have item info before a view is
     * attached.
     */
    public  void setVideoView(FrameLayout seatWidgetVideoView , IStreamLiveManager.PlayViewKey playViewKey) {
        String stuId = seatItemState.getItemInfo().stuId;
        SeatLog.info(TAG, stuId, "设置视频view stuId = "+stuId+" viewKey name ="+playViewKey.getName() +
                "  desc ="+playViewKey.getDesc()+"  priority ="+playViewKey.getPriority());
        // 2 = 本地推流模式
        if (seatItemState.seatStreamMode == SeatItemState.STREAM_PUSH) {
            // The publisher queue is keyed by view key alone, while the puller queue also needs
            // the student id.
            GroupLiveManager.getInstance().liveManager().publisher().doQueuePush(playViewKey , seatWidgetVideoView,
                    1);
        } else {
            GroupLiveManager.getInstance().liveManager().puller().doQueuePush(stuId, playViewKey,
                    seatWidgetVideoView, 1);
        }
    }

    public void removeVideoView(IStreamLiveManager.PlayViewKey playViewKey){
        String stuId = seatItemState.getItemInfo().stuId;
        SeatLog.info(TAG,stuId,"移除视频view stuId = "+stuId+" viewKey name ="+playViewKey.getName() +
                "  desc ="+playViewKey.getDesc()+"  priority ="+playViewKey.getPriority());
        // The branch must match the one taken in setVideoView for the same key; if the stream mode
        // changed in between, the pop goes to the other queue.
        if (seatItemState.seatStreamMode == SeatItemState.STREAM_PUSH) {
            GroupLiveManager.getInstance().liveManager().publisher().doQueuePop(playViewKey);
        } else {
            GroupLiveManager.getInstance().liveManager().puller().doQueuePop(stuId, playViewKey);
        }
    }

    // 房间相关
    public boolean isEnterRoom() {
        return GroupLiveManager.getInstance().liveManager().isEnterRoom();
    }

    private void startPreview() {
        GroupLiveManager.getInstance().liveManager().publisher().startPreview();
    }

    /**
     * Calls startPreview again only while a preview is already running; when not previewing it
     * does nothing.
     */
    public void updatePreView() {
        if (GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            startPreview();
        }
    }

    protected void openPushStream(boolean withVideo, boolean withMic) {
        // Status becomes PLAYING even when both flags are false and nothing is started.
        seatItemState.streamStatus = StreamStatus.STATUS_PLAYING;
        String indexPkg = "";
        if (seatItemState.getItemInfo() != null) {
            indexPkg = seatItemState.getItemInfo().stuId;
            SeatLog.info("SeatItemStream", indexPkg ,"openPushStream 本地推流 withVideo = " +withVideo + " withMic = " + withMic + " " + CommonUtils.nullableToString(seatItemState.getItemInfo()));
        }
        if (withVideo || withMic) {
            // Audio and video flags are set before preview and publish begin, and preview starts
            // before publishing; each start is skipped if that stage is already active.
            setRecordAudio(withMic);
            setRecordVideo(withVideo);
            //开始预览
            if (!GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
                startPreview();
            }
            // 开始推流
            if (!GroupLiveManager.getInstance().liveManager().publisher().isPublishing()) {
                GroupLiveManager.getInstance().liveManager().publisher().startPublish();
            }
        }
    }

    public void setRecordVideo(boolean isOpen) {
        GroupLiveManager.getInstance().liveManager().publisher().setRecordVideo(isOpen);
    }

    public void setRecordAudio(boolean isOpen) {
        GroupLiveManager.getInstance().liveManager().publisher().setRecordAudio(isOpen);
    }

    /**
     * False for a seat without item info, otherwise the publisher's flag, which is not tied to
     * this seat's id.
     */
    public boolean isRecordAudio() {
        if (seatItemState.getItemInfo() == null) {
            return false;
        }
        return GroupLiveManager.getInstance().liveManager().publisher().isRecordAudio();
    }

    public boolean isRecordVideo() {
        if (seatItemState.getItemInfo() == null) {
            return false;
        }
        return GroupLiveManager.getInstance().liveManager().publisher().isRecordVideo();
    }

    public boolean isPublishingStream() {
        return GroupLiveManager.getInstance().liveManager().publisher().isPublishing();
    }

    public void updateCameraState() {
        // Without item info or device state, the camera is left unchanged.
        if (seatItemState.getItemInfo() == null) {
            return;
        }
        if (seatItemState.getItemInfo().deviceState == null) {
            return;
        }
        boolean isFront = seatItemState.getItemInfo().deviceState.cameraFront;
        boolean isMirror = seatItemState.getItemInfo().deviceState.cameraMirror;
        // 校准镜像方向
        GroupLiveManager.getInstance().liveManager().publisher().switchCamera(isFront);
        // Mirroring is on only for the front camera with mirroring requested: front true with
        // mirror false gives 0, and rear with mirror true also gives 0.
        int mirrorMode = isFront && isMirror ? 1 : 0;
        LogUtil.e(TAG, () -> "updateCameraState  isFront = " + isFront + " isMirror = " + isMirror + " mirrorMode = " + mirrorMode);
        GroupLiveManager.getInstance().liveManager().publisher().setMirrorMode(mirrorMode);
    }

    /**
     * Preview starts only once the room has been entered and no preview is running, so repeated
     * calls do not restart it.
     */
    public void checkStartPreview() {
        //如果进入视频房间，开启预览
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom() && !GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            String indexPkg = "";
            if (seatItemState.getItemInfo() != null) {
                indexPkg = seatItemState.getItemInfo().stuId;
            }
            SeatLog.info(TAG, indexPkg ,"开始预览");
            startPreview();
        }
    }

    public void restartPreview() {
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            // A running preview is stopped before starting again, so this restarts it whenever the
            // room has been entered; outside the room it does nothing.
            if (GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
                GroupLiveManager.getInstance().liveManager().publisher().stopPreview();
            }
            startPreview();
        }
    }

    protected void closePushStream() {

        // Status is set to STOP and publishing is stopped even when item info is null; only the
        // log line depends on it.
        seatItemState.streamStatus = StreamStatus.STATUS_STOP;
        LogUtil.e(TAG, () -> "---停止推流");
        if (seatItemState.getItemInfo() != null) {
            String uid = seatItemState.getItemInfo().stuId;
            SeatLog.info(TAG, uid , "closePushStream 关闭推流 ItemInfo [ " + CommonUtils.nullableToString(seatItemState.getItemInfo() + " ]"));
        }
        GroupLiveManager.getInstance().liveManager().publisher().stopPublish();

    }

    protected void openPullStream(boolean withVideo , boolean withMic) {
        // Without item info this returns before touching status, so streamStatus keeps its
        // previous value.
        if (seatItemState.getItemInfo() == null) {
            return;
        }
        String uid = seatItemState.getItemInfo().stuId;
        SeatLog.info(TAG, uid , "openPullStream 拉流 withMic ["+withMic+" ] , withVideo [ "+withVideo+" ] , ItemInfo [ " + CommonUtils.nullableToString(seatItemState.getItemInfo()) + " ]");
        seatItemState.streamStatus = StreamStatus.STATUS_PLAYING;
        // Playback starts by student id alone; audio and video play states are set separately
        // through the two setters below.
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(seatItemState.getItemInfo().stuId);
    }

    public void setPullVideoStatus(boolean isPlayVideo) {
        if (seatItemState.getItemInfo() == null) {
            return;
        }
        GroupLiveManager.getInstance().liveManager().puller().setUserVideoPlayStatus(seatItemState.getItemInfo().stuId, isPlayVideo);
    }

    public void setPullAudioStatus(boolean isPlayAudio) {
        if (seatItemState.getItemInfo() == null) {
            return;
        }
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(seatItemState.getItemInfo().stuId, isPlayAudio);
    }

    public boolean isPlayingAudio() {
        if (seatItemState.getItemInfo() == null) {
            return false;
        }
        return GroupLiveManager.getInstance().liveManager().puller().isPlayingAudio(seatItemState.getItemInfo().stuId);
    }

    public boolean isPlayingVideo() {
        if (seatItemState.getItemInfo() == null) {
            return false;
        }
        return GroupLiveManager.getInstance().liveManager().puller().isPlayingVideo(seatItemState.getItemInfo().stuId);
    }

    protected void closePullStream() {
        // As in openPullStream, a seat without item info is skipped and its status is left as it
        // was.
        if (seatItemState.getItemInfo() == null) {
            return;
        }
        seatItemState.streamStatus = StreamStatus.STATUS_STOP;
        SeatLog.info(TAG, seatItemState.getItemInfo().stuId , "closePullStream 关闭流 ItemInfo : [ "+CommonUtils.nullableToString(seatItemState.getItemInfo())+" ] ");
        GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(seatItemState.getItemInfo().stuId);
    }

    public void clear() {
        // Closes only the side selected by the current mode.
        if (seatItemState.seatStreamMode == SeatItemState.STREAM_PUSH) {
            closePushStream();
        } else {
            closePullStream();
        }
    }

    /**
     * Asks the puller whether this student id is in its play list; false when there is no item
     * info.
     */
    public boolean isInPlayList() {
        if (seatItemState.getItemInfo() == null) {
            return false;
        }
        return GroupLiveManager.getInstance().liveManager().puller().isInPlayList(seatItemState.getItemInfo().stuId);
    }

}
