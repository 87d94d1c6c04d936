/*
 * Plays a remote screen-share stream into a given FrameLayout through the GroupLiveManager puller.
 * startScreenSharing builds room info from the global learning info, registers the view and the
 * stream user, then plays video with audio muted. stopScreenSharing undoes these steps in reverse.
 * It must run after startScreenSharing, because playBackSeatRoomInfo is only assigned there and
 * would otherwise be null.
 */
package com.garrora.xol.online.playback.common.accompany.util;

import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.garrora.xol.online.playback.common.model.PlayBackSeatRoomInfo;
import com.garrora.xol.online.playback.common.model.PlaybackScreenSharingBean;

public class PlaybackRtcScreenSharing {

    private FrameLayout screenSharingView;
    private PlaybackScreenSharingBean playbackScreenSharingBean;

    private PlayBackSeatRoomInfo playBackSeatRoomInfo;

    public PlaybackRtcScreenSharing(FrameLayout videoView, PlaybackScreenSharingBean playbackScreenSharingBean) {
        this.screenSharingView = videoView;
        this.playbackScreenSharingBean = playbackScreenSharingBean;
    }

    public void startScreenSharing() {
        playBackSeatRoomInfo = new PlayBackSeatRoomInfo(AppGlobal.getInstance().getmCompanyLearningInfo());
        String streamId = playbackScreenSharingBean.streamId;
        // Falls back to an empty name when no accompany info is set.
        String userName = AppGlobal.getInstance().getAccompanyInfoBean() == null ? "" : AppGlobal.getInstance().getAccompanyInfoBean().teacherName;
        String roomId = String.valueOf(playBackSeatRoomInfo.roomId);
        screenSharingView.setVisibility(View.VISIBLE);
        // The view is queued under the RtcScreenShareView key before the user is added and played.
        // Stop pops it with the same stream id and key.
        GroupLiveManager.getInstance().liveManager().puller().doQueuePush(streamId, IStreamLiveManager.PlayViewKey.RtcScreenShareView, screenSharingView, 1);
        // The stream id is passed as both the user id and the stream id.
        GroupLiveManager.getInstance().liveManager().puller().addUser("assistant", streamId, userName, streamId, roomId, true, false);
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(streamId);
        GroupLiveManager.getInstance().liveManager().puller().setUserVideoPlayStatus(streamId, true);
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(streamId, false);
    }

    public void stopScreenSharing() {
        String streamId = playbackScreenSharingBean.streamId;
        String userName = AppGlobal.getInstance().getAccompanyInfoBean() == null ? "" : AppGlobal.getInstance().getAccompanyInfoBean().teacherName;
        String roomId = String.valueOf(playBackSeatRoomInfo.roomId);
        // Teardown order: stop playback, pop the view, remove the user, then hide the container.
        GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(streamId);
        GroupLiveManager.getInstance().liveManager().puller().doQueuePop(streamId, IStreamLiveManager.PlayViewKey.RtcScreenShareView);
        GroupLiveManager.getInstance().liveManager().puller().removeUser(streamId, false);
        screenSharingView.setVisibility(View.GONE);
    }
}
