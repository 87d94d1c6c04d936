/*
 * Shows a playback-speed indicator inside a given FrameLayout. The constructor replaces the
 * container's children with the inflated indicator layout and leaves it GONE; show makes the
 * container visible and starts the icon's frame animation, and hide sets the container back to
 * GONE.
 */
package com.garrora.xol.online.playback.common.video;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.garrora.xol.online.playback.R;

/**
 * 播放速度提示
 */
public class VideoSpeedTipViewHolder {

    private FrameLayout mRootView;
    private ImageView mSeedPlayingIv;

    public VideoSpeedTipViewHolder(FrameLayout rootView) {
        mRootView = rootView;
        initView();
    }

    private void initView() {
        if (mRootView == null) {
            return;
        }
        // Clears earlier children so building a holder twice on the same container does not stack
        // indicators.
        mRootView.removeAllViews();
        // Inflated with a null parent, so layout_ attributes on the layout's root are not applied
        // and addView uses FrameLayout defaults.
        View itemView = LayoutInflater.from(mRootView.getContext()).inflate(R.layout.online_xolsc_video_speed_play, null, false);
        mSeedPlayingIv = itemView.findViewById(R.id.speed_playing_iv);
        mRootView.addView(itemView);
        mRootView.setVisibility(View.GONE);
    }

    // 显示
    public void show() {
        // The visibility check skips a redundant set, but the animation below is still started on
        // every call.
        if (mRootView != null && mRootView.getVisibility() != View.VISIBLE) {
            mRootView.setVisibility(View.VISIBLE);
        }
        if (mSeedPlayingIv != null) {
            Drawable drawable = mSeedPlayingIv.getDrawable();
            // Only a frame-animation drawable is started; other drawables are shown as they are.
            if (drawable instanceof AnimationDrawable) {
                ((AnimationDrawable) drawable).start();
            }
        }
    }

    // 隐藏
    public void hide() {
        if (mRootView != null) {
            mRootView.setVisibility(View.GONE);
        }
    }
}
