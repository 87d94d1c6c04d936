/*
 * Joins the group live room as the current student and publishes the local camera and microphone
 * into a FrameLayout. startJoinRoom stores the video and audio flags, builds room info, registers
 * a room-status listener and asks to join. Publishing only starts when that listener receives
 * enterRoomSuccess or onChangeStreamCompleted, and it uses the flags stored at that moment. The
 * setPush methods update those flags and the live publisher together. stopPushStream stops preview
 * and publishing, leaves the room and unregisters the listener.
 */
package com.garrora.xol.online.playback.common.accompany.util;

import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.online.playback.common.model.PlayBackSeatRoomInfo;

public class PlaybackSelfSeatStreamPushHelper {

    private static final String TAG = "PlaybackSelfSeatStreamPushHelper";

    private FrameLayout videoView;
    //集团云直播需要
    private PlayBackSeatRoomInfo playBackSeatRoomInfo;

    //集团云直播需要的权限
    private IStreamLiveManager.IClassPermissionsRequester permissionsRequester = new IStreamLiveManager.IClassPermissionsRequester() {
        @Override
        public boolean isGrantedCameraPermission() {
            return true;
        }

        @Override
        public boolean isGrantedRecordAudioPermission() {
            return true;
        }

        @Override
        public boolean isGrantedExternalStoragePermission() {
            return true;
        }
    };

    private boolean withVideo;
    private boolean withAudio;

    public PlaybackSelfSeatStreamPushHelper(FrameLayout videoView) {
        this.videoView = videoView;
    }

    public void startJoinRoom(boolean withVideo, boolean withAudio) {
        LogUtil.e(TAG, () -> "startJoinRoom: withVideo = " + withVideo + ", withAudio = " + withAudio);
        // Returns before storing flags or registering the listener, so without learning info no
        // callback can ever start a push.
        if (AppGlobal.getInstance().getmCompanyLearningInfo() == null) return;
        this.withAudio = withAudio;
        this.withVideo = withVideo;
        playBackSeatRoomInfo = new PlayBackSeatRoomInfo(AppGlobal.getInstance().getmCompanyLearningInfo());
        GroupLiveManager.getInstance().liveManager().registLiveRoomStatusListener(mLiveRoomStatusListener);

        joinRoom();
    }

    private void joinRoom() {
        // A zero roomId, or an existing room entry, skips joinGroup. Pushing then starts only if
        // the listener later gets enterRoomSuccess or onChangeStreamCompleted.
        if (playBackSeatRoomInfo.roomId == 0) {
            return;
        }
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            return;
        }

        String userName = AppGlobal.getInstance().getUserInfo().userName;
        String studentId = AppGlobal.getInstance().getUserInfo().stuId+"";

        // institutionId is passed for two parameters and an empty string for a third, exactly as
        // given.
        GroupLiveManager.getInstance().liveManager().joinGroup(
                studentId,
                userName,
                "" + playBackSeatRoomInfo.roomId,
                playBackSeatRoomInfo.institutionId,
                playBackSeatRoomInfo.institutionId,
                "",
                playBackSeatRoomInfo.rtcConfig,
                permissionsRequester);
    }

    private void startPushStream(boolean withVideo, boolean withAudio) {
        LogUtil.e(TAG, () -> "startPushStream: withVideo = " + withVideo + ", withAudio = " + withAudio);

        videoView.setVisibility(View.VISIBLE);
        // This runs on every room entry and stream change. The isPreviewing and isPublishing
        // guards stop preview and publish from restarting, but the view is queued again and the
        // record flags are reapplied each time.
        GroupLiveManager.getInstance().liveManager().publisher().doQueuePush(IStreamLiveManager.PlayViewKey.SeatPreView, videoView, 1);
        GroupLiveManager.getInstance().liveManager().publisher().setRecordAudio(withAudio);
        GroupLiveManager.getInstance().liveManager().publisher().setRecordVideo(withVideo);
        if (!GroupLiveManager.getInstance().liveManager().publisher().isPreviewing()) {
            GroupLiveManager.getInstance().liveManager().publisher().startPreview();
        }

        if (!GroupLiveManager.getInstance().liveManager().publisher().isPublishing()) {
            GroupLiveManager.getInstance().liveManager().publisher().startPublish();
        }
    }

    /**
     * This changes the publisher and also updates the stored withVideo and withAudio fields, so a
     * later stream change applies the latest choice.
     */
    public void setPushVideoStream(boolean withVideo) {
        this.withVideo = withVideo;
        GroupLiveManager.getInstance().liveManager().publisher().setRecordVideo(withVideo);
    }

    public void setPushAudioStream(boolean withAudio) {
        this.withAudio = withAudio;
        GroupLiveManager.getInstance().liveManager().publisher().setRecordAudio(withAudio);
    }

    public void stopPushStream() {
        videoView.setVisibility(View.GONE);
        // Preview stops before publishing; leaveRoom gets no callback, and the listener is removed
        // last.
        GroupLiveManager.getInstance().liveManager().publisher().stopPreview();
        GroupLiveManager.getInstance().liveManager().publisher().stopPublish();

        GroupLiveManager.getInstance().liveManager().leaveRoom(null);
        GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(mLiveRoomStatusListener);
    }

    private IStreamLiveManager.ILiveRoomStatusListener mLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
        @Override
        public void enterRoomSuccess() {
            LogUtil.e(TAG, () -> "enterRoom success...");
            // Reads the fields rather than the original arguments, so any setPush call made before
            // entry takes effect.
            startPushStream(withVideo, withAudio);
        }

        @Override
        public void onChangeStreamCompleted(String fromSubStreamId, String toSubStreamId) {
            startPushStream(withVideo, withAudio);

        }

        @Override
        public void enterRoomFail() {
            // A failed entry is only logged; nothing retries the join.
            LogUtil.e(TAG, () -> "enerRoomFail...");
        }

        @Override
        public void onChangeStreamFail(int errCode) {
            super.onChangeStreamFail(errCode);
        }
    };
}
