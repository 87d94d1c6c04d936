/*
 * A Runnable holding a playback view and a show flag that reveals the seat area, scales the
 * control text size to the surface width, and then sets the seat area's constraint margins and
 * height so it lines up with the top of the centred video surface. Both branches compute the
 * margins the same way; they differ only in the width the surface is centred within. The surface,
 * root view and screen sizes must already be laid out when this runs, because every value is
 * derived from them.
 */
package com.garrora.xol.online.playback.common.video;

import android.util.Log;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.garrora.xol.base.business.utility.DensityUtil;

/**
 * Positions the seat area above the video; when shown, a 320dp side panel narrows the available width.
 */
class BasePlaybackVideoView$3 implements Runnable {
  final BasePlaybackVideoView playbackView;
  final Boolean show;

  BasePlaybackVideoView$3(BasePlaybackVideoView playbackView, Boolean show) {
    this.playbackView = playbackView;
    this.show = show;
  }
  
  @Override
  public void run() {
    this.playbackView.mSeatFragment.setVisibility(0);
    if (this.playbackView.mPlayControlView != null)
      this.playbackView.mPlayControlView.setmTvSize(this.playbackView.mSurfaceView.getWidth() * 12 / 1280); 
    if (!this.show.booleanValue()) {
      // Uses half the spare width, or 0 when the surface is as wide as or wider than the screen;
      // for example, screenW 1920 with a surface width of 1600 gives 160.
      int horizontalMargin = (this.playbackView.screenW - this.playbackView.mSurfaceView.getWidth() > 0) ? ((this.playbackView.screenW - this.playbackView.mSurfaceView.getWidth()) / 2) : 0;
      int topMargin = (this.playbackView.screenH - this.playbackView.mSurfaceView.getHeight() > 0) ? ((this.playbackView.screenH - this.playbackView.mSurfaceView.getHeight()) / 2) : 0;
      // When the root is taller than the screen, half of the excess is added; for example, a root
      // of 1200 with screenH 1080 adds 60.
      if (this.playbackView.mRootView.getHeight() - this.playbackView.screenH > 0)
        topMargin += (this.playbackView.mRootView.getHeight() - this.playbackView.screenH) / 2; 
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)this.playbackView.mSeatFragment.getLayoutParams();
      layoutParams.leftMargin = horizontalMargin;
      layoutParams.rightMargin = horizontalMargin;
      layoutParams.topMargin = topMargin;
      // The seat height is one fifth of the surface height: 720 gives 144, and 1080 gives 216.
      layoutParams.height = this.playbackView.mSurfaceView.getHeight() * 144 / 720;
      this.playbackView.mSeatFragment.setLayoutParams(layoutParams);
      // The logged top value subtracts the root offset again, so it shows only the surface
      // centring offset.
      Log.d("PlaybackView==>" + this.show, this.playbackView.screenW + "---" + this.playbackView.screenH + "----" + horizontalMargin + "---" + (topMargin - ((this.playbackView.mRootView.getHeight() - this.playbackView.screenH > 0) ? (this.playbackView.mRootView.getHeight() - this.playbackView.screenH) / 2 : 0)) + "----" + this.playbackView.mSeatFragment.getWidth() + "*" + this.playbackView.mSeatFragment.getHeight());
    } else {
      int panelWidth = DensityUtil.dip2px(this.playbackView.getContext(), 320.0F);
      int availableWidth = this.playbackView.screenW - panelWidth;
      // If the panel leaves less room than the surface needs, including a negative available
      // width, the margin clamps to 0.
      int horizontalMargin = (availableWidth - this.playbackView.mSurfaceView.getWidth() > 0) ? ((availableWidth - this.playbackView.mSurfaceView.getWidth()) / 2) : 0;
      int verticalOffset = (this.playbackView.screenH - this.playbackView.mSurfaceView.getHeight() > 0) ? ((this.playbackView.screenH - this.playbackView.mSurfaceView.getHeight()) / 2) : 0;
      int rootOffset = (this.playbackView.mRootView.getHeight() - this.playbackView.screenH > 0) ? ((this.playbackView.mRootView.getHeight() - this.playbackView.screenH) / 2) : 0;
      ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams)this.playbackView.mSeatFragment.getLayoutParams();
      layoutParams.leftMargin = horizontalMargin;
      layoutParams.rightMargin = horizontalMargin;
      // This produces the same top margin as the hidden-panel branch; the two terms are simply
      // kept in separate variables here.
      layoutParams.topMargin = rootOffset + verticalOffset;
      layoutParams.height = this.playbackView.mSurfaceView.getHeight() * 144 / 720;
      this.playbackView.mSeatFragment.setLayoutParams(layoutParams);
      Log.d("PlaybackView==>" + this.show, this.playbackView.screenW + "---" + this.playbackView.screenH + "----" + horizontalMargin + "---" + verticalOffset + "----" + this.playbackView.mSeatFragment.getWidth() + "*" + this.playbackView.mSeatFragment.getHeight());
    } 
  }
}
