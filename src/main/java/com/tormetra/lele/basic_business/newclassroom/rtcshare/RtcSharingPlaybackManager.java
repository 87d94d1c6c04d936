/*
 * Plays a recorded screen-share with its own PlaybackRabbitPlayer, created in the constructor,
 * instead of the live puller. A start builds a one-entry line from mediaId and playbackUrl, binds
 * the view and plays, but only when both values are non-empty. changePlayStatus pauses or resumes
 * only while a share is active, and release stops playback before releasing the player.
 */
package com.tormetra.lele.basic_business.newclassroom.rtcshare;

import android.content.Context;
import android.text.TextUtils;
import android.widget.FrameLayout;

import com.tormetra.lele.basic_business.newclassroom.player.IPlaybackPlayer;
import com.tormetra.lele.basic_business.newclassroom.player.PlaybackPlayerModel;
import com.tormetra.lele.basic_business.newclassroom.player.PlaybackRabbitPlayer;

import java.util.Collections;

/**
 * @Description:
 *              直播间内屏幕共享回看处理类
 *              回看播放使用单独的一套播放器进行处理
 *
 */
public class RtcSharingPlaybackManager implements IRtcScreenShare {

    private static final String TAG = "RtcSharingPlaybackManager";

    private IPlaybackPlayer mPlayer;

    private boolean mIsRtcSharing = false;

    public RtcSharingPlaybackManager(Context context) {
        this.mPlayer = new PlaybackRabbitPlayer(context);
    }

    @Override
    public void onSharingStart(FrameLayout frameLayout, IRtcSharingModel rtcSharingModel) {
        // The flag is set even when a missing mediaId or playbackUrl means nothing is played, so
        // isRtcSharing can report true with no video.
        mIsRtcSharing = true;
        RtcShareLog.logD(TAG,"onSharingStart->" + rtcSharingModel);
        if(mPlayer!=null&&!TextUtils.isEmpty(rtcSharingModel.mediaId)&&!TextUtils.isEmpty(rtcSharingModel.playbackUrl)){
            PlaybackPlayerModel playerModel = new PlaybackPlayerModel();
            playerModel.mediaId = rtcSharingModel.mediaId;
            playerModel.url = rtcSharingModel.playbackUrl;
            // The player gets a list holding exactly this one source.
            mPlayer.changeLine(Collections.singletonList(playerModel));
            mPlayer.bingView(frameLayout);
            mPlayer.play();
        }
    }

    @Override
    public void onSharingStop(IRtcSharingModel rtcSharingModel) {
        RtcShareLog.logD(TAG,"onSharingStop->" + rtcSharingModel);
        mIsRtcSharing = false;
        if(mPlayer!=null){
            mPlayer.stop();
        }
    }

    @Override
    public void changePlayStatus(Boolean play) {
        // Ignored before a start or after a stop, so a pause or resume cannot restart a stopped
        // share.
        if(mPlayer!=null&&mIsRtcSharing){
            if(play){
                mPlayer.play();
            }else{
                mPlayer.pause();
            }
        }
    }

    @Override
    public boolean isRtcSharing() {
        return mIsRtcSharing;
    }

    @Override
    public void release() {
        RtcShareLog.logD(TAG,"release");
        // Passing null is allowed because onSharingStop only logs the model before clearing the
        // flag and stopping the player.
        onSharingStop(null);
        if(mPlayer!=null){
            mPlayer.release();
        }
    }
}
