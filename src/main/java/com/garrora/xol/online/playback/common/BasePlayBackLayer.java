/*
 * Abstract playback layer that inflates a root layout and takes the video control, chat view and
 * video view from subclass getters, which the constructor calls at once. It then drives
 * interaction segments from playback progress. Progress ticks, seek releases, play end and the
 * finish callback all go through the helper passed to setPlayBackInteractHelper, so that helper
 * must be set before the first progress event. mOnProgressPass decides whether a tick may start a
 * new segment. It is cleared when a segment starts and set again after a seek, at play end, or
 * when no following segment is found.
 */
package com.garrora.xol.online.playback.common;

import android.content.Context;
import android.view.View;
import android.widget.SeekBar;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel;
import com.garrora.xol.online.playback.common.video.anim.OperateViewScalenimHolder;
import com.garrora.xol.online.playback.common.video.interfaces.IPlayBackRootControl;
import com.garrora.xol.online.playback.common.video.interfaces.IPlaybackVideo;
import com.garrora.xol.online.playback.common.video.interfaces.ProgressListener;

public abstract class BasePlayBackLayer implements IPlayBackRootControl {
    protected IPlaybackVideo mIPlaybackVideo;
    /** 根布局*/
    protected View mRootView;
    protected View mFragmentView;
    protected View videoLayer;
    protected PlayBackInteractHelper mPlayBackInteractHelper;
    /**
     * True while progress ticks may look up and start a segment; false while one started here is
     * running.
     */
    private boolean mOnProgressPass = true;

    private OperateViewScalenimHolder holder;
    /**
     * Finish offset of the last segment started; onFinshInteractCallback searches onward from here
     * for the next one.
     */
    private int mLastInteractTime;

    public BasePlayBackLayer(@NonNull Context context) {
        mRootView = View.inflate(context, getLayoutResId(), null);
        mIPlaybackVideo = getIPlaybackVideo();
        mFragmentView = getIMFragment();
        videoLayer = getVideoLayer();
        // Animates the video layer and chat view when the chat is shown or hidden.
        holder = new OperateViewScalenimHolder(videoLayer, mFragmentView);

        // The context is cast to LifecycleOwner, so it must be one, and the observer follows its
        // lifecycle. Events only act when getCompanylearn is true, and the isShow checks keep a
        // repeated value from replaying the same animation.
        LiveDataBus.get().with("show_im_fragment", Boolean.class).observe((LifecycleOwner) context,
                aBoolean -> {
                    if (AppGlobal.getInstance().getCompanylearn()) {
                        if (aBoolean) {
                            if (holder != null && !holder.isShow()) {
                                holder.showAnim();
                            }
                        } else {
                            if (holder != null && holder.isShow()) {
                                holder.hideAnim();
                            }
                        }
                    }
                });

        mIPlaybackVideo.setProgressListener(new ProgressListener() {
            @Override
            public void onProgress(SeekBar seekBar, int progress, boolean formUser) {
                // Ticks caused by the user's drag are ignored; the outcome of the drag is handled
                // once in onStopTrackingTouch.
                if (formUser) {
                    return;
                }
                // Once a segment is found, the flag is cleared, so later ticks only check whether
                // it has finished instead of restarting it.
                if (mOnProgressPass) {
                    PlayBackInteractionTimesModel playBackInteractionTimesModel =
                            mPlayBackInteractHelper.getInteractionSegment(
                                    mIPlaybackVideo.getCurrentPlayTime(),
                                    mIPlaybackVideo.getVideoDuration(), false);
                    if (playBackInteractionTimesModel != null) {
                        mLastInteractTime = playBackInteractionTimesModel.getFinishOffset();
                        mOnProgressPass = false;
                        mPlayBackInteractHelper.startInteractPlayBack(
                                playBackInteractionTimesModel,
                                mPlayBackInteractHelper.isCurrentInteract(), false);
                    } else {
                        mPlayBackInteractHelper.processInteractionFinishAndStopSegment(
                                mIPlaybackVideo.getCurrentPlayTime());
                    }
                } else {
                    mPlayBackInteractHelper.processInteractionFinishAndStopSegment(
                            mIPlaybackVideo.getCurrentPlayTime());
                }
                // Speed is reset only when the current time equals the last segment's finish
                // offset exactly; a tick that lands past it does not trigger this.
                if (mPlayBackInteractHelper.getLastModel() != null) {
                    if (mPlayBackInteractHelper.getLastModel()
                            .getFinishOffset() == mIPlaybackVideo.getCurrentPlayTime()) {
                        mIPlaybackVideo.resetSpeed();
                    }
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // The flag and marks are reset before the lookup, so a seek can always enter a
                // segment at the new position. True is passed as the last argument here, where the
                // tick path passes false.
                mOnProgressPass = true;
                mPlayBackInteractHelper.resetMark();
                PlayBackInteractionTimesModel playBackInteractionTimesModel =
                        mPlayBackInteractHelper.getInteractionSegment(
                                mIPlaybackVideo.getCurrentPlayTime(),
                                mIPlaybackVideo.getVideoDuration(), false);
                if (playBackInteractionTimesModel != null) {
                    mLastInteractTime = playBackInteractionTimesModel.getFinishOffset();
                    mOnProgressPass = false;
                    mPlayBackInteractHelper.startInteractPlayBack(playBackInteractionTimesModel,
                            mPlayBackInteractHelper.isCurrentInteract(), true);
                } else {
                    // With no segment at the new position, the bar is set again to the current
                    // play time.
                    mIPlaybackVideo.setProgress(mIPlaybackVideo.getCurrentPlayTime());
                }
            }

            @Override
            public void onPlayEnd() {
                // Clears the gate and marks so the next playback can start segments from the
                // beginning.
                mOnProgressPass = true;
                mPlayBackInteractHelper.resetMark();
            }
        });
    }

    @Override
    public abstract IPlaybackVideo getIPlaybackVideo();

    @LayoutRes
    public abstract int getLayoutResId();

    public abstract View getIMFragment();

    public abstract View getVideoLayer();

    @Nullable @Override
    public View getRootView() {
        return mRootView;
    }

    @Override
    public void setPlayBackInteractHelper(PlayBackInteractHelper helper) {
        mPlayBackInteractHelper = helper;
    }

    @Override
    public void onFinshInteractCallback() {
        // Searches from the last finish offset rather than the current time, passing true, to
        // chain straight into the next segment; with none found, ticks may start segments again.
        PlayBackInteractionTimesModel playBackInteractionTimesModel =
                mPlayBackInteractHelper.getInteractionSegment(mLastInteractTime,
                        mIPlaybackVideo.getVideoDuration(), true);
        if (playBackInteractionTimesModel != null) {
            mLastInteractTime = playBackInteractionTimesModel.getFinishOffset();
            mOnProgressPass = false;
            mPlayBackInteractHelper.startInteractPlayBack(playBackInteractionTimesModel,
                    mPlayBackInteractHelper.isCurrentInteract(), false);
        } else {
            mOnProgressPass = true;
        }
    }
}
