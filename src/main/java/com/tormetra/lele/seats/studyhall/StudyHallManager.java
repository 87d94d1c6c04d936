/*
 * Drives the teacher's video in a study-hall lesson: it shows or hides the video container, pulls
 * or drops the study-room stream through the shared group-live puller, and flags the teacher
 * item's mic state during a takeover. The constructor registers a pull-status listener that shows
 * or clears the loading indicator from first-frame, removal and bitrate events; destroy
 * unregisters it. setTeacherStudyHallVideoView must be called before changeStudyHallStream, which
 * does nothing while no view is set. Stream and room ids are read from the global RTC room info on
 * every call, and the start, stop and audio calls return early when that info is missing.
 */
package com.tormetra.lele.seats.studyhall;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IPullStreamHelper;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.item.viewmodel.SeatTeacherItemVM;
import com.tormetra.lele.seats.studyhall.Listener.IStudyHallStreamListener;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 自习室相关逻辑
 */
public class StudyHallManager implements IStudyHallStreamListener {
    private static final String TAG = "StudyHallManager";

    private ViewGroup mVideoView;
    /**
     * Holds the previous takeover flag; it starts true, so the first switch to a non-taken-over
     * state shows the loading indicator just as a return from takeover would.
     */
    private final AtomicBoolean mLastStatus = new AtomicBoolean(true);
    private final SeatViewModel mSeatViewModel;

    public StudyHallManager(SeatViewModel viewModel) {
        mSeatViewModel = viewModel;
        // Registered for the lifetime of this object; destroy must be called to remove it from the
        // shared puller.
        GroupLiveManager.getInstance().liveManager().puller().registPullStreamStatusListener(mPullStreamStatusListener);
    }

    @Override
    public void changeStudyHallStream(boolean isTakeOverStatus) {
        SeatLog.info(TAG, "[changeStudyHallStream] isTakeOverStatus == " + isTakeOverStatus);
        // Both early returns happen before mLastStatus is updated, so a skipped call leaves the
        // previous takeover state in place.
        if (mVideoView == null) {
            SeatLog.info(TAG, "[changeStudyHallStream] mVideoView is null !!!");
            return;
        }
        SeatTeacherItemVM teacherItemVM = mSeatViewModel.getVmHelper().getTeacherItemVM();
        if (teacherItemVM == null) {
            return;
        }
        // The view is updated first, then the mic flag, then the teacher item's own stream check,
        // and last the study-room pull is started or stopped.
        updateStudyHallViewStatus(isTakeOverStatus);
        updateMicStatus(isTakeOverStatus);
        teacherItemVM.checkStream(isTakeOverStatus);
        checkStudyHallTeacherStream(isTakeOverStatus);
    }

    @Override
    public void handleTeacherOnlineStatus(boolean isOnline) {
        SeatLog.info(TAG, "[handleTeacherOnlineStatus] isOnline == " + isOnline);
        // Going offline does nothing here. Coming online restarts the pull: the stop pops the play
        // view and removes the user before the start sets them up again, and loading stays shown
        // until the first frame arrives.
        if (isOnline) {
            stopPullStream();
            showLoadingView(true);
            startPullStream();
        }
    }

    private void updateStudyHallViewStatus(boolean isTakeOverStatus) {
        if (isTakeOverStatus) {
            // The parent container is hidden too, so the view must already be attached to a
            // ViewGroup parent.
            mVideoView.setVisibility(View.GONE);
            ((ViewGroup) mVideoView.getParent()).setVisibility(View.GONE);
        } else {
            mVideoView.setVisibility(View.VISIBLE);
            ((ViewGroup) mVideoView.getParent()).setVisibility(View.VISIBLE);
            // Loading is shown only when leaving takeover: false after true shows it, while false
            // after false leaves the indicator as it is.
            if (mLastStatus.get()) {
                showLoadingView(true);
            }
        }
        mLastStatus.set(isTakeOverStatus);
    }

    private void checkStudyHallTeacherStream(boolean isTakeOverStatus) {
        if (isTakeOverStatus) {
            stopPullStream();
        } else {
            startPullStream();
        }
    }

    private void showLoadingView(boolean isShow) {
        if (mSeatViewModel.getVmHelper().getTeacherItemVM() != null) {
            mSeatViewModel.getVmHelper().getTeacherItemVM().studyHallLoadingStatusLiveData.setValue(isShow);
        }
    }

    private void startPullStream() {
        SeatTeacherItemVM teacherItemVM = mSeatViewModel.getVmHelper().getTeacherItemVM();
        if (teacherItemVM == null) {
            return;
        }
        // Without room info there is no stream id or room id, so nothing is queued.
        if (AppGlobal.getInstance().getRtcInfo() == null
                || AppGlobal.getInstance().getRtcInfo().getRoomInfo() == null) {
            return;
        }
        int roomId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getTeacherRoomId();
        String streamId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getStudyRoomStreamId();
        SeatLog.info(TAG, "[startPullStream] roomId == " + roomId + " , streamId == " + streamId);
        // Places the study-hall play view for this stream into the container, which must be a
        // FrameLayout.
        GroupLiveManager.getInstance()
                .liveManager()
                .puller()
                .doQueuePush(streamId, IStreamLiveManager.PlayViewKey.StudyHallPlayView, (FrameLayout) mVideoView, 1);

        // Registers the stream under the assistant role, with the teacher seat's name (or null) as
        // the display name and the int room id as a string. Playback is then started with both
        // video and audio on.
        GroupLiveManager.getInstance()
                .liveManager()
                .puller()
                .addUser("assistant", streamId, teacherItemVM.getSeatItemInfo() != null ? teacherItemVM.getSeatItemInfo().stuName : null, streamId, roomId + "", false);
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(streamId);
        GroupLiveManager.getInstance().liveManager().puller().setUserVideoPlayStatus(streamId, true);
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(streamId, true);
    }

    private void stopPullStream() {
        if (AppGlobal.getInstance().getRtcInfo() == null
                || AppGlobal.getInstance().getRtcInfo().getRoomInfo() == null) {
            return;
        }
        String streamId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getStudyRoomStreamId();
        SeatLog.info(TAG, "[stopPullStream] streamId == " + streamId);
        // Runs the start steps in reverse: stop playback, pop the play view, then remove the user.
        GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(streamId);
        GroupLiveManager.getInstance()
                .liveManager()
                .puller()
                .doQueuePop(streamId, IStreamLiveManager.PlayViewKey.StudyHallPlayView);
        GroupLiveManager.getInstance().liveManager().puller().removeUser(streamId, false);
    }

    private void updateMicStatus(boolean isTakeOverStatus) {
        SeatTeacherItemVM teacherItemVM = mSeatViewModel.getVmHelper().getTeacherItemVM();
        if (teacherItemVM == null) {
            return;
        }
        SeatItemInfo itemInfo = teacherItemVM.getSeatItemInfo();
        if (itemInfo != null) {
            // Sets the flag on the existing mic status and republishes that same object, so
            // observers of micLiveData render the takeover state.
            itemInfo.micStatus.isStudyHallTakeOver = isTakeOverStatus;
            teacherItemVM.micLiveData.setValue(itemInfo.micStatus);
        }
    }

    @Override
    public void setTeacherStudyHallVideoView(ViewGroup view) {
        mVideoView = view;
    }

    @Override
    public void setStudyHallAudioStreamStatus(boolean status) {
        // Only the study-room stream's audio is toggled here; private-chat audio goes through the
        // teacher item instead.
        if (AppGlobal.getInstance().getRtcInfo() == null || AppGlobal.getInstance().getRtcInfo().getRoomInfo() == null) {
            return;
        }
        LogUtil.d(TAG, "[setStudyHallAudioStreamStatus] isOpen == " + status);
        String streamId = AppGlobal.getInstance().getRtcInfo().getRoomInfo().getStudyRoomStreamId();
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(streamId, status);
    }

    @Override
    public void setPrivateChatAudioStreamStatus(boolean status) {
        SeatTeacherItemVM teacherItemVM = mSeatViewModel.getVmHelper().getTeacherItemVM();
        if (null == teacherItemVM) return;
        teacherItemVM.setPullAudioStream(status);
    }

    /**
     * Shares the loading indicator with the methods above: these callbacks hide it once the stream
     * renders and show it again when the stream is lost or stalls.
     */
    IPullStreamHelper.IPullStreamStatusListener mPullStreamStatusListener = new IPullStreamHelper.SimplePullStreamStatusListener() {
        @Override
        public void onPlayUserAdd(String userId) {
        }

        @Override
        public void onPlayRenderFirstFrame(String userId) {
            SeatLog.info(TAG, "[onPlayRenderFirstFrame] userId == " + userId);
            if (AppGlobal.getInstance().getRtcInfo() == null || AppGlobal.getInstance().getRtcInfo().getRoomInfo() == null) {
                return;
            }
            // Only the study-room stream's first frame hides loading; frames from other users are
            // ignored.
            if (TextUtils.equals(
                    AppGlobal.getInstance().getRtcInfo().getRoomInfo().getStudyRoomStreamId(),
                    userId)) {
                showLoadingView(false);
            }
        }

        @Override
        public void onPlayUserRemove(String userId) {
            SeatLog.info(TAG, "[onPlayUserRemove] userId == " + userId);
            // Only the teacher's removal matters. Loading is shown again only during a study-hall
            // lesson that is not taken over, because during takeover the view is hidden anyway.
            if (!mSeatViewModel.isTeacher(userId)) {
                return;
            }
            if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson()
                    && !AppGlobal.getInstance().isTakeOverStudyHall()) {
                showLoadingView(true);
            }
        }

        @Override
        public void onPlayUserVolumeChange(String userId, String userName, int soundLevel) {
            LogUtil.d(TAG, "[onPlayUserVolumeChange] userId == " + userId + " , volume == " + soundLevel);
        }

        @Override
        public void onUserPlayStart(String userId) {
            LogUtil.d(TAG, "[onUserPlayStart] userId == " + userId);
        }

        @Override
        public void onUserPlayStop(String userId, int reason) {
            LogUtil.d(TAG, "[onUserPlayStop] userId == " + userId + " , code == " + reason);
        }

        @Override
        public void onPlayQualityUpdate(String userId, double videoBitrate) {
            SeatTeacherItemVM teacherItemVM = mSeatViewModel.getVmHelper().getTeacherItemVM();
            if (teacherItemVM == null) {
                return;
            }
            if (teacherItemVM.getSeatItemInfo() == null) {
                return;
            }
            // Quality reports are ignored while the teacher seat is missing or offline, so they
            // cannot hide or show loading then.
            if (!teacherItemVM.getSeatItemInfo().online.isOnline()) {
                return;
            }

            LogUtil.d(TAG, "[onPlayQualityUpdate] userId == " + userId + " , videoBitrate == " + videoBitrate);
            if (AppGlobal.getInstance().getRtcInfo() == null || AppGlobal.getInstance().getRtcInfo().getRoomInfo() == null) {
                return;
            }
            if (!TextUtils.equals(
                    AppGlobal.getInstance().getRtcInfo().getRoomInfo().getStudyRoomStreamId(),
                    userId)) {
                return;
            }
            // A bitrate of zero or less means no video is arriving: 0.0 shows loading, while 120.5
            // hides it.
            showLoadingView(videoBitrate <= 0.0d);
        }
    };

    public void destroy() {
        // Clearing the view makes later changeStudyHallStream calls return early; the study-room
        // stream itself is not stopped here.
        mVideoView = null;
        GroupLiveManager.getInstance()
                .liveManager()
                .puller()
                .removePullStreamStatusListener(mPullStreamStatusListener);
    }
}
