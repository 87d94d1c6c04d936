/*
 * Applies a show flag to two views, hiding each when it is true and showing it when it is false.
 */
package com.garrora.xol.online.playback.common.video;

import com.garrora.xol.base.business.global.AppGlobal;

class BasePlaybackVideoView$6 implements Runnable {
  final BasePlaybackVideoView playbackView;
  final Boolean show;

  BasePlaybackVideoView$6(BasePlaybackVideoView playbackView, Boolean show) {
    this.playbackView = playbackView;
    this.show = show;
  }
  
  @Override
  public void run() {
    // The hand-up area changes only while global companion learning is active; otherwise it keeps
    // its current visibility.
    if (AppGlobal.getInstance().getCompanylearnDuring())
      this.playbackView.mRlhandUp.setVisibility(this.show.booleanValue() ? 8 : 0); 
    // A null show would throw here during unboxing.
    boolean bool = this.show.booleanValue();
    int visibility = 8;
    if (!bool)
      visibility = 0; 
    this.playbackView.mIvAvater.setVisibility(visibility);
  }
}
