/*
 * Shows a live screen-share stream through the shared GroupLiveManager puller. onSharingStart
 * caches the view and model; if the room is not yet entered it registers roomStatusListener and
 * returns, and enterRoomSuccess later unregisters it and replays onSharingStart with the cached
 * values. Once in the room, the stream is queued into the RtcScreenShareView slot, added as user
 * "teacher", and played with video on and audio set from streamAudio. onSharingStop undoes these
 * puller steps, and changeAudioStatus updates the cached model so a deferred start picks up the
 * latest audio setting.
 */
package com.tormetra.lele.basic_business.newclassroom.rtcshare;

import android.widget.FrameLayout;

import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;

public class RtcSharingLiveManager implements IRtcScreenShare {

    private static final String TAG = "RtcSharingLiveManager";

    /**
     * Set true on start and false on stop or release; enterRoomSuccess checks it so a stop that
     * arrives before room entry cancels the deferred start.
     */
    private boolean mIsRtcSharing = false;
    /**
     * Becomes true when a start runs in an entered room or the entry callback fires;
     * changeAudioStatus pushes audio to the puller only while this is true.
     */
    private boolean mIsEnterRoom = false;
    private FrameLayout videoView;
    /**
     * Kept with videoView so enterRoomSuccess can replay the start with the same view and model.
     */
    private IRtcSharingModel startShareModel;

    @Override
    public void onSharingStart(FrameLayout frameLayout, IRtcSharingModel rtcSharingModel) {
        mIsRtcSharing = true;
        videoView = frameLayout;
        startShareModel = rtcSharingModel;
        // Not in the room yet: nothing is pushed to the puller, only the listener is registered
        // and the start is deferred.
        if (!GroupLiveManager.getInstance().liveManager().isEnterRoom()) {
            mIsEnterRoom = false;
            GroupLiveManager.getInstance().liveManager().registLiveRoomStatusListener(roomStatusListener);
            RtcShareLog.logD(TAG,"处理开始共享，但未进房，等待进房");
            return;
        }

        mIsEnterRoom = true;
        String streamId = rtcSharingModel.streamId;
        RtcShareLog.logD(TAG,"onSharingStart->" + rtcSharingModel);
        // The stream id also serves as the user key below, so stopUserPlay, doQueuePop and
        // removeUser in onSharingStop find it by the same value.
        GroupLiveManager.getInstance().liveManager().puller().doQueuePush(streamId, IStreamLiveManager.PlayViewKey.RtcScreenShareView, frameLayout, 1);
        GroupLiveManager.getInstance().liveManager().puller().addUser("teacher", streamId, rtcSharingModel.teacherName, rtcSharingModel.streamId, rtcSharingModel.roomId, false);
        GroupLiveManager.getInstance().liveManager().puller().startUserPlay(streamId);
        GroupLiveManager.getInstance().liveManager().puller().setUserVideoPlayStatus(streamId, true);
        GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(streamId, rtcSharingModel.streamAudio);
    }

    /**
     * Registered only on a deferred start; it is removed before replaying, and the replay then
     * sees an entered room and takes the direct path.
     */
    IStreamLiveManager.SimpleLiveRoomStatusListener roomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {
        @Override
        public void enterRoomSuccess() {
            try {
                RtcShareLog.logD(TAG,"进房成功，开始屏幕共享");
                mIsEnterRoom = true;
                GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(roomStatusListener);
                // Example: start before entry, then stop, then entry succeeds; mIsRtcSharing is
                // false, so only a log line is written and nothing plays.
                if(!isRtcSharing()){
                    RtcShareLog.logD(TAG,"屏幕共享已结束：isStartScreenShare："+mIsRtcSharing);
                }else if(videoView!=null&&startShareModel!=null){
                    onSharingStart(videoView,startShareModel);
                }
            } catch (Exception e) {
                RtcShareLog.logD(TAG,"enterRoomSuccess：Exception:"+e.getMessage());
            }
        }
    };

    @Override
    public void onSharingStop(IRtcSharingModel rtcSharingModel) {
        mIsRtcSharing = false;
        RtcShareLog.logD(TAG, "[onSharingStop] rtcSharingModel == " + rtcSharingModel);
        // With a null model only the flag is cleared; any pending listener then finds the flag
        // false on entry and does nothing.
        if (rtcSharingModel == null) {
            return;
        }
        // The listener is removed here, but the puller teardown below still runs, whether or not
        // the stream was ever added.
        if (!mIsEnterRoom) {
            RtcShareLog.logD(TAG,"处理结束共享，但未进房");
            GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(roomStatusListener);
        }

        String streamId = rtcSharingModel.streamId;
        GroupLiveManager.getInstance().liveManager().puller().stopUserPlay(streamId);
        //将共享画面从播放队列中移除
        GroupLiveManager.getInstance().liveManager().puller().doQueuePop(streamId, IStreamLiveManager.PlayViewKey.RtcScreenShareView);
        //将用户从用户列表中移除
        GroupLiveManager.getInstance().liveManager().puller().removeUser(streamId, false);
    }

    @Override
    public void changeAudioStatus(IRtcSharingModel rtcSharingModel) {
        RtcShareLog.logD(TAG, "[changeAudioStatus] mIsEnterRoom " + mIsEnterRoom + " mIsRtcSharing:" + mIsRtcSharing + " rtcSharingModel == " + rtcSharingModel);
        // Example: start before entry with audio on, then a change to audio off; the cached model
        // now holds off, so the replay on entry starts with audio off.
        if (startShareModel != null) {
            // 缓存数据用于在进房成功时再次进行处理
            startShareModel.streamAudio = rtcSharingModel.streamAudio;
        }

        // Applied to the puller at once only while a share is active and the room is entered;
        // otherwise the cached value above is what takes effect.
        if (mIsRtcSharing && mIsEnterRoom) {
            String streamId = rtcSharingModel.streamId;
            GroupLiveManager.getInstance().liveManager().puller().setUserAudioPlayStatus(streamId, rtcSharingModel.streamAudio);
        }
    }

    @Override
    public boolean isRtcSharing() {
        return mIsRtcSharing;
    }

    /**
     * Clears the cached state and the entry listener; stopping the stream in the puller happens
     * only in onSharingStop.
     */
    @Override
    public void release() {
        try {
            videoView = null;
            mIsEnterRoom = false;
            mIsRtcSharing = false;
            startShareModel = null;
            GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(roomStatusListener);
            RtcShareLog.logD(TAG,"release");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
