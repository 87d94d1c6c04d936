/*
 * Joins the accompany seat's live room and pulls one accompany teacher's stream into a
 * FrameLayout, with an ImageView mic icon that tracks that stream's volume. startJoinRoom has to
 * run first. It reads the company learning info from AppGlobal, registers the room-status listener
 * and joins the room. After a successful entry or a completed stream change, that listener calls
 * startPullStream with the stored video and audio flags. The setters update those flags so a later
 * re-pull keeps them. stopPullStream undoes the pull, while the pull-status listener shows the
 * video on the first frame and maps volume to icons.
 */
package com.garrora.xol.online.playback.common.accompany.util;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.RoomAccompanyInfo;
import com.garrora.xol.base.business.utility.LogUtil;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPullStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.online.playback.R;
import com.garrora.xol.online.playback.common.model.PlayBackSeatRoomInfo;

/**
 * <p>
 * PlaybackTeacherStreamPullHelper
 * </p>
 */
public class PlaybackTeacherStreamPullHelper {

    private static final String TAG = "PlaybackTeacherStreamPullHelper";
    /**
     * Volumes below this value count as silence and show the plain mic-on icon.
     */
    private static final int VOLUME_BORDER = 10;
    private PlayBackSeatRoomInfo playBackSeatRoomInfo;
    private RoomAccompanyInfo teacherStreamRoomInfo;
    private FrameLayout videoView;
    private ImageView micView;
    /**
     * Set by startJoinRoom and both setters, and read again each time the room-status listener
     * re-pulls, so a re-pull keeps the user's last choice.
     */
    private boolean withVideo;
    private boolean withAudio;

    public PlaybackTeacherStreamPullHelper(FrameLayout videoView, ImageView micView) {
        this.videoView = videoView;
        this.micView = micView;
    }


    public void startJoinRoom(boolean withVideo, boolean withAudio) {
        // Returns before any field is set or any listener registered, so a later startPullStream
        // call has no room info to use.
        if (AppGlobal.getInstance().getmCompanyLearningInfo() == null) return;
        this.withVideo = withVideo;
        this.withAudio = withAudio;
        playBackSeatRoomInfo = new PlayBackSeatRoomInfo(AppGlobal.getInstance().getmCompanyLearningInfo());
        teacherStreamRoomInfo = AppGlobal.getInstance().getmCompanyLearningInfo().teacherRoomInfo;
        // Registered before joinRoom so that the enter-room callback, which starts the pull, is
        // received.
        GroupLiveManager.getInstance().liveManager().registLiveRoomStatusListener(mLiveRoomStatusListener);
        joinRoom();
    }


    private IStreamLiveManager.ILiveRoomStatusListener mLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
        @Override
        public void enterRoomSuccess() {
            LogUtil.e(TAG, () -> "enterRoom success...");
            startPullStream(withVideo, withAudio);
        }

        @Override
        public void onChangeStreamCompleted(String last, String current) {
            // A completed stream change pulls again with the current flags.
            startPullStream(withVideo, withAudio);
        }

        @Override
        public void enterRoomFail() {
            LogUtil.e(TAG, () -> "enerRoomFail...");
        }

        @Override
        public void onChangeStreamFail(int code) {
            super.onChangeStreamFail(code);
        }
    };

    private void joinRoom() {
        // With a zero room id nothing is joined, so no enter callback starts the pull.
        if (playBackSeatRoomInfo.roomId == 0) return;
        // When already in a room no new join happens, so the pull waits for a later room-status
        // callback or a direct startPullStream call.
        if (GroupLiveManager.getInstance().liveManager().isEnterRoom()) return;
        String userName = AppGlobal.getInstance().getUserInfo().userName;
        String userId = AppGlobal.getInstance().getUserInfo().stuId + "";
        // The student id is turned into a string for the user id, and the seat room's institution
        // id fills both institution arguments.
        GroupLiveManager.getInstance().liveManager().joinGroup(userId, userName, playBackSeatRoomInfo.roomId + "",
                playBackSeatRoomInfo.institutionId, playBackSeatRoomInfo.institutionId, "",
                playBackSeatRoomInfo.rtcConfig, permissionsRequester);

    }

    public void startPullStream(boolean withVideo, boolean withAudio) {
        LogUtil.e(TAG, () -> "startPullStream... withVideo = " + withVideo + ", withAudio = " + withAudio);
        // The stream id comes from the teacher room, not the seat room. For example, institution
        // 12, room 345 and teacher t9 give "12_345_t9_1".
        String streamId = teacherStreamRoomInfo.institutionId + "_" + teacherStreamRoomInfo.roomId + "_" + AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId + "_1";
        // The pull itself is tied to the seat room's id.
        String roomId = String.valueOf(playBackSeatRoomInfo.roomId);
        String targetId = AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId;
        String sourceId = AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherName;
        // Hidden until onPlayRenderFirstFrame makes it visible, so no empty view shows before
        // video arrives.
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        // Queues the view under the SeatPlayView key for this teacher id. stopPullStream pops the
        // same key.
        GroupLiveManager.getInstance().liveManager().puller().doQueuePush(targetId,
                IStreamLiveManager.PlayViewKey.SeatPlayView, videoView, 1);
        // Adds the teacher under the role "teacher", using the teacher name as the source id.
        GroupLiveManager.getInstance().liveManager().puller().addUser("teacher", targetId, sourceId, streamId, roomId,
                true, false);
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(targetId);
        GroupLiveManager.getInstance().liveManager().puller().registPullStreamStatusListener(mPullStreamStatusListener);
        // The video and audio play states are applied only after play has started for the target
        // id.
        GroupLiveManager.getInstance().liveManager().puller().setUserVideoPlayStatus(targetId, withVideo);
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(targetId, withAudio);
    }

    /**
     * Shows or hides the view at once, unlike startPullStream, which waits for the first frame.
     * The flag is stored so re-pulls keep it.
     */
    public void setPullTeacherVideo(boolean open) {
        if (videoView != null) {
            if (open) {
                videoView.setVisibility(View.VISIBLE);
            } else {
                videoView.setVisibility(View.GONE);
            }
        }
        String targetId = AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId;
        GroupLiveManager.getInstance().liveManager().puller().setUserVideoPlayStatus(targetId, open);
        withVideo = open;
    }

    public void setPullTeacherAudio(boolean open) {
        // Only closing changes the icon. On opening, the icon stays until the next volume callback
        // redraws it.
        if (!open) {
            if (micView != null) {
                micView.setImageResource(R.drawable.online_business_icon_small_seat_mic_close);
            }
        }
        String targetId = AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId;
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(targetId, open);
        withAudio = open;
    }

    /**
     * Mirrors startPullStream in reverse: hide, stop play, pop the queued view, remove the user,
     * unregister. The room-status listener stays registered and the room is not left, so a stream
     * change can pull again.
     */
    public void stopPullStream() {
        if (videoView != null) {
            videoView.setVisibility(View.GONE);
        }
        if (micView != null) {
            micView.setImageResource(R.drawable.online_business_icon_small_seat_mic_close);
        }
        String targetId = AppGlobal.getInstance().getAccompanyInfoBean().accompanyTeacherId;
        GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(targetId);
        GroupLiveManager.getInstance().liveManager().puller().doQueuePop(targetId, IStreamLiveManager.PlayViewKey.SeatPlayView);
        GroupLiveManager.getInstance().liveManager().puller().removeUser(targetId, false);
        GroupLiveManager.getInstance().liveManager().puller().removePullStreamStatusListener(mPullStreamStatusListener);
    }

    private IPullStreamHelper.IPullStreamStatusListener mPullStreamStatusListener = new IPullStreamHelper.SimplePullStreamStatusListener() {
        @Override
        public void onUserPlayStart(String userId) {
            super.onUserPlayStart(userId);
        }

        @Override
        public void onPlayRenderFirstFrame(String userId) {
            super.onPlayRenderFirstFrame(userId);
            LogUtil.e(TAG, () -> "onPlayRenderFirstFrame... videoView visible");
            if (videoView != null) {
                videoView.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onPlayUserAdd(String userId) {
            super.onPlayUserAdd(userId);
        }

        @Override
        public void onPlayUserRemove(String userId) {
            super.onPlayUserRemove(userId);
        }

        @Override
        public void onPlayUserVolumeChange(String userId, String userName, int volume) {
            super.onPlayUserVolumeChange(userId, userName, volume);
            if (micView == null) return;
            // For example, 9 gives mic-on, 10 to 24 gives quarter, 30 gives half, 60 gives
            // three-quarters and 75 or above gives full.
            if (volume >= VOLUME_BORDER) {
                if (volume < 25) {
                    micView.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_quarter);
                } else if (volume >= 25 && volume < 50) {
                    micView.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_half);
                } else if (volume >= 50 && volume < 75) {
                    micView.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_quarter_three);
                } else {
                    micView.setImageResource(R.drawable.online_business_icon_small_seat_mic_sounding_full);
                }
            } else {
                micView.setImageResource(R.drawable.online_business_icon_small_seat_mic_on);
            }
        }

        @Override
        public void onUserPlayStop(String userId, int reason) {
            super.onUserPlayStop(userId, reason);
        }
    };


    /**
     * Reports camera, audio and storage as granted without checking the system.
     */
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
}
